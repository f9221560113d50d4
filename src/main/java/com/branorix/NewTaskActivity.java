package com.branorix;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.branorix.database.branorixSQLiteHelper;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Screen for creating a task. It takes a name, description, date, time, subject and task type, and
 * inserts one row into TAREA. Both spinners list only rows whose idiomaID matches the device
 * language.
 */
public class NewTaskActivity  extends Activity {

    private TextView mDateDisplay;
    SimpleCursorAdapter adapter2;
    SimpleCursorAdapter adapter3;
    private SQLiteDatabase db;
    private String itemSeleccionadoAsignatura;
    private String itemSeleccionadoTipoTarea;
    private Button mPickDate;
    private TextView mTimeDisplay;
    private Button mPickTime;    
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * mMonth holds the month as 1 to 12, not Calendar's 0 to 11. Every write adds 1 and the date
     * dialog subtracts 1.
     */
    private int mHour;
    private int mMinute;

    /**
     * Passed to showDialog and switched on in onCreateDialog. The two values must stay different.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Para que funcione la barra de titulo
            requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
    
            // The custom title must be requested before setContentView, and its layout set only
            // after it.
            setContentView(R.layout.new_task);

            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.layout_title);

            mDateDisplay = (TextView) findViewById(R.id.DateDisplay);
            mPickDate = (Button) findViewById(R.id.pickDate);
         
            mTimeDisplay = (TextView) findViewById(R.id.TimeDisplay);
            mPickTime = (Button) findViewById(R.id.pickTime);
            

            mPickDate.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                                showDialog(DATE_DIALOG_ID);
                        }
                        
                });
            
            mPickTime.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                        showDialog(TIME_DIALOG_ID);
                }
            }); 
 
            // Fecha y hora actuales
            final Calendar c = new GregorianCalendar();
            mYear = c.get(Calendar.YEAR);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH counts from 0, so January becomes 1 here, matching the text shown and
            // stored.
            mMonth = c.get(Calendar.MONTH)+1;
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);           
 
            // Visulatiza la fecha y hora actual
            updateDisplay();
            
            // Guarda una tarea
            ImageButton myButton = (ImageButton) findViewById(R.id.guardartarea);
            // The handler runs only on a click, after onCreate has returned, so db is assigned by
            // then even though it is opened further down.
            myButton.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                                ContentValues nuevoRegistro = new ContentValues();
                                EditText editText = (EditText) findViewById(R.id.inputnombretarea);
                                TextView textView = (TextView) findViewById(R.id.DateDisplay);
                                TextView textView2 = (TextView) findViewById(R.id.TimeDisplay);
                                EditText editText2 = (EditText) findViewById(R.id.inputdesctarea);
                                nuevoRegistro.put("nombre", editText.getText().toString());
                                // Date and time are stored as the displayed text, "dd-MM-yyyy" and
                                // "HH:mm". For example, day 5 of month 3 gives "05-03-" followed
                                // by the year.
                                nuevoRegistro.put("fecha", textView.getText().toString());
                                nuevoRegistro.put("hora", textView2.getText().toString());
                                nuevoRegistro.put("desc", editText2.getText().toString());
                                // Le ponemos valor 0 a Finish, ya que cuando se crea es porque no se ha finalizado
                                nuevoRegistro.put("finish", 0);                     
                                Spinner s = (Spinner) findViewById(R.id.spinnertipotarea);
                                Spinner s2 = (Spinner) findViewById(R.id.spinnerasignaturatarea);
                                // Leemos lo seleccionado en el spinner de tipoTarea
                                Cursor theCursor = (Cursor) s.getSelectedItem();
                                // The selected item is the adapter's cursor, moved to the chosen
                                // row. With an empty table, getSelectedItem returns null and no
                                // row is looked up.
                                itemSeleccionadoTipoTarea  = theCursor == null ? "" : theCursor.getString(theCursor.getColumnIndex("_id"));
                                // Leemos lo seleccionado en el spinner de Asignatura
                                Cursor theCursor2 = (Cursor) s2.getSelectedItem();
                                itemSeleccionadoAsignatura = theCursor2 == null ? "" : theCursor2.getString(theCursor2.getColumnIndex("_id"));
                                
                               
                                /*** Obtenemos el tipoTareaID de la fila seleccionada para grabarlo en la tarea **/
                                      String []campos3 = {"_id", "nombre"}; //Obtenemos el id y el nombre
                                      String []args3 = {itemSeleccionadoTipoTarea};        
                                      // The selected row's own _id is looked up, so a name shared
                                      // with another language's row does not pick that row.
                                      Cursor cursortipoTarea = db.query("TIPO_TAREA", campos3, "_id=?", args3, null, null, null);
                               
