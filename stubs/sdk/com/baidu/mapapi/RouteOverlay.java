// Stand-in for the Baidu map SDK v1 (no served package): an overlay holding the route it is given and its span.
package com.baidu.mapapi;

import android.app.Activity;

public class RouteOverlay extends Overlay {
	private MKRoute route;

	public RouteOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKRoute route) {
		this.route = route;
	}

	public int getLatSpanE6() {
		return Math.abs(route.end.getLatitudeE6() - route.start.getLatitudeE6());
	}

	public int getLonSpanE6() {
		return Math.abs(route.end.getLongitudeE6() - route.start.getLongitudeE6());
	}
}
