/*
 * Starts the app from its launcher intent and checks the tabs it shows; launch and tab are also
 * how the other test classes reach every screen.
 */
package com.quavevan.mraloo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TabHost;
import android.widget.TabWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: what a user sees on opening the app. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

	/** Starts the app as the launcher does. */
	static Tabs launch() throws Exception {
		// Resolves the launcher activity from the manifest, so the cast below fails if it is not
		// Tabs.
		Intent start = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.quavevan.mraloo");
		Class<? extends Activity> main = Class.forName(start.getComponent().getClassName())
				.asSubclass(Activity.class);
		return (Tabs) Robolectric.buildActivity(main, start).setup().get();
	}

	/** Opens the tab with this tag and gives its activity. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T tab(Tabs tabs, String tag) {
		// Switching tabs makes the tab host start that tab's activity, which the local activity
		// manager then gives by tag; the cast is unchecked, so a wrong type fails at the caller.
		tabs.getTabHost().setCurrentTabByTag(tag);
		return (T) tabs.getLocalActivityManager().getActivity(tag);
	}

	@Test
	public void launchShowsFourTabsWithMenuFirst() throws Exception {
		Tabs tabs = launch();
		TabHost host = tabs.getTabHost();
		TabWidget widget = host.getTabWidget();
		// Four tabs share one background color; Menu is shown first, and each tag maps to its own
		// activity.
		assertEquals(4, widget.getTabCount());
		for (int t = 0; t < 4; t++) {
			assertEquals(0xfff7ebd3, ((ColorDrawable) widget.getChildTabViewAt(t).getBackground()).getColor());
		}
		assertEquals("Menu", host.getCurrentTabTag());
		assertTrue(tabs.getCurrentActivity() instanceof AppMenu);
		assertTrue(tab(tabs, "Home") instanceof AppHome);
		assertTrue(tab(tabs, "Game") instanceof PlayGame);
		assertTrue(tab(tabs, "Contact") instanceof AppContact);
	}
}
