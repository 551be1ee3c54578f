/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members
 * that this app calls, handing on to Android where it does the work.
 */
package com.baidu.mapapi;

import android.content.Context;

/** The my-location layer; the stand-in has no compass device, so the compass calls do nothing. */
public class MyLocationOverlay extends Overlay {

	public MyLocationOverlay(Context context, MapView mapView) {
	}

	public void enableCompass() {
	}

	public void disableCompass() {
	}
}
