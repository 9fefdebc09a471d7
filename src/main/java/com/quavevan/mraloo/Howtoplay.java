package com.quavevan.mraloo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

/**
 * The rules of the game, as text in its layout.
 */
public class Howtoplay extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_howtoplay);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.howtoplay, menu);
		// Returning true shows the menu; GameTest expects the Settings item here too.
		return true;
	}

}
