/*
 * Shows a property's location on a Baidu map and asks for a driving route to it from the user's
 * position. create reads the latitude and longitude extras as decimal-degree strings, scales them
 * to integer microdegrees and centres the map on that point. It then sets up a listener that keeps
 * mypt current, registers a search listener and calls searchProcess. The driving-route callback
 * draws the first route and recentres the map between the two points. The address callback writes
 * shared position fields in F. resume and pause register and remove the location listener and
 * start and stop the map engine.
 */
package com.draderel.houseagent.act;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKRoute;
import com.baidu.mapapi.MKRoutePlan;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKStep;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.RouteOverlay;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MMapActivity;
import com.draderel.houseagent.F;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：位置地图
 */
public class ActLocationMap extends MMapActivity
{
	private MapView mMapView = null;
	private com.baidu.mapapi.MapController mapController;
	LocationListener mLocationListener = null;// onResume时注册此listener，onPause时需要Remove
	MKSearch mSearch = null;// 搜索模块
	/**
	 * Starts from the microdegree position last stored in F and is the route start until
	 * onLocationChanged replaces it.
	 */
	GeoPoint mypt = new GeoPoint(F.i_latitude, F.i_longitude);
	/**
	 * Microdegrees, as computed in create: an extra of "31.5" is stored as 31500000.
	 */
	public int lat;// 楼盘纬度
	public int lon;// 楼盘经度
	GeoPoint placept;// 楼盘位置
	private Button btn_zoom_in, btn_zoom_out;
	private HeaderLayout mhead;
	private TextView mylocaltext;
	String mypostion;// 当前位置

	public static final String INTENT_LAT = "latitude";
	public static final String INTENT_LON = "longitude";

	@Override
	protected void create(Bundle savedInstanceState)
	{
		// Both extras must be present and numeric, since parseDouble throws on null or bad text;
		// the int cast truncates toward zero.
		lat = (int) (Double.parseDouble(getIntent().getStringExtra(INTENT_LAT)) * 1000000);
		lon = (int) (Double.parseDouble(getIntent().getStringExtra(INTENT_LON)) * 1000000);

		// Must run before MKSearch.init below, which takes its manager from
		// Frame.MAP.getmBMapMan().
		Frame.MAP.create();

		mMapView = (MapView) findViewById(R.local_map.map_View);
		mMapView.setDrawOverlayWhenZooming(true);
		mapController = mMapView.getController();
		mapController.setZoom(21);// 设置缩放级别

		placept = new GeoPoint(lat, lon);
		mapController.setCenter(placept);// 设置地图中心点

		mLocationListener = new LocationListener()
		{
			@Override
			public void onLocationChanged(Location arg0)
			{
				// A null Location leaves mypt unchanged.
				if (arg0 != null)
				{
					int i_lat = (int) (arg0.getLatitude() * 1E6);
					int i_lon = (int) (arg0.getLongitude() * 1E6);
					// A zero on either axis is treated as no fix, so mypt falls back to the
					// position stored in F.
					if (i_lat != 0 && i_lon != 0)
					{
						mypt = new GeoPoint(i_lat, i_lon);
					} else
					{
						mypt = new GeoPoint(F.i_latitude, F.i_longitude);
					}
				}
			}
		};

		// 初始化搜索模块，注册搜索事件监听
		mSearch = new MKSearch();
		// Only the driving-route and address callbacks do any work; the other callbacks are left
		// empty.
		mSearch.init(Frame.MAP.getmBMapMan(), new MKSearchListener()
		{
			public void onGetPoiDetailSearchResult(int type, int error)
			{
			}

			public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error)
			{

				// Pairs with showload in searchProcess, so the loading indicator is dismissed on
				// both the success and failure paths.
				closeload();

				// On an error code or a missing result, no route is drawn and the map simply pans
				// back to the property.
				if (error != 0 || res == null)
				{
					Toast.makeText(ActLocationMap.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
					mMapView.getController().animateTo(placept);
					return;
				}
				RouteOverlay routeOverlay = new RouteOverlay(ActLocationMap.this, mMapView);

				List<RouteOverlay> listData = new ArrayList<RouteOverlay>();

				// Only plan 0 is read; the loop appends the content of every step of every route
				// in it to sb.
				MKRoutePlan mkrPlan = res.getPlan(0);
				int num = mkrPlan.getNumRoutes();
				MKRoute mkRoute = null;
				MKStep mkStep = null;
				StringBuffer sb = new StringBuffer("");
				for (int i = 0; i < num; i++)
				{
					mkRoute = mkrPlan.getRoute(i);
					int num2 = mkRoute.getNumSteps();

					for (int j = 0; j < num2; j++)
					{
						mkStep = mkRoute.getStep(j);
						sb.append(mkStep.getContent());
					}
				}
				// Only the first route of plan 0 is drawn, and clearing the overlays first makes a
				// repeated search replace the old route instead of stacking on it.
				routeOverlay.setData(res.getPlan(0).getRoute(0));
				mMapView.getOverlays().clear();
				mMapView.getOverlays().add(routeOverlay);
				mMapView.invalidate();
				// Each span is widened by half so the route fits with a margin: a latitude span of
				// 20000 becomes 20000 * 3 / 2 = 30000.
				mMapView.getController().zoomToSpan(routeOverlay.getLatSpanE6() * 3 / 2, routeOverlay.getLonSpanE6() * 3 / 2);
				// Integer midpoint of mypt and placept: latitudes 31500000 and 31600000 give a
				// centre latitude of 31550000. If the listener changed mypt after the search
				// began, this uses the newer point.
				mMapView.getController().setCenter(
						new GeoPoint((mypt.getLatitudeE6() + placept.getLatitudeE6()) / 2, (mypt.getLongitudeE6() + placept.getLongitudeE6()) / 2));
			}

			public void onGetPoiResult(MKPoiResult arg0, int arg1, int arg2)
			{
			}

			public void onGetTransitRouteResult(MKTransitRouteResult result, int iError)
			{
			}

			public void onGetWalkingRouteResult(MKWalkingRouteResult res, int iError)
			{
			}

			// 在此处理地址反向解析结果
			@Override
			public void onGetAddrResult(MKAddrInfo res, int iError)
			{
				if (res != null)
				{
					// Only a null streetNumber is replaced by an empty string; the other
					// components are concatenated as they are.
					mypostion = res.addressComponents.street
							+ (res.addressComponents.streetNumber == null ? "" : res.addressComponents.streetNumber);
					F.MYLOCAL = "" + res.addressComponents.province + res.addressComponents.city + res.addressComponents.district
							+ res.addressComponents.street
							+ (res.addressComponents.streetNumber == null ? "" : res.addressComponents.streetNumber);
					// Stores the point both as decimal-degree strings and as microdegrees, so a
					// mypt later built from F.i_latitude and F.i_longitude starts here.
					F.latitude = "" + res.geoPt.getLatitudeE6() / 1e6;
					F.longitude = "" + res.geoPt.getLongitudeE6() / 1e6;
					F.i_latitude = res.geoPt.getLatitudeE6();
					F.i_longitude = res.geoPt.getLongitudeE6();
					mylocaltext.setText("当前位置：" + F.MYLOCAL);
				}
			}

			@Override
			public void onGetBusDetailResult(MKBusLineResult result, int iError)
			{
			}

			@Override
			public void onGetSuggestionResult(MKSuggestionResult res, int arg1)
			{
			}

			@Override
			public void onGetRGCShareUrlResult(String url, int res)
			{

			}
		});

		searchProcess(mypt, placept);
	}

