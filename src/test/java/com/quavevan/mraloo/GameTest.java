/*
 * Drives rounds of the game through Robolectric: each test seeds the "detail" preferences with
 * prefs, reaches an AppGame either through the Game tab (play) or from the last started intent
 * (next), clicks picks or controls, then checks the saved session with assertPrefs and the
 * GameResult intent with assertResult. open ties the screens together by popping the next started
 * intent, checking its target and building that activity from it, so a test reads starts in the
 * order they happen. The main looper is idled by hand wherever a screen reveals controls after a
 * delay.
 */
package com.quavevan.mraloo;

import static com.quavevan.mraloo.ScreensTest.click;
import static com.quavevan.mraloo.ScreensTest.image;
import static com.quavevan.mraloo.ScreensTest.started;
import static com.quavevan.mraloo.TabsTest.launch;
import static com.quavevan.mraloo.TabsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A round of the game, its result, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * The app's "detail" preferences, fetched before each test; tests write and read them directly
	 * to set up and check the session.
	 */
	SharedPreferences prefs;

	@Before
	public void sounds() {
		// Gives every media data source a 1000 ms duration and no preparation delay, so the sounds
		// the screens play can be prepared under the host's media player shadow.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("detail", 0);
	}

	/**
	 * Writes all four session keys with commit, which saves before returning, so the activity
	 * built next reads these values.
	 */
	void prefs(int level, int knives, int score, int best) {
		prefs.edit().putInt("Level", level).putInt("Ressession", knives).putInt("Score", score)
				.putInt("HighestScore", best).commit();
	}

	/**
	 * Reads with -1 as the default, so a key the code never wrote fails any check that expects a
	 * real value.
	 */
	void assertPrefs(int level, int knives, int score, int best) {
		assertEquals(level, prefs.getInt("Level", -1));
		assertEquals(knives, prefs.getInt("Ressession", -1));
		assertEquals(score, prefs.getInt("Score", -1));
		assertEquals(best, prefs.getInt("HighestScore", -1));
	}

	/**
	 * Takes the next started intent, checks that it targets screen, and builds that screen through
	 * its whole start-up from the same intent, so its extras reach it as they would on a device.
	 */
	static <T extends Activity> T open(Class<T> screen) {
		Intent intent = started();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The Game tab's play control, then the round it starts, with the diamond's slot set. */
	static AppGame play(int slot) throws Exception {
		click(tab(launch(), "Game"), R.id.imageView1);
		return next(slot);
	}

	/**
	 * Sets diamondStart once the round is built and before any pick is clicked, so the tests below
	 * get a fixed layout for each slot value.
	 */
	static AppGame next(int slot) {
		AppGame game = open(AppGame.class);
		game.diamondStart = slot;
		return game;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Checks that the round is closing and that it started GameResult with the res extra and the
	 * score as text under the key latestscoe.
	 */
	static void assertResult(AppGame game, String res, String score) {
		assertTrue(game.isFinishing());
		Intent result = started();
		assertEquals(GameResult.class.getName(), result.getComponent().getClassName());
		assertEquals(res, result.getStringExtra("res"));
		assertEquals(score, result.getStringExtra("latestscoe"));
	}

	@Test
	public void roundShufflesAtTheLevelsPaceThenShowsPicks() throws Exception {
		// Level 2 and score 50: the labels show both, and the level sets the shuffle pace checked
		// below.
		prefs(2, 0, 50, 0);
		AppGame game = play(1);
		assertEquals("Score :50", text(game, R.id.myscore));
		assertEquals("Level : 2", text(game, R.id.level));
		View start = game.findViewById(R.id.button1);
		assertEquals(View.INVISIBLE, start.getVisibility());
		// The start control stays hidden until the main looper has run 3 seconds of posted work.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, start.getVisibility());

		// Starting turns the control into a restart control and covers the three items with the
		// same face.
		start.performClick();
		assertEquals(R.drawable.restart_btn, image(game, R.id.button1));
		for (int item : new int[] {R.id.diamond, R.id.bomb, R.id.knife}) {
			assertEquals(R.drawable.simple_show, image(game, item));
		}
		// The pace: at level 2 each of the four moves takes 1000 ms, and the picks come 1500 ms later.
		assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 5500),
				shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime());
		assertEquals(View.INVISIBLE, game.findViewById(R.id.pick1).getVisibility());
		// Six seconds reach past the last task at 5500 ms, so all three picks are shown.
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		for (int pick : new int[] {R.id.pick1, R.id.pick2, R.id.pick3}) {
			assertEquals(View.VISIBLE, game.findViewById(pick).getVisibility());
		}

		// A second click, now on the restart control, closes this round and starts a fresh
		// AppGame, which open checks.
		start.performClick();
		assertTrue(game.isFinishing());
		open(AppGame.class);
	}

	@Test
	public void diamondAddsFiftyAndShowsTheResult() throws Exception {
		// Score 20: the diamond adds 50, giving 70 both in the saved Score and in the result
		// extra; level and knives stay as they were.
		prefs(1, 0, 20, 0);
		AppGame game = play(1);
		click(game, R.id.pick1);
		assertPrefs(1, 0, 70, 0);
		assertResult(game, "diam", "70");
	}

	@Test
	public void bombEndsTheGameKeepingTheBestScore() throws Exception {
		// A bomb sets Score to 0 while the result still shows the round's 60; the best is raised
		// only when the score beats it, so 100 stays here and, in the second case, 30 becomes 60.
		prefs(1, 0, 60, 100);
		AppGame game = play(2);
		click(game, R.id.pick1);
		assertPrefs(1, 0, 0, 100);
		assertResult(game, "bomb", "60");

		prefs(1, 0, 60, 30);
		game = play(1);
		click(game, R.id.pick3);
		assertPrefs(1, 0, 0, 60);
		assertResult(game, "bomb", "60");
	}

	/** A knife waits for its sound to end, which on the host needs the legacy looper. */
	@Test
	@LooperMode(LooperMode.Mode.LEGACY)
	public void twoKnivesGiveNewRoundsAndTheThirdEndsTheGame() throws Exception {
		// A zero duration lets the knife's sound complete as soon as it plays.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(0, 0));
		prefs(1, 0, 0, 0);
		AppGame game = play(3);
		click(game, R.id.pick1);
		// First knife: Ressession counts 1 and the score gains 10.
		assertPrefs(1, 1, 10, 0);
		assertTrue(game.isFinishing());

		// The next round has already been started; its first status slot shows the used knife and
		// the second a knife still to come.
		game = next(1);
		assertEquals("Score :10", text(game, R.id.myscore));
		assertEquals(R.drawable.onedowon, image(game, R.id.stat1));
		assertEquals(R.drawable.knife_show, image(game, R.id.stat2));
		click(game, R.id.pick2);
		assertPrefs(1, 2, 20, 0);

		// With two knives counted, this pick ends the game as a bomb does: score 0, best 20,
		// Ressession left at 2, and the result shows 20.
		game = next(2);
		assertEquals(R.drawable.onedowon, image(game, R.id.stat2));
		click(game, R.id.pick2);
		assertPrefs(1, 2, 0, 20);
		assertResult(game, "bomb", "20");
	}

	@Test
	public void leavingARoundResetsTheSessionAndKeepsTheBest() throws Exception {
		// imageView1 leaves the round: the session goes back to level 1, no knives and score 0,
		// and the score 70 beats the best 30.
		prefs(3, 0, 70, 30);
		AppGame game = play(1);
		click(game, R.id.imageView1);
		assertPrefs(1, 0, 0, 70);
		assertTrue(game.isFinishing());

		// Back does the same; here 20 is below the best 70, which stays.
		prefs(2, 0, 20, 70);
		game = play(1);
		game.onBackPressed();
		assertPrefs(1, 0, 0, 70);
		assertTrue(game.isFinishing());
	}

	@Test
	public void tappingAnItemSaysWhatItIs() throws Exception {
		// Tapping an item opens a dialog naming it; each loop step reads the newest dialog.
		AppGame game = play(1);
		String[] says = {"You Win Congratulations", "You Got a Knife", "You Loose"};
		int[] items = {R.id.diamond, R.id.knife, R.id.bomb};
		for (int n = 0; n < 3; n++) {
			click(game, items[n]);
			assertEquals(says[n], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		}
	}

	@Test
	public void howToPlayOpensTheRules() throws Exception {
		click(play(1), R.id.howto_play);
		open(Howtoplay.class);
	}

	@Test
	public void highScoreShowsTheBestThatALostRoundSaved() throws Exception {
		// With fresh preferences the diamond gives score 50; after 2 seconds the result's next
		// control is shown and starts another round, where pick3 is a bomb that saves 50 as the
		// best.
		click(play(1), R.id.pick1);
		GameResult result = open(GameResult.class);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		click(result, R.id.imageView2);
		click(next(1), R.id.pick3);
		open(GameResult.class);

		// imageView2 in a round opens Highscore, which reads the saved best.
		click(play(1), R.id.imageView2);
		assertEquals("Highest Score : 50", text(open(Highscore.class), R.id.textView1));
	}

	/**
	 * Builds GameResult straight from an intent with the two extras, skipping a round, so no
	 * started intent is consumed.
	 */
	static GameResult result(String res, String score) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameResult.class)
				.putExtra("res", res).putExtra("latestscoe", score);
		return Robolectric.buildActivity(GameResult.class, intent).setup().get();
	}

	@Test
	public void diamondResultLeadsToTheNextLevel() {
		// A diamond result shows the diamond and a next control that appears after 2 seconds; next
		// raises the level from 2 to 3, keeps knives and score, and starts a round that shows the
		// new level.
		prefs(2, 1, 50, 0);
		GameResult result = result("diam", "50");
		assertEquals(R.drawable.dimond_show, image(result, R.id.imageView1));
		assertEquals(R.drawable.next, image(result, R.id.imageView2));
		View next = result.findViewById(R.id.imageView2);
		assertEquals(View.INVISIBLE, next.getVisibility());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, next.getVisibility());
		assertEquals("Your Score is :50", text(result, R.id.score));
		next.performClick();
		assertPrefs(3, 1, 50, 0);
		assertTrue(result.isFinishing());
		assertEquals("Level : 3", text(open(AppGame.class), R.id.level));
	}

	@Test
	public void bombResultResetsAndItsButtonFinishes() {
		// A bomb result resets level, knives and score as soon as it is created and keeps the
		// best; its go control only finishes, starting nothing.
		prefs(3, 1, 40, 40);
		GameResult result = result("bomb", "40");
		assertPrefs(1, 0, 0, 40);
		assertEquals(R.drawable.bomb_show, image(result, R.id.imageView1));
		assertEquals(R.drawable.go, image(result, R.id.imageView2));
		click(result, R.id.imageView2);
		assertTrue(result.isFinishing());
		assertNull(started());
	}

	@Test
	public void backFromAResultResets() {
		// Back from a result ends the session: level 1, knives and score 0, the best left at 0.
		prefs(2, 1, 50, 0);
		GameResult result = result("diam", "50");
		result.onBackPressed();
		assertPrefs(1, 0, 0, 0);
		assertTrue(result.isFinishing());
	}

	@Test
	public void everyScreenInflatesItsMenu() throws Exception {
		// Ten screens, each checked for a menu holding the Settings item; onCreateOptionsMenu must
		// return true for the menu to be shown.
		Tabs tabs = launch();
		Activity[] screens = {tabs, tab(tabs, "Menu"), tab(tabs, "Home"), tab(tabs, "Game"),
				tab(tabs, "Contact"), play(1), result("diam", "0"),
				Robolectric.buildActivity(Highscore.class).setup().get(),
				Robolectric.buildActivity(Howtoplay.class).setup().get(),
				Robolectric.buildActivity(About_Us.class).setup().get()};
		for (Activity screen : screens) {
			RoboMenu menu = new RoboMenu(screen);
			assertTrue(screen.onCreateOptionsMenu(menu));
			assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
		}
	}
}
