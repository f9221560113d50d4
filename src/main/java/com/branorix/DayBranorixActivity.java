/*
 * Shows one day's tasks or events from the local SQLite database in a list, switching between the
 * two modes with the "esTarea" extra. The chosen date lives in ahoraCal and is written to the
 * diaActual TextView as dd-MM-yyyy. The list queries read that text back as the fecha key, so
 * every date change must update the text before the list is refilled. The previous and next
 * buttons move the date by one day, and the "all" checkbox sets finish on every task of the shown
 * date. Tapping a row runs its detail activity inside this group, while the other buttons and menu
 * items start another activity and finish this one.
 */
package com.branorix;

import android.app.ActivityGroup;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.branorix.database.branorixSQLiteHelper;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Extends ActivityGroup so that a tapped row's detail activity can run through the local activity
 * manager and its window can replace this layout.
 */
public class DayBranorixActivity extends ActivityGroup {
	
	
	String TAG="DayBranorixActivity";
	/**
	 * Opened in onCreate, reopened by the list-filling methods if it was closed, and closed in
	 * onDestroy.
	 */
	public SQLiteDatabase db;
	private ListView lv;
	private TextView textview;
	private TextView textview2;
	private TextView textview3;
	/**
	 * The date being shown. onCreate and onRestart reset it to today, and the arrow buttons move
	 * it by one day.
	 */
	private Calendar ahoraCal;
	/**
	 * Mode flag: "1" lists TAREA rows (tasks) and "0" lists EVENTOS rows (events). A missing
	 * "esTarea" extra can leave it null, and then neither list branch runs.
	 */
	private String dondeEstamos="1";


