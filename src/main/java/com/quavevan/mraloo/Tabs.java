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
		TabHost.TabSpec menuspec = tabHost.newTabSpec("Menu");
		// setting Title and Icon for the Tab
		menuspec.setIndicator("", getResources().getDrawable(R.drawable.menu_drw));
		// Menu is added first, so it is index 0 and the tab shown at start.
		Intent menuIntent = new Intent(this, AppMenu.class);
		menuspec.setContent(menuIntent);

		// home tab
		TabHost.TabSpec homespec = tabHost.newTabSpec("Home");
		homespec.setIndicator("", getResources().getDrawable(R.drawable.home_drw));
		Intent homeIntent = new Intent(this, AppHome.class);
		homespec.setContent(homeIntent);

		// game tab
		TabHost.TabSpec gamespec = tabHost.newTabSpec("Game");
		gamespec.setIndicator("", getResources().getDrawable(R.drawable.game_drw));
		Intent gameIntent = new Intent(this, PlayGame.class);
		gamespec.setContent(gameIntent);

		// contact tab
		TabHost.TabSpec contactspec = tabHost.newTabSpec("Contact");
		contactspec.setIndicator("", getResources().getDrawable(R.drawable.con_drw));
		Intent contactIntent = new Intent(this, AppContact.class);
		contactspec.setContent(contactIntent);


		// Adding all TabSpec to TabHost
		tabHost.addTab(menuspec);
		tabHost.addTab(homespec);
		tabHost.addTab(gamespec);
		tabHost.addTab(contactspec);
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
