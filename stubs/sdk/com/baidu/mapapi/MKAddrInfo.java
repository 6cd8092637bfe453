// Stand-in for the Baidu map SDK v1 (no served package): a reverse-geocoding result built from a host Address.
package com.baidu.mapapi;

import android.location.Address;

public class MKAddrInfo {
	public final MKGeocoderAddressComponent addressComponents = new MKGeocoderAddressComponent();
	public final GeoPoint geoPt;

	MKAddrInfo(Address a, GeoPoint pt) {
		addressComponents.province = part(a.getAdminArea());
		addressComponents.city = part(a.getLocality());
		addressComponents.district = part(a.getSubLocality());
		addressComponents.street = part(a.getThoroughfare());
		addressComponents.streetNumber = a.getSubThoroughfare();
		geoPt = pt;
	}

	private static String part(String s) {
		return s == null ? "" : s;
	}
}
