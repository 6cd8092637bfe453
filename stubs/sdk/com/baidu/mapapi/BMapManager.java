// Stand-in for the Baidu map SDK v1 (no served package): the map engine, holding the host context and its location manager.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	final Context context;
	boolean started;
	private final MKLocationManager locationManager = new MKLocationManager(this);

	public BMapManager(Context context) {
		this.context = context;
	}

	public void start() {
		started = true;
		locationManager.report();
	}

	public void stop() {
		started = false;
	}

	public MKLocationManager getLocationManager() {
		return locationManager;
	}
}
