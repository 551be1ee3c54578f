/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members
 * that this app calls, handing on to Android where it does the work.
 */
package com.baidu.mapapi;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/** Address search through Android's Geocoder; the answer reaches the listener on the main thread. */
public class MKSearch {
	/** The error that onGetAddrResult gets when nothing was found. */
	public static final int ERROR_RESULT_NOT_FOUND = 100;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Geocoder mGeocoder;
	private MKSearchListener mListener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		mGeocoder = new Geocoder(manager.getContext());
		mListener = listener;
		return true;
	}

	/** Looks the point up; returns 0, the search having been sent. */
	public int reverseGeocode(GeoPoint point) {
		List<Address> found = null;
		try {
			found = mGeocoder.getFromLocation(point.getLatitudeE6() / 1e6,
					point.getLongitudeE6() / 1e6, 1);
		} catch (IOException e) {
			// nothing found
		}
		final MKAddrInfo info = new MKAddrInfo();
		final int error = found == null || found.isEmpty() ? ERROR_RESULT_NOT_FOUND : 0;
		if (error == 0) {
			Address address = found.get(0);
			info.addressComponents.province = orEmpty(address.getAdminArea());
			info.addressComponents.city = orEmpty(address.getLocality());
			info.addressComponents.district = orEmpty(address.getSubLocality());
			info.addressComponents.street = orEmpty(address.getThoroughfare());
			info.addressComponents.streetNumber = orEmpty(address.getSubThoroughfare());
		}
		mHandler.post(() -> mListener.onGetAddrResult(info, error));
		return 0;
	}

	private static String orEmpty(String part) {
		return part == null ? "" : part;
	}
}
