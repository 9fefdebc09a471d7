package com.quavevan.mraloo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

/**
 * The app's name and icon.
 */
public class About_Us extends Activity {

	/**
	 * Only sets the layout; the name and icon come from activity_about__us.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about__us);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.about__us, menu);
		// Returning true shows the menu; GameTest expects its Settings item on every screen.
		return true;
	}

}
