/*
 * Contact screen whose four image buttons each hand off to another app through an implicit Intent:
 * the dialer, a mail chooser, a map view and a browser. Each handler first swaps its button to a
 * pressed drawable, and onPause puts them back, so the pressed look lasts only while another
 * activity covers this one.
 */
package com.quavevan.mraloo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

public class AppContact extends Activity{

	
	ImageView call,email,map,devsite;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_contact);
		
		call=(ImageView) findViewById(R.id.imageView1);
		email=(ImageView) findViewById(R.id.imageView2);
		map=(ImageView) findViewById(R.id.imageView3);
		devsite=(ImageView) findViewById(R.id.imageView4);
		
	}
	
	
	/**
	 * ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
	 * permission is needed.
	 */
	public void call(View v)
	{
		call.setImageResource(R.drawable.call_us_press);
		
		Intent intent = new Intent (android.content.Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel: 0300 1234567"));
        startActivity(intent);
	}
	
	/**
	 * The message/rfc822 type limits the choices to apps that handle mail, and createChooser lets
	 * the user pick one; both addresses go in the To field.
	 */
	public void email(View v)
	{
		email.setImageResource(R.drawable.email_press);
		
       final Intent i = new Intent(Intent.ACTION_SEND);
       i.setType("message/rfc822");
       i.putExtra(Intent.EXTRA_EMAIL,new String[] {"contact@mail.example", "support@mail.example"});
       i.putExtra(Intent.EXTRA_SUBJECT, "Subject");
       i.putExtra(Intent.EXTRA_TEXT, "Body");
       startActivity(Intent.createChooser(i, "Send mail..."));
	}
	
	/**
	 * Opens the same page as devsite but leaves every button image unchanged.
	 */
	public void xintsite(View v)
	{
		String url="http://developer.example/site/";
		Intent i=new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
		
	}
	
	public void map(View v)
	{
		map.setImageResource(R.drawable.google_map_press);
		
		Intent intent = new Intent(Intent.ACTION_VIEW, 
        Uri.parse("http://maps.google.com/maps?saddr=10.0000000000,20.0000000000"));
		startActivity(intent);
		
	}
	
	public void devsite(View v)
	{
		devsite.setImageResource(R.drawable.devsite);
		
		String url="http://developer.example/site/";
		Intent i=new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
		
	}
	/**
	 * Restores every unpressed image.
	 */
	public void onPause()
	{
		super.onPause();
		
		call.setImageResource(R.drawable.call_us_unpress);
		email.setImageResource(R.drawable.email_unpress);
		 map.setImageResource(R.drawable.google_map_unpress);
		 devsite.setImageResource(R.drawable.devsiteun);
		
	}
	
	@Override
	public void onBackPressed() {

	       // CLEAR_TOP closes whatever sits above an existing Tabs in the task and brings it
	       // forward instead of stacking a new copy.
	       Intent intent = new Intent(this, Tabs.class);
	       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	       startActivity(intent);
}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.app_contact, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

}
