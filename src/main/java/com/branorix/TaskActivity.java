/*
 * Loads one task row with its type and subject names, shows them, and keeps the row's finish
 * column in step with the checkbox. onCreate opens the database and fills the views from TAREA. It
 * then looks up the type and subject names in TIPO_TAREA and ASIGNATURAS, using a language number
 * taken from the device locale. The checkbox listener writes each change straight to TAREA. Both
 * buttons close the shared database handle and then ask the host activity to swap its content back
 * to its list screen; the delete button removes the row first.
 */
package com.branorix;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branorix.database.branorixSQLiteHelper;

/**
 * Shows one TAREA row, lets the user toggle its finish flag or delete it, and then returns to the
 * screen hosting it. It runs inside an ActivityGroup, so getParent() is cast to DayBranorixActivity
 * or WeekBranorixActivity, depending on "day".
 */
public class TaskActivity extends Activity{
	
	/**
	 * Row _id read from the "id_tarea" extra. It stays null when the Intent has no extras, and it
	 * is the only argument of the TAREA query and update here.
	 */
	private String idTarea = null;
	private TextView textview;
	/**
	 * Set only when the TAREA row is found. The listener below is attached to a second lookup of
	 * the same view, so it does not depend on this field.
	 */
	CheckBox cbox;
	/**
	 * One handle opened in onCreate and shared by the query, the checkbox listener and both
	 * buttons. It is closed when either button is pressed and again in onDestroy.
	 */
	private SQLiteDatabase db;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task);
        
        String day = null;
        
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
          // "id_tarea" is the _id of the row to show. A "day" value of "1" means the host is
          // DayBranorixActivity, and any other value means WeekBranorixActivity.
          idTarea = extras.getString("id_tarea");
          day = extras.getString("day");
        }
        
        // Final copies let the anonymous listeners below read the extras. The back and delete
        // handlers pick their host from dayValue.
        final String idrow = idTarea;
        final String dayValue = day;
        
        branorixSQLiteHelper yugendadbh = 
            new branorixSQLiteHelper(this, "DByugenda", null, 1);
          // The handle is kept in db because the listeners run after onCreate returns.
          db = yugendadbh.getReadableDatabase();

         String[] campos = new String[] {"nombre", "desc", "fecha", 
        		 "tipoTareaID", "asignaturaID", "hora", "finish"};
         String[] args = new String[] {idTarea};
         
         // The getString and getInt indexes below follow the order of campos, so the two must
         // change together. A missing or unknown id gives an empty cursor, and then none of the
         // views are filled.
         Cursor c = db.query("TAREA", campos, "_id=?", args, null, null, null);
         
         
         	if (c.moveToFirst()) {
                 //Recogemos los datos
                 String nombre = c.getString (0);
                 String desc = c.getString (1);
                 String fecha = c.getString (2);
                 String tipoTareaID = c.getString (3);
                 String asignaturaID = c.getString (4);
                 String hora = c.getString (5);
                 // Read as an int: 1 ticks the box, and any other value, including 0, leaves it
                 // clear.
                 int check = c.getInt(6);
                 
                 textview = (TextView) findViewById(R.id.textonombretarea);
                 textview.setText(nombre);
                 textview = (TextView) findViewById(R.id.textodesctarea);
                 textview.setText(desc);
                 textview = (TextView) findViewById(R.id.textofechatarea);
                 textview.setText(fecha);
                 textview = (TextView) findViewById(R.id.textohorainiciotarea);
                 textview.setText(hora);
                 
                 cbox = (CheckBox) findViewById(R.id.list_checkbox);
                 
                 // The box is set before the listener is attached further down, so showing the
                 // stored state does not write it back to TAREA.
                 if(check == 1){
                	 cbox.setChecked(true);
                 } else {
                	 cbox.setChecked(false);
                 }
                 
                 // Maps the device language to the idiomaID value used when querying TIPO_TAREA
                 // and ASIGNATURAS. Each if is tested in turn, and a language not listed keeps the
                 // default "1", the same as "es". For example, a device set to "fi" gives idioma
                 // "8".
                 Configuration conf=getResources().getConfiguration();
         		 String idioma = "1";
         		 		
         			if ( conf.locale.getLanguage().contentEquals( "es" )){
         				 idioma = "1";
         			}
         			if (conf.locale.getLanguage().contentEquals( "en" )){
         				 idioma = "2";
         			}	
         			if (conf.locale.getLanguage().contentEquals( "de" )){
         				 idioma = "3";
         			}
         			
         			if (conf.locale.getLanguage().contentEquals( "fr" )){
         				 idioma = "4";
         			}
         			
         			if (conf.locale.getLanguage().contentEquals( "ru" )){
         				 idioma = "6";
         			}
         			
         			if (conf.locale.getLanguage().contentEquals( "zh" )){
         				 idioma = "5";
         			}
         			
         			if (conf.locale.getLanguage().contentEquals( "fi" )){
         				 idioma = "8";
         			}
         			
         			
         			if (conf.locale.getLanguage().contentEquals( "it" )){
         				 idioma = "7";
         			}
         			
         			if (conf.locale.getLanguage().contentEquals( "pt" )){
         				 idioma = "9";
         			}
         			
         			if (conf.locale.getLanguage().contentEquals( "ja" )){
         				 idioma = "10";
         			}
                 
                 String[] campos1 = new String[] {"nombre"};
         		 // The type name needs both the row's tipoTareaID and the language to match. When
         		 // no row exists for that pair, the type view keeps the text the layout gives it.
         		 String[] args1 = new String[] { tipoTareaID, idioma};
         		 Cursor c2 = db.query("TIPO_TAREA", campos1, "_id=? AND idiomaID=?", args1, null, null, null); 
         		 
         		 if (c2.moveToFirst()) {
         			 textview = (TextView) findViewById(R.id.textotipotarea);
                     textview.setText(c2.getString(0));
         		 }
         		 
         		 c2.close();
         		 
         		 String[] campos2 = new String[] {"nombre"};
         		 String[] args2 = new String[] { asignaturaID, idioma};
         		 // Same lookup for the subject name, by asignaturaID and language.
         		 Cursor c3 = db.query("ASIGNATURAS", campos2, "_id=? AND idiomaID=?", args2, null, null, null); 
         		 
         		 if (c3.moveToFirst()) {
         			 textview = (TextView) findViewById(R.id.textoasignaturatarea);
                     textview.setText(c3.getString(0));
         			 
         		 }
         		 
         		 c3.close();
                    
                    
                    }
         	
         	// Closed whether or not a row was found; the two nested cursors were already closed
         	// inside the if.
         	c.close();
         	
         	// Looked up again instead of reusing cbox, so the listener is attached even when no
         	// row was found.
         	CheckBox checkTerminada = (CheckBox)findViewById(R.id.list_checkbox);
             checkTerminada.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                 @Override
                 public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                     // Every toggle immediately writes 1 (checked) or 0 to finish for this row;
                     // there is no separate save step.
                     if(isChecked){
                         // Tarea marcada como terminada
                         ContentValues valores = new ContentValues();
                         valores.put("finish", 1);
                         // Actualizamos en la DB el campo finish de la tarea
                         String[] args = new String[] { idTarea };
                         db.update("TAREA", valores, "_id=?", args);
                     }
                     else{
                         // Tarea marcada como pendiente
                         ContentValues valores = new ContentValues(); 
                         valores.put("finish", 0);
                         // Actualizamos en la DB el campo finish de la tarea
                         String[] args = new String[] { idTarea };
                         db.update("TAREA", valores, "_id=?", args);
                     }
                 }
             });
        
         ImageButton myButton = (ImageButton) findViewById(R.id.botonvolverdetarea);
     	 myButton.setOnClickListener(new View.OnClickListener() {
     			
     			@Override
     			public void onClick(View v) {
     				
     				// Closed before the host swaps its content, since this screen is about to be
     				// replaced; onDestroy closes it again later.
     				db.close();
     				
     				// A "day" of "1" returns to the day host and anything else to the week host.
     				// getParent() is cast without a check, so the host class must match this
     				// value.
     				if(dayValue.equals("1")){
     					Intent DayBranorixIntent = new Intent(TaskActivity.this,
         						DayBranorixActivity.class);
     					
     					DayBranorixActivity parentActivity  = 
             					   (DayBranorixActivity)getParent();
     					
     					// The day host's menus are made visible only when it holds both of them.
     					// The delete handler repeats this same return path.
     					if(parentActivity.getMenu1() != null && parentActivity.getMenu2() != null){
     						parentActivity.setMenu1(parentActivity.getMenu1().setVisible(true));
     						parentActivity.setMenu2(parentActivity.getMenu2().setVisible(true));
     					}
     					
     					// The host starts its own class as a child under the id "task" and shows
     					// that child's window in place of this screen.
     					parentActivity.replaceContentView("task",
     					                DayBranorixIntent);
     					
     				} else {
     					
     					Intent WeekBranorixIntent = new Intent(TaskActivity.this,
                                     WeekBranorixActivity.class);

                     WeekBranorixActivity parentActivity = 
                             (WeekBranorixActivity)getParent();
                     parentActivity.replaceContentView("task",
                                     WeekBranorixIntent);
     					
     				}
     		    
     			}
     		});
     	
     	ImageButton myButton2 = (ImageButton) findViewById(R.id.botonborrardetarea);
     	myButton2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// An SQLException from the delete is caught and dropped, so the handle is still
				// closed and the screen still returns to its host.
				try {
					String whereClause = "_id=?";
				String[] whereArgs = new String[] {String.valueOf(idrow)};
				db.delete("TAREA", whereClause, whereArgs);
				} catch (SQLException sqle) { 
					
					
				}
				
				db.close();
				
				// From here the steps match the back button: choose the host by dayValue, restore
				// the day host's menus, then swap its content.
				if(dayValue.equals("1")){
 					Intent DayBranorixIntent = new Intent(TaskActivity.this,
     						DayBranorixActivity.class);
 					
 					DayBranorixActivity parentActivity  = 
         					   (DayBranorixActivity)getParent();
 					
 					if(parentActivity.getMenu1() != null && parentActivity.getMenu2() != null){
 						parentActivity.setMenu1(parentActivity.getMenu1().setVisible(true));
 						parentActivity.setMenu2(parentActivity.getMenu2().setVisible(true));
 					}
 					
 					parentActivity.replaceContentView("task",
 					                DayBranorixIntent);
 					
 				} else {
 					
 					Intent WeekBranorixIntent = new Intent(TaskActivity.this,
                                 WeekBranorixActivity.class);

                 WeekBranorixActivity parentActivity = 
                         (WeekBranorixActivity)getParent();
                 parentActivity.replaceContentView("task",
                                 WeekBranorixIntent);
 					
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

    /**
     * Hides the day host's menus, skipping any that are null. It only works when the parent is a
     * DayBranorixActivity.
     */
    public void desactivarMenusDAY(){

		DayBranorixActivity parentActivity = 
		        (DayBranorixActivity)getParent();
		
		
		// Each menu is hidden under its own null check. The return path, by contrast, shows them
		// only when both are non-null.
		if(parentActivity.getMenu1() != null){
			parentActivity.setMenu1(parentActivity.getMenu1().setVisible(false));
		}
		if(parentActivity.getMenu2() != null){
			parentActivity.setMenu2(parentActivity.getMenu2().setVisible(false));
		}
    }
}
