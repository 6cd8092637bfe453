// Stand-in for the Tencent weibo SDK's helpers.
package com.fenrilin.api.tencent.connect.utils;

public final class Utils {

	// Android keeps IPv4 addresses as little-endian ints.
	public static String intToIp(int ip) {
		return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
	}
}
