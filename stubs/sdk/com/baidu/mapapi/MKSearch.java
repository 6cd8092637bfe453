// Stand-in for the Baidu map SDK v1 (no served package): reverse geocoding through the host's Geocoder and a driving route of one straight step.
package com.baidu.mapapi;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MKSearch {
	private static final int ERROR_NO_RESULT = 100;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BMapManager manager;
	private MKSearchListener listener;

	public void init(BMapManager manager, MKSearchListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	public void reverseGeocode(final GeoPoint pt) {
		handler.post(new Runnable() {
			public void run() {
				MKAddrInfo info = null;
				try {
					List<Address> found = new Geocoder(manager.context).getFromLocation(pt.getLatitudeE6() / 1e6, pt.getLongitudeE6() / 1e6, 1);
					if (found != null && !found.isEmpty()) {
						info = new MKAddrInfo(found.get(0), pt);
					}
				} catch (IOException e) {
					// no address
				}
				listener.onGetAddrResult(info, info == null ? ERROR_NO_RESULT : 0);
			}
		});
	}

	public void drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		float[] metres = new float[1];
		// The distance is the straight great-circle distance between the two points, given as the
		// route's only step, unlike the real SDK, whose driving search returns a road route from
		// Baidu's service.
		Location.distanceBetween(start.pt.getLatitudeE6() / 1e6, start.pt.getLongitudeE6() / 1e6,
				end.pt.getLatitudeE6() / 1e6, end.pt.getLongitudeE6() / 1e6, metres);
		String text = String.format(Locale.US, "从%s(%.6f,%.6f)驾车%d米到%s(%.6f,%.6f)", startCity, start.pt.getLatitudeE6() / 1e6,
				start.pt.getLongitudeE6() / 1e6, Math.round(metres[0]), endCity, end.pt.getLatitudeE6() / 1e6, end.pt.getLongitudeE6() / 1e6);
		final MKDrivingRouteResult result = new MKDrivingRouteResult(new MKRoutePlan(new MKRoute(start.pt, end.pt, new MKStep(text))));
		handler.post(new Runnable() {
			public void run() {
				listener.onGetDrivingRouteResult(result, 0);
			}
		});
	}
}
