/*
 * Checks the Menu, Home and Contact tabs after opening them through Tabs, as a user would. Small
 * helpers read state off the shadows: image gives the resource id an ImageView's drawable was made
 * from, page the last URL its WebView loaded, and started pops the next activity start, or null
 * once none are left. Tests click a control, then check the images it swaps, the page it loads or
 * the intent it starts; switching to another tab pauses the one left, which is how the pause-time
 * image resets are reached.
 */
package com.quavevan.mraloo;

import static com.quavevan.mraloo.TabsTest.launch;
import static com.quavevan.mraloo.TabsTest.tab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Menu, Home and Contact tabs, reached through Tabs. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * performClick runs the view's click listener, including one set by android:onClick in the
	 * layout, without any touch events.
	 */
	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/**
	 * The resource id the shadow recorded when the drawable was loaded, compared against
	 * R.drawable values.
	 */
	static int image(Activity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static String page(Activity a) {
		return shadowOf((WebView) a.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	/**
	 * Each call consumes one recorded start, so repeated calls walk them in order and give null
	 * when all are used.
	 */
	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Builds the android_res path the WebView uses to load a drawable image by name.
	 */
	static String res(String name) {
		return "file:///android_res/drawable/" + name + ".png";
	}

	@Test
	public void menuSwapsPagesAndPressedButtons() throws Exception {
		// Menu opens on the fresh page; imageView2 and imageView1 switch pages and swap which of
		// the two buttons looks pressed.
		AppMenu menu = tab(launch(), "Menu");
		assertEquals(res("fresh_text_2"), page(menu));
		click(menu, R.id.imageView2);
		assertEquals(res("menu_text_2"), page(menu));
		assertEquals(R.drawable.fresh_small_btn_unpress, image(menu, R.id.imageView1));
		assertEquals(R.drawable.menu_small_btn_press, image(menu, R.id.imageView2));
		click(menu, R.id.imageView1);
		assertEquals(res("fresh_text_2"), page(menu));
		assertEquals(R.drawable.fresh_small_btn_press, image(menu, R.id.imageView1));
		assertEquals(R.drawable.menu_small_btn_unpress, image(menu, R.id.imageView2));
	}

	@Test
	public void zoomTurnsOnAndOffReloadingTheCurrentPage() throws Exception {
		Tabs tabs = launch();
		AppMenu menu = tab(tabs, "Menu");
		click(menu, R.id.imageView2);
		WebView web = (WebView) menu.findViewById(R.id.webView1);
		WebSettings settings = web.getSettings();
		// imageView3 turns zoom on: overview mode, wide viewport and built-in zoom controls
		// together.
		click(menu, R.id.imageView3);
		assertTrue(settings.getLoadWithOverviewMode() && settings.getUseWideViewPort()
				&& settings.getBuiltInZoomControls());
		assertEquals(R.drawable.apply_zoming_btn_press, image(menu, R.id.imageView3));
		// Loading a blank page first shows that turning zoom off reloads the current page rather
		// than keeping what is shown.
		web.loadUrl("about:blank");
		click(menu, R.id.imageView3);
		assertFalse(settings.getLoadWithOverviewMode() || settings.getUseWideViewPort()
				|| settings.getBuiltInZoomControls());
		// Turning zoom off also forces the single-column layout.
		assertEquals(WebSettings.LayoutAlgorithm.SINGLE_COLUMN, settings.getLayoutAlgorithm());
		assertEquals(res("menu_text_2"), page(menu));

		// Home's imageView1 is the same toggle, with Home's own page and images.
		AppHome home = tab(tabs, "Home");
		click(home, R.id.imageView1);
		assertTrue(((WebView) home.findViewById(R.id.webView1)).getSettings().getBuiltInZoomControls());
		((WebView) home.findViewById(R.id.webView1)).loadUrl("about:blank");
		click(home, R.id.imageView1);
		assertEquals(res("home_text"), page(home));
		assertEquals(R.drawable.apply_zoming_btn_unpress, image(home, R.id.imageView1));
	}

	@Test
	public void backInMenuAsksBeforeExit() throws Exception {
		AppMenu menu = tab(launch(), "Menu");
		// Back asks first: the negative button keeps the menu, the positive button finishes it;
		// idling runs the button handlers, which the dialog posts to the main looper.
		menu.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit", shadowOf(exit).getTitle());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(menu.isFinishing());
		menu.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void homeStartsANewSession() throws Exception {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("detail", 0);
		// Stale session values that opening Home must reset; Level is read with default 0, so a
		// missing key cannot pass as 1.
		prefs.edit().putInt("Level", 4).putInt("Ressession", 2).putInt("Score", 120).commit();
		AppHome home = tab(launch(), "Home");
		assertEquals(1, prefs.getInt("Level", 0));
		assertEquals(0, prefs.getInt("Ressession", -1));
		assertEquals(0, prefs.getInt("Score", -1));
		assertEquals(res("home_text"), page(home));
	}

	@Test
	public void socialLinksOpenTheirPagesAndPauseRestoresImages() throws Exception {
		Tabs tabs = launch();
		AppHome home = tab(tabs, "Home");
		// Each social control shows its pressed image and starts a view intent for its page.
		click(home, R.id.imageView2);
		assertEquals(R.drawable.like_us_on_fb_press, image(home, R.id.imageView2));
		Intent fb = started();
		assertEquals(Intent.ACTION_VIEW, fb.getAction());
		assertEquals("https://www.facebook.com/ExamplePage", fb.getDataString());
		click(home, R.id.imageView3);
		assertEquals(R.drawable.follow_us_on_twitter_press, image(home, R.id.imageView3));
		assertEquals("https://twitter.com/ExampleAccount", started().getDataString());
		// Switching to Menu pauses Home, and the pause restores both unpressed images.
		tab(tabs, "Menu");
		assertEquals(R.drawable.like_us_on_fb_unpress, image(home, R.id.imageView2));
		assertEquals(R.drawable.follow_us_on_twitter_unpress, image(home, R.id.imageView3));
	}

	@Test
	public void aboutOpensAboutUs() throws Exception {
		AppHome home = tab(launch(), "Home");
		// imageView4 keeps its about image and opens About_Us, which shows the app's name.
		click(home, R.id.imageView4);
		assertEquals(R.drawable.about, image(home, R.id.imageView4));
		About_Us about = GameTest.open(About_Us.class);
		assertEquals("Mr. Aloo", ((TextView) about.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void contactHandsOffToOtherAppsAndPauseRestoresImages() throws Exception {
		Tabs tabs = launch();
		AppContact contact = tab(tabs, "Contact");
		// The call control starts a dial intent carrying the number as data, so the dialer opens
		// with it and the user places the call.
		click(contact, R.id.imageView1);
		Intent call = started();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel: 0300 1234567", call.getDataString());

		click(contact, R.id.imageView2);
		// The mail control starts a chooser, so the mail intent sits in its EXTRA_INTENT extra,
		// carrying both recipients.
		Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] {"contact@mail.example", "support@mail.example"},
				mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

		// The map and site controls each start one view intent; the site control also shows its
		// pressed image.
		click(contact, R.id.imageView3);
		assertEquals("http://maps.google.com/maps?saddr=10.0000000000,20.0000000000", started().getDataString());
		click(contact, R.id.imageView4);
		assertEquals("http://developer.example/site/", started().getDataString());
		assertEquals(R.drawable.devsite, image(contact, R.id.imageView4));

		// Pausing Contact puts all four images back to their unpressed forms.
		tab(tabs, "Menu");
		assertEquals(R.drawable.call_us_unpress, image(contact, R.id.imageView1));
		assertEquals(R.drawable.email_unpress, image(contact, R.id.imageView2));
		assertEquals(R.drawable.google_map_unpress, image(contact, R.id.imageView3));
		assertEquals(R.drawable.devsiteun, image(contact, R.id.imageView4));

		// imageView5 opens the same site without touching imageView4's image, and the null check
		// shows nothing else was started.
		click(contact, R.id.imageView5);
		assertEquals("http://developer.example/site/", started().getDataString());
		assertEquals(R.drawable.devsiteun, image(contact, R.id.imageView4));
		assertNull(started());
	}

	@Test
	public void backFromHomeAndContactReturnsToTabs() throws Exception {
		Tabs tabs = launch();
		// Back from Home or Contact starts Tabs again with exactly the clear-top and new-task
		// flags.
		for (String t : new String[] {"Home", "Contact"}) {
			tab(tabs, t).onBackPressed();
			Intent back = started();
			assertEquals(Tabs.class.getName(), back.getComponent().getClassName());
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, back.getFlags());
		}
	}
}
