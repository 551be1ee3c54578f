/*
 * Checks under Robolectric that the app's launcher is MainActivity, that it finishes at once after
 * starting OneActivity, and that OneActivity then loads the home page into its pull-to-refresh web
 * view; launch() walks that path and returns the live OneActivity.
 */
package com.prisatix.zgxiquwang.cyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Starts the manifest's launcher as Android would and follows the app to its main screen. */
	static OneActivity launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.prisatix.zgxiquwang.cyx");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertTrue(main.isFinishing());
		// The shadow records intents passed to startActivity; if MainActivity started none, this
		// is null and the next line throws.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(OneActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(OneActivity.class, next).setup().visible().get();
	}

	@Test
	public void launcherLeadsToOneActivityWithTheHomePage() {
		OneActivity one = launch();
		PullToRefreshWebView webView = one.findViewById(R.id.webView);
		// Compares the exact string, so the trailing slash must match too.
		assertEquals("http://www.app-host.example/site/",
				shadowOf(webView.getRefreshableView()).getLastLoadedUrl());
	}
}
