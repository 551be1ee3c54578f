/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members
 * that this app calls, handing on to Android where it does the work.
 */
package com.baidu.mapapi;

import android.location.Location;

public interface LocationListener {
	void onLocationChanged(Location location);
}
