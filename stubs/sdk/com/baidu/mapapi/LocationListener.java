// Stand-in for the Baidu map SDK v1 (no served package): receives location fixes from MKLocationManager.
package com.baidu.mapapi;

import android.location.Location;

public interface LocationListener {
	void onLocationChanged(Location location);
}