                                      // Guardamos el id del tipo de tarea en el registro
                                      if (cursortipoTarea.moveToFirst()) {
                                           // If no row matches, tipoTareaID is left out of the
                                           // insert and the column takes its table default.
                                           nuevoRegistro.put("tipoTareaID", Integer.parseInt(cursortipoTarea.getString(0)));
                                       }
                                      cursortipoTarea.close();
                                      /*****/
                                      
                                      /*** Obtenemos el asignaturaID de la fila seleccionada para grabarlo en la tarea **/         
                                      String []campos4 = {"_id", "nombre"}; //Obtenemos el id y el nombre
                                      String []args4 = {itemSeleccionadoAsignatura};        
                                      Cursor cursorasignatura = db.query("ASIGNATURAS", campos4, "_id=?", args4, null, null, null);
                                      // Guardamos el id de la asignatura en el registro
                                      if (cursorasignatura.moveToFirst()) {
                                           // As above, asignaturaID is left out when no subject
                                           // has that _id.
                                           nuevoRegistro.put("asignaturaID", Integer.parseInt(cursorasignatura.getString(0)));
                                       }
                                      cursorasignatura.close();
                                db.insert("TAREA", null, nuevoRegistro);
                                db.close();
                                /** Ponrmeos un toast para indicar que se ha isnertado **/  
                                Toast.makeText(NewTaskActivity.this, getString(R.string.TareaInsertada), Toast.LENGTH_SHORT).show();
                                // Returns to the main screen by starting it again. finish()
                                // removes this screen from the back stack.
                                Intent miIntent = new Intent(NewTaskActivity.this,BranorixActivity.class);
                                startActivity(miIntent);
                                finish();
                        }
                        
                });
            ImageButton myButton2 = (ImageButton) findViewById(R.id.volvertarea);
            myButton2.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {                                   
                        Intent miIntent = new Intent(NewTaskActivity.this,BranorixActivity.class);
                        startActivity(miIntent);
                        finish();
                }
                
                });
