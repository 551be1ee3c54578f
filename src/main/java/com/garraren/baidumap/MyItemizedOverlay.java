/*
 * Shows one company marker on a Baidu map, and a popup bubble when the marker is tapped. The
 * constructor turns the MyGeoPoint into a single OverlayItem and calls populate(), which reads
 * size() and createItem(i). setMapView and setmPopView must be called before any tap. onTap(int)
 * moves, fills and shows the bubble, and onTap(GeoPoint, MapView) hides it.
 */
package com.garraren.baidumap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.renribex.slidemenu.R;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;
import java.util.List;

public class MyItemizedOverlay extends ItemizedOverlay<OverlayItem> {

	private List<OverlayItem> overlayItems;
	private OverlayItem overlayItem;
	private GeoPoint locationGeoPoint;
	/**
	 * Stays null until setmPopView is called, and both onTap overloads use it without a null
	 * check.
	 */
	private View mPopView = null;
	private Context mContext;
	private MapView mapView;
	private Drawable marker;
	private String companyInfo;
	MyGeoPoint myGeoPoint;
	private MKSearch mkSearch;

	public void setLocationGeoPoint(GeoPoint locationGeoPoint) {
		this.locationGeoPoint = locationGeoPoint;
	}

	public void setMkSearch(MKSearch mkSearch) {
		this.mkSearch = mkSearch;
	}

	public MyItemizedOverlay(Drawable defaultMarker,
                             Context context, MyGeoPoint myGeoPoint) {
		// boundCenterBottom sets the marker's bounds so that its bottom centre sits on the item's
		// point.
		super(boundCenterBottom(defaultMarker));
		mContext = context;
		this.marker = defaultMarker;
		this.myGeoPoint = myGeoPoint;
		overlayItems = new ArrayList<OverlayItem>();
		// GeoPoint takes integer microdegrees: the default latitude 31.279914 times 1e6 gives
		// about 31279914, and the int cast drops any fraction.
		GeoPoint geoPoint = new GeoPoint((int) (myGeoPoint.getLatitude() * 1e6),
				(int) (myGeoPoint.getLongitude() * 1e6));
		overlayItem = new OverlayItem(geoPoint, null, myGeoPoint.getCompanyName());
		overlayItems.add(overlayItem);
		populate();// 然后将集合中的OVERLAYITEM 加载到OVERLAY中去。
	}

	public void setMapView(MapView mapView) {
		this.mapView = mapView;
	}

	public void setmPopView(View mPopView) {
		this.mPopView = mPopView;
	}

	/**
	 * 更新Overlay
	 */
	public void updateOverlay() {
		populate();
	}
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		super.draw(canvas, mapView, shadow);
		boundCenterBottom(marker);

	}

	// 这个函数会接受一个int类型的参数i，然后返回 overlayItems集合中下表为i的OverlayItem.
	@Override
	protected OverlayItem createItem(int i) {
		return overlayItems.get(i);

	}

	// 这个号函数会告知populate()这个一共有多少OverlayItem要显示
	@Override
	public int size() {
		return this.overlayItems.size();
	}

	/**
	 * 处理点击当前overlayItem事件（气泡）
	 */
	@Override
	protected boolean onTap(int i) {
		// 取得位置
		GeoPoint geoPoint = overlayItems.get(i).getPoint();

		// 定义气泡位置，对齐方式 81 为底部居中
		int y = marker.getIntrinsicWidth();
		// The bubble is anchored at the tapped point, shifted 3 px left and moved up by half the
		// marker's intrinsic width; a marker 40 px wide gives a vertical offset of -20.
		MapView.LayoutParams popParams = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT,
				geoPoint, -3, -y / 2, 81);
		// 更新气泡位置,并使可见
		mapView.updateViewLayout(mPopView, popParams);
		mPopView.setVisibility(View.VISIBLE);//显示气泡
		
		MapController mapController = mapView.getController();
		// Pans the map so that the tapped marker is centred.
		mapController.animateTo(geoPoint);
		//绑定公司位置
		TextView companyName = (TextView) mPopView.findViewById(R.id.companyName);
		TextView companyAddr = (TextView) mPopView.findViewById(R.id.companyAddr);
		companyName.setText(myGeoPoint.getCompanyName());
		companyAddr.setText(myGeoPoint.getCompanyAddr());
		
		//气泡点击事件
		mPopView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		return super.onTap(i);
	}

	/**
	 * 处理点击事件
	 */
	@Override
	public boolean onTap(GeoPoint geoPoint, MapView mapView) {
		
		mPopView.setVisibility(View.GONE);//隐藏气泡
		return super.onTap(geoPoint, mapView);
	}
}
