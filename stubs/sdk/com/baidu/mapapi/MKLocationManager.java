// Stand-in for the Baidu map SDK v1 (no served package): reports the host's last known location (GPS, then network) to its listeners while the manager runs.
package com.baidu.mapapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MKLocationManager {
	private final BMapManager manager;
	private final List<LocationListener> listeners = new ArrayList<LocationListener>();
	private final boolean[] disabled = new boolean[2]; // 0 GPS, 1 network
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean pending;

	MKLocationManager(BMapManager manager) {
		this.manager = manager;
	}

	public void requestLocationUpdates(LocationListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
		report();
	}

	public void removeUpdates(LocationListener listener) {
		listeners.remove(listener);
	}

	public void enableProvider(int provider) {
		disabled[provider] = false;
	}

	public void disableProvider(int provider) {
		disabled[provider] = true;
	}

	public Location getLocationInfo() {
		LocationManager lm = (LocationManager) manager.context.getSystemService(Context.LOCATION_SERVICE);
		Location gps = disabled[0] ? null : lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		return gps != null || disabled[1] ? gps : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	}

	void report() {
		if (pending) {
			return;
		}
		pending = true;
		handler.post(new Runnable() {
			public void run() {
				pending = false;
				Location location = manager.started ? getLocationInfo() : null;
				if (location == null) {
					return;
				}
				for (LocationListener l : new ArrayList<LocationListener>(listeners)) {
					if (listeners.contains(l)) {
						l.onLocationChanged(location);
					}
				}
			}
		});
	}
}
