/*
 * Home screen that resets the stored game state each time it is created and shows a bundled text
 * image in a WebView. A zoom button toggles the WebView between a fixed single-column view and
 * user zoom, with zom tracking the mode. Other buttons open two web pages in a browser and the
 * About_Us screen; their pressed images are restored in onPause, and back returns to Tabs.
 */
package com.quavevan.mraloo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

public class AppHome extends Activity {

	ImageView im3,fb, tw,about;
	WebView alooHome;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	
	/**
	 * False means the single-column, no-zoom mode set up in onCreate.
	 */
	boolean zom=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_home);
		
		
		// Entering home always starts the next game at level 1 with no score or knives;
		// HighestScore is left untouched.
		prefs=getSharedPreferences("detail", MODE_PRIVATE);
		editor=prefs.edit();
		
		editor.putInt("Level", 1);
		editor.putInt("Ressession", 0);
		editor.putInt("Score", 0);
		editor.commit();
		
		im3=(ImageView) findViewById(R.id.imageView1);
		fb=(ImageView) findViewById(R.id.imageView2);
		tw=(ImageView) findViewById(R.id.imageView3);
		about=(ImageView) findViewById(R.id.imageView4);
				
		alooHome=(WebView) findViewById(R.id.webView1);
		alooHome.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		alooHome.getSettings().setBuiltInZoomControls(false);
		
		// The android_res path lets the WebView load a packaged drawable directly.
		alooHome.loadUrl("file:///android_res/drawable/home_text.png");
		

	}
	
	
	
	public void apply_zoom(View v)
	{
		if(!zom)
		{
						
			// Overview mode with a wide viewport fits the image to the screen, and the zoom
			// controls let the user enlarge it.
			alooHome.getSettings().setLoadWithOverviewMode(true);
			alooHome.getSettings().setUseWideViewPort(true);
			im3.setImageResource(R.drawable.apply_zoming_btn_press);
			alooHome.getSettings().setBuiltInZoomControls(true);
			zom=true;
						
		}
		else
		{
			// Turning zoom off also restores the layout and reloads the image so it returns to the
			// initial scale.
			alooHome.getSettings().setLoadWithOverviewMode(false);
			alooHome.getSettings().setUseWideViewPort(false);
			im3.setImageResource(R.drawable.apply_zoming_btn_unpress);
			
			alooHome.getSettings().setBuiltInZoomControls(false);
			alooHome.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			alooHome.loadUrl("file:///android_res/drawable/home_text.png");
			zom=false;
		}
	}
	
	
	public void open_fb(View v)
	{
		fb.setImageResource(R.drawable.like_us_on_fb_press);
		
		String url="https://www.facebook.com/ExamplePage";
		Intent i=new Intent(Intent.ACTION_VIEW);
		Uri u= Uri.parse(url);
		i.setData(u);
		startActivity(i);
		
	}
	
	public void open_tweet(View v)
	{
		tw.setImageResource(R.drawable.follow_us_on_twitter_press);
		
		String url="https://twitter.com/ExampleAccount";
		Intent i=new Intent(Intent.ACTION_VIEW);
		Uri u= Uri.parse(url);
		i.setData(u);
		startActivity(i);
			
	}
	
	public void about_us(View v)
	{
		about.setImageResource(R.drawable.about);
		

		Intent i=new Intent(this,About_Us.class);
		startActivity(i);
		
	}
	
	
	public void onPause()
	{
		super.onPause();
		// im3 is not reset here because its image shows the zoom mode, which persists.
		fb.setImageResource(R.drawable.like_us_on_fb_unpress);
		tw.setImageResource(R.drawable.follow_us_on_twitter_unpress);
		about.setImageResource(R.drawable.aboutun);
		
	}
	@Override
	public void onBackPressed() {

	       Intent intent = new Intent(this, Tabs.class);
	       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	       startActivity(intent);
	   }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.app_home, menu);
		return true;
	}

}
