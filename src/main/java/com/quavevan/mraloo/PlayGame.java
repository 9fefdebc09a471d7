package com.quavevan.mraloo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

/**
 * The Game tab: its play control starts a round.
 */
public class PlayGame extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_game);
	}

	public void play(View v) {
		// The intent carries no extras; the round reads level, score and knives from the "detail"
		// preferences.
		startActivity(new Intent(this, AppGame.class));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.play_game, menu);
		return true;
	}

}
