/*
 * Checks, under Robolectric, the main web screen launched through StartTest.launch. Each test gets
 * the activity, its pull-to-refresh wrapper and inner WebView, and the view that menu slides move,
 * found two parents above the left button. Page events are driven by calling the WebViewClient
 * directly. Slides are allowed to finish by advancing the main looper a second, and drags are fed
 * in the order a parent would hand them on.
 */
package com.prisatix.zgxiquwang.cyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OneActivityTest {
	OneActivity one;
	PullToRefreshWebView webView;
	WebView web;
	View content;

	@Before
	public void setUp() {
		one = StartTest.launch();
		webView = one.findViewById(R.id.webView);
		web = webView.getRefreshableView();
		// Two levels up from the left button is taken to be the view the menu translates; this
		// breaks if that layout nesting changes.
		content = (View) one.findViewById(R.id.leftBtn).getParent().getParent();
	}

	private void settleSlide() {
		// Advancing a whole second covers an animated slide, so translations are final before the
		// asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private boolean menuOpen() {
		// The menu counts as open only when the content has moved right by exactly homePageLin's
		// width, which stands for the menu width here.
		return content.getTranslationX() == one.findViewById(R.id.homePageLin).getWidth();
	}

	@Test
	public void pageLoadsInsideTheWebViewWithALoadingDialog() {
		// The loading dialog is shown during launch, so it is the latest dialog when this test
		// starts.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Finishing a page is expected to dismiss the dialog.
		client.onPageFinished(web, "http://www.app-host.example/site/");
		assertFalse(dialog.isShowing());

		// Links are expected to be taken over and loaded in the same WebView rather than handed
		// elsewhere.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://www.app-host.example/site/a.aspx"));
		assertEquals("http://www.app-host.example/site/a.aspx", shadowOf(web).getLastLoadedUrl());
		// On a load error the client is expected to swap in the bundled error page from the
		// assets.
		client.onReceivedError(web, -2, "unreachable", "http://www.app-host.example/site/a.aspx");
		assertEquals("file:///android_asset/html/loaderr.htm", shadowOf(web).getLastLoadedUrl());
	}

	private void pullDown() {
		// As ViewGroup hands a drag on: each move to the interceptor, then to the view that took it.
		webView.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
		// Fifteen moves from y 40 to 600 in 40 px steps, a pull long enough to trigger a refresh.
		for (int y = 40; y <= 600; y += 40) {
			MotionEvent move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0);
			webView.onInterceptTouchEvent(move);
			webView.onTouchEvent(move);
		}
		// Release at the last y ends the drag.
		webView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 600, 0));
	}

	@Test
	public void pullingDownReloadsThePage() {
		web.loadUrl("http://www.app-host.example/site/a.aspx");
		pullDown();
		// On an ordinary page the pull reloads that page once instead of loading a new URL.
		assertEquals(1, shadowOf(web).getReloadInvocations());
		assertEquals("http://www.app-host.example/site/a.aspx", shadowOf(web).getLastLoadedUrl());

		// On the error page a pull, once the last one is done, goes back to the site.
		webView.onRefreshComplete();
		// Lets the reset after onRefreshComplete finish before the next pull.
		settleSlide();
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "unreachable", "http://www.app-host.example/site/a.aspx");
		pullDown();
		// The reload count stays at 1, because this pull loads the site root instead of reloading.
		assertEquals(1, shadowOf(web).getReloadInvocations());
		assertEquals("http://www.app-host.example/site/", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void menuOpensAndEachSectionLoadsItsPage() {
		// Each row is a menu item's id name and the URL that item is expected to load.
		String[][] sections = {
				{ "homePageLin", "http://www.app-host.example/site/" },
				{ "themeLin", "http://www.app-host.example/site/newslist.aspx" },
				{ "goodsLin", "http://www.app-host.example/site/attype.aspx" },
				{ "historyLin", "http://www.app-host.example/site/prohistory.aspx" },
				{ "orderLin", "http://www.app-host.example/site/user/order/list.aspx" },
				{ "manageLin", "http://www.app-host.example/site/user/index.aspx" },
				{ "onLineLin", "http://www.partner-site.example" } };
		View setLin = one.findViewById(R.id.setLin);
		for (String[] section : sections) {
			// Opens settings first, so each section click must also hide the settings panel and
			// show the web view again.
			one.findViewById(R.id.setUpLin).performClick();
			settleSlide();
			assertFalse(menuOpen());
			assertEquals(View.VISIBLE, setLin.getVisibility());
			assertEquals(View.GONE, webView.getVisibility());

			// The left button opens the menu before each section is picked.
			one.findViewById(R.id.leftBtn).performClick();
			settleSlide();
			assertTrue(menuOpen());
			// getIdentifier maps the id name to its resource id; a misspelled name gives 0, and
			// findViewById then returns null.
			int id = one.getResources().getIdentifier(section[0], "id", one.getPackageName());
			one.findViewById(id).performClick();
			settleSlide();
			assertFalse(menuOpen());
			// Picking a section closes the menu and loads that section's URL.
			assertEquals(section[1], shadowOf(web).getLastLoadedUrl());
			assertEquals(View.VISIBLE, webView.getVisibility());
			assertEquals(View.GONE, setLin.getVisibility());
		}
		// The menu key is expected to open the menu too.
		one.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		settleSlide();
		assertTrue(menuOpen());
	}

	@Test
	public void introduceAndSupportOpenFromTheSettingsAndReturn() {
		// Each row holds a settings item id and an index into classes for the screen it should
		// open.
		int[][] screens = { { R.id.introduceLin, 0 }, { R.id.supportLin, 1 } };
		Class<?>[] classes = { IntroduceActivity.class, SupportActivity.class };
		for (int[] screen : screens) {
			one.findViewById(screen[0]).performClick();
			Intent intent = shadowOf(one).getNextStartedActivity();
			assertEquals(classes[screen[1]].getName(), intent.getComponent().getClassName());
			// Built from the intent that was actually started, so its component and extras are the
			// real ones.
			Activity opened = Robolectric.buildActivity(classes[screen[1]].asSubclass(Activity.class), intent)
					.setup().get();
			opened.findViewById(R.id.returnBtn).performClick();
			assertTrue(opened.isFinishing());
		}
	}

	@Test
	public void firstBackPressAsksForASecond() {
		// A single back press only shows the press-again toast and leaves the activity running.
		one.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(one.isFinishing());
	}
}
