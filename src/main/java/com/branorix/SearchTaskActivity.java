package com.branorix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.branorix.database.branorixSQLiteHelper;

/**
 * Lists the TAREA rows whose name contains the typed text, and marks finished tasks with a
 * checkbox.
 */
public class SearchTaskActivity extends Activity {

	Context cxt;
	public SQLiteDatabase db; //Database
	private ListView lv;
    private MenuItem menu1;
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // The custom title must be requested before setContentView or the window throws. The
	        // title layout can only be set after the content.
	        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	        setContentView(R.layout.searchtask);
	        // Set title
	        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_title);
	        cxt=this;	       

	        //ListView
	        lv = (ListView) findViewById(R.id.ListViewS);
	        
	        //DataBase
	        branorixSQLiteHelper yugendadbh = new branorixSQLiteHelper(this, "DByugenda", null, 1);
			db = yugendadbh.getWritableDatabase();
			
			lv.setTextFilterEnabled(true);
			
			//Usamos el boton
			Button myButton = (Button) findViewById(R.id.SearchB);
			myButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) 
				{
					EditText editText = (EditText) findViewById(R.id.textosearch);
					// getText() never gives null here, so only empty text is skipped. In that case
					// the previous results stay on screen.
					String textotsearch=editText.getText().toString();
					//Si hemos recogido un string
					if(textotsearch != null && textotsearch.length()>0)
					{
						// Wrapping the text in % gives a substring match. The text goes in as a
						// bound argument, so quotes in it do not change the SQL. A typed % or _
						// still acts as a wildcard.
						String[] args = new String[] {"%"+editText.getText().toString()+"%"};
						// The cursor adapter needs _id in the projection. The column order matters
						// too: finish is column 5.
						Cursor c=db.query("TAREA", new String[] {"_id", "nombre", "desc","fecha","hora","finish"}, "nombre LIKE ?", args, null, null, null);
						// The previous search's cursor is released, and this one is managed
						// until the next search or the end of the activity.
						SimpleCursorAdapter anterior = (SimpleCursorAdapter) lv.getAdapter();
						if (anterior != null) {
							stopManagingCursor(anterior.getCursor());
							anterior.changeCursor(null);
						}
						startManagingCursor(c);
						SimpleCursorAdapter tasksforlist = new SimpleCursorAdapter( cxt, 
								R.layout.list_item_search, c, new String[] {"_id", "nombre", "desc","hora","fecha","finish"}, 
								new int[] { R.id.idTareaItemLista, R.id.nombreTareaItemLista, 
								R.id.descTareaItemLista, R.id.descHoraItemLista, R.id.descFechaItemLista,R.id.list_checkbox} );
						
						lv.invalidateViews();
						lv.setAdapter(tasksforlist);				
						tasksforlist.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
						
								public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
									
									// Index 5 is finish's position in the query projection, not in
									// the adapter's from list.
									if(columnIndex == 5){
										CheckBox cb = (CheckBox)view;
										// Only the value 1 checks the box; any other value leaves
										// it unchecked.
										if(cursor.getInt(5) == 1) {
											cb.setChecked(true);
										}else{
											cb.setChecked(false);							
										}
										
										// Returning true skips the default binding, which would
										// put the 0/1 value as the checkbox label.
										return true;
									}				
									return false;
								}
        		});
				}		
				}
			});	        	
		
}

		@Override
		protected void onDestroy() {
			db.close();
			super.onDestroy();
		}

	 /**
	     * Se activa cuando se pulsa el boton MENU en el dispositivo.
	     * @param menu
	     * @return boolean
	     */
	    
		@Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	       boolean result;
	       // Comprobar si es la primera vez. Si es el caso anade un boton alternativo al sistema por defecto
	       if(menu1  == null)
	       { 
	           // meter un menuitem. Ponerle las propiedades adecuadas y meter un icono
	    	   menu1 = menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.Volver).setIcon(R.drawable.back);
	           result = true;
	       }
	       else
	       {
	    	   // llamar al de la clase padre super
	    	   result = super.onCreateOptionsMenu(menu);
	       }
	       return result;
	    }
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) 
		{
			// Any selected item goes back to BranorixActivity and closes this screen.
			Intent miIntent = new Intent(this, BranorixActivity.class);
		    startActivity(miIntent);
		    this.finish();  
			
			return super.onOptionsItemSelected(item);
		} 
	 
}
