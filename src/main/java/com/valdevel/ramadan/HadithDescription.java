/*
 * Shows one hadith's text: it reads the integer extra, builds a SQL query from it, fetches the
 * description through DataBaseHelper and puts it in a scrollable TextView.
 */
package com.valdevel.ramadan;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

public class HadithDescription extends Activity {
 

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
      
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hadithdesc);

   		int selectItem = getIntent().getIntExtra( "SelectedItem", -1 );
   		TextView descText = findViewById(R.id.descTextView);
   		DataBaseHelper myDbHelper = new DataBaseHelper(this);
   		// For index 3 this gives "select description from Hadith where id like 3"; the helper
   		// returns the last matching row's description, or "Empty" if none match.
   		String query = "select description from Hadith where id like "+selectItem;
   		
   		String desString = myDbHelper.getDescriptionFromTableWhereQuery(query);

   		descText.setText(desString);
   		
        descText.setMovementMethod(new ScrollingMovementMethod());
   		
	}

}
