/*
 * Form for creating an event with a name, description, event date and time, an optional from/until
 * date range, and a type and subject chosen from spinners. The spinners are filled from the
 * database in the device language. Three date pickers and one time picker each write their own
 * fields, and updateDisplay then rewrites all four texts as dd-MM-yyyy and HH:mm. On save those
 * texts are read back by character position, so the display format must match clave and the
 * substring calls. Saving inserts one EVENTOS row, plus weekly copies when the range is accepted,
 * and then returns to BranorixActivity.
 */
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
import android.view.View.OnClickListener;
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

public class NewEventActivity extends Activity {

	/**
	 * The three date texts are the event date, the range start (22) and the range end (222), each
	 * paired with its own pick button below.
	 */
	private TextView mDateDisplay;
	private TextView mDateDisplay22;
	private TextView mDateDisplay222;
    private TextView mTimeDisplay;
    private Button mPickDate;
    private Button mPickDate22;
    private Button mPickDate222;
    private Button mPickTime;
    
    /**
     * Months are held 1-based because the listeners add 1 to the picker's 0-based month.
     * onCreateDialog subtracts it again.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mYear22;
    private int mMonth22;
    private int mDay22;
    private int mYear222;
    private int mMonth222;
    private int mDay222;
    private int mHour;
    private int mMinute;

    /**
     * Ids passed to showDialog. onCreateDialog maps each one to its picker.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
	static final int DATE_DIALOG_ID2 = 2;
	static final int DATE_DIALOG_ID3 = 3;

    
	/**
	 * Spinner adapters over the subject cursor (adapter2) and the event-type cursor (adapter3),
	 * both built at the end of onCreate.
	 */
	SimpleCursorAdapter adapter2;
	SimpleCursorAdapter adapter3;
	
	/**
	 * Opened at the end of onCreate. The spinner cursors read through it and the save handler
	 * inserts with it.
	 */
	private SQLiteDatabase db;
    
    /**
     * The _id of each spinner's selected row as text, or "" when the spinner has no selection.
     */
    private String itemSeleccionadoTipoEvento;
    private String itemSeleccionadoAsignatura;
    