	/**
	 * Filled by createMenuDayBranorixActivity. onCreateOptionsMenu checks menu1 for null to build
	 * the options menu only once.
	 */
	private MenuItem menu1;
	private MenuItem menu2;
	private MenuItem menu3;
	private MenuItem menu4;



	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.day_tasks);


        textview=(TextView)findViewById(R.id.diaActual);
        textview2=(TextView)findViewById(R.id.FechaActual);
        // A new GregorianCalendar starts at the current time in the default time zone. MONTH is
        // zero-based, hence the +1, so day 5 of month index 2 is written as "05-03-" followed by
        // the year.
        ahoraCal = new GregorianCalendar();
        textview.setText(pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-"
                 + pad(ahoraCal.get(Calendar.MONTH) + 1) + "-"
                 + ahoraCal.get(Calendar.YEAR));
        switch (ahoraCal.get(Calendar.DAY_OF_WEEK)) {
        case Calendar.SUNDAY:
               break;
        case Calendar.MONDAY:
        	textview2.setText(R.string.Lunes);
             break;
        case Calendar.TUESDAY:
        	textview2.setText(R.string.Martes);    
               break;
        case Calendar.WEDNESDAY:
        	textview2.setText(R.string.Miercoles);
               break;
        case Calendar.THURSDAY:
        	textview2.setText(R.string.Jueves);    
               break;
        case Calendar.FRIDAY:
        	textview2.setText(R.string.Viernes);
               break;
        case Calendar.SATURDAY:
        	textview2.setText(R.string.Sabado);
               break;
        case 8:
        	textview2.setText(R.string.Domingo);
               break;   
        }
        
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
         dondeEstamos = extras.getString("esTarea");
        }
        // In event mode the button and header texts switch to their event versions, and the
        // weekday label is set through estableceDiaPorFecha.
        if( (dondeEstamos!=null && dondeEstamos.equals("0"))  ){
         Button tareas = (Button) findViewById(R.id.buttoevent);
     	  tareas.setText(R.string.VerTareas);
     	  textview3=(TextView)findViewById(R.id.bbbb);
     	  textview3.setText(R.string.Eventos);

     	  estableceDiaPorFecha();
     		}
        // Database "DByugenda", version 1, shared by name with the other helpers opened in this
        // class.
        branorixSQLiteHelper yugendadbh = new branorixSQLiteHelper(this,"DByugenda", null, 1);
        db = yugendadbh.getWritableDatabase();

        lv = (ListView) findViewById(R.id.ListView01);
        lv.setTextFilterEnabled(true);
        

        lv.setOnItemClickListener(new OnItemClickListener() {
   	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
   	        
   	        	// Each row holds the record's _id in a TextView bound from the cursor, so the id
   	        	// is read from the row view instead of from the click's id argument.
   	        	TextView aux= (TextView) view.findViewById(R.id.idTareaItemLista);
   	        	String s=aux.getText().toString();
   	            Intent NextActivityIntent;

   	            // Task mode opens TaskActivity with "id_tarea". Any other value, null included,
   	            // opens EventActivity with "id_evento". Both also pass "day" = "1".
   	            if( dondeEstamos!= null && dondeEstamos.equals("1")){
   	             NextActivityIntent = new Intent(view.getContext(), TaskActivity.class);
   	             NextActivityIntent.putExtra("id_tarea", s);
   	             NextActivityIntent.putExtra("day", "1");
   	            }else{
   	                NextActivityIntent = new Intent(view.getContext(), EventActivity.class);
   	                NextActivityIntent.putExtra("id_evento", s);
           	        NextActivityIntent.putExtra("day", "1");
   	               }

   	            // The detail activity is shown inside this group rather than started as a separate
   	            // task.
   	            replaceContentView("day_tasks", NextActivityIntent);
   	            
   	            }
   	    });        
        
        
        
        
        
        CheckBox checkboxAll = (CheckBox) findViewById(R.id.checkboxAll);
        checkboxAll.setOnCheckedChangeListener(new OnCheckedChangeListener(){
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	  
        	// Checking the box marks every task whose fecha equals the shown date as finished
        	// (finish = 1). It always works on TAREA, whatever the mode.
        	if(isChecked){
	    ContentValues valores=new ContentValues();
	    valores.put("finish", 1);
	    
	    
	   
	    
	    
	    TextView textViewParaCehck = (TextView) findViewById(R.id.diaActual);
	  // The date string is read back from the TextView. It must match the stored fecha text
	  // exactly, for example "05-03-" plus the year, or no rows are found.
	  String[] caMarcarFin = new String[] {textViewParaCehck.getText().toString()};
	  
	     Cursor c = db.query("TAREA", new String[] {"_id"}, "fecha=?", caMarcarFin, null, null, null);
	     startManagingCursor(c);

	     if (c.moveToFirst()) {
	    	 
	    	 // Issues one update per matching _id. With no rows on that date, moveToFirst fails
	    	 // and nothing is written.
	    	 do {
	    		String id= c.getString(0);
	    		 String[] args2 = new String[] {id};
	    		 db.update("TAREA", valores, "_id=?", args2); 
		    	    
	          } while(c.moveToNext());
	     }
	     // Closed here, so the activity must stop managing it or it requeries it on restart.
	     stopManagingCursor(c);
	     c.close();
         lv.invalidateViews();
		 // The list is re-queried so the per-row checkboxes show the new finish values.
		 rellenaListaTareaPorFecha();
        	}else{
       	

       	// Unchecking applies the same date-wide pass with finish = 0, clearing the flag on every
       	// task of the shown date.
       	ContentValues valores2=new ContentValues();


       	valores2.put("finish", 0);





       	TextView textViewParaCehck = (TextView) findViewById(R.id.diaActual);
       	String[] caMarcarFin = new String[] {textViewParaCehck.getText().toString()};

       	Cursor c = db.query("TAREA", new String[] {"_id"}, "fecha=?", caMarcarFin, null, null, null);
       	startManagingCursor(c);

       	if (c.moveToFirst()) {

       		do {
       			String id= c.getString(0);
       			String[] args2 = new String[] {id};
       			db.update("TAREA", valores2, "_id=?", args2); 

       		} while(c.moveToNext());
       	}
       	stopManagingCursor(c);
       	c.close();
       	lv.invalidateViews();
       	rellenaListaTareaPorFecha();
        	
        	
       	}	
        
            }
        });
        
        
        
        
        
       

    
       
     // This button and the two after it start another screen and finish this activity, so a return
     // to the day view goes through a new instance.
     Button botonBuscar = (Button) findViewById(R.id.botonBuscarTarea);
     botonBuscar.setOnClickListener(new OnClickListener(){
      public void onClick(View v) {
       Intent miIntent = new Intent(DayBranorixActivity.this, SearchTaskActivity.class);
       startActivity(miIntent);
       DayBranorixActivity.this.finish();
       
      }
     });
        Button botonTask = (Button) findViewById(R.id.botonAnyadirTarea);
     botonTask.setOnClickListener(new OnClickListener(){
      public void onClick(View v) {

       Intent miIntent = new Intent(DayBranorixActivity.this, NewTaskActivity.class);
       startActivity(miIntent);
       DayBranorixActivity.this.finish();
       
      }
     });
     
     
     Button botonEvento = (Button) findViewById(R.id.botonAnyadirEvento);
     botonEvento.setOnClickListener(new OnClickListener(){
      public void onClick(View v) {

       Intent miIntent = new Intent(DayBranorixActivity.this, NewEventActivity.class);
       startActivity(miIntent);
       DayBranorixActivity.this.finish();
       
      }
     });
     
     
     

     
    
     
     
     
     ImageButton myButton = (ImageButton) findViewById(R.id.buttonminor);

        
        (myButton).setOnClickListener(new OnClickListener(){
         public void onClick(View v) {


          
          
          // Calendar.add rolls across month and year bounds. Day 1 minus one day becomes the last
          // day of the previous month.
          ahoraCal.add(Calendar.DATE, -1);
          textview.setText(pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-"
                  + pad(ahoraCal.get(Calendar.MONTH) + 1) + "-"
                  + ahoraCal.get(Calendar.YEAR));
          // The label, the weekday and then the list are refreshed in this order, because the list
          // query reads the date text just set.
          estableceDiaPorFecha();
          
          lv.invalidateViews();
          rellenaListaTareaPorFecha();
          
          
          
          
         }
        });


        ImageButton myButton2 = (ImageButton) findViewById(R.id.buttonmajor);

       
        (myButton2).setOnClickListener(new OnClickListener(){
         public void onClick(View v) {


          
          
          
          // Moves the date forward one day, rolling over month and year ends, then refreshes the
          // label, weekday and list the same way.
          ahoraCal.add(Calendar.DATE, 1);
          textview.setText(pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-"
                  + pad(ahoraCal.get(Calendar.MONTH) + 1) + "-"
                  + ahoraCal.get(Calendar.YEAR));
          estableceDiaPorFecha();
          lv.invalidateViews();
          rellenaListaTareaPorFecha();
         }
        });       
        
        
        Button myButton3 = (Button) findViewById(R.id.buttoevent);
        
       
          
       (myButton3).setOnClickListener(new OnClickListener()
           {
            public void onClick(View v)
            {


// Restarts the main activity with the mode flipped ("1" becomes "0" and "0" becomes "1"). If the
// mode is null, neither "esTarea" nor "day" is added.
Intent miIntent = new Intent(DayBranorixActivity.this, BranorixActivity.class);


	
if(dondeEstamos!= null && dondeEstamos.equals("1")){
 miIntent.putExtra("esTarea", "0");
 miIntent.putExtra("day", "1");
}else if(dondeEstamos!= null && dondeEstamos.equals("0")){
 miIntent.putExtra("esTarea", "1");
 miIntent.putExtra("day", "1");
}


Resources reso = getResources();
Configuration conf = reso.getConfiguration();
// Passes the current locale's language code as "IDIOMA".
miIntent.putExtra("IDIOMA",conf.locale.getLanguage());


startActivity(miIntent);
DayBranorixActivity.this.finish();
}
             });
                     
    }

	
	
   /**
    * Starts newIntent in the local activity manager under the given id. FLAG_ACTIVITY_CLEAR_TOP is
    * added to it, and the child's decor view becomes this activity's whole content, so views such
    * as diaActual may no longer be found afterwards.
    */
   public void  replaceContentView(String id, Intent newIntent) {
	
			View view = getLocalActivityManager().startActivity(id, newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		
		setContentView(view);
		
		
	}
   
   public void onBackPressed() {
	   super.onBackPressed();
		
	}

  
   /**
    * Returning to this activity resets the date to today and refreshes the label and list. The
    * refresh is skipped when diaActual is not in the current content, for example after
    * replaceContentView.
    */
   protected void onRestart(){
  ahoraCal = new GregorianCalendar();
  textview.setText(pad(ahoraCal.get(Calendar.DAY_OF_MONTH)) + "-"
          + pad(ahoraCal.get(Calendar.MONTH) + 1) + "-"
          + ahoraCal.get(Calendar.YEAR));
  
  TextView textView=(TextView) findViewById(R.id.diaActual);
  if(textView!=null){
      rellenaListaTareaPorFecha();
      estableceDiaPorFecha();        
  }
  super.onRestart();
   }
   
   @Override
   protected void onResume() {
	   // A null result means a child view has replaced the layout, and then the list and weekday
	   // are left as they are.
	   TextView textView=(TextView) findViewById(R.id.diaActual);

	   if(textView!=null){
	       rellenaListaTareaPorFecha();
	       estableceDiaPorFecha();
	   }
	   
	   super.onResume();
   }
   
   @Override
   protected void onStop() {
       super.onStop();

   }  

   @Override
   protected void onDestroy() {
       // Closing here is what the isOpen checks in the list-filling methods respond to.
       db.close();
       super.onDestroy();
   }

   
   /**
    * Zero-pads values 0 to 9 to two digits, so pad(7) returns "07" and pad(12) returns "12".
    */
   private   static   String pad( int  c) {
      if (c >= 10 )
         return   String .valueOf(c);
      else
         return   "0"   + String .valueOf(c);
   }  
 

   /**
    * Maps Calendar.DAY_OF_WEEK, where SUNDAY is 1 and SATURDAY is 7, to the localized weekday name
    * in the second header TextView.
    */
   private void estableceDiaPorFecha() {
       switch (ahoraCal.get(Calendar.DAY_OF_WEEK)) {
       case Calendar.SUNDAY:
        textview2.setText(R.string.Domingo);		 
              break;
       case Calendar.MONDAY:
           textview2.setText(R.string.Lunes);
            break;
       case Calendar.TUESDAY:
           textview2.setText(R.string.Martes);		 
             break;
       case Calendar.WEDNESDAY:
           textview2.setText(R.string.Miercoles);
             break;
       case Calendar.THURSDAY:
           textview2.setText(R.string.Jueves);		 
             break;
       case Calendar.FRIDAY:
           textview2.setText(R.string.Viernes);
             break;
       case Calendar.SATURDAY:
           textview2.setText(R.string.Sabado);
             break;

       }
	
   }
 
  
   
   
   
   /**
    * Adds four items with ids 1 to 4. These ids are the values onOptionsItemSelected dispatches
    * on, so they must stay in step with it.
    */
   private void createMenuDayBranorixActivity (Menu menu){
       menu1 = menu.add(Menu.NONE, 1, Menu.NONE, R.string.AñadirTarea)
       .setIcon(R.drawable.task);  
       menu2 = menu.add(Menu.NONE, 2, Menu.NONE, R.string.AñadirEvento)
       .setIcon(R.drawable.event);     

       menu3= menu.add(Menu.NONE, 3, Menu.NONE, R.string.Salir)
       .setIcon(R.drawable.exit);   

       menu4= menu.add(Menu.NONE, 4, Menu.NONE, R.string.proversion)
        .setIcon(R.drawable.pro);
   }
   
   
      @Override
      public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {

           // Only views whose content description is "day_tasks" get the context menu. That call
           // also overwrites the menu1 to menu4 fields.
           if( v.getContentDescription()!=null && v.getContentDescription().toString().contentEquals("day_tasks")){
                      
                      createMenuDayBranorixActivity(menu);
              
           }
      }
      
      @Override
      public boolean onCreateOptionsMenu(Menu menu) {
      boolean result = false;      

	      // Builds the items only while menu1 is null. Once a menu has been built, later calls
	      // defer to the superclass.
	      if( menu1== null ){
	           createMenuDayBranorixActivity(menu);
	           result = true;
	      }else{
	      result = super.onCreateOptionsMenu(menu);
          }
      return result;
      }
   

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
   
    // Each id is tested with its own if, and every path still ends in the superclass call at the
    // bottom.
    if (item.getItemId() == 1) {
        Intent miIntent = new Intent(DayBranorixActivity.this , NewTaskActivity.class);
        startActivity(miIntent);
        finish();        
     }
   
    if (item.getItemId() == 2) {
        Intent miIntent = new Intent(DayBranorixActivity.this , NewEventActivity.class);
        startActivity(miIntent);
        finish();        
     }
    
    // Requires the parent to be a BranorixActivity. Any other parent throws ClassCastException, and
    // a missing parent throws NullPointerException.
    if (item.getItemId() == 3) {



           BranorixActivity parentActivity = ((BranorixActivity)this.getParent());
           parentActivity.finishFromChild( this.getCurrentActivity() );

    
        }    
    
    
    if (item.getItemId() == 4) {
                
   	 // Item 4 opens a dialog with two buttons. Each button returns to BranorixActivity and finishes
   	 // this activity.
   	 final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.maindialog);
        dialog.setTitle("Branorix Pro");
        dialog.setCancelable(true);
 
        TextView text = (TextView) dialog.findViewById(R.id.TextView01);
        text.setText(R.string.textopro);
 
        ImageView img = (ImageView) dialog.findViewById(R.id.ImageView01);
        img.setImageResource(R.drawable.pro_img);
        
        // Created before the dialog is shown and declared final so the purchase button's click
        // handler can use it.
        final GMailSender sender = new GMailSender("noreply@mail.example", "PASSWORD_PLACEHOLDER");
        

        
        // The second button just returns to the main activity and finishes this one.
        Button button2 = (Button) dialog.findViewById(R.id.Button02);
        button2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {



               

                Intent miIntent = new Intent(DayBranorixActivity.this , BranorixActivity.class);
                startActivity(miIntent);
                finish();
            }
        });
        
        Button button = (Button) dialog.findViewById(R.id.Button01);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                
                try {
                    
                    sender.sendMail(
                            "Han pulsado botón de compra PRO",   
                            "Han pulsado botón de compra PRO",   
                            "sender@mail.example",     
                            "noreply@mail.example");   
                }catch(Exception e) {
                }  

                // After the purchase button, the user gets a notice and is sent back to
                // BranorixActivity.
                Toast.makeText(DayBranorixActivity.this, "Sorry, Branorix Pro will be available soon", Toast.LENGTH_LONG).show();
                Intent miIntent = new Intent(DayBranorixActivity.this , BranorixActivity.class);
                startActivity(miIntent);
                finish();                	
            }
        });
        
        
        dialog.show();
    }  
    
   
    
    
    return super.onOptionsItemSelected(item);
   }
   




   /**
    * Fills the list with every row of TAREA or EVENTOS, depending on the mode, with no date
    * filter. The three columns are bound to the id, name and description views.
    */
   private void rellenaListaTareaTodas(){
       // Reopens the database after onDestroy's close, or whenever the handle was closed, before
       // querying.
       if(!db.isOpen()){
           branorixSQLiteHelper yugendadbh2 = new branorixSQLiteHelper(this,"DByugenda", null, 1);   
           db = yugendadbh2.getWritableDatabase();
          }
       
       if(dondeEstamos!= null && dondeEstamos.equals("1")){
              Cursor c = db.query("TAREA",  new String[] { "_id", "nombre", "desc"}, null, null, null, null, null);
              startManagingCursor(c);


              String[] from = new String[] { "_id", "nombre", "desc" }; 
              int[] to = new int[] { R.id.idTareaItemLista, R.id.nombreTareaItemLista, R.id.descTareaItemLista };
              SimpleCursorAdapter notes = new SimpleCursorAdapter(this, R.layout.list_item, c, from, to);
              lv.setAdapter(notes);
          }else if(dondeEstamos!= null && dondeEstamos.equals("0")){
              Cursor c = db.query("EVENTOS",  new String[] { "_id", "nombre", "desc"}, null, null, null, null, null);
              startManagingCursor(c);


              String[] from = new String[] { "_id", "nombre", "desc" }; 
              int[] to = new int[] { R.id.idTareaItemLista, R.id.nombreTareaItemLista, R.id.descTareaItemLista };
              SimpleCursorAdapter notes = new SimpleCursorAdapter(this, R.layout.list_item, c, from, to);
              lv.setAdapter(notes);
     }
    }

   private void rellenaListaTareaPorFecha() {
       if(!db.isOpen()){
           branorixSQLiteHelper yugendadbh3 = new branorixSQLiteHelper(this,"DByugenda", null, 1);   
           db = yugendadbh3.getWritableDatabase();
      }
       
       // The list's previous cursor is released before a new one replaces it.
       SimpleCursorAdapter anterior = (SimpleCursorAdapter) lv.getAdapter();
       if (anterior != null) {
           stopManagingCursor(anterior.getCursor());
           anterior.changeCursor(null);
       }
       
          // Task mode queries the columns in the order _id(0), nombre(1), desc(2), fecha(3),
          // hora(4), finish(5). fecha is only used in the filter and is not bound to a view.
          if(dondeEstamos!= null &&  dondeEstamos.equals("1")){
           
           TextView textView=(TextView) findViewById(R.id.diaActual);
           String[] args = new String[] {textView.getText().toString()};
           Cursor c = db.query("TAREA",  new String[] { "_id", "nombre", "desc", "fecha", "hora","finish"}, "fecha=?", args, null, null, null);
           startManagingCursor(c);


           String[] from = new String[] { "_id", "nombre", "desc", "hora", "finish" }; 
           int[] to = new int[] { R.id.idTareaItemLista, R.id.nombreTareaItemLista, R.id.descTareaItemLista, R.id.descHoraItemLista, R.id.list_checkbox} ;
           SimpleCursorAdapter notes2 = new SimpleCursorAdapter(this, R.layout.list_item, c, from, to);
           lv.setAdapter(notes2);
           

           // Column 5 ("finish") drives the checkbox state
           notes2.setViewBinder(new SimpleCursorAdapter.ViewBinder() {  
               @Override  
               public boolean setViewValue(View view, Cursor cursor,  
                       int columnIndex) {  
                   // Index 5 is finish, given the projection order above. A value of 1 checks the
                   // box and any other value clears it. Returning true stops the default text
                   // binding for that column, and false leaves the other columns to the adapter.
                   if (columnIndex == 5){  
                	   CheckBox cb = (CheckBox) view;
                   if(cursor.getInt(5) == 1){
                       cb.setChecked(true);

               }
                  else
                  {
                	    cb.setChecked(false);

                  }
                   return true;  
               }  
               else
               {
                   return false;
               }
                       
               }  
           }); 
           
       }else if(dondeEstamos!= null && dondeEstamos.equals("0")){
           TextView textView1=(TextView) findViewById(R.id.diaActual);  
           String[] args = new String[] {textView1.getText().toString()};
           Cursor c = db.query("EVENTOS",  new String[] { "_id", "nombre", "desc", "fecha", "hora"}, "fecha=?", args, null, null, null);
           startManagingCursor(c);


           String[] from = new String[] { "_id", "nombre", "desc", "hora" }; 
           int[] to = new int[] { R.id.idTareaItemLista, R.id.nombreTareaItemLista, R.id.descTareaItemLista, R.id.descHoraItemLista };
           SimpleCursorAdapter notes = new SimpleCursorAdapter(this, R.layout.list_item, c, from, to);
           lv.setAdapter(notes);
           
           
       }   
      }
   
   /**
    * Plain accessors for the first two menu items, which are null until a menu has been built.
    */
   public MenuItem getMenu1() {
 return menu1;
}


public MenuItem getMenu2() {
 return menu2;
}

public void setMenu1 (MenuItem item1) {
 menu1 = item1;
}

public void setMenu2 (MenuItem item2) {
 menu2 = item2;
}   
   
   
}
