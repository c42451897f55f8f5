package com.valdevel.ramadan;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

public class Ramadan extends Activity {
 

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
      
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ramadan);
		AssetManager am = getAssets();
		
		try {
			// Opens the PDF asset and closes it unused; a missing file is only logged.
			am.open("ramdan.pdf").close();
			
		} catch (IOException e) {
			
			Log.e("message: ", e.getMessage());
			
		} 
        
	}

}