/* ** Introducir la seleccion de la asignatura y el tipo de tarea ** */
            
            db = new branorixSQLiteHelper(this, "DByugenda", null, 1).getReadableDatabase();
            
       /** Obtenemos el idioma del contexto y decidimos el idioma por defecto por el que sacar los nombres**/
            String idiomaID="1";
            Configuration conf = getResources().getConfiguration();       
            // Only these languages are mapped, and the ids do not follow the order of the checks.
            // Any other language keeps "1", the same as "es".
            if (conf.locale.getLanguage().contentEquals("es"))
                idiomaID="1";
            if (conf.locale.getLanguage().contentEquals("en"))
                idiomaID="2";
            if (conf.locale.getLanguage().contentEquals("de"))
                idiomaID="3";
            if (conf.locale.getLanguage().contentEquals("fr"))
                idiomaID="4";
            if (conf.locale.getLanguage().contentEquals("ru"))
                idiomaID="6";
            if (conf.locale.getLanguage().contentEquals("zh"))
                idiomaID="5";
            if (conf.locale.getLanguage().contentEquals("fi"))
                idiomaID="8";
            if (conf.locale.getLanguage().contentEquals("it"))
                idiomaID="7";
            if (conf.locale.getLanguage().contentEquals("pt"))
                idiomaID="9";
            if (conf.locale.getLanguage().contentEquals("ja"))
                idiomaID="10";
          
        // Both spinners are filtered by the same idiomaID chosen above.
        Spinner spinnerAsignatura = (Spinner) findViewById(R.id.spinnerasignaturatarea);       
        /*** Spinner de los tipos de Asignaturas  **/       
        String [] campos = {"_id", "nombre" };
        String idioma []= {idiomaID};
        // Leemos toda la tabla ASINATURAS y que coincida con el idiomaID seleccionado
        Cursor cursorAsignaturas = db.query("ASIGNATURAS", campos, "idiomaID=?", idioma, null, null, null);  
        /*** fin Spinner de los tipos de Asignaturas  **/
        
        
        // La actividad gestiona el ciclo de vida del cursor
        startManagingCursor(cursorAsignaturas);
        
        // SimpleCursorAdapter needs an _id column in the cursor, which is why campos includes it.
        // Only nombre is bound to the item's text1.
        String[] from = new String[] {"nombre"};       
        int[] to = new int[] {android.R.id.text1};

        // Ahora creamos un SimpleCursorAdapter
        adapter2 = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item, cursorAsignaturas, from, to);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      
        
        // Y así es como le indicamos al Spinner que use el adaptador que hemos creado.
        spinnerAsignatura.setAdapter(adapter2);
        
        
    // Metemos los tipos de tareas para añadir     
          Spinner spinnerTipoTarea = (Spinner) findViewById(R.id.spinnertipotarea);   
          String [] idioma2 = new String[1];
          idioma2[0]=idiomaID;
          // Reads the same two columns, _id and nombre, as the subject query.
          Cursor cursorTipoTarea = db.query("TIPO_TAREA", campos, "idiomaID=?", idioma2, null, null, null);
          
          // La actividad gestiona el ciclo de vida del cursor
          startManagingCursor(cursorTipoTarea);
          
       
          // Ahora creamos un SimpleCursorAdapter
          adapter3 = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item, cursorTipoTarea, from, to);
          adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
          
          // Y así es como le indicamos al Spinner que use el adaptador que hemos creado.
          spinnerTipoTarea.setAdapter(adapter3);
        }

        @Override
        protected void onDestroy() {
            // Also reached when the form is left without saving.
            db.close();
            super.onDestroy();
        }
    
    
        // Actualiza los componentes
    private void updateDisplay() {
   
        // Muestra la fecha en el previo TextView
        mDateDisplay.setText(
            new StringBuilder()
                    .append(pad(mDay)).append("-")
                    .append(pad(mMonth)).append("-")
                    .append(mYear));
        
        // Time is shown on a 24-hour clock, matching the true is24HourView flag passed to the time
        // dialog.
        mTimeDisplay.setText(
                new StringBuilder()
                        .append(pad(mHour)).append(":")
                        .append(pad(mMinute)));
    }
    
        // Aniade un cero delante
    private static String pad(int c) {
        // Pads to two digits for the date and time text: 7 becomes "07", and 12 stays "12".
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }
    
    
    // El Receptor del DatePicker
    private DatePickerDialog.OnDateSetListener dateSetListener =
        new DatePickerDialog.OnDateSetListener() {
 
                // Ha cambiado la valor
                public void onDateSet(DatePicker view, int year, 
                                                          int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mDay = dayOfMonth;
                        // The picker reports months from 0, so 1 is added to keep mMonth in the 1
                        // to 12 range.
                        mMonth = (monthOfYear+1);
                        updateDisplay();
                }
        };
    private TimePickerDialog.OnTimeSetListener mTimeSetListener =
        new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                mHour = hourOfDay;
                mMinute = minute;
                updateDisplay();
            }
        };
        
      // Crea los dialogos de fecha y hora
        @Override
        protected Dialog onCreateDialog(int id) {
            Dialog dialog = null;
            
            // With showDialog, this runs only the first time each id is shown. Later openings
            // reuse that dialog, which keeps its own last-picked values.
            switch(id) {
            case DATE_DIALOG_ID:
               
                dialog = new DatePickerDialog(this,
                        dateSetListener,
                        mYear, mMonth-1,mDay);
                break;
            case TIME_DIALOG_ID:
                dialog = new TimePickerDialog(this,
                        mTimeSetListener, mHour, mMinute, true);
                break;
            }
       
            // Any id other than the two constants returns null.
            return dialog;
        }    
}
