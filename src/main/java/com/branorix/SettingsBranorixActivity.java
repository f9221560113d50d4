/*
 * Settings screen that lets the user pick two dates, switch the app language and email the tasks
 * and events between those dates. onCreate opens the DByugenda database, fills a language spinner
 * from IDIOMA and a subject spinner from ASIGNATURAS filtered by a language id derived from the
 * device locale, and wires every button. The two date pickers write into the mDay/mMonth/mYear
 * fields and their 22 counterparts, and updateDisplay turns both into DD-MM-YYYY labels. The send
 * button starts a worker thread that calls recogeDatosParaEmail, which parses those labels back,
 * walks each day in the range, builds an HTML body from TAREA and EVENTOS rows and then passes it
 * to GMailSender.sendMail.
 */
package com.branorix;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.branorix.database.branorixSQLiteHelper;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The db field is opened in onCreate and closed in onDestroy; the spinner queries and the worker
 * thread started by the send button both read through it.
 */
public class SettingsBranorixActivity extends Activity
{
	private TextView mDateDisplay;
	private Button mPickDate;
	/**
	 * Start date; mMonth holds 1 to 12 rather than Calendar's 0 to 11, so onCreateDialog subtracts
	 * 1 before building the picker.
	 */
	private int mYear;
	private int mDay;
	private int mMonth;
	
	private TextView mDateDisplay22;
	private Button mPickDate22;
	/**
	 * End date, kept in the same 1-based month form as the start date.
	 */
	private int mYear22;
	private int mDay22;
	private int mMonth22;
	
	/**
	 * Ids passed to showDialog; onCreateDialog switches on them to decide which of the two dates
	 * the picker edits.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int DATE_DIALOG_ID2 = 2;
	   
	private MenuItem menu1,menu2;
	private EditText editText;
	/**
	 * HTML body for the backup mail; recogeDatosParaEmail resets it and rebuilds it before each
	 * sendMail call, so this initial text is replaced on every send.
	 */
	private  String body = "There aren't any tasks or events.";
	private ProgressDialog progressDialog;	
    
	public SQLiteDatabase db;
	/**
	 * Language id matched against idiomaID in ASIGNATURAS, TIPO_TAREA and TIPO_EVENTO; it starts
	 * at 1 and is overwritten in onCreate from the device locale.
	 */
	private String idioma="1";
	SimpleCursorAdapter adapter;
	Spinner s;
	
