package com.quavevan.mraloo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

/**
 * Shows the best score that AppGame keeps in "detail".
 */
public class Highscore extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_highscore);
		// Same "detail" file and "HighestScore" key that AppGame writes; shows 0 while no best is
		// saved.
		int highestscore = getSharedPreferences("detail", MODE_PRIVATE).getInt("HighestScore", 0);
		((TextView) findViewById(R.id.textView1)).setText("Highest Score : " + highestscore);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.highscore, menu);
		return true;
	}

}
