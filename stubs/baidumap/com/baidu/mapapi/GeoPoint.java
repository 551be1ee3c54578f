/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members
 * that this app calls, handing on to Android where it does the work.
 */
package com.baidu.mapapi;

/** A point in integer microdegrees. */
public class GeoPoint {
	private final int mLatitudeE6;
	private final int mLongitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		mLatitudeE6 = latitudeE6;
		mLongitudeE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return mLatitudeE6;
	}

	public int getLongitudeE6() {
		return mLongitudeE6;
	}
}