	/**
	 * Start-date listener; any change refreshes both labels because updateDisplay always rewrites
	 * both of them.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener =
        new DatePickerDialog.OnDateSetListener() 
	{
        public void onDateSet(DatePicker view, int year, 
                                  int monthOfYear, int dayOfMonth) 
        {
            	mYear = year;
                mDay = dayOfMonth;
                mMonth = monthOfYear + 1;          //la funcion le da 1 mes menos.
                updateDisplay();
            
        }
            
	};
	
	/**
	 * End-date listener, the same as the start one but storing into the 22 fields.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener22 =
        new DatePickerDialog.OnDateSetListener() 
	{
        public void onDateSet(DatePicker view, int year, 
                                  int monthOfYear, int dayOfMonth) 
        {
            	mYear22 = year;
                mDay22 = dayOfMonth;
                mMonth22 = monthOfYear + 1;    //la funcion le da 1 mes menos.
                updateDisplay();
        }
	};
	
	public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        // Each activity opens its own helper on the same DByugenda file at version 1.
        branorixSQLiteHelper yugendadbh = new branorixSQLiteHelper(this, "DByugenda", null,1);
		db = yugendadbh.getReadableDatabase();
        
        //PARA LOS TEXTVIEW
        mDateDisplay = (TextView) findViewById(R.id.DateDisplayS);
        mPickDate = (Button) findViewById(R.id.pickDateS);
        
        mDateDisplay22 = (TextView) findViewById(R.id.DateDisplayS2);
        mPickDate22 = (Button) findViewById(R.id.pickDateS2);
        
        mPickDate.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v)
            {
        		showDialog(DATE_DIALOG_ID);
            }
        });
        
        mPickDate22.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v)
            {
        		showDialog(DATE_DIALOG_ID2);
            }
        });
        
        // Both dates start at today; Calendar.MONTH is 0-based, so a MONTH value of 2 is stored as
        // month 3.
        final Calendar c = new GregorianCalendar();
        mYear = c.get(Calendar.YEAR);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mMonth = c.get(Calendar.MONTH) + 1;
        
        mYear22 = c.get(Calendar.YEAR);
        mDay22 = c.get(Calendar.DAY_OF_MONTH);
        mMonth22 = c.get(Calendar.MONTH) + 1;
        
        // The labels must be filled before any send, because recogeDatosParaEmail reads the dates
        // back from these TextViews and not from the int fields.
        updateDisplay();
        
        //Bloque de codigo para el spinner//
        Spinner s3 = (Spinner) findViewById(R.id.spinnerCambiarIdioma);
        
        String[] campos = new String[] {
        		"_id",
        		"nombre",
        };

        
		// _id is selected because SimpleCursorAdapter needs that column; only nombre is shown in
		// the spinner.
		Cursor c3 = db.query("IDIOMA", campos, null, null, null, null, null);

		// The activity deactivates, requeries and closes this managed cursor along with its own
		// lifecycle.
		startManagingCursor(c3);
        String[] from = new String[] {"nombre"};
        int[] to = new int[] { android.R.id.text1};
        
        adapter = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item, c3, from, to);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s3.setAdapter(adapter);

        //comprobamos el idioma a traves de las variables de configuracion y establecemos una variable con una cadena
		Configuration conf = getResources().getConfiguration();
		// Each test is independent, so only a matching language changes idioma and any other
		// locale keeps the default 1. The ids do not follow the order of the tests: ru is 6 and zh
		// is 5.
		if(conf.locale.getLanguage().contentEquals("es"))idioma="1";
		if(conf.locale.getLanguage().contentEquals("en"))idioma="2";
		if(conf.locale.getLanguage().contentEquals("de"))idioma="3";
		if(conf.locale.getLanguage().contentEquals("fr"))idioma="4";
		if(conf.locale.getLanguage().contentEquals("ru"))idioma="6";
		if(conf.locale.getLanguage().contentEquals("zh"))idioma="5";		
		if(conf.locale.getLanguage().contentEquals("fi"))idioma="8";		
		if(conf.locale.getLanguage().contentEquals("it"))idioma="7";
		if(conf.locale.getLanguage().contentEquals("pt"))idioma="9";
		if(conf.locale.getLanguage().contentEquals("ja"))idioma="10";
		
		    
		
		//Para guardar los datos referentes al cambio de idioma
		Button myButton= (Button)findViewById(R.id.AceptarS);
		myButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// The selected item of a cursor-backed spinner is the cursor itself, positioned on
				// the chosen row, so nombre can be read from it directly.
				Spinner s = (Spinner)(findViewById(R.id.spinnerCambiarIdioma));
				
				Intent miIntent=null;
				//Obtenemos el idioma seleccionado
				Cursor theCursor = (Cursor) s.getSelectedItem();
				
				//saco un string con el campo de la base de datos //seleccionado
				String itemSeleccionado = theCursor.getString(theCursor.getColumnIndex("nombre"));
				
				// BranorixActivity is started fresh and this screen finishes, so going back does
				// not return here.
				miIntent = new Intent(SettingsBranorixActivity.this,BranorixActivity.class);
		        // If the name is null or matches none of these, BranorixActivity starts with no
		        // IDIOMA extra.
		        if(itemSeleccionado!=null)
		        {
		        	// The extra values are two-letter codes such as CH for 中国 and JP for 日本, which
		        	// differ from the zh and ja locale tags tested above.
		        	if(itemSeleccionado.equals("Español"))miIntent.putExtra("IDIOMA","ES");
		        	else if(itemSeleccionado.equals("English"))miIntent.putExtra("IDIOMA","EN");
		        	else if(itemSeleccionado.equals("Deutsch"))miIntent.putExtra("IDIOMA","DE");
		        	else if(itemSeleccionado.equals("Française"))miIntent.putExtra("IDIOMA","FR");
		        	else if(itemSeleccionado.equals("中国"))miIntent.putExtra("IDIOMA","CH");
		        	else if(itemSeleccionado.equals("русский"))miIntent.putExtra("IDIOMA","RU");
		        	else if(itemSeleccionado.equals("Italiano"))miIntent.putExtra("IDIOMA","IT");
		        	else if(itemSeleccionado.equals("Suomen"))miIntent.putExtra("IDIOMA","FI");
		        	else if(itemSeleccionado.equals("Português"))miIntent.putExtra("IDIOMA","PT");
		        	else if(itemSeleccionado.equals("日本"))miIntent.putExtra("IDIOMA","JP");
		        }
				startActivity(miIntent);
				finish();
			}
		});
		
		ImageButton send = (ImageButton)findViewById(R.id.EnviarAlCorreo);
		send.setOnClickListener(new View.OnClickListener()
		{
		  public void onClick(View v)
		  {
			// The date used in the mail subject is taken when the button is pressed, not when the
			// worker thread runs.
			final Calendar cal = new GregorianCalendar();
			 try 
			 {
		         final GMailSender sender = new GMailSender("backup.sender@mail.example","PASSWORD_PLACEHOLDER");
		         // The progress dialog is shown on the UI thread before the worker starts; the
		         // worker dismisses it after either a send or a failure.
		         progressDialog = ProgressDialog.show(SettingsBranorixActivity.this, "Backup", "Sending data to your email...");
		         new Thread(){
		        	 public void run(){
		        		 try
		        		 {
		        			 // The body must be built before sendMail reads the body field; both
		        			 // calls run on this worker thread, in this order.
		        			 recogeDatosParaEmail();
		        			 // The subject date is formatted year-month-day with pad, so month
		        			 // index 0 becomes 01 and day 7 becomes 07. editText is assigned
		        			 // inside recogeDatosParaEmail, so the last argument relies on that
		        			 // call having run first.
		        			 sender.sendMail("Branorix backup. Day: "+cal.get(Calendar.YEAR)+"-"+pad(cal.get(Calendar.MONTH)+1)+"-"+pad(cal.get(Calendar.DAY_OF_MONTH)),
		        					 		 								   body,
		         		        			   "unused.sender@mail.example",editText.getText().toString());
		        		 }
		        		 catch(Exception e)
		        		 {
		        			 	// String.valueOf turns a null exception message into the text
		        			 	// null.
		        			 	Log.e("tag",String.valueOf(e.getMessage()));
		        			 	// los Toast solo pueden mostrarse desde el hilo de la interfaz
		        			 	runOnUiThread(new Runnable() {
		        			 		public void run() {
		        			 			Toast.makeText(SettingsBranorixActivity.this, "There was an error sending data. Try again",Toast.LENGTH_SHORT).show();
		        			 		}
		        			 	});
		        		 }
		        			
		        		 // Reached after both success and failure, because the catch block does
		        		 // not return.
		        		 progressDialog.dismiss();
		        	 }
		         }.start();
		     } 
			 catch(Exception e) 
		     {
		    	 // This outer catch only covers failures while creating the sender, showing the
		    	 // dialog or starting the thread; errors during the send itself are caught inside
		    	 // the worker.
		    	 Toast.makeText(SettingsBranorixActivity.this, "There was an error sending data. Try again",Toast.LENGTH_SHORT).show();
		     }  
		  }
		});
		
		//bloque de codigo para el spinner
        
        String []campos1 = new String[] {
				"_id",
				"nombre",
		};
		
		
		// Subjects are limited to the current locale's language id, so subjects saved under
		// another language do not appear here.
		final Cursor c4 = db.query("ASIGNATURAS", campos1,"idiomaID=?" , new String[] {idioma}, null, null, null);
		Spinner s2 = (Spinner)findViewById(R.id.spinnertextosubjects);
    
		startManagingCursor(c4);
		String[] from2 = new String[] {"nombre"};
		int[] to2 = new int[] { android.R.id.text1};

		SimpleCursorAdapter adapter2 = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item, c4, from2, to2);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s2.setAdapter(adapter2);
		
    }

	@Override
	protected void onDestroy() {
		// Closes the handle that onCreate opened; the managed cursors are released by the
		// activity.
		db.close();
		super.onDestroy();
	}
	
    /**
     * Reads a DD-MM-YYYY label as the number YYYYMMDD, so two dates compare in calendar order.
     */
    private static int clave(String fecha) {
        // Because the year digits come first, a later year always compares greater, whatever the
        // month or day.
        return Integer.parseInt(fecha.substring(6, 10) + fecha.substring(3, 5) + fecha.substring(0, 2));
    }

