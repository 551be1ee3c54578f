/*
 * Holds one company location and the company's name and address, with demo defaults kept unless
 * the setters change them. MyItemizedOverlay reads the latitude, longitude, name and address to
 * place its marker and fill its bubble.
 */
package com.garraren.baidumap;

/**
 * 公司定位信息
 *
 */
public class MyGeoPoint {
	/**
	 * xlat and xlng default to 0.0 and are kept apart from latitude and longitude, which are what
	 * the overlay reads.
	 */
	private double xlat;
	private double xlng;
	/**
	 * Latitude and longitude are in decimal degrees; the overlay converts them to integer
	 * microdegrees.
	 */
	private double latitude = 31.279914;// 纬度
	private double longitude = 121.452320;// 经度
	private String companyName = "演示企业";//公司名字
	private String companyAddr = "演示地址";//公司地址
	
public double getXlat() {
		return xlat;
	}

	public void setXlat(double xlat) {
		this.xlat = xlat;
	}

	public double getXlng() {
		return xlng;
	}

	public void setXlng(double xlng) {
		this.xlng = xlng;
	}

public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyAddr() {
		return companyAddr;
	}

	public void setCompanyAddr(String companyAddr) {
		this.companyAddr = companyAddr;
	}

public MyGeoPoint(){
	
}
}
