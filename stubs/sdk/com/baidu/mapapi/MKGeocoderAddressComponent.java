// Stand-in for the Baidu map SDK v1 (no served package): the parts of an address.
package com.baidu.mapapi;

public class MKGeocoderAddressComponent {
	public String province, city, district, street, streetNumber;
}
