/*
 * Screen for adding a subject: the save button inserts the typed name into ASIGNATURAS with a
 * language id taken from the device locale. Both buttons then close the database and return to
 * BranorixActivity, so whichever one is pressed releases the handle opened in onCreate before this
 * activity finishes.
 */
package com.branorix;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.branorix.database.branorixSQLiteHelper;

public class SubjectActivity extends Activity{
	/**
	 * Opened in onCreate and closed only by the two button handlers.
	 */
	private SQLiteDatabase db;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subject);
		branorixSQLiteHelper yugendadbh = new branorixSQLiteHelper(this, "DByugenda", null,1);
        db = yugendadbh.getReadableDatabase();
		ImageButton myButton= (ImageButton)findViewById(R.id.GuardarS);
		myButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				ContentValues nuevoRegistro= new ContentValues();
				
				EditText text=(EditText)findViewById(R.id.textosubject);
				// The text is stored as typed, so an empty field inserts an empty name.
				nuevoRegistro.put("nombre", text.getText().toString());
				//comprobamos el idioma a traves de las variables de configuracion y establecemos una variable con una cadena
				Resources reso = getResources();
				Configuration conf = reso.getConfiguration();
				// Same language-to-id table as SettingsBranorixActivity. The two must stay in sync
				// or subjects end up under the wrong language.
				String idiomaID="1";
				if(conf.locale.getLanguage().contentEquals("es"))idiomaID="1";
				if(conf.locale.getLanguage().contentEquals("en"))idiomaID="2";
				if(conf.locale.getLanguage().contentEquals("de"))idiomaID="3";
				if(conf.locale.getLanguage().contentEquals("fr"))idiomaID="4";
				if(conf.locale.getLanguage().contentEquals("ru"))idiomaID="6";
				if(conf.locale.getLanguage().contentEquals("zh"))idiomaID="5";		
				if(conf.locale.getLanguage().contentEquals("fi"))idiomaID="8";		
				if(conf.locale.getLanguage().contentEquals("it"))idiomaID="7";
				if(conf.locale.getLanguage().contentEquals("pt"))idiomaID="9";
				if(conf.locale.getLanguage().contentEquals("ja"))idiomaID="10";
				
				nuevoRegistro.put("idiomaID", idiomaID);
				// The screen returns to BranorixActivity whether or not this insert succeeds.
				db.insert("ASIGNATURAS", null, nuevoRegistro);
				
				// Closed here because nothing else in this class closes it.
				db.close();
				Intent miIntent=new Intent(SubjectActivity.this,BranorixActivity.class);
				startActivity(miIntent);
				finish();
			}
		});
		
		ImageButton myButton2= (ImageButton)findViewById(R.id.VolverS);
		myButton2.setOnClickListener(new View.OnClickListener()
		{
				public void onClick(View v)
				{
						// The back button leaves without saving but still closes the handle.
						db.close();
						Intent miIntent=new Intent(SubjectActivity.this,BranorixActivity.class);
						startActivity(miIntent);
						finish();
				}

		});
		
	}
	

}
