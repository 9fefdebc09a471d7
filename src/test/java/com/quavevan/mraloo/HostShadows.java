package com.quavevan.mraloo;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Configures the host, not the app: Robolectric's own shadows of the tab classes only record
 * tabs, so these empty ones let the framework's real TabHost, TabActivity and ActivityGroup run
 * and start each tab's activity; each keeps the base shadow that the host casts to. Listed under
 * shadows= in robolectric.properties.
 */
public class HostShadows {

	/**
	 * Extending ShadowViewGroup keeps casts of TabHost's shadow working.
	 */
	@Implements(TabHost.class)
	public static class TabHostShadow extends ShadowViewGroup {
	}

	/**
	 * No base class, since nothing casts TabSpec's shadow.
	 */
	@Implements(TabHost.TabSpec.class)
	public static class TabSpecShadow {
	}

	@Implements(ActivityGroup.class)
	public static class ActivityGroupShadow extends ShadowActivity {
	}

	@Implements(TabActivity.class)
	public static class TabActivityShadow extends ShadowActivity {
	}

	/** The real LocalActivityManager asks this, which fails on the host; no tab is a sandbox. */
	@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
	public static class SdkSandboxActivityAuthorityShadow {
		/**
		 * Returning false sends every tab intent down LocalActivityManager's normal path.
		 */
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
