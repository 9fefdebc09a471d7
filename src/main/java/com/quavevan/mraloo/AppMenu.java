/*
 * Shows one of two image resources in a WebView and lets the user switch between them and toggle
 * zooming. fresh_small and full_small load an image, swap the pressed and unpressed images on im1
 * and im2, and record the choice in Active. apply_zoom flips zom between a wide-viewport view with
 * built-in zoom controls and the single-column layout; when turning zoom off it reloads the image
 * named by Active. The back key asks for confirmation before the activity finishes.
 */
package com.quavevan.mraloo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

public class AppMenu extends Activity {
	WebView Menu_aloo;
	ImageView im1, im2, im3;
	/**
	 * True while zoom mode is on; each apply_zoom call reads it to pick a branch and then inverts
	 * it.
	 */
	boolean zom = false;
	/**
	 * Holds "french" or "menu" to match the image last loaded, so apply_zoom can reload the same
	 * image after leaving zoom mode.
	 */
	String Active;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_menu);
		Menu_aloo = (WebView) findViewById(R.id.webView1);
		im1 = (ImageView) findViewById(R.id.imageView1);
		im2 = (ImageView) findViewById(R.id.imageView2);
		im3 = (ImageView) findViewById(R.id.imageView3);
		Menu_aloo.getSettings()
				.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// Zoom Controls will not displayed
		Menu_aloo.getSettings().setBuiltInZoomControls(false);
		Menu_aloo.loadUrl("file:///android_res/drawable/fresh_text_2.png");
		// Starts in the same state fresh_small sets, so Active is already set before apply_zoom
		// first reads it.
		Active = "french";
	}

	public void fresh_small(View v) {
		im1.setImageResource(R.drawable.fresh_small_btn_press);
		im2.setImageResource(R.drawable.menu_small_btn_unpress);
		Menu_aloo.loadUrl("file:///android_res/drawable/fresh_text_2.png");
		Active = "french";
	}

	public void full_small(View v) {
		im1.setImageResource(R.drawable.fresh_small_btn_unpress);
		im2.setImageResource(R.drawable.menu_small_btn_press);
		Menu_aloo.loadUrl("file:///android_res/drawable/menu_text_2.png");
		Active = "menu";
	}

	/**
	 * The first call turns zoom on; the second restores the settings from onCreate, and so on
	 * alternately.
	 */
	public void apply_zoom(View v) {
		if (zom == false) {
			Menu_aloo.getSettings().setLoadWithOverviewMode(true);
			Menu_aloo.getSettings().setUseWideViewPort(true);
			im3.setImageResource(R.drawable.apply_zoming_btn_press);
			Menu_aloo.getSettings().setBuiltInZoomControls(true);
			zom = true;
		} else {
			Menu_aloo.getSettings().setLoadWithOverviewMode(false);
			Menu_aloo.getSettings().setUseWideViewPort(false);
			im3.setImageResource(R.drawable.apply_zoming_btn_unpress);
			Menu_aloo.getSettings().setBuiltInZoomControls(false);
			// Restores the single-column layout from onCreate, and the reload below lays the image
			// out again without the wide viewport.
			Menu_aloo.getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			// Any value other than "french" loads the menu image.
			if (Active.equals("french"))
				Menu_aloo.loadUrl("file:///android_res/drawable/fresh_text_2.png");
			else
				Menu_aloo
						.loadUrl("file:///android_res/drawable/menu_text_2.png");
			zom = false;
		}
	}

	@Override
	public void onBackPressed() {
		// The activity finishes only on YES; NO closes the dialog and the activity stays open.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Exit");
		alertDialog.setIcon(R.drawable.ic_launcher);
		alertDialog.setMessage("Are you sure you want to Exit Mr Aaloo?");
		alertDialog.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});

		alertDialog.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				});
		alertDialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.app_menu, menu);
		return true;
	}

}
