/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members
 * that this app calls, handing on to Android where it does the work.
 */
package com.baidu.mapapi;

/** The answer of a reverse geocoding search. */
public class MKAddrInfo {
	public AddressComponent addressComponents = new AddressComponent();

	public static class AddressComponent {
		public String province = "";
		public String city = "";
		public String district = "";
		public String street = "";
		public String streetNumber = "";
	}
}
