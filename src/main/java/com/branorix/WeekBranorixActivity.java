/*
 * Lists the tasks or the events of an eight-day span that starts from a day the user can move a
 * week at a time, and hosts the detail screens in its own window. The "esTarea" extra sets the
 * mode ("1" for tasks, the default; "0" for events), which picks the table, the labels and which
 * detail activity a tapped row opens. ahoraCal holds the first day and ahoraCal2 the day seven
 * days later; the header buttons move both and refill the list. rellenaListaTareaPorFecha builds
 * the date strings, queries TAREA or EVENTOS and binds the cursor to the ListView on each resume
 * and restart. Child screens are shown through replaceContentView.
 */
package com.branorix;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.branorix.database.branorixSQLiteHelper;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class WeekBranorixActivity  extends ActivityGroup 
{
	
	String TAG = "WeekBranorixActivity";
	private ListView lv;
	private TextView textview;
	private TextView textview2;
	private TextView textview3;
	/**
	 * Opened in onCreate and closed in onDestroy. rellenaListaTareaPorFecha opens it again if it
	 * finds it closed.
	 */
	public SQLiteDatabase db;
	private TextView textview4;
	private TextView textview5;
	/**
	 * First day shown. rellenaListaTareaPorFecha walks it forward and back, so it is on the same
	 * day when each call ends.
	 */
	private Calendar ahoraCal;
	/**
	 * Always seven days after ahoraCal. The two start together, both move by the same seven days,
	 * and the refill leaves ahoraCal where it was. It feeds only the end-date header.
	 */
	private Calendar ahoraCal2;
	
	/**
	 * Mode flag: "1" lists TAREA and opens TaskActivity, "0" lists EVENTOS and opens
	 * EventActivity. The "esTarea" extra overwrites it whenever extras exist, so it becomes null
	 * when that key is absent. In that case no list is filled and a tap opens EventActivity.
	 */
	private String dondeEstamos = "1";
	
	/**
     * CALLED WHEN CREATED
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    
        super.onCreate(savedInstanceState);
        setContentView(R.layout.week_tasks);
        
        textview = (TextView) findViewById(R.id.diaActual2);
        textview4 = (TextView) findViewById(R.id.diaActual22);
        
        
        ahoraCal=new GregorianCalendar();
        ahoraCal2=new GregorianCalendar();
        
        
        // Calendar months are zero-based, hence the +1. January, held as 0, is shown as "01" after
        // pad.
        textview.setText(pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
                   + "-" + ahoraCal.get(Calendar.YEAR));
        
        // The end header is seven days after the start, matching the last of the eight dates
        // queried.
        ahoraCal2.add(Calendar.DATE,7);
        
        textview4.setText(pad(ahoraCal2.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal2.get(Calendar.MONTH) + 1) 
                   + "-" + ahoraCal2.get(Calendar.YEAR));
        
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
          dondeEstamos = extras.getString("esTarea");
        }
        
        // Events mode relabels the toggle button to offer tasks and the title to say events. Tasks
        // mode keeps the layout's own texts.
        if(dondeEstamos != null && dondeEstamos.equals("0")){
        	Button myButton2 = (Button) findViewById(R.id.buttoevent2);
        	myButton2.setText(R.string.VerTareas);
        	textview3 = (TextView) findViewById(R.id.bbbb2);
            textview3.setText(R.string.Eventos);
         	
        }
        
        // Obtenemos el Abstraction de la base de datos
        branorixSQLiteHelper yugendadbh = 
            new branorixSQLiteHelper(this, "DByugenda", null, 1);
          db = yugendadbh.getWritableDatabase();
        
        lv = (ListView)this.findViewById(R.id.ListView012);
        // Habilita el filtro de texto rapido
            lv.setTextFilterEnabled(true);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            	@Override
    			public void onItemClick(AdapterView<?> parent, View view,
    					int position, long id) {
            		
            		Intent NextActivityIntent;
            		
            		// The hidden _id column is bound to idTareaItemLista in every row, so this
            		// text is the tapped row's id in either mode.
            		TextView s = (TextView) view.findViewById(R.id.idTareaItemLista);
            	    final String c = s.getText().toString();
            	    
            	    if(dondeEstamos != null && dondeEstamos.equals("1")){
            	        
	            		NextActivityIntent = new Intent(view.getContext(), TaskActivity.class);
	            	    NextActivityIntent.putExtra("id_tarea", c);
	            	    // A "day" of "0" tells the detail screen that its host is this week
	            	    // activity, so its return buttons cast getParent() to
	            	    // WeekBranorixActivity.
	            	    NextActivityIntent.putExtra("day", "0");
            	    } else {
            	    	
            	    	NextActivityIntent = new Intent(view.getContext(), EventActivity.class);
            	    	NextActivityIntent.putExtra("id_evento", c);
            	    	NextActivityIntent.putExtra("day", "0");
            	    }
            	    
 					
 					// The detail screen runs as a child of this group under the id "week_tasks"
 					// and replaces this layout until it swaps its host's content again.
 					replaceContentView("week_tasks",
            	                NextActivityIntent);
    			}
    		});
            
     	ImageButton myButton = (ImageButton) findViewById(R.id.buttonminor2);
      	myButton.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				
 				// Moves both ends back one week and rewrites both headers before the refill, which
 				// reads ahoraCal as the new start. invalidateViews redraws the rows still bound to
 				// the old cursor until the new adapter is set.
 				ahoraCal.add(Calendar.DATE,-7);
 				textview.setText(pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
                         + "-" + ahoraCal.get(Calendar.YEAR));
 				
 				ahoraCal2.add(Calendar.DATE,-7);
 				textview4.setText(pad(ahoraCal2.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal2.get(Calendar.MONTH) + 1) 
                         + "-" + ahoraCal2.get(Calendar.YEAR));
 				
 				lv.invalidateViews();
 				
 				rellenaListaTareaPorFecha();
 			}
 			
 		});
      	
        ImageButton myButton2 = (ImageButton) findViewById(R.id.buttonmajor2);
      	myButton2.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				
 				// Same steps as the previous-week button, moving forward seven days.
 				ahoraCal.add(Calendar.DATE,7);
 				textview.setText(pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
                         + "-" + ahoraCal.get(Calendar.YEAR));
 				
 				ahoraCal2.add(Calendar.DATE,7);
 				textview4.setText(pad(ahoraCal2.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal2.get(Calendar.MONTH) + 1) 
                         + "-" + ahoraCal2.get(Calendar.YEAR));
 				
 				lv.invalidateViews();
 				rellenaListaTareaPorFecha();
 			}
 		});
 	   
 	   Button myButton3 = (Button) findViewById(R.id.buttoevent2);
       myButton3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent miIntent = new Intent(WeekBranorixActivity.this, 
						BranorixActivity.class);
				
				// Switching between tasks and events restarts BranorixActivity with the opposite
				// esTarea value and finishes this activity. The current language code is passed as
				// "IDIOMA".
				if(dondeEstamos != null && dondeEstamos.equals("1")){
					miIntent.putExtra("esTarea","0");
					miIntent.putExtra("day", "0");
				} else if(dondeEstamos != null && dondeEstamos.equals("0")){
					miIntent.putExtra("esTarea","1");
					miIntent.putExtra("day", "0");
				}
				
				Resources reso = getResources();
		        miIntent.putExtra("IDIOMA",reso.getConfiguration().locale.getLanguage());
				
			  // The new BranorixActivity is an ordinary activity, not a child of this group, and
			  // finish() removes this one. When dondeEstamos is neither "1" nor "0", the Intent
			  // carries only IDIOMA.
			  startActivity(miIntent);
		      finish();
				
			}
		});
       
       
    }
    
    public void replaceContentView(String id, Intent newIntent) {
        // Starts the Intent as a child under the given id through the local activity manager, with
        // FLAG_ACTIVITY_CLEAR_TOP added. The child's decor view then becomes this group's whole
        // content, so the week layout and its list are no longer shown.
        View view = getLocalActivityManager().startActivity(id,
            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            .getDecorView();

        this.setContentView(view);
        
    }
    
    @Override
    public void onBackPressed() {
      
        super.onBackPressed();
        
    }
    
    @Override
    protected void onRestart() {
    	// Refills before the framework's restart steps. Because onResume also follows a restart,
    	// the query runs twice in that case.
    	rellenaListaTareaPorFecha();
        super.onRestart();
    }
    
    @Override
    protected void onResume() {
    	   // Also runs right after onCreate, which is where the list first gets its adapter.
    	   rellenaListaTareaPorFecha();
    	   super.onResume();
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    }
    
    @Override
    protected void onDestroy() {
    	db.close();
    	super.onDestroy();
    }
    
    /**
     * Zero-pads to two digits: 7 becomes "07", while 12 is returned as "12".
     */
    private static String pad(int c) {
        if (c >= 10)
           return String.valueOf(c);
        else
           return "0" + String.valueOf(c);
     }
    
    private void estableceDiaPorFecha(){
    	
    	switch (ahoraCal.get(Calendar.DAY_OF_WEEK)) {
        case Calendar.SUNDAY: textview2.setText(R.string.Domingo);
            break;

        case Calendar.MONDAY: textview2.setText(R.string.Lunes);
            break;

        case Calendar.TUESDAY: textview2.setText(R.string.Martes);
            break;

        case Calendar.WEDNESDAY: textview2.setText(R.string.Miercoles);
            break;

        case Calendar.THURSDAY: textview2.setText(R.string.Jueves);
            break;

        case Calendar.FRIDAY: textview2.setText(R.string.Viernes);
            break;
            
        case Calendar.SATURDAY: textview2.setText(R.string.Sabado);
            break;  
        
        }
    	
    	switch (ahoraCal2.get(Calendar.DAY_OF_WEEK)) {
        case Calendar.SUNDAY: textview5.setText(R.string.Domingo);
            break;

        case Calendar.MONDAY: textview5.setText(R.string.Lunes);
            break;

        case Calendar.TUESDAY: textview5.setText(R.string.Martes);
            break;

        case Calendar.WEDNESDAY: textview5.setText(R.string.Miercoles);
            break;

        case Calendar.THURSDAY: textview5.setText(R.string.Jueves);
            break;

        case Calendar.FRIDAY: textview5.setText(R.string.Viernes);
            break;
            
        case Calendar.SATURDAY: textview5.setText(R.string.Sabado);
            break;  
        
        }
    	
    }
    
    private void rellenaListaTareaPorFecha (){
    	
    	// When the handle has been closed, a new helper opens the database again so the query
    	// below has an open db.
    	if (db.isOpen() != true) {
             // Obtenemos el Abstraction de la base de datos
             branorixSQLiteHelper yugendadbh = 
                 new branorixSQLiteHelper(this, "DByugenda", null, 1);
               db = yugendadbh.getWritableDatabase();
         }
    	
    	// The list's previous cursor is released before a new one replaces it.
    	SimpleCursorAdapter anterior = (SimpleCursorAdapter) lv.getAdapter();
    	if (anterior != null) {
    		// The old cursor is first taken out of the activity's management, and
    		// changeCursor(null) then closes it. This way the activity never requeries or closes a
    		// cursor that is already closed. The cast holds because this method only ever sets
    		// SimpleCursorAdapter instances.
    		stopManagingCursor(anterior.getCursor());
    		anterior.changeCursor(null);
    	}
    	
    	String fecha1;
 	 	String fecha2;
 	 	String fecha3;
 	 	String fecha4;
 	 	String fecha5;
 	 	String fecha6;
 	 	String fecha7;
 	 	String fecha8;
    	
    	// Tasks mode builds eight padded day-month-year strings: the start day and the seven after
    	// it, moving ahoraCal one day per step. For example, a start on the 30th of a 31-day month
    	// gives 30 and 31, then 01 through 06, because Calendar.add carries into the next month
    	// and year.
    	if(dondeEstamos != null && dondeEstamos.equals("1")){
    	
    	 	// Nos guardamos los dias de la semana en el array de fechas
    	 	
    		fecha1 = pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
                         + "-" + ahoraCal.get(Calendar.YEAR);
    	 	
    	 	ahoraCal.add(Calendar.DATE,1);
    	 	fecha2 = pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
                       + "-" + ahoraCal.get(Calendar.YEAR);
    	 	
    	 	ahoraCal.add(Calendar.DATE,1);
        	fecha3 = pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
                       + "-" + ahoraCal.get(Calendar.YEAR);
        	
        	ahoraCal.add(Calendar.DATE,1);
        	fecha4 = pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
                       + "-" + ahoraCal.get(Calendar.YEAR);
        	
        	ahoraCal.add(Calendar.DATE,1);
        	fecha5 = pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
                       + "-" + ahoraCal.get(Calendar.YEAR);
        	
        	ahoraCal.add(Calendar.DATE,1);
        	fecha6 = pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
                       + "-" + ahoraCal.get(Calendar.YEAR);
        	
        	ahoraCal.add(Calendar.DATE,1);
        	fecha7 = pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
                       + "-" + ahoraCal.get(Calendar.YEAR);
        	
        	ahoraCal.add(Calendar.DATE,1);
        	fecha8 = pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
                       + "-" + ahoraCal.get(Calendar.YEAR);
        	
        	// Seven steps forward and this one step back put ahoraCal on the start day again,
        	// which the week buttons and the next refill rely on.
        	ahoraCal.add(Calendar.DATE,-7);
        	
        	String[] args = new String[] {fecha1, fecha2, fecha3, fecha4, fecha5, fecha6, fecha7, fecha8};
        	// fecha is compared as text, so only rows stored in the same padded day-month-year
        	// form match. With no ORDER BY, rows come back in the database's own order.
        	Cursor c = db.query("TAREA", new String[] {
        			"_id",
       			 "nombre", "desc", "fecha", "hora"}, 
       			 "fecha=? OR fecha=? OR fecha=? OR fecha=? OR fecha=? OR fecha=? OR fecha=? OR fecha=?", args, 
       			 null, null, null);
       	 	
       	 	// The activity manages this cursor until the next refill releases it at the top of
       	 	// this method.
       	 	startManagingCursor(c);
            String[] from = new String[] { "_id", "nombre", "desc", "fecha", "hora" }; 
            // Each column in from fills the view at the same index in to, and _id lands in the
            // view that the item click handler reads.
            int[] to = new int[] { R.id.idTareaItemLista, R.id.nombreTareaItemLista, R.id.descTareaItemLista, R.id.descFechaItemLista, 
                            R.id.descHoraItemLista};
   	         
            // Enlazando con Layout
            SimpleCursorAdapter notes = new SimpleCursorAdapter(this, R.layout.list_item_week, c, from, to);
            
            lv.setAdapter(notes);
            
    	} else if(dondeEstamos != null && dondeEstamos.equals("0")){
    		
	    	
	    	
        	// Events mode repeats the same eight-date walk and restore against the EVENTOS table,
        	// binding into the same item layout and view ids as tasks.
        	fecha1 = pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
                       + "-" + ahoraCal.get(Calendar.YEAR);
        	
        	ahoraCal.add(Calendar.DATE,1);
        	fecha2 = pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
        	           + "-" + ahoraCal.get(Calendar.YEAR);
        	
        	ahoraCal.add(Calendar.DATE,1);
        	fecha3 = pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
        	           + "-" + ahoraCal.get(Calendar.YEAR);
        	
        	ahoraCal.add(Calendar.DATE,1);
        	fecha4 = pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
        	           + "-" + ahoraCal.get(Calendar.YEAR);
        	
        	ahoraCal.add(Calendar.DATE,1);
        	fecha5 = pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
        	           + "-" + ahoraCal.get(Calendar.YEAR);
        	
        	ahoraCal.add(Calendar.DATE,1);
        	fecha6 = pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
        	           + "-" + ahoraCal.get(Calendar.YEAR);
        	
        	ahoraCal.add(Calendar.DATE,1);
        	fecha7 = pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
        	           + "-" + ahoraCal.get(Calendar.YEAR);
        	
        	ahoraCal.add(Calendar.DATE,1);
        	fecha8 = pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-" + pad(ahoraCal.get(Calendar.MONTH) + 1) 
        	           + "-" + ahoraCal.get(Calendar.YEAR);
        	
        	ahoraCal.add(Calendar.DATE,-7);
			
			 String[] args = new String[] {fecha1, fecha2, fecha3, fecha4, fecha5, fecha6, fecha7, fecha8};
        	 Cursor c = db.query("EVENTOS", new String[] {
        			 "_id",
        			 "nombre", "desc", "fecha", "hora"}, 
        			 "fecha=? OR fecha=? OR fecha=? OR fecha=? OR fecha=? OR fecha=? OR fecha=? OR fecha=?", args, 
        			 null, null, null);
        	 
        	 startManagingCursor(c);
	         String[] from = new String[] { "_id", "nombre", "desc", "fecha", "hora" }; 
	         int[] to = new int[] { R.id.idTareaItemLista, R.id.nombreTareaItemLista, R.id.descTareaItemLista, R.id.descFechaItemLista, 
	                            R.id.descHoraItemLista};
	   	         
	            // Enlazando con Layout
	         SimpleCursorAdapter notes = new SimpleCursorAdapter(this, R.layout.list_item_week, c, from, to);
	         
	         // The new adapter replaces the old one and redraws the list; its cursor is released
	         // on the following refill.
	         lv.setAdapter(notes);
    	}
    	
    	
    }
	
}
