/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members
 * that this app calls, handing on to Android where it does the work.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.location.LocationManager;

import java.util.HashMap;
import java.util.Map;

/** Location fixes from Android's GPS provider, handed to the SDK's listeners. */
public class MKLocationManager {
	private final BMapManager mManager;
	private final LocationManager mLocationManager;
	private final Map<LocationListener, android.location.LocationListener> mForwards =
			new HashMap<LocationListener, android.location.LocationListener>();

	MKLocationManager(BMapManager manager, Context context) {
		mManager = manager;
		mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void requestLocationUpdates(final LocationListener listener) {
		android.location.LocationListener forward = location -> {
			if (mManager.mStarted) {
				listener.onLocationChanged(location);
			}
		};
		mForwards.put(listener, forward);
		mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, forward);
	}

	public void removeUpdates(LocationListener listener) {
		mLocationManager.removeUpdates(mForwards.remove(listener));
	}
}
