/*
 * Runs a GreenMail SMTP server on a free local port for each test and points GMailSender at it
 * through the mail.smtp.host and mail.smtp.port system properties, which teardown clears. Backup
 * tests seed dated rows, pick a range on the Settings tab, enter an address and read the message
 * the server receives; the Pro test drives a dialog from the Day tab's menu. The backup sends on
 * its own thread, so tests wait on the server and idle the main looper repeatedly before checking
 * toasts or counts.
 */
package com.branorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.mail.internet.MimeMessage;

/** The e-mail backup and the Pro notice, delivered to a real SMTP server on this machine. */
public class MailTest extends AppTest {
    private GreenMail smtp;

    @Before
    public void startMailServer() {
        // Port 0 with dynamicPort lets the server take any free port, read back after start for
        // the system property.
        smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        smtp.start();
        // Registers both addresses as server users; GMailSender turns on SMTP authentication, so
        // its login has to match an account here.
        smtp.setUser("backup.sender@mail.example", "backup.sender@mail.example", "PASSWORD_PLACEHOLDER");
        smtp.setUser("noreply@mail.example", "noreply@mail.example", "PASSWORD_PLACEHOLDER");
        // GMailSender reads these properties on each send, so they must be set before any screen
        // sends mail.
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
    }

    @After
    public void stopMailServer() {
        smtp.stop();
        // Clearing them sends later tests back to GMailSender's Gmail defaults.
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
    }

    /** Lets the backup's own thread finish and hand its last steps back to the screen. */
    private static void settle() throws InterruptedException {
        // Forty rounds of 50 ms give the thread about two seconds, and idling after each sleep
        // runs what it posted back to the screen.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** Sends the backup of the range from the first date to the second (year, month, day) from Settings. */
    private MimeMessage backup(int[] from, int[] to) throws Exception {
        SettingsBranorixActivity settings = settingsTab();
        pickDate(settings, R.id.pickDateS, from[0], from[1], from[2]);
        pickDate(settings, R.id.pickDateS2, to[0], to[1], to[2]);
        ((EditText) settings.findViewById(R.id.textoemail)).setText("student@mail.example");
        click(settings, R.id.EnviarAlCorreo);
        // Waits up to ten seconds for one message, then takes the first received.
        assertTrue(smtp.waitForIncomingEmail(10000, 1));
        return smtp.getReceivedMessages()[0];
    }

    @Test
    public void backupMailsTheTasksAndEventsOfTheChosenRange() throws Exception {
        task("Essay", "10-03-2027", 0);
        task("Lab report", "12-03-2027", 0);
        task("Old essay", "09-03-2027", 0);
        task("Late essay", "13-03-2027", 0);
        event("Exam", "11-03-2027");
        event("Trip", "14-03-2027");
        // The range from the 10th to the 12th is inclusive: tasks on the 10th and 12th and the
        // event on the 11th appear, while the 9th, the 13th and the event on the 14th do not.
        MimeMessage backup = backup(new int[] {2027, 3, 10}, new int[] {2027, 3, 12});
        Calendar today = new GregorianCalendar();
        // The subject carries the sending date, not the range, in year-month-day order with zero
        // padding.
        assertEquals(String.format("Branorix backup. Day: %d-%02d-%02d", today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)), backup.getSubject());
        assertEquals("student@mail.example", backup.getAllRecipients()[0].toString());
        assertTrue(backup.getContentType().startsWith("text/html"));
        String body = (String) backup.getContent();
        // Type and subject names appear in English, the language the tabs were opened in.
        for (String shown : new String[] {"Essay", "Lab report", "Exam", "Homework", "Examination",
                "Without subject", "10-03-2027"})
            assertTrue(shown, body.contains(shown));
        for (String left : new String[] {"Old essay", "Late essay", "Trip"})
            assertFalse(left, body.contains(left));
        settle();
        // Once the thread has settled, still only one message has arrived.
        assertEquals(1, smtp.getReceivedMessages().length);
    }

    @Test
    public void backupCoversARangeAcrossAMonthEnd() throws Exception {
        task("Essay", "30-03-2027", 0);
        event("Trip", "02-04-2027");
        task("Late essay", "04-04-2027", 0);
        // The range from the 29th to the 3rd crosses a month end; rows on the 30th and the 2nd are
        // in, the 4th is out.
        String body = (String) backup(new int[] {2027, 3, 29}, new int[] {2027, 4, 3}).getContent();
        assertTrue(body.contains("Essay") && body.contains("Trip"));
        assertFalse(body.contains("Late essay"));
        settle();
    }

    @Test
    public void anEmptyAddressSendsNothingAndSaysSo() throws Exception {
        task("Essay", date(0), 0);
        // No address is typed, so nothing reaches the server and the screen shows the error toast.
        click(settingsTab(), R.id.EnviarAlCorreo);
        settle();
        assertEquals("There was an error sending data. Try again", ShadowToast.getTextOfLatestToast());
        assertEquals(0, smtp.getReceivedMessages().length);
    }

    @Test
    public void theProDialogsBuyButtonSendsTheNoticeAndTheOtherReturns() throws Exception {
        DayBranorixActivity day = embedded(tabs("IDIOMA", "EN"), "day");
        // Menu item 4 opens the Pro dialog, whose text view shows the textopro string.
        shadowOf((Activity) day).clickMenuItem(4);
        Dialog pro = ShadowDialog.getLatestDialog();
        assertEquals(day.getString(R.string.textopro),
                ((TextView) pro.findViewById(R.id.TextView01)).getText().toString());
        // The buy button mails one notice to the noreply account, toasts that Pro is not yet
        // available and restarts the tabs.
        pro.findViewById(R.id.Button01).performClick();
        idle();
        assertEquals(1, smtp.getReceivedMessages().length);
        assertEquals("noreply@mail.example", smtp.getReceivedMessages()[0].getAllRecipients()[0].toString());
        assertEquals("Sorry, Branorix Pro will be available soon", ShadowToast.getTextOfLatestToast());
        started(BranorixActivity.class);

        shadowOf((Activity) day).clickMenuItem(4);
        // The other button only restarts the tabs, so the server still holds one message.
        ShadowDialog.getLatestDialog().findViewById(R.id.Button02).performClick();
        idle();
        started(BranorixActivity.class);
        assertEquals(1, smtp.getReceivedMessages().length);
    }
}
