/*
 * Checks, under Robolectric, the map screen reached from OneActivity's map entry. setUp clears the
 * stored address, launches OneActivity, clicks the map entry and keeps the started intent, and
 * then map() builds a fresh LocationActivity from that intent on each call. Helpers give the
 * screen's geocoder canned results, simulate GPS fixes on the shared LocationManager and idle the
 * main looper, and send down/up taps.
 */
package com.prisatix.zgxiquwang.cyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.garraren.baidumap.Constant;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {
	Intent openMap;
	LocationManager locationManager;

	@Before
	public void setUp() {
		// Constant.location_address is static and survives between tests, so it is reset before
		// each test to keep the no-address case repeatable.
		Constant.location_address = "";
		OneActivity one = StartTest.launch();
		one.findViewById(R.id.mapLin).performClick();
		// Keeps the intent instead of letting it start anything, so each map() call can build its
		// own activity instance.
		openMap = shadowOf(one).getNextStartedActivity();
		assertEquals(LocationActivity.class.getName(), openMap.getComponent().getClassName());
		locationManager = (LocationManager) one.getSystemService(Context.LOCATION_SERVICE);
	}

	ActivityController<LocationActivity> map() {
		return Robolectric.buildActivity(LocationActivity.class, openMap).setup().visible();
	}

	/** The address search of map answers with these addresses. */
	static void geocoderFinds(LocationActivity map, Address... found) {
		// Reads the search object's private geocoder field by reflection, so this breaks if that
		// field is renamed.
		Geocoder geocoder = ReflectionHelpers.getField(map.mMKSearch, "mGeocoder");
		// With no addresses passed, the lookup returns an empty list.
		shadowOf(geocoder).setFromLocation(Arrays.asList(found));
	}

	void fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		shadowOf(locationManager).simulateLocation(location);
		// Idling the main looper delivers the fix to the listeners before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(View view, int x, int y) {
		// A down and an up at the same point, with no move between, form the tap.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	static String text(LocationActivity map, int id) {
		return ((TextView) map.findViewById(id)).getText().toString();
	}

	@Test
	public void mapShowsTheStoredAddressAndItsLayers() {
		LocationActivity map = map().get();
		// No fix has arrived and setUp cleared the address, so the locate-failed text is expected.
		assertEquals("定位当前位置失败", text(map, R.id.currentLocation));
		List<?> overlays = ((MapView) map.findViewById(R.id.mapview)).getOverlays();
		// Layer order is checked: the location overlay at index 0 and the screen's item overlay at
		// index 1.
		assertTrue(overlays.get(0) instanceof MyLocationOverlay);
		assertSame(map.myItemizedOverlay, overlays.get(1));
		map.findViewById(R.id.leftBtn).performClick();
		assertTrue(map.isFinishing());

		// Set after the first screen was built; only a screen built afterwards shows it, so the
		// address is read when the screen is created.
		Constant.location_address = "上海市普陀区示例路1号";
		assertEquals("上海市普陀区示例路1号", text(map().get(), R.id.currentLocation));
	}

	@Test
	public void firstFixHasItsAddressStoredAndAFailedLookupKeepsIt() {
		LocationActivity map = map().get();
		Address address = new Address(Locale.CHINA);
		address.setAdminArea("上海市");
		address.setLocality("上海市");
		address.setSubLocality("普陀区");
		address.setThoroughfare("示例路");
		address.setSubThoroughfare("1号");
		geocoderFinds(map, address);
		fix(31.25, 121.4);
		// The expected text joins admin area, locality, sub-locality, thoroughfare and
		// sub-thoroughfare in that order, so the city name appears twice.
		assertEquals("上海市上海市普陀区示例路1号", Constant.location_address);
		// A successful lookup shows no toast.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals("上海市上海市普陀区示例路1号", text(map().get(), R.id.currentLocation));

		ShadowToast.reset();
		// The first screen has already used its one fix for this resume, so only the new screen,
		// whose geocoder now returns nothing, looks up this fix.
		geocoderFinds(map().get());
		fix(31.25, 121.4);
		assertEquals("没有查找到相关地址信息", ShadowToast.getTextOfLatestToast());
		// A failed lookup leaves the stored address as it was.
		assertEquals("上海市上海市普陀区示例路1号", Constant.location_address);
	}

	@Test
	public void tappingTheCompanyMarkerShowsItsBubble() {
		LocationActivity map = map().get();
		fix(30.5, 120.5);
		MapView mapView = map.findViewById(R.id.mapview);
		// Read once, because the same bubble view is checked for both showing and hiding.
		View bubble = map.popView;
		// The fix centres the map on the company, whose marker stands just above the centre.
		tap(mapView, mapView.getWidth() / 2, mapView.getHeight() / 2 - 5);
		assertEquals(View.VISIBLE, bubble.getVisibility());
		assertEquals("演示企业", text(map, R.id.companyName));
		assertEquals("演示地址", text(map, R.id.companyAddr));
		// A tap in the top-left corner, away from the marker, hides the bubble again.
		tap(mapView, 5, 5);
		assertEquals(View.GONE, bubble.getVisibility());
	}

	@Test
	public void onlyTheFirstFixAfterEachResumeCountsAndLeavingStopsUpdates() {
		ActivityController<LocationActivity> controller = map();
		// An empty geocoder result turns each counted fix into the not-found toast, which makes
		// counted fixes visible.
		geocoderFinds(controller.get());
		fix(30.5, 120.5);
		assertEquals("没有查找到相关地址信息", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// A second fix within the same resume is ignored, so no new toast appears.
		fix(30.6, 120.6);
		assertNull(ShadowToast.getTextOfLatestToast());

		controller.pause();
		// Pausing has to unregister every location listener.
		assertEquals(Collections.emptyList(), shadowOf(locationManager).getLocationUpdateListeners());
		controller.resume();
		// Resuming registers exactly one listener again, and its first fix is counted anew.
		assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
		fix(30.5, 120.5);
		assertEquals("没有查找到相关地址信息", ShadowToast.getTextOfLatestToast());
	}
}
