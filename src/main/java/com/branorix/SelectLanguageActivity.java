/*
 * Shows a screen of ten image buttons, one per language, each of which confirms the choice with a
 * toast written in that language and then hands over to BranorixActivity. All ten listeners are
 * attached once in onCreate, after the layout is set. No state is shared between buttons: each
 * click builds its own toast and its own explicit intent, so one handler can change without
 * touching the others. Control leaves this screen through the intent, and the screen then closes
 * itself.
 */
package com.branorix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Selecciona el idioma.
 *
 */
public class SelectLanguageActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below; without it every lookup
        // returns null and the first setOnClickListener throws a NullPointerException.
        setContentView(R.layout.language);

        // All ten buttons follow one pattern: show a toast in the chosen language, start
        // BranorixActivity with a code under IDIOMA, then finish. Adding a language needs its own
        // button id, toast layout, message view id, text and code, all kept in step.
        final ImageButton myImageButton = (ImageButton) findViewById(R.id.ImageButton01);
		myImageButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				// A Toast made with the constructor rather than makeText starts with no view, so
				// setView must run before show or show throws.
				Toast toast3 = new Toast(getApplicationContext());
				// Inflating with a null parent means no layout parameters from a parent are
				// applied to the root of the toast layout.
				View layout = getLayoutInflater().inflate(R.layout.toast_layout_es,null);
				// The message id must exist inside the toast layout just inflated; an id from
				// another language's layout would give null here and setText would throw.
				TextView viewtxt=(TextView)layout.findViewById(R.id.txtMensajeES);
				// The confirmation text is a literal in code, not a string resource, so it reads
				// the same whatever the device locale is.
				viewtxt.setText("Idioma seleccionado: Español");
				toast3.setDuration(Toast.LENGTH_SHORT);
				toast3.setView(layout);
				// Display toast
				toast3.show();
				// SelectLanguageActivity.this is needed because inside the anonymous listener a
				// bare this is the listener, not a Context.
				Intent miIntent = new Intent(SelectLanguageActivity.this, BranorixActivity.class);
        		// The IDIOMA extra is the only data this screen hands to BranorixActivity. Each
        		// button sends a different fixed code.
        		miIntent.putExtra("IDIOMA","ES");
			    // The toast was built with the application context, so it can stay on screen after
			    // finish closes this activity.
			    startActivity(miIntent);
			    // Finishing takes this screen off the back stack, so Back from BranorixActivity
			    // does not return to the language choice.
			    finish();   
		}
		});
	
        // Second button: English, with the toast_layout_en and txtMensajeEN pair and the code EN.
        final ImageButton myImageButton2 = (ImageButton) findViewById(R.id.ImageButton02);
		  myImageButton2.setOnClickListener(new View.OnClickListener() {

		   public void onClick(View v) {
		    
		    Toast toast3 = new Toast(getApplicationContext());
		    View layout =getLayoutInflater().inflate(R.layout.toast_layout_en,null);
			TextView viewtxt=(TextView)layout.findViewById(R.id.txtMensajeEN);
			viewtxt.setText("Language selected: English");
			toast3.setDuration(Toast.LENGTH_SHORT);
			toast3.setView(layout);
			// Display toast
			toast3.show();
		    Intent miIntent = new Intent(SelectLanguageActivity.this, BranorixActivity.class);
        	// Codes are upper-case two-letter strings; the receiver gets exactly this text, with
        	// no check here that it is one it knows.
        	miIntent.putExtra("IDIOMA","EN");
		    startActivity(miIntent);
		    finish();
		   }
		  });
	    // Third button: German, with the toast_layout_de and txtMensajeDE pair and the code DE.
	    final ImageButton myImageButton3 = (ImageButton) findViewById(R.id.ImageButton03);
		  myImageButton3.setOnClickListener(new View.OnClickListener() {

		   public void onClick(View v) {
		    
		    Toast toast3 = new Toast(getApplicationContext());
		    View layout =getLayoutInflater().inflate(R.layout.toast_layout_de,null);
			TextView viewtxt=(TextView)layout.findViewById(R.id.txtMensajeDE);
			viewtxt.setText("Gewählte Sprache: Deutsch");
			toast3.setDuration(Toast.LENGTH_SHORT);
			toast3.setView(layout);
			// Display toast
			toast3.show();
		    Intent miIntent = new Intent(SelectLanguageActivity.this, BranorixActivity.class);
        	miIntent.putExtra("IDIOMA","DE");
		    startActivity(miIntent);
		    finish();
		   }
		  });

	    // Fourth button: French, with the toast_layout_fr and txtMensajeFR pair and the code FR.
	    final ImageButton myImageButton4 = (ImageButton) findViewById(R.id.ImageButton04);
		  myImageButton4.setOnClickListener(new View.OnClickListener() {

		   public void onClick(View v) {
		    
		    Toast toast3 = new Toast(getApplicationContext());
		    View layout =getLayoutInflater().inflate(R.layout.toast_layout_fr,null);
			TextView viewtxt=(TextView)layout.findViewById(R.id.txtMensajeFR);
			viewtxt.setText("Langue sélectionnée: Français");
			toast3.setDuration(Toast.LENGTH_SHORT);
			toast3.setView(layout);
			// Display toast
			toast3.show();
		    Intent miIntent = new Intent(SelectLanguageActivity.this, BranorixActivity.class);
        	miIntent.putExtra("IDIOMA","FR");
		    startActivity(miIntent);
		    finish();
		   }
		  });

	    // Fifth button, with the toast_layout_ch and txtMensajeCH pair and the code CH.
	    final ImageButton myImageButton5 = (ImageButton) findViewById(R.id.ImageButton05);
		  myImageButton5.setOnClickListener(new View.OnClickListener() {

		   public void onClick(View v) {
		    
		    Toast toast3 = new Toast(getApplicationContext());
		    View layout =getLayoutInflater().inflate(R.layout.toast_layout_ch,null);
			TextView viewtxt=(TextView)layout.findViewById(R.id.txtMensajeCH);
			viewtxt.setText("选择语言：中国");
			toast3.setDuration(Toast.LENGTH_SHORT);
			toast3.setView(layout);
			// Display toast
			toast3.show();
		    Intent miIntent = new Intent(SelectLanguageActivity.this, BranorixActivity.class);
        	miIntent.putExtra("IDIOMA","CH");
		    startActivity(miIntent);
		    finish();
		   }
		  });
	    // Sixth button: Russian, with the toast_layout_ru and txtMensajeRU pair and the code RU.
	    final ImageButton myImageButton6 = (ImageButton) findViewById(R.id.ImageButton06);
		  myImageButton6.setOnClickListener(new View.OnClickListener() {

		   public void onClick(View v) {
		    
		    Toast toast3 = new Toast(getApplicationContext());
		    View layout =getLayoutInflater().inflate(R.layout.toast_layout_ru,null);
			TextView viewtxt=(TextView)layout.findViewById(R.id.txtMensajeRU);
			viewtxt.setText("Выбранный язык: Русский");
			toast3.setDuration(Toast.LENGTH_SHORT);
			toast3.setView(layout);
			// Display toast
			toast3.show();
		    Intent miIntent = new Intent(SelectLanguageActivity.this, BranorixActivity.class);
        	miIntent.putExtra("IDIOMA","RU");
		    startActivity(miIntent);
		    finish();
		   }
		  });

	    // Seventh button: Italian, with the toast_layout_it and txtMensajeIT pair and the code IT.
	    final ImageButton myImageButton7 = (ImageButton) findViewById(R.id.ImageButton07);
		  myImageButton7.setOnClickListener(new View.OnClickListener() {

		   public void onClick(View v) {
		    
		    Toast toast3 = new Toast(getApplicationContext());
		    View layout =getLayoutInflater().inflate(R.layout.toast_layout_it,null);
			TextView viewtxt=(TextView)layout.findViewById(R.id.txtMensajeIT);
			viewtxt.setText("Seleziona la lingua: italiano");
			toast3.setDuration(Toast.LENGTH_SHORT);
			toast3.setView(layout);
			// Display toast
			toast3.show();
		    Intent miIntent = new Intent(SelectLanguageActivity.this, BranorixActivity.class);
        	miIntent.putExtra("IDIOMA","IT");
		    startActivity(miIntent);
		    finish();
		   }
		  });

	    // Eighth button: Finnish, with the toast_layout_fi and txtMensajeFI pair and the code FI.
	    final ImageButton myImageButton8 = (ImageButton) findViewById(R.id.ImageButton08);
		  myImageButton8.setOnClickListener(new View.OnClickListener() {

		   public void onClick(View v) {
		    
		    Toast toast3 = new Toast(getApplicationContext());
		    View layout =getLayoutInflater().inflate(R.layout.toast_layout_fi,null);
			TextView viewtxt=(TextView)layout.findViewById(R.id.txtMensajeFI);
			viewtxt.setText("Valittu kieli: suomi");
			toast3.setDuration(Toast.LENGTH_SHORT);
			toast3.setView(layout);
			// Display toast
			toast3.show();
		    Intent miIntent = new Intent(SelectLanguageActivity.this, BranorixActivity.class);
        	miIntent.putExtra("IDIOMA","FI");
		    startActivity(miIntent);
		    finish();
		   }
		  });

	    // Ninth button: Portuguese, with the toast_layout_pt and txtMensajePT pair and the code
	    // PT.
	    final ImageButton myImageButton9 = (ImageButton) findViewById(R.id.ImageButton09);
		  myImageButton9.setOnClickListener(new View.OnClickListener() {

		   public void onClick(View v) {
		    
		    Toast toast3 = new Toast(getApplicationContext());
		    View layout =getLayoutInflater().inflate(R.layout.toast_layout_pt,null);
			TextView viewtxt=(TextView)layout.findViewById(R.id.txtMensajePT);
			viewtxt.setText("Idioma selecionado: Portugues");
			toast3.setDuration(Toast.LENGTH_SHORT);
			toast3.setView(layout);
			// Display toast
			toast3.show();
		    Intent miIntent = new Intent(SelectLanguageActivity.this, BranorixActivity.class);
        	miIntent.putExtra("IDIOMA","PT");
		    startActivity(miIntent);
		    finish();
		   }
		  });

	    // Tenth button: Japanese, with the toast_layout_jp and txtMensajeJP pair and the code JP.
	    // Its id ImageButton10 has no leading zero, unlike ImageButton01 to ImageButton09.
	    final ImageButton myImageButton10 = (ImageButton) findViewById(R.id.ImageButton10);
		  myImageButton10.setOnClickListener(new View.OnClickListener() {

		   public void onClick(View v) {
		    
		    Toast toast3 = new Toast(getApplicationContext());
		    View layout =getLayoutInflater().inflate(R.layout.toast_layout_jp,null);
			TextView viewtxt=(TextView)layout.findViewById(R.id.txtMensajeJP);
			viewtxt.setText("選択された言語：日本語");
			toast3.setDuration(Toast.LENGTH_SHORT);
			toast3.setView(layout);
			// Display toast
			toast3.show();
		    Intent miIntent = new Intent(SelectLanguageActivity.this, BranorixActivity.class);
        	miIntent.putExtra("IDIOMA","JP");
		    startActivity(miIntent);
		    // As in every handler, finish comes after startActivity, so the next screen is already
		    // requested when this one closes.
		    finish();
		   }
		  });
	    
	    
    }

}
