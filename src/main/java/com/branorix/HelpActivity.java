package com.branorix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;


public class HelpActivity extends Activity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		

        // Starts BranorixActivity and finishes this one, so the help screen is not left on the back
        // stack.
        ImageButton myButton2 = (ImageButton) findViewById(R.id.VolverS); 
        myButton2.setOnClickListener(new OnClickListener() { 
          @Override 
          public void onClick(View v) {
        	Intent miIntent = new Intent(HelpActivity.this, BranorixActivity.class);
        	HelpActivity.this.startActivity(miIntent);
    		HelpActivity.this.finish();  
        	} 
        });
	}
}