    /**
     * Event-date picker. Picking March gives monthOfYear 2, which is stored as 3.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, 
			int monthOfYear, int dayOfMonth) {
				mYear = year;
				mDay = dayOfMonth;
				mMonth = monthOfYear + 1;
				updateDisplay();
			}
	};
	
    /**
     * Range-start picker. It writes only the 22 fields.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener22 = new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, 
			int monthOfYear, int dayOfMonth) {
				mYear22 = year;
				mDay22 = dayOfMonth;
				mMonth22 = monthOfYear + 1;
				updateDisplay();
			}
	};
	
    /**
     * Range-end picker. It writes only the 222 fields.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener222 = new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, 
			int monthOfYear, int dayOfMonth) {
				mYear222 = year;
				mDay222 = dayOfMonth;
				mMonth222 = monthOfYear + 1;
				updateDisplay();
			}
	};

	/**
	 * Time picker. It stores a 24-hour hour and the minute.
	 */
	private TimePickerDialog.OnTimeSetListener mTimeSetListener =
        new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                mHour = hourOfDay;
                mMinute = minute;
                updateDisplay();
            }
        };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A custom title must be requested before setContentView, and its layout can only be set
		// after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE); 
		
		setContentView(R.layout.new_event);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_title);
		
		 this.mDateDisplay = (TextView) findViewById(R.id.DateDisplay2);
	     this.mPickDate = (Button) findViewById(R.id.pickDate2);
	     this.mTimeDisplay = (TextView) findViewById(R.id.TimeDisplay2);
	     this.mPickTime = (Button) findViewById(R.id.pickTime2);
	     this.mDateDisplay22 = (TextView) findViewById(R.id.DateDisplay22);
	     this.mPickDate22 = (Button) findViewById(R.id.pickDate22);
	     this.mDateDisplay222 = (TextView) findViewById(R.id.DateDisplay222);
	     this.mPickDate222 = (Button) findViewById(R.id.pickDate222);

	     mPickDate.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                showDialog(DATE_DIALOG_ID);
	            }
	        });
	     
	     mPickDate22.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                showDialog(DATE_DIALOG_ID2);
	            }
	        });
	     
	     mPickDate222.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                showDialog(DATE_DIALOG_ID3);
	            }
	        });
	     
	     mPickTime.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                showDialog(TIME_DIALOG_ID);
	            }
	     });

	     // All three dates and the time start at the current moment. With the defaults the range
	     // equals the event date, so it is accepted with a length of 0 days and no copies are
	     // made.
	     final Calendar c = new GregorianCalendar();
	     mYear = c.get(Calendar.YEAR);
	     mDay = c.get(Calendar.DAY_OF_MONTH);
	     mMonth = c.get(Calendar.MONTH) + 1;
	     mYear22 = c.get(Calendar.YEAR);
	     mDay22 = c.get(Calendar.DAY_OF_MONTH);
	     mMonth22 = c.get(Calendar.MONTH) + 1;
	     mYear222 = c.get(Calendar.YEAR);
	     mDay222 = c.get(Calendar.DAY_OF_MONTH);
	     mMonth222 = c.get(Calendar.MONTH) + 1;
	     mHour = c.get(Calendar.HOUR_OF_DAY);
	     mMinute = c.get(Calendar.MINUTE);

	     // Fills all four texts before any picker is opened, so the save handler can always parse
	     // them.
	     updateDisplay();
	     
	     
	     ImageButton myButton = (ImageButton) findViewById(R.id.guardartarea2); 
	     myButton.setOnClickListener(new OnClickListener() { 
	          @Override 
	          public void onClick(View v) { 
	        	// These are set only when the range is accepted, and are used just to build the
	        	// calendars for the weekly copies.
	        	boolean crearEventosEnDias=false;
	        	int diafechainicio=0, diafechafin=0, mesfechainicio=0, mesfechafin=0, añofechainicio=0, añofechafin=0;	
	        	ContentValues nuevoRegistro = new ContentValues();
	        	
				EditText editText = (EditText) findViewById(R.id.inputnombretarea2);
				TextView textView = (TextView) findViewById(R.id.DateDisplay2);
				TextView textView2 = (TextView) findViewById(R.id.TimeDisplay2);
				EditText editText2 = (EditText) findViewById(R.id.inputdesctarea2);
				TextView textView3 = (TextView) findViewById(R.id.DateDisplay22);
				TextView textView4 = (TextView) findViewById(R.id.DateDisplay222);
				
				nuevoRegistro.put("nombre", editText.getText().toString());
				nuevoRegistro.put("fecha", textView.getText().toString());
				nuevoRegistro.put("hora", textView2.getText().toString());
				nuevoRegistro.put("desc", editText2.getText().toString());

				   // The date texts are parsed by position in the dd-MM-yyyy form that
				   // updateDisplay writes: (0,2) is the day, (3,5) the month, (6,10) the year. The
				   // range is kept only if, as whole dates, start <= end and start >= event date.
				   if(textView.getText().toString()!=null&&textView3.getText().toString()!=null&&textView4.getText().toString()!=null)
		        	if(clave(textView3.getText().toString())<=clave(textView4.getText().toString())&& 
					   clave(textView3.getText().toString())>=clave(textView.getText().toString())){									
						nuevoRegistro.put("fechaDesde", textView3.getText().toString());
						nuevoRegistro.put("fechaFin", textView4.getText().toString());
						crearEventosEnDias=true;
		        		// Same character positions as clave: day, then month, then a four-digit
		        		// year.
		        		diafechainicio=Integer.parseInt(textView3.getText().toString().substring(0, 2));
		        		diafechafin=Integer.parseInt(textView4.getText().toString().substring(0, 2)); 
		        		mesfechainicio=Integer.parseInt(textView3.getText().toString().substring(3, 5));
		        		mesfechafin=Integer.parseInt(textView4.getText().toString().substring(3, 5));
		        		añofechainicio=Integer.parseInt(textView3.getText().toString().substring(6, 10));
		        		añofechafin=Integer.parseInt(textView4.getText().toString().substring(6, 10));
					
		        	}
		        	else{
						// A rejected range stores the event date as both ends, and no copies are
						// made.
						nuevoRegistro.put("fechaDesde", textView.getText().toString());
						nuevoRegistro.put("fechaFin", textView.getText().toString());
		        	}

				
                Spinner s = (Spinner) findViewById(R.id.spinnertipotarea2);
                Spinner s2 = (Spinner) findViewById(R.id.spinnerasignaturatarea2);
               
                // Each selected item is a row of the spinner's adapter cursor, or null when the
                // spinner is empty. Its own _id is looked up. With no match, the column is left
                // out of the insert.
                Cursor theCursor = (Cursor) s.getSelectedItem();
                itemSeleccionadoTipoEvento = theCursor == null ? "" : theCursor.getString(theCursor .getColumnIndex("_id"));
                
                Cursor theCursor2 = (Cursor) s2.getSelectedItem();
                itemSeleccionadoAsignatura = theCursor2 == null ? "" : theCursor2.getString(theCursor2 .getColumnIndex("_id"));             
                
                String[] campos = new String[] {"_id", "nombre"};
  	           	String[] args = new String[] {itemSeleccionadoTipoEvento};
  	           	// This query matches on _id only, with no language filter. The id is stored as an
  	           	// integer through parseInt.
  	           	Cursor c2 = db.query("TIPO_EVENTO", campos, "_id=?", args, null, null, null);
  	           	if (c2.moveToFirst()) {
  	  	        nuevoRegistro.put("tipoEventoID",Integer.parseInt(c2.getString(0)));
	  	      	}
  	           	c2.close();
  	           	
  	           	String[] campos2 = new String[] {"_id", "nombre"};
	  	        String[] args2 = new String[] {itemSeleccionadoAsignatura};
	  	        c2 = db.query("ASIGNATURAS", campos2, "_id=?", args2, null, null, null);
	  	      	if (c2.moveToFirst()) {
	  	  	        nuevoRegistro.put("asignaturaID",Integer.parseInt(c2.getString(0)));
	  	      	}
	  	      	c2.close();
	  	    
            
                 // The first insert is the event itself. The weekly copies follow.
                 db.insert("EVENTOS", null, nuevoRegistro);
                 Toast.makeText(NewEventActivity.this, getString(R.string.EventoInsertado), Toast.LENGTH_SHORT).show();

                 // repeat the event every week inside the chosen range
                 if(crearEventosEnDias){
             		// GregorianCalendar months are 0-based, so the stored 1-based month is reduced
             		// by 1.
             		GregorianCalendar date1 = new GregorianCalendar(añofechainicio, mesfechainicio-1, diafechainicio);
                     GregorianCalendar date2 = new GregorianCalendar(añofechafin, mesfechafin-1, diafechafin);
                     int rango,copias,i;
                     // rango is the number of days from range start to end. In one year,
                     // days-of-year 10 and 40 give 30, so copias is 4. Across years, the
                     // length of each year from the start year on is added: start day 360 of a
                     // 365-day year and end day 5 of the next give 365 + 5 - 360 = 10, so 1 copy.
                     if(date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)) 
                    	 rango = date2.get(Calendar.DAY_OF_YEAR)-date1.get(Calendar.DAY_OF_YEAR);
					else {
               		 	rango = date2.get(Calendar.DAY_OF_YEAR)-date1.get(Calendar.DAY_OF_YEAR);
               		 	for(int año=date1.get(Calendar.YEAR); año<date2.get(Calendar.YEAR); año++){
               		 		int diasEnUnAño=365;
               		 		// isLeapYear checks the year passed in, not this calendar's own date,
               		 		// so each year of the span is counted with its own length.
               		 		if(date1.isLeapYear(año)) diasEnUnAño=366;
               		 		rango += diasEnUnAño;
               		 	}
					}
                     // Integer division drops a partial week, so a 13-day range gives 1 copy and a
                     // 6-day range gives none.
                     copias=rango/7;

       	     	     // Copies are counted from the range start, not from the event date. A range
       	     	     // starting on day 10 of the year puts the copies on days 17, 24 and so on.
       	     	     Calendar c = new GregorianCalendar();
       	    		 c.set(añofechainicio, mesfechainicio-1, diafechainicio);

   	    		 	c.add(Calendar.DATE, 7);
   	    		 	i=0;
   	    			while(i<copias){   
   	    				
   	    				// The same ContentValues is reused for every copy. The name, time,
   	    				// description and ids carry over, and only fecha is replaced.
   	    				nuevoRegistro.remove("fecha");
   	    				// The copy's date uses the same zero-padded dd-MM-yyyy form as
   	    				// updateDisplay, with Calendar's 0-based month raised by 1.
   	    				nuevoRegistro.put("fecha", pad(c.get(Calendar.DAY_OF_MONTH))+"-"+pad(c.get(Calendar.MONTH)+1)+"-"+c.get(Calendar.YEAR));
   	    				nuevoRegistro.remove("fechaDesde");
   	    				nuevoRegistro.remove("fechaFin");
   	  
						// Every copy keeps the full range text as entered.
						nuevoRegistro.put("fechaDesde", textView3.getText().toString());
						nuevoRegistro.put("fechaFin", textView4.getText().toString());
                   	 	db.insert("EVENTOS", null, nuevoRegistro);
   	                    // Advances one week per copy.
   	                    c.add(Calendar.DATE, 7);
   	                    i++;
   	    			}
                 }
                 

    			// Closed only after every insert, then the form returns to BranorixActivity.
    			db.close();
				
				 Intent miIntent = new Intent(NewEventActivity.this, BranorixActivity.class);
			     NewEventActivity.this.startActivity(miIntent);
			     NewEventActivity.this.finish();
	          } 			
	     });
	     
        // Returns to BranorixActivity without inserting anything.
        ImageButton myButton2 = (ImageButton) findViewById(R.id.volvertarea2); 
        myButton2.setOnClickListener(new OnClickListener() { 
          @Override 
          public void onClick(View v) { 
			  Intent miIntent = new Intent(NewEventActivity.this, BranorixActivity.class);
		      NewEventActivity.this.startActivity(miIntent);
		      NewEventActivity.this.finish();
	          } 
	     });
	     
	     branorixSQLiteHelper branorix = new branorixSQLiteHelper(this, "DByugenda", null, 1);           	
         // Opened last in onCreate. Both spinners are filled from it below.
         db = branorix.getReadableDatabase();
         
         // map the device language to the idiomaID used in the database
         Configuration conf = getResources().getConfiguration();
         // Unlisted languages fall back to "1". The spinner contents then come from that
         // language's rows.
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
         
         Spinner s2 = (Spinner) findViewById(R.id.spinnerasignaturatarea2);
         String[] campos = new String[] {"_id", "nombre"};
         String[] args = new String[] {idiomaID};
         // Only subjects in the device language are listed. SimpleCursorAdapter needs the "_id"
         // column, which the save handler also reads back. startManagingCursor ties the cursor's
         // lifecycle to this activity.
         Cursor c2 = db.query("ASIGNATURAS", campos, "idiomaID=?", args, null, null, null);        
         startManagingCursor(c2);
         String[] from = new String[] { "nombre" };
         int[] to = new int[] { android.R.id.text1 };
         // Each row shows its "nombre" column in the platform spinner item's text1 view.
         adapter2 = new SimpleCursorAdapter(this,            
                 android.R.layout.simple_spinner_item,            
                 c2,            
                 from,            
                 to);
         adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
         s2.setAdapter(adapter2);
         
         Spinner s3 = (Spinner) findViewById(R.id.spinnertipotarea2);
         String[] campos3 = new String[] {"_id", "nombre"};
         String[] args2 = new String[] {idiomaID};
         // Same filtering for event types. This cursor feeds the type spinner, whose row _id
         // becomes tipoEventoID on save.
         Cursor c3 = db.query("TIPO_EVENTO", campos3, "idiomaID=?", args2, null, null, null);        
         startManagingCursor(c3);
         
         // Reuses the same from and to mapping as the subject spinner.
         adapter3 = new SimpleCursorAdapter(this,            
                 android.R.layout.simple_spinner_item,            
                 c3,            
                 from,            
                 to);

         adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
         s3.setAdapter(adapter3); 
	}

	@Override
	protected void onDestroy() {
		// Also reached when the form is left without saving.
		db.close();
		super.onDestroy();
	}
	
	
    /**
     * Rewrites all four texts whenever any picker changes. Zero-padding keeps day and month at two
     * characters, so a four-digit year sits at positions 6 to 10 for the parsing on save.
     */
    private void updateDisplay() {
        this.mDateDisplay.setText(
            new StringBuilder()
                    .append(pad(mDay)).append("-")
                    .append(pad(mMonth)).append("-")
                    .append(mYear));
        
        this.mDateDisplay22.setText(
        	   new StringBuilder()
                    .append(pad(mDay22)).append("-")
                    .append(pad(mMonth22)).append("-")
                    .append(mYear22));
           
           this.mDateDisplay222.setText(
        	   new StringBuilder()
                    .append(pad(mDay222)).append("-")
                    .append(pad(mMonth222)).append("-")
                    .append(mYear222));
        
        this.mTimeDisplay.setText(
            new StringBuilder()
                    .append(pad(mHour)).append(":")
                    .append(pad(mMinute)));
    }

    /**
     * Reads a dd-MM-yyyy text as the number yyyyMMdd, so two dates compare in calendar order.
     */
    private static int clave(String fecha) {
        // Rearranges the text into year, month, day order. A date with day 05, month 11 and year Y
        // becomes the number Y1105.
        return Integer.parseInt(fecha.substring(6, 10) + fecha.substring(3, 5) + fecha.substring(0, 2));
    }

    /**
     * Makes a single-digit value two characters wide: 7 gives "07" and 12 stays "12".
     */
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        // The activity keeps the dialog built for each id after the first call, so later
        // showDialog calls reuse it. An unknown id returns null. Months go back to 0-based for the
        // picker, and the time picker uses 24-hour mode.
        Dialog dialogo = null;
        
        switch(id) {
        case DATE_DIALOG_ID:
            dialogo =  new DatePickerDialog(this,dateSetListener,mYear,mMonth-1,mDay);
            break;
        case DATE_DIALOG_ID2:
            dialogo =  new DatePickerDialog(this,dateSetListener22,mYear22,mMonth22-1,mDay22);
            break;
        case DATE_DIALOG_ID3:
            dialogo =  new DatePickerDialog(this,dateSetListener222,mYear222,mMonth222-1,mDay222);
            break;
        case TIME_DIALOG_ID:
            dialogo = new TimePickerDialog(this,mTimeSetListener, mHour,mMinute, true);
            break;
        }
        return dialogo;          
    } 
}
