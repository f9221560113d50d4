/*
 * Shows one stored event, read from table EVENTOS by the "id_evento" extra, and fills the labels
 * from its row. The event's type and subject names are looked up in the device language. The
 * screen runs inside a parent activity. The "day" extra picks the parent: "1" means
 * DayBranorixActivity and any other value means WeekBranorixActivity. The back and delete buttons
 * both hand navigation to that parent through replaceContentView rather than starting activities
 * themselves. One database handle, opened in onCreate, is shared by both click handlers and closed
 * on leaving.
 */
package com.branorix;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branorix.database.branorixSQLiteHelper;

public class EventActivity extends Activity {

	/**
	 * Opened in onCreate and still used later by the delete handler. It is closed by whichever
	 * button is pressed and again in onDestroy.
	 */
	private SQLiteDatabase db;
	
	/**
	 * A single reference reused for each label in turn, so it only ever holds the label that was
	 * set last.
	 */
	private TextView textview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.event);
		
		String dia=null;
		String id_evento=null;
		Bundle extras = this.getIntent().getExtras();
		 if(extras != null)
		  id_evento = extras.getString("id_evento");
		 
		 if(extras != null)
			  dia = extras.getString("day");
		
		// Final copies let the anonymous click listeners below capture the extras.
		final String finalEventId = id_evento;
		final String finalDay=dia;
		
		branorixSQLiteHelper branorix = new branorixSQLiteHelper(this, "DByugenda", null, 1);           	
        db = branorix.getReadableDatabase();
		
		// The getString indexes 0 to 7 below follow this array's order, so reordering it moves
		// values onto the wrong labels.
		String[] campos = new String[] {"nombre", "desc", "fecha", "tipoEventoID", "asignaturaID", "hora", "fechaDesde", "fechaFin"};
		String[] args = new String[] {id_evento};

		Cursor c = db.query("EVENTOS", campos, "_id=?", args, null, null, null);
		
		// With no matching row, the labels keep their layout text and the type and subject lookups
		// are skipped.
		if (c.moveToFirst()) {
		      String nombre = c.getString(0);
		      String desc = c.getString(1);
		      String fecha = c.getString(2);
		      String tipoEventoID = c.getString(3);
		      String asignaturaID = c.getString(4);
		      String hora = c.getString(5);
		      String fechaDesde = c.getString(6);
		      String fechaFin = c.getString(7);

		      textview = (TextView) findViewById(R.id.textonombreevento);
		      textview.setText(nombre);
		      textview = (TextView) findViewById(R.id.textodescevento);
		      textview.setText(desc);
		      textview = (TextView) findViewById(R.id.textofechaevento);
		      textview.setText(fecha);
		      textview = (TextView) findViewById(R.id.textohorainicioevento);
		      textview.setText(hora);
		      textview = (TextView) findViewById(R.id.textodesdeevento);
		      textview.setText(fechaDesde);
		      textview = (TextView) findViewById(R.id.textohastaevento);
		      textview.setText(fechaFin);
		      
		      // map the device language to the idiomaID used in the database
		      Configuration conf = getResources().getConfiguration();
	          // A language not listed keeps "1", the same id as "es". For example, "ja" gives "10"
	          // and "ru" gives "6".
	          String idiomaID = "1";
	          if (conf.locale.getLanguage().contentEquals("es")) idiomaID = "1";
	          if (conf.locale.getLanguage().contentEquals("en")) idiomaID = "2";
	          if (conf.locale.getLanguage().contentEquals("de")) idiomaID = "3";
	          if (conf.locale.getLanguage().contentEquals("fr")) idiomaID = "4";
	          if (conf.locale.getLanguage().contentEquals("ru")) idiomaID = "6";
	          if (conf.locale.getLanguage().contentEquals("zh")) idiomaID = "5";
	          if (conf.locale.getLanguage().contentEquals("fi")) idiomaID = "8";
	          if (conf.locale.getLanguage().contentEquals("it")) idiomaID = "7";
	          if (conf.locale.getLanguage().contentEquals("pt")) idiomaID = "9";
	          if (conf.locale.getLanguage().contentEquals("ja")) idiomaID = "10";
	          
	      String[] campos1 = new String[] {"nombre"};
	      String[] args1 = new String[] {tipoEventoID,idiomaID};
	      // The name row must match both the event's type id and the language. With no row in that
	      // language, the type label keeps its layout text.
	      Cursor c2 = db.query("TIPO_EVENTO", campos1, "_id=? AND idiomaID=?", args1, null, null, null);
	      if (c2.moveToFirst()) {
	    	String tipoEventoNombre = c2.getString(0);
	    	textview = (TextView) findViewById(R.id.textotipoevento);
		    textview.setText(tipoEventoNombre);
	      }
	      c2.close();

	      String[] campos2 = new String[] {"nombre"};
	      String[] args2 = new String[] {asignaturaID,idiomaID};
	      // The same lookup as above, for the subject name.
	      c2 = db.query("ASIGNATURAS", campos2, "_id=? AND idiomaID=?", args2, null, null, null);
	      if (c2.moveToFirst()) {
	    	String asignaturaNombre = c2.getString(0);
	    	textview = (TextView) findViewById(R.id.textoasignaturaevento);
		    textview.setText(asignaturaNombre);
	      }
	      c2.close();
		}
		c.close();
		
		ImageButton myButton = (ImageButton) findViewById(R.id.botonvolverdeevento); 
        myButton.setOnClickListener(new OnClickListener() { 
          @Override 
          public void onClick(View v) { 
        	db.close();   
			// "1" marks an event opened from the day view. Every other value takes the week
			// branch.
			if(finalDay.equals("1")){
				Intent DayBranorixIntent = new Intent(EventActivity.this, DayBranorixActivity.class);
				// The cast requires this activity to be hosted by DayBranorixActivity when day is
				// "1". Otherwise it throws ClassCastException.
				DayBranorixActivity parentActivity = (DayBranorixActivity)getParent();	
				// Both menu items must exist before they are made visible again, so the day view
				// gets its menus back on return.
				if (parentActivity.getMenu1()!=null&&parentActivity.getMenu2()!=null){
					parentActivity.setMenu1(parentActivity.getMenu1().setVisible(true));
					parentActivity.setMenu2(parentActivity.getMenu2().setVisible(true));
				}
				DayBranorixIntent.putExtra("esTarea", "0");
				// The parent swaps its hosted content for the day screen, replacing this screen
				// under the key "event".
				parentActivity.replaceContentView("event", DayBranorixIntent);		
			}
			else{
				Intent WeekBranorixIntent = new Intent(EventActivity.this, WeekBranorixActivity.class);
				// In the week case the cast needs a WeekBranorixActivity parent.
				WeekBranorixActivity parentActivity = (WeekBranorixActivity)getParent();
				WeekBranorixIntent.putExtra("esTarea", "0");
				parentActivity.replaceContentView("event", WeekBranorixIntent);
			}
          } 
        });
        
        ImageButton myButton2 = (ImageButton) findViewById(R.id.botonborrardeevento); 
        myButton2.setOnClickListener(new OnClickListener() { 
          @Override 
          public void onClick(View v) {
        	try{
	    		String where = "_id=?";
	    		String[] args = new String[] {String.valueOf(finalEventId)};
	    		// The row is deleted by its id. A SQLException is caught so the screen still
	    		// navigates back.
	    		db.delete("EVENTOS", where, args);
			} catch (SQLException e){
			}
			
			// Closed before navigation, because this screen is replaced and does not return.
			db.close();
            			
			if(finalDay.equals("1")){
				Intent DayBranorixIntent = new Intent(v.getContext(), DayBranorixActivity.class);
				
				DayBranorixActivity parentActivity = (DayBranorixActivity)getParent();	
				
				// In the day view the menus are disabled rather than hidden.
				if (parentActivity.getMenu1()!=null&&parentActivity.getMenu2()!=null){
					parentActivity.setMenu1(parentActivity.getMenu1().setEnabled(false));
					parentActivity.setMenu2(parentActivity.getMenu2().setEnabled(false));
				}
				DayBranorixIntent.putExtra("esTarea", "0");
				// After a delete, the day parent shows its "day_tasks" content instead of
				// returning to "event".
				parentActivity.replaceContentView("day_tasks", DayBranorixIntent);
	        	
			}
			else{
			Intent WeekBranorixIntent = new Intent(EventActivity.this, WeekBranorixActivity.class);
			WeekBranorixActivity parentActivity = (WeekBranorixActivity)getParent();
			WeekBranorixIntent.putExtra("esTarea", "0");
			parentActivity.replaceContentView("event", WeekBranorixIntent);
			}
          } 
        }); 
	}

	@Override
	protected void onDestroy() {
		// Also reached when the screen is left without its buttons.
		db.close();
		super.onDestroy();
	}
}
