/*
 * Shows one dua as a bundled HTML page in a WebView, choosing the asset file by the integer the
 * starting intent passes.
 */
package com.valdevel.ramadan;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class DuaDescription extends Activity {
 

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
      
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duadesc);

		WebView wb = findViewById(R.id.duadesc);
        	   		
   		// With no SelectedItem extra this is -1, so the URL becomes dua-1.html.
   		int selectItem = getIntent().getIntExtra( "SelectedItem", -1 );
   		
   		wb.loadUrl("file:///android_asset/dua"+selectItem+".html");
	}

}
