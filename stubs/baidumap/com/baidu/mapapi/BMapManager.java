/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members
 * that this app calls, handing on to Android where it does the work.
 */
package com.baidu.mapapi;

import android.content.Context;

/** The map engine: holds the location manager, which delivers fixes only while started. */
public class BMapManager {
	private final Context mContext;
	private final MKLocationManager mLocationManager;
	boolean mStarted = false;

	public BMapManager(Context context) {
		mContext = context;
		mLocationManager = new MKLocationManager(this, context);
	}

	/** No key is checked here: the stand-in has no licence service behind it. */
	public boolean init(String strKey, MKGeneralListener listener) {
		return true;
	}

	public boolean start() {
		mStarted = true;
		return true;
	}

	public boolean stop() {
		mStarted = false;
		return true;
	}

	public MKLocationManager getLocationManager() {
		return mLocationManager;
	}

	Context getContext() {
		return mContext;
	}
}
