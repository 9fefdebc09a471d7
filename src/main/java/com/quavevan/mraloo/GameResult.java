/*
 * Shows the outcome of a round given in the "res" extra, plays a sound from assets, and keeps
 * progress in the "detail" SharedPreferences. A result containing "bomb" resets Level, Ressession
 * and Score and sets next to false. A result containing "diam" sets next to true. After a delay
 * the button and the "latestscoe" extra are shown. start then either raises Level by one and opens
 * AppGame, or only finishes; both paths stop and release the player. Back also resets progress.
 */
package com.quavevan.mraloo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

public class GameResult extends Activity {
	TextView tv;
	ImageView im, im2;
	String result, latestscore;
	/**
	 * Opened on an asset and closed as soon as setDataSource has handed it to the player.
	 */
	AssetFileDescriptor afd;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	/**
	 * Created only in the bomb or diam branch of onCreate; start and onBackPressed stop and
	 * release it.
	 */
	private MediaPlayer player = null;
	/**
	 * Read by start: true advances to the next level, false only leaves.
	 */
	boolean next = true;
	int score, level;
	Animation anim;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_result);
		im = (ImageView) findViewById(R.id.imageView1);
		tv = (TextView) findViewById(R.id.score);
		im2 = (ImageView) findViewById(R.id.imageView2);
		anim = AnimationUtils.loadAnimation(this, R.animator.aloo_1);
		im.startAnimation(anim);
		Intent intent = getIntent();
		result = intent.getStringExtra("res");
		latestscore = intent.getStringExtra("latestscoe");
		// result must hold the "res" extra, or contains throws. A value with "bomb" ends the run:
		// level, session and score are reset and the button only finishes the activity.
		if (result.contains("bomb")) {
			prefs = getSharedPreferences("detail", Context.MODE_PRIVATE);
			editor = prefs.edit();
			// Creating new  data in SharedPreference
			editor.putInt("Level", 1);
			editor.putInt("Ressession", 0);
			editor.putInt("Score", 0);
			editor.commit();  //Commiting changes
			im.setImageResource(R.drawable.bomb_show);
			im2.setImageResource(R.drawable.go);
			next = false;
			try {
				afd = getAssets().openFd("bombsound.mp3");
				player = new MediaPlayer();
				// The start offset and length limit playback to this asset's bytes within the
				// descriptor.
				player.setDataSource(afd.getFileDescriptor(),
						afd.getStartOffset(), afd.getLength());
				afd.close();
				// prepare runs synchronously, so start can follow at once.
				player.prepare();
				player.start();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Checked separately from the bomb test, so a value containing both words runs both
		// branches; the later one sets next back to true and replaces player.
		if (result.contains("diam")) {
			im.setImageResource(R.drawable.dimond_show);
			im2.setImageResource(R.drawable.next);
			next = true;
			try {
				afd = getAssets().openFd("game.mp3");
				player = new MediaPlayer();
				player.setDataSource(afd.getFileDescriptor(),
						afd.getStartOffset(), afd.getLength());
				afd.close();
				player.prepare();
				player.start();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		prefs = getSharedPreferences("detail", Context.MODE_PRIVATE);
		score = prefs.getInt("Score", 0);

		// After 2000 ms the button and score appear.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				im2.setVisibility(View.VISIBLE);
				tv.setText("Your Score is :" + latestscore);
				tv.setVisibility(View.VISIBLE);
			}
		}, 2000);

	}

	public void start(View v) {
		if (next) {
			// Saves the raised level before AppGame starts, e.g. a stored Level of 3 becomes 4.
			level();
			Intent i = new Intent(GameResult.this, AppGame.class);
			finish();
			startActivity(i);
			player.stop();
			player.release();
		} else {
			finish();
			player.stop();
			player.release();
		}
	}

	@Override
	public void onBackPressed() {
		// Applies the same reset as a bomb result, so leaving with back starts over at Level 1,
		// Ressession 0 and Score 0.
		player.stop();
		player.release();
		prefs = getSharedPreferences("detail", Context.MODE_PRIVATE);
		editor = prefs.edit();
		editor.putInt("Level", 1);
		editor.putInt("Ressession", 0);
		editor.putInt("Score", 0);
		editor.commit();
		finish();
	}

	public void level() {
		prefs = getSharedPreferences("detail", Context.MODE_PRIVATE);
		// Defaults to 1 when no level is stored, so the first win stores 2.
		level = prefs.getInt("Level", 1);
		level++;
		editor = prefs.edit();
		editor.putInt("Level", level);
		editor.commit();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.game_result, menu);
		return true;
	}

}
