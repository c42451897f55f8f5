/*
 * Menu screen with two images; tapping either starts a list screen through an implicit intent
 * carrying an action string, so the target is whichever activity declares that action.
 */
package com.valdevel.ramadan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Selection extends Activity {
 

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
      
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selection);
		
		System.out.println("Insidde onCreate Selection");
		
		ImageView  duas = findViewById(R.id.duas);
	    ImageView  hadiths = findViewById(R.id.hadiths);

	    
	     // Opens the screen registered for the DUASLIST action; startActivity throws
	     // ActivityNotFoundException if no activity declares it.
	     duas.setOnClickListener(new View.OnClickListener() {

	          @Override
	          public void onClick(View view) {
	            Intent myIntent = new Intent("com.valdevel.ramadan.DUASLIST");
	            startActivity(myIntent);
	          }
	    });

	    // Works the same way with the HADITHSLIST action.
	    hadiths.setOnClickListener(new View.OnClickListener() {

	         @Override
	         public void onClick(View view) {
	              Intent myIntent = new Intent("com.valdevel.ramadan.HADITHSLIST");
	              startActivity(myIntent);
	         }
	     });		
				
	}

}
