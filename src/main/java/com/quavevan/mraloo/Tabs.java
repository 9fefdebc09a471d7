package com.quavevan.mraloo;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TabHost;

/**
 * Hosts four activities as tabs with icon-only indicators.
 */
public class Tabs extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabs);
		TabHost tabHost = getTabHost();

		// menu tab
		TabHost.TabSpec homespec = tabHost.newTabSpec("Menu");
		// setting Title and Icon for the Tab
		homespec.setIndicator("", getResources().getDrawable(R.drawable.menu_drw));
		// Menu is added first, so it is index 0 and the tab shown at start.
		Intent homeIntent = new Intent(this, AppMenu.class);
		homespec.setContent(homeIntent);

		// home tab
		TabHost.TabSpec galleryspec = tabHost.newTabSpec("Home");
		galleryspec.setIndicator("", getResources().getDrawable(R.drawable.home_drw));
		Intent galleryIntent = new Intent(this, AppHome.class);
		galleryspec.setContent(galleryIntent);

		// game tab
		TabHost.TabSpec misspec = tabHost.newTabSpec("Game");
		misspec.setIndicator("", getResources().getDrawable(R.drawable.game_drw));
		Intent misIntent = new Intent(this, PlayGame.class);
		misspec.setContent(misIntent);

		// contact tab
		TabHost.TabSpec gamespec = tabHost.newTabSpec("Contact");
		gamespec.setIndicator("", getResources().getDrawable(R.drawable.con_drw));
		Intent gameIntent = new Intent(this, AppContact.class);
		gamespec.setContent(gameIntent);


		// Adding all TabSpec to TabHost
		tabHost.addTab(homespec);
		tabHost.addTab(galleryspec);
		tabHost.addTab(misspec);
		tabHost.addTab(gamespec);
		//  Code for bakground Colour of tabs
		tabHost.getTabWidget().getChildAt(0).setBackgroundColor(Color.parseColor("#f7ebd3"));
		tabHost.getTabWidget().getChildAt(1).setBackgroundColor(Color.parseColor("#f7ebd3"));
		tabHost.getTabWidget().getChildAt(2).setBackgroundColor(Color.parseColor("#f7ebd3"));
		tabHost.getTabWidget().getChildAt(3).setBackgroundColor(Color.parseColor("#f7ebd3"));
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tabs, menu);
		return true;
	}
}
