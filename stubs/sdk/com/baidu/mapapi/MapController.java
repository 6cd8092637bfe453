// Stand-in for the Baidu map SDK v1 (no served package): keeps the map centre and the zoom level (3..18).
package com.baidu.mapapi;

public class MapController {
	private static final int MIN_ZOOM = 3, MAX_ZOOM = 18;
	private GeoPoint center;
	int zoom = 12;

	MapController() {
	}

	public void setCenter(GeoPoint point) {
		center = point;
	}

	public void animateTo(GeoPoint point) {
		center = point;
	}

	public void setZoom(int level) {
		zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, level));
	}

	public boolean zoomIn() {
		if (zoom >= MAX_ZOOM) {
			return false;
		}
		zoom++;
		return true;
	}

	public boolean zoomOut() {
		if (zoom <= MIN_ZOOM) {
			return false;
		}
		zoom--;
		return true;
	}

	// The deepest level at which the span still fits in one 256-pixel tile (360 degrees at level 0).
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		int span = Math.max(latSpanE6, lonSpanE6);
		setZoom(span <= 0 ? MAX_ZOOM : (int) Math.floor(Math.log(360e6 / span) / Math.log(2)));
	}
}