    /**
     * Zero-pads to two digits, so 7 gives 07 and 12 stays 12.
     */
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    } 
	
	
	/**
	 * Writes both labels in DD-MM-YYYY form; the fixed two-digit day and month are what clave and
	 * the substring parsing in recogeDatosParaEmail depend on.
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
    }
	
	@Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        
        switch(id) {
        case DATE_DIALOG_ID:
            // Picker months are 0-based, so the stored 1-based month is reduced by 1.
            dialog = new DatePickerDialog(this,
                        dateSetListener,
                        mYear, mMonth-1, mDay);
            break;
            
        case DATE_DIALOG_ID2:
            dialog = new DatePickerDialog(this,
                        dateSetListener22,
                        mYear22, mMonth22-1, mDay22);
            break;
        }
        // Returns null for any id other than the two date dialogs.
        return dialog;
    }
	
	
	/**
	 * Item ids 1 and 2 are the values that onOptionsItemSelected switches on.
	 */
	private void createMenuSeetingsBranorixActivity(Menu menu) 
	{
		
		menu1=menu.add(Menu.NONE, 1, Menu.NONE,R.string.AñadirAsignatura).
		setIcon(R.drawable.subject);
		menu2=menu.add(Menu.NONE, 2, Menu.NONE,R.string.Ayuda).
		setIcon(R.drawable.help);
	}
	
	public boolean onCreateOptionsMenu(Menu menu)
	{
		boolean mostrarMenu = true;
		// Items are added only while menu1 is still null, that is, on the first call.
		if (menu1==null)
		{
			createMenuSeetingsBranorixActivity(menu);
			mostrarMenu=true;
		}
		
		else
		{	
			
			mostrarMenu=super.onCreateOptionsMenu(menu);
		}
		return mostrarMenu;
		
	}
	
	
	public boolean onOptionsItemSelected(MenuItem item)
	{
		Intent miIntent=null;
		
		// Id 1 opens SubjectActivity and id 2 opens HelpActivity, and each finishes this screen;
		// the call to super still runs afterwards for every item.
		switch(item.getItemId())
		{
		case 1:
			miIntent=new Intent(SettingsBranorixActivity.this,SubjectActivity.class);
			startActivity(miIntent);
			finish();
			
			break;
		}
		
		switch(item.getItemId())
		{
		case 2:
			miIntent=new Intent(SettingsBranorixActivity.this,HelpActivity.class);
			startActivity(miIntent);
			finish();
			
			break;
		}
	    return super.onOptionsItemSelected(item);
	   
	
	}
    
    private void recogeDatosParaEmail()
    {
        // Reset so that a repeated send does not append to the previous body.
        body = "";
        int diafechainicio=0, diafechafin=0,mesfechainicio=0,mesfechafin=0,añofechainicio=0,añofechafin=0;
  	    editText=(EditText)findViewById(R.id.textoemail);
  	    TextView textView3=(TextView)findViewById(R.id.DateDisplayS);
        TextView textView4=(TextView)findViewById(R.id.DateDisplayS2);
        
        
        if(textView3.getText().toString() != null && textView4.getText().toString() != null)
    	{
    		// These substring positions rely on the DD-MM-YYYY label format: 0-2 is the day, 3-5
    		// the month and 6-10 the year. The fields are filled only when the start date is not
    		// after the end date.
    		if(clave(textView3.getText().toString()) <= clave(textView4.getText().toString()))
      		{									
    			diafechainicio = Integer.parseInt(textView3.getText().toString().substring(0, 2));
      			diafechafin = Integer.parseInt(textView4.getText().toString().substring(0, 2));
		
      			mesfechainicio = Integer.parseInt(textView3.getText().toString().substring(3, 5));
	  			mesfechafin = Integer.parseInt(textView4.getText().toString().substring(3, 5));

	  			añofechainicio = Integer.parseInt(textView3.getText().toString().substring(6, 10));
	  			añofechafin = Integer.parseInt(textView4.getText().toString().substring(6, 10));
	  		}
    	}
        
        int rango;
        
        // Calendar months are 0-based, so 1 is taken off the parsed month.
        GregorianCalendar date1 = new GregorianCalendar(añofechainicio,mesfechainicio-1,diafechainicio);
    	GregorianCalendar date2 = new GregorianCalendar(añofechafin,mesfechafin-1,diafechafin);
    	// rango is the number of days from start to end, so day-of-year 10 to day-of-year 15 in
    	// the same year gives 5.
    	if(date1.get(Calendar.YEAR)==date2.get(Calendar.YEAR))
    	{	
    		rango =date2.get(Calendar.DAY_OF_YEAR) - date1.get(Calendar.DAY_OF_YEAR);
    	}
    	else
    	{
    		// Across years, the length of each year from the start year on is added to the
    		// day-of-year difference. For example, start on day 360 of a 365-day year and end on
    		// day 5 of the next year gives 365 + (5 - 360) = 10.
    		rango = date2.get(Calendar.DAY_OF_YEAR) - date1.get(Calendar.DAY_OF_YEAR);
    		for (int año = date1.get(Calendar.YEAR); año < date2.get(Calendar.YEAR); año++)
    		{
    			int diasEnUnAño;
    			// isLeapYear is checked for each year crossed, so a range running through a leap
    			// year adds 366 days for that year.
    			if (date1.isLeapYear(año))
    			{
    				diasEnUnAño = 366;
    			}
    			else
    				diasEnUnAño= 365;
    			rango += diasEnUnAño;
    		}
    	}

    	// Both loops run rango + 1 times, so a same-day range covers the start day alone.
    	
    	Calendar c= new GregorianCalendar();
    	// c walks forward from the start date by one day per iteration; only its date part is
    	// formatted.
    	c.set(añofechainicio, mesfechainicio-1, diafechainicio);
    	
    	body=body.concat("<BODY>");
    	body=body.concat("<H1>Branorix Tasks</H1>");
    	body=body.concat("<TABLE>");
    	body=body.concat("<TR>");
    	body=body.concat("<TH>Name</TH>");
   	    body=body.concat("<TH>Description</TH>");
   	    body=body.concat("<TH>Task type</TH>");
   	    body=body.concat("<TH>Subject</TH>");
   	    body=body.concat("<TH>Date</TH>");
   	    body=body.concat("<TH>Hour</TH>");
   	    body=body.concat("</TR>");
    	
    	//EMPEZAMOS LAS TAREAS//

    	for(int i=0;i<=rango;i++)
    	{
    		// The query key is rebuilt in the same DD-MM-YYYY form that updateDisplay uses, so
    		// rows match only when fecha holds exactly that text.
    		String fecha1 = new StringBuilder(pad(c.get(Calendar.DAY_OF_MONTH))).append("-")
    				.append(pad(c.get(Calendar.MONTH)+1)).append("-").append(c.get(Calendar.YEAR)).toString();
    		
    		//PARA LA TABLA TAREAS//	
    		String[] args = new String[]{fecha1};
    		
    		// This runs on the backup's own thread, so the cursor is closed here rather than
    		// managed by the activity.
    		Cursor cursor = db.query("TAREA", new String[] {"nombre", "desc", "fecha", "tipoTareaID", "asignaturaID", "hora"}, "fecha=? ", args, null, null, null);

    		String nombre, desc, fecha, tipoTareaID, asignaturaID,hora,tipoTarea,asignatura;
    		// Days with no tasks add no rows to the table.
    		if(cursor.moveToFirst())
    		{
    			do
    			{
    				nombre = cursor.getString(0);
    				desc = cursor.getString(1);
    				fecha = cursor.getString(2);
    				tipoTareaID = cursor.getString(3);
    				asignaturaID = cursor.getString(4);
    		   		hora=cursor.getString(5);
    				
    				tipoTarea="";
    				asignatura="";
    				
    				String[] campos = new String[]{"nombre"};
    	    		
    	    		String[] args1 = new String[]{tipoTareaID,idioma};
    	    		// Type and subject names are looked up per row with the current language id;
    	    		// if there is no match the cell stays empty.
    	    		Cursor c2 = db.query("TIPO_TAREA", campos,"_id=? AND idiomaID=?",args1,null, null, null);
    	    		
    	    		if(c2.moveToFirst())
    	    		{
    	    			tipoTarea = c2.getString(0);
    	    		}
    	    		c2.close();
    	    		
    	    		String[] campos1 = new String[]{"nombre"};
    	    		
    	    		String[] args2= new String[]{asignaturaID,idioma};
    	    		Cursor c3 = db.query("ASIGNATURAS", campos1,"_id=? AND idiomaID=?",args2,null, null, null);
    	    		
    	    		if(c3.moveToFirst())
    	    		{
    	    			asignatura = c3.getString(0);
    	    		}
    	    		c3.close();
    	    		
    	    		// Values are concatenated as they are, so a null column prints as null.
    	    		body=body+"<TR>";
    	    		body=body+"<TD>"+nombre+"</TD>";
    	    		body=body+"<TD>"+desc+"</TD>";
    	    		body=body+"<TD>"+tipoTarea+"</TD>";
    	    		body=body+"<TD>"+asignatura+"</TD>";
    	    		body=body+"<TD>"+fecha+"</TD>";
    	    		body=body+"<TD>"+hora+"</TD>";
    	    		body=body+"</TR>";
    			}while (cursor.moveToNext());
    		}
    		cursor.close();
    		// Advances by one calendar day, rolling over into the next month or year as needed.
    		c.add(Calendar.DATE,1);
    	}
    	
    	//Body con los eventos//
    	body=body.concat("</TABLE>");
    	body=body.concat("<H1>Branorix Events</H1>");
    	body=body.concat("<TABLE>");
    	body=body.concat("<TR>");
    	body=body.concat("<TH>Name</TH>");
   	    body=body.concat("<TH>Description</TH>");
   	    // The events table reuses the task headers, so its third column holds the event type.
   	    body=body.concat("<TH>Task type</TH>");
   	    body=body.concat("<TH>Subject</TH>");
   	    body=body.concat("<TH>Date</TH>");
   	    body=body.concat("<TH>Hour</TH>");
   	    body=body.concat("</TR>");
    	
    	
    	// c is reset to the start date because the task loop left it one day past the end.
    	c= new GregorianCalendar();
    	c.set(añofechainicio, mesfechainicio-1, diafechainicio);
    	for(int i=0;i<=rango;i++)
    	{
    		String fecha1 = new StringBuilder(pad(c.get(Calendar.DAY_OF_MONTH))).append("-")
    				.append(pad(c.get(Calendar.MONTH)+1)).append("-").append(c.get(Calendar.YEAR)).toString();
    		
    		//PARA LA TABLA EVENTOS//	
    		String[] args = new String[]{fecha1};
    		
    		Cursor cursor = db.query("EVENTOS", new String[] {"nombre", "desc", "fecha", "tipoEventoID", "asignaturaID", "hora"}, "fecha=? ", args, null, null, null);
    		
    		String nombre, desc, fecha, tipoEventoID, asignaturaID,hora,tipoEvento,asignatura;
    		if(cursor.moveToFirst())
    		{
    			do
    			{
    				nombre = cursor.getString(0);
    				desc = cursor.getString(1);
    				fecha = cursor.getString(2);
    				tipoEventoID = cursor.getString(3);
    				asignaturaID = cursor.getString(4);
    		   		hora=cursor.getString(5);
    				
    		   		tipoEvento="";
    		   		asignatura="";
    		   		
    		   		String[] campos = new String[]{"nombre"};
    	    		
    	    		String[] args1 = new String[]{tipoEventoID,idioma};
    	    		// For events the type comes from TIPO_EVENTO.
    	    		Cursor c2 = db.query("TIPO_EVENTO", campos,"_id=? AND idiomaID=?",args1,null, null, null);
    	    		
    	    		if(c2.moveToFirst())
    	    		{
    	    			tipoEvento = c2.getString(0);
    	    		}
    	    		c2.close();
    	    		
    	    		String[] campos1 = new String[]{"nombre"};
    	    		
    	    		String[] args2= new String[]{asignaturaID,idioma};
    	    		Cursor c3 = db.query("ASIGNATURAS", campos1,"_id=? AND idiomaID=?",args2,null, null, null);
    	    		
    	    		if(c3.moveToFirst())
    	    		{
    	    			asignatura = c3.getString(0);
    	    		}
    	    		c3.close();
    	    		body=body+"<TR>";
    	    		body=body+"<TD>"+nombre+"</TD>";
    	    		body=body+"<TD>"+desc+"</TD>";
    	    		body=body+"<TD>"+tipoEvento+"</TD>";
    	    		body=body+"<TD>"+asignatura+"</TD>";
    	    		body=body+"<TD>"+fecha+"</TD>";
    	    		body=body+"<TD>"+hora+"</TD>";
    	    		body=body+"</TR>";
    	    		
    			}while (cursor.moveToNext());
    		}
    		cursor.close();
    		c.add(Calendar.DATE,1);
    	}
    	
    	// Closes the HTML document after both tables.
    	body=body.concat("</BODY>");
    }
}
