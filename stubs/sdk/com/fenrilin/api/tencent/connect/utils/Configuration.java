// Stand-in for the Tencent weibo SDK's settings holder.
package com.fenrilin.api.tencent.connect.utils;

public class Configuration {

	public static String wifiIp;
}
