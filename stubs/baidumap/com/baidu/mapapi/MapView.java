/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members
 * that this app calls, handing on to Android where it does the work.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain map with no tiles: it draws its overlays, lays out its child views at their points and
 * hands taps on to its overlays. Its projection is flat around the centre, at a fixed scale.
 */
public class MapView extends ViewGroup {
	private static final int E6_PER_PIXEL = 10;
	private final List<Overlay> mOverlays = new ArrayList<Overlay>();
	private final MapController mController = new MapController(this);
	private GeoPoint mCenter = new GeoPoint(0, 0);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public MapController getController() {
		return mController;
	}

	public List<Overlay> getOverlays() {
		return mOverlays;
	}

	/** The stand-in does not zoom. */
	public void setDrawOverlayWhenZooming(boolean draw) {
	}

	void setCenter(GeoPoint center) {
		mCenter = center;
		requestLayout();
		invalidate();
	}

	Point toPixels(GeoPoint p) {
		return new Point(getWidth() / 2 + (p.getLongitudeE6() - mCenter.getLongitudeE6()) / E6_PER_PIXEL,
				getHeight() / 2 - (p.getLatitudeE6() - mCenter.getLatitudeE6()) / E6_PER_PIXEL);
	}

	private GeoPoint fromPixels(int x, int y) {
		return new GeoPoint(mCenter.getLatitudeE6() - (y - getHeight() / 2) * E6_PER_PIXEL,
				mCenter.getLongitudeE6() + (x - getWidth() / 2) * E6_PER_PIXEL);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	/** A child without a point stands at its offset; one with a point, aligned on it. */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			Point at = lp.point == null ? new Point(0, 0) : toPixels(lp.point);
			at.offset(lp.x, lp.y);
			Rect bounds = new Rect();
			Gravity.apply(lp.point == null ? Gravity.LEFT | Gravity.TOP : lp.alignment,
					child.getMeasuredWidth(), child.getMeasuredHeight(),
					new Rect(at.x, at.y, at.x, at.y), bounds);
			child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay overlay : mOverlays) {
			overlay.draw(canvas, this, false);
		}
	}

	/** A tap goes to the overlays, the topmost first, until one takes it. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GeoPoint p = fromPixels((int) event.getX(), (int) event.getY());
			for (int i = mOverlays.size() - 1; i >= 0; i--) {
				if (mOverlays.get(i).onTap(p, this)) {
					break;
				}
			}
		}
		return true;
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint point;
		public int x;
		public int y;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			this(width, height, point, 0, 0, alignment);
		}

		public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
			super(width, height);
			this.point = point;
			this.x = x;
			this.y = y;
			this.alignment = alignment;
		}
	}
}
