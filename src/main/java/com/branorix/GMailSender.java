package com.branorix;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends one HTML mail over SMTP, logging in with the given user and password. The server is
 * Gmail's unless the mail.smtp.host and mail.smtp.port system properties name another.
 */
public class GMailSender extends Authenticator {

    private final String user;
    private final String password;

    public GMailSender(String user, String password) {
        this.user = user;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, password);
    }

    /**
     * Sends body as HTML from sender to the comma-separated recipients. Any failure, such as no
     * recipient or a refused login, is thrown to the caller.
     */
    public void sendMail(String subject, String body, String sender, String recipients)
            throws MessagingException {
        Properties props = new Properties();
        props.setProperty("mail.smtp.host", System.getProperty("mail.smtp.host", "smtp.gmail.com"));
        props.setProperty("mail.smtp.port", System.getProperty("mail.smtp.port", "587"));
        props.setProperty("mail.smtp.auth", "true");
        props.setProperty("mail.smtp.starttls.enable", "true");

        MimeMessage message = new MimeMessage(Session.getInstance(props, this));
        message.setFrom(new InternetAddress(sender));
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
        message.setSubject(subject, "UTF-8");
        message.setContent(body, "text/html; charset=UTF-8");
        Transport.send(message);
    }
}