	@Override
	public void disposeMsg(int flag, Object msg)
	{
		// Pans to mypt on every message, whatever the flag, before passing the message to the base
		// handler.
		mMapView.getController().animateTo(mypt);
		super.disposeMsg(flag, msg);
	}

	@Override
	protected void initcreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.act_location_map);
		mhead = (HeaderLayout) findViewById(R.id.head);
		mhead.setLable("楼盘位置");
		mhead.setDefultBack(this);
		mhead.setLocation(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				// Uses mypt as it stands at click time, so a fix that arrives later does not move
				// the map until the button is pressed again.
				Frame.MAP.getmBMapMan().getLocationManager().requestLocationUpdates(mLocationListener);
				Frame.MAP.start();
				mMapView.getController().animateTo(mypt);
				mapController.setCenter(mypt);// 定位
			}
		});
		mylocaltext = (TextView) findViewById(R.local_map.mylocaltext);
		btn_zoom_in = (Button) findViewById(R.id.zoom_in);
		btn_zoom_out = (Button) findViewById(R.id.zoom_out);
		mylocaltext.setText("当前位置：" + F.MYLOCAL);
		OnClick onClick = new OnClick();
		btn_zoom_in.setOnClickListener(onClick);
		btn_zoom_out.setOnClickListener(onClick);
	}

	@Override
	protected boolean isRouteDisplayed()
	{
		return false;
	}

	/**
	 * Both plan nodes carry only a point, and the city "常州" is passed for both ends. The result
	 * arrives in onGetDrivingRouteResult, which clears the indicator shown here. The placept
	 * parameter shadows the field of the same name.
	 */
	public void searchProcess(GeoPoint trupt, GeoPoint placept)
	{
		MKPlanNode stNode = new MKPlanNode();
		stNode.pt = trupt;
		MKPlanNode enNode = new MKPlanNode();
		enNode.pt = placept;

		mSearch.drivingSearch("常州", stNode, "常州", enNode);

		showload();
	}

	@Override
	protected void resume()
	{
		// Undone in pause, which removes this listener, disables provider 1 and stops the map.
		Frame.MAP.getmBMapMan().getLocationManager().requestLocationUpdates(mLocationListener);
		Frame.MAP.start();
		Frame.MAP.getmBMapMan().getLocationManager().enableProvider(1);
	}

	@Override
	protected void pause()
	{
		Frame.MAP.getmBMapMan().getLocationManager().removeUpdates(mLocationListener);
		Frame.MAP.getmBMapMan().getLocationManager().disableProvider(1);
		if (Frame.MAP.getmBMapMan() != null)
		{
			Frame.MAP.stop();
		}
	}

	/**
	 * Zooming in one direction always re-enables the button for the other direction.
	 */
	class OnClick implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
			// When the call returns false the limit has been reached and that button is disabled.
			case R.id.zoom_out:
				if (!mMapView.getController().zoomOut())
				{
					btn_zoom_out.setEnabled(false);
				}
				btn_zoom_in.setEnabled(true);
				break;

			case R.id.zoom_in:
				if (!mMapView.getController().zoomIn())
				{
					btn_zoom_in.setEnabled(false);
				}
				btn_zoom_out.setEnabled(true);
				break;
			}
		}
	}
}
