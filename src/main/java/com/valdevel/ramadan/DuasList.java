/*
 * Lists dua names fetched through DataBaseHelper and, when a row is tapped, starts DuaDescription
 * with that row's zero-based position under "SelectedItem". The position is the only link between
 * the two screens, so both must keep the same order.
 */
package com.valdevel.ramadan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class DuasList extends Activity {
 

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
      
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dualist);

		ListView list = findViewById(R.id.duaslist1);
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		// Row n is the row with id n, which the description screen reads as "SelectedItem".
		list.setAdapter(new ArrayAdapter<String>(this, R.layout.custom_list_item, R.id.listTextView,
				myDbHelper.getNamesArray("Dua")));

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent myIntent = new Intent(DuasList.this, DuaDescription.class);
				// The id argument is ignored and only position is sent, so tapping row 0 opens
				// item 0.
				myIntent.putExtra("SelectedItem", position);
				startActivity(myIntent);
			}
		});
	}

}
