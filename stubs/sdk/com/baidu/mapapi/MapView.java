// Stand-in for the Baidu map SDK v1 (no served package): a plain View holding its controller and overlays; it draws no tiles.
package com.baidu.mapapi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
	private final MapController controller = new MapController();
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDrawOverlayWhenZooming(boolean draw) {
	}

	public MapController getController() {
		return controller;
	}

	public int getZoomLevel() {
		return controller.zoom;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}
}
