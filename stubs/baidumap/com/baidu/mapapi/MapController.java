/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members
 * that this app calls, handing on to Android where it does the work.
 */
package com.baidu.mapapi;

/** Moves the map; the stand-in moves at once, without animation. */
public class MapController {
	private final MapView mMapView;

	MapController(MapView mapView) {
		mMapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mMapView.setCenter(point);
	}

	public void animateTo(GeoPoint point) {
		mMapView.setCenter(point);
	}
}
