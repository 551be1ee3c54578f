/*
 * Shows a Baidu map with a my-location overlay, a marker overlay with a popup, and a line of text
 * showing the last known address. onCreate starts the BMapManager held by the application,
 * creating it if needed, and then sets up search, the overlays, the hidden popup and a location
 * listener. onResume registers that listener and turns on the compass; onPause undoes both and
 * stops the manager. The first fix after each resume goes to the marker overlay and starts a
 * reverse geocode. The search listener stores the resulting address in Constant.location_address
 * only if it is still empty, and a later onCreate shows it.
 */
package com.prisatix.zgxiquwang.cyx;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.garraren.baidumap.Constant;
import com.garraren.baidumap.JobApp;
import com.garraren.baidumap.MyGeoPoint;
import com.garraren.baidumap.MyItemizedOverlay;

public class LocationActivity extends MapActivity {
	Drawable marker;
	MyItemizedOverlay myItemizedOverlay;
	View popView;
	LinearLayout returnBtn;
	MapView mMapView = null;
	JobApp app;
	LocationListener mLocationListener = null; // onResume时注册此listener，onPause时需要Remove
	MyLocationOverlay mLocationOverlay = null;
	boolean isCenter = true; // 第一次定位时将地图移到中心点
	/**
	 * Created with the object, but it can only search after the init call in onCreate ties it to
	 * the map manager.
	 */
	MKSearch mMKSearch = new MKSearch(); // 地址搜索
	MyMKSearchListener mkSearchListener = new MyMKSearchListener();

	private MapController mapController;
	private TextView currentLocation;// 当前位置

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location);

		currentLocation = (TextView) findViewById(R.id.currentLocation);

		returnBtn = (LinearLayout) findViewById(R.id.leftBtn);
		returnBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				LocationActivity.this.finish();
			}
		});
		// Shows whatever address an earlier lookup stored, since this activity's own lookup has
		// not run yet. Only the empty string selects the failure text.
		if (!"".equals(Constant.location_address)) {
			currentLocation.setText(Constant.location_address);
		} else {
			currentLocation.setText("定位当前位置失败");
		}
		app = (JobApp) this.getApplication();
		// The manager lives on the application object, so it is created and initialised with the
		// app key only once and is shared with other map screens.
		if (app.mBMapMan == null) {
			app.mBMapMan = new BMapManager(this.getApplication());
			app.mBMapMan.init(app.mStrKey, new JobApp.MyGeneralListener());
		}
		app.mBMapMan.start();
		// 初始化地图Activity
		super.initMapActivity(app.mBMapMan);
		mMapView = (MapView) findViewById(R.id.mapview);
		// 初始化搜索模块，注册搜索事件监听
		mMKSearch.init(app.mBMapMan, mkSearchListener);
		mMapView.setDrawOverlayWhenZooming(true);
		mapController = mMapView.getController();
		// 添加我的位置图层
		mLocationOverlay = new MyLocationOverlay(this, mMapView);
		mMapView.getOverlays().add(mLocationOverlay);
		// 用itemizedOverlay图层类持MyItemizedOverlay,使我的覆盖物受到地图管理
		Drawable marker = getResources().getDrawable(R.drawable.icon_back);
		// myGeoPoint is the field declared at the end of the class. It is already set here because
		// field initialisers run before onCreate.
		myItemizedOverlay = new MyItemizedOverlay(marker, this, myGeoPoint);
		myItemizedOverlay.setMapView(mMapView);
		mMapView.getOverlays().add(myItemizedOverlay);
		// 初始化pop
		popView = createMarkView();
		myItemizedOverlay.setmPopView(popView);
		// The popup view is added to the map hidden and handed to the overlay, which controls when
		// it appears. 对齐方式 81 为底部居中
		mMapView.addView(popView, new MapView.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null,
				81));
		popView.setVisibility(View.GONE);
		// 注册定位事件
		mLocationListener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				// Only the first fix after each onResume is used. The fix is converted to
				// microdegrees (30.5 becomes 30500000), goes to the overlay and has its address
				// looked up, while the map centre comes from myGeoPoint.
				if (location != null && isCenter) {
					GeoPoint pt = new GeoPoint(
							(int) (location.getLatitude() * 1e6),
							(int) (location.getLongitude() * 1e6));

					myItemizedOverlay.setLocationGeoPoint(pt);
					mMKSearch.reverseGeocode(pt);
					mapController.setCenter(new GeoPoint(
							(int) (myGeoPoint.getLatitude() * 1e6),
							(int) (myGeoPoint.getLongitude() * 1e6)));
					isCenter = false;
				}
			}
		};
	}

	/**
	 * Inflates the popup layout and also stores it in popView, so the return value and the field
	 * are the same view.
	 */
	public View createMarkView() {
		popView = super.getLayoutInflater().inflate(R.layout.popview, null);
		return popView;
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onPause() {
		// Removes the listener and compass first and stops the manager last, before calling super.
		app = (JobApp) this.getApplication();
		// 取消此listener
		app.mBMapMan.getLocationManager().removeUpdates(mLocationListener);
		// 取消罗盘
		mLocationOverlay.disableCompass();
		app.mBMapMan.stop();
		super.onPause();
	}

	@Override
	protected void onResume() {
		app = (JobApp) this.getApplication();
		// 注册此listener，在onPause中需要取消此listener
		app.mBMapMan.getLocationManager().requestLocationUpdates(
				mLocationListener);
		// Reset so that the first fix after each resume is handled again.
		isCenter = true;
		// 启动罗盘
		mLocationOverlay.enableCompass();
		app.mBMapMan.start();
		super.onResume();
	}

	/**
	 * mkSearch搜索事件监听
	 * 
	 */
	private class MyMKSearchListener implements MKSearchListener {
		@Override
		public void onGetAddrResult(MKAddrInfo res, int error) {
			if (error != 0) {
				Toast.makeText(LocationActivity.this, "没有查找到相关地址信息",
						Toast.LENGTH_SHORT).show();
				return;
			} else {
				Log.e("province=", "=" + res.addressComponents.province + "=="
						+ res.addressComponents.city);
				if (Constant.location_address == null
						|| "".equals(Constant.location_address)) {
					Constant.location_address = res.addressComponents.province
							+ res.addressComponents.city
							+ res.addressComponents.district
							+ res.addressComponents.street
							+ res.addressComponents.streetNumber;
				}
			}
		}

		/**
		 * Only reverse geocoding is used, so the remaining search callbacks do nothing.
		 */
		@Override
		public void onGetBusDetailResult(MKBusLineResult result, int iError) {

		}

		@Override
		public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {

		}

		@Override
		public void onGetPoiResult(MKPoiResult res, int type, int error) {

		}

		@Override
		public void onGetSuggestionResult(MKSuggestionResult res, int arg1) {

		}

		@Override
		public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {

		}

		@Override
		public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {

		}
	}

	/**
	 * Supplies the map centre set on the first fix, and is passed to the marker overlay in
	 * onCreate.
	 */
	MyGeoPoint myGeoPoint = new MyGeoPoint();
	String companyInfo = "示例市示例区示例路1号示例大厦A座101室";
}
