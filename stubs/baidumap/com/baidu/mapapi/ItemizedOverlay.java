/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members
 * that this app calls, handing on to Android where it does the work.
 */
package com.baidu.mapapi;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** A layer of items, each drawn with the default marker at its point. */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final Drawable mMarker;
	private final List<Item> mItems = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker) {
		mMarker = defaultMarker;
	}

	/** Sets the marker's bounds so that its bottom centre stands on the item's point. */
	protected static Drawable boundCenterBottom(Drawable marker) {
		int width = marker.getIntrinsicWidth();
		int height = marker.getIntrinsicHeight();
		marker.setBounds(-width / 2, -height, width - width / 2, 0);
		return marker;
	}

	/** Reads the items through size() and createItem(). */
	protected final void populate() {
		mItems.clear();
		for (int i = 0; i < size(); i++) {
			mItems.add(createItem(i));
		}
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		for (Item item : mItems) {
			Point at = mapView.toPixels(item.getPoint());
			canvas.save();
			canvas.translate(at.x, at.y);
			mMarker.draw(canvas);
			canvas.restore();
		}
	}

	/** A tap on item i. */
	protected boolean onTap(int i) {
		return true;
	}

	/** Hands the tap on to onTap(i) for the item whose marker is under it. */
	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		Point tap = mapView.toPixels(p);
		for (int i = 0; i < mItems.size(); i++) {
			Point at = mapView.toPixels(mItems.get(i).getPoint());
			if (mMarker.getBounds().contains(tap.x - at.x, tap.y - at.y)) {
				return onTap(i);
			}
		}
		return false;
	}
}
