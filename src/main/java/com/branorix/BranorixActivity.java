/*
 * Builds a three-tab screen (day, week, settings), after first switching the app's resource locale
 * to match a two-letter code passed in the launching intent's "IDIOMA" extra. The locale is
 * changed before any tab label is read, so the labels come out in the chosen language. Each tab
 * hosts its own activity through an intent. When the launch carried extras, every tab receives an
 * "esTarea" value, and a "day" extra chooses which tab opens first.
 */
package com.branorix;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.TabHost;

import java.util.Locale;

public class BranorixActivity extends TabActivity {
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        //Localización Manual
        Resources reso = getResources();
        // The display metrics are read alongside the configuration because updateConfiguration
        // needs both to reapply resources under the new locale.
        DisplayMetrics dm = reso.getDisplayMetrics();
        Configuration conf = reso.getConfiguration();
        
        Bundle extras = getIntent().getExtras();
        if (extras !=null)
        {
        // The empty-string default keeps contentEquals from seeing null, whether the key is absent
        // or mapped to null.
        String codigoIdioma = extras.getString("IDIOMA", "");
        	// Each code is checked on its own. A missing code, or one not in this list, leaves the
        	// current locale unchanged. "CH" maps to the "zh" language.
        	if(codigoIdioma.contentEquals("ES")){
        		conf.locale = new Locale("es");
        		reso.updateConfiguration(conf, dm);
        		}
        	if(codigoIdioma.contentEquals("EN")){
        		conf.locale = new Locale("en");
        		reso.updateConfiguration(conf, dm);
        		}
        	if(codigoIdioma.contentEquals("DE")){
        		conf.locale = new Locale("de");
        		reso.updateConfiguration(conf, dm);
        		}
        	if(codigoIdioma.contentEquals("FR")){
        		conf.locale = new Locale("fr");
        		reso.updateConfiguration(conf, dm);
        		}
        	if(codigoIdioma.contentEquals("RU")){
        		conf.locale = new Locale("ru");
        		reso.updateConfiguration(conf, dm);
        		}
        	if(codigoIdioma.contentEquals("CH")){
        		conf.locale = new Locale("zh");
        		reso.updateConfiguration(conf, dm);
        		}
        	if(codigoIdioma.contentEquals("FI")){
        		conf.locale = new Locale("fi");
        		reso.updateConfiguration(conf, dm);
        		}
        	if(codigoIdioma.contentEquals("IT")){
        		conf.locale = new Locale("it");
        		reso.updateConfiguration(conf, dm);
        		}
        	if(codigoIdioma.contentEquals("PT")){
        		conf.locale = new Locale("pt");
        		reso.updateConfiguration(conf, dm);
        		}
        	if(codigoIdioma.contentEquals("JP")){
        		conf.locale = new Locale("ja");
        		reso.updateConfiguration(conf, dm);
        		}
        }
        
        
        // These lookups run after the locale update above, so R.string values resolve in the newly
        // chosen language.
        Resources res = getResources(); // Resource object to get Drawables
        TabHost tabHost = getTabHost();  // The activity TabHost
        TabHost.TabSpec spec;  // Resusable TabSpec for each tab
        Intent intent;  // Reusable Intent for each tab
        
        
        //Strings de Localización
        final String varDia;
        final String varSemana;
        final String varAjustes;
        
        //Se escribe en la variable local el texto localizado en strings de cada tab
        varDia= res.getString(R.string.Dia);
        // The tab labels are resolved once here and reused when each tab indicator is built.
        varSemana= res.getString(R.string.Semana);
        varAjustes = res.getString(R.string.Ajustes);
    	
        
        if (extras != null) 
         { 
           // Extras may exist only for the language code. For example, a launch with just
           // IDIOMA="EN" gives each tab esTarea="1", while a launch with esTarea="0" forwards "0"
           // unchanged.
           if (extras.getString("esTarea")==null)
           {
        	   intent = new Intent().setClass(this,DayBranorixActivity.class); 
        	   intent.putExtra("esTarea", "1");
           }
           else
           {
        	   intent = new Intent().setClass(this,DayBranorixActivity.class); 
        	   intent.putExtra("esTarea", extras.getString("esTarea"));
           }
           
         } 
         else
         {
        	 // With no extras at all, the tab activity gets no esTarea value.
        	 intent = new Intent().setClass(this, DayBranorixActivity.class);  //DayActivity
         }
        
        // Tabs are indexed in the order addTab is called, so this day tab is index 0, which
        // setCurrentTab relies on below.
        spec = tabHost.newTabSpec("day").setIndicator(varDia,
                          res.getDrawable(R.drawable.ic_tab_day))
                      .setContent(intent);
        tabHost.addTab(spec);
        
        
        if (extras != null) 
        { 
          if (extras.getString("esTarea")==null)
          {
       	   // This is the same esTarea forwarding rule as the day tab, applied to the week
       	   // activity.
       	   intent = new Intent().setClass(this,WeekBranorixActivity.class); //WeekActivity
       	   intent.putExtra("esTarea", "1");
          }
          else
          {
       	   intent = new Intent().setClass(this,WeekBranorixActivity.class); //WeekActivity
       	   intent.putExtra("esTarea", extras.getString("esTarea"));
          }
          
        } 
        else
        {
       	 intent = new Intent().setClass(this, WeekBranorixActivity.class);
        }
        
        // Added second, the week tab is index 1.
        spec = tabHost.newTabSpec("week").setIndicator(varSemana,
                          res.getDrawable(R.drawable.ic_tab_week))
                      .setContent(intent);
        tabHost.addTab(spec);
        
    	if (extras != null) 
        { 
          if (extras.getString("esTarea")==null)
          {
       	   // The settings tab forwards esTarea under the same rule as the other two tabs.
       	   intent = new Intent().setClass(this,SettingsBranorixActivity.class); //SettingsActivity
       	   intent.putExtra("esTarea", "1");
          }
          else
          {
       	   intent = new Intent().setClass(this,SettingsBranorixActivity.class); //SettingsActivity
       	   intent.putExtra("esTarea", extras.getString("esTarea"));
          }
          
        }
        
        else
        {
       	 intent = new Intent().setClass(this, SettingsBranorixActivity.class);
        }
        
        // Added third, the settings tab is index 2, and the selection code below never picks it.
        spec = tabHost.newTabSpec("settings").setIndicator(varAjustes,
                res.getDrawable(R.drawable.ic_tab_settings))
                .setContent(intent);
    tabHost.addTab(spec);
    
     // The initial tab is chosen only when extras are present; otherwise the TabHost keeps its
     // default selection.
     if (extras != null) 
     {  
    	// A missing "day" value or the value "1" opens the day tab.
    	if(extras.getString("day")==null)
    	{
    		tabHost.setCurrentTab(0);
    	}
    	else if(extras.getString("day").equals("1"))
        {
        	tabHost.setCurrentTab(0);
        }
    else
    	{
        	// Any other "day" value, such as "0", opens the week tab.
        	tabHost.setCurrentTab(1);
      
    	}
   }

    }
}
