/*
 * Checks the location map screen and the about screen. The map test first lets the home screen
 * take a device fix, then opens the map with a target point and, through reflection on the map
 * controller, reads its centre and zoom to check the route span, the zoom limits and how the
 * location button follows fixes while the screen is paused. The about test opens the about screen
 * from settings, checks the agency text and image, and follows the phone and address rows to the
 * dialer and the map. defaultPlace restores the shared coordinates that the home screen
 * overwrites.
 */
package com.draderel.houseagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.RouteOverlay;
import com.draderel.houseagent.act.ActAbout;
import com.draderel.houseagent.act.ActIndex;
import com.draderel.houseagent.act.ActLocationMap;
import com.draderel.houseagent.act.ActSetting;
import com.mdx.mobile.Frame;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MapAboutTest extends AppCase {

	@After
	public void defaultPlace() { // the home screen took the device's fix into F
		F.longitude = "119.977980";
		F.latitude = "31.836553";
	}

	/** What the map stand-in's controller keeps (the stand-in has no getter the app would not call). */
	private static Object kept(MapView map, String field) throws Exception {
		// Reads a private field by name, so renaming it in the controller class breaks these tests
		// at run time, not at compile time.
		Field f = map.getController().getClass().getDeclaredField(field);
		f.setAccessible(true);
		return f.get(map.getController());
	}

	private static void placeDevice(double lat, double lng) {
		// Robolectric's LocationManager shadow returns this as the last known GPS location.
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
	}

	private static String at(GeoPoint p) {
		// Microdegrees: e.g. 31.78 becomes 31780000.
		return p.getLatitudeE6() + "," + p.getLongitudeE6();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void mapShowsLocationRouteZoomAndFollowsTheDevice() throws Exception {
		placeDevice(31.78, 119.95);
		start(ActIndex.class, new Intent());
		until(() -> "31.78".equals(F.latitude)); // the home screen's fix, then reverse geocoding: no address here
		settle(200);
		// The fix as integer microdegrees, used for the route and centre checks below.
		int fromLat = F.i_latitude, fromLng = F.i_longitude;

		ActivityController<ActLocationMap> c = Robolectric.buildActivity(ActLocationMap.class,
				new Intent().putExtra("latitude", "31.8168").putExtra("longitude", "119.9612")).setup();
		ActLocationMap m = c.get();
		// With no address from reverse geocoding, the header shows the unknown-location text.
		assertEquals("当前位置：未知", text(m, R.local_map.mylocaltext));
		MapView map = (MapView) m.findViewById(R.local_map.map_View);
		until(() -> map.getOverlays().size() == 1);
		RouteOverlay route = (RouteOverlay) map.getOverlays().get(0);
		// Each span is the absolute difference from the fix in microdegrees; e.g. 31816800 -
		// 31780000 = 36800.
		assertEquals(Math.abs(31816800 - fromLat), route.getLatSpanE6());
		assertEquals(Math.abs(119961200 - fromLng), route.getLonSpanE6());
		// The centre is the integer midpoint of target and fix: (31816800 + 31780000) / 2 =
		// 31798400.
		assertEquals((31816800 + fromLat) / 2 + "," + (119961200 + fromLng) / 2, at((GeoPoint) kept(map, "center")));

		Button in = (Button) m.findViewById(R.id.zoom_in), out = (Button) m.findViewById(R.id.zoom_out);
		// At most 30 taps, stopping once the plus button disables at the limit.
		for (int i = 0; i < 30 && in.isEnabled(); i++) {
			in.performClick();
		}
		assertEquals(18, kept(map, "zoom")); // "+" zooms in up to the closest level
		assertTrue(out.isEnabled());
		for (int i = 0; i < 30 && out.isEnabled(); i++) {
			out.performClick();
		}
		// Zooming out stops at level 3, where minus disables and plus enables again.
		assertEquals(3, kept(map, "zoom"));
		assertFalse(out.isEnabled());
		assertTrue(in.isEnabled());

		// resume started updates: the location button centres on the device
		assertTrue(m.findViewById(R.head.btn_location).performClick());
		assertEquals("31780000,119950000", at((GeoPoint) kept(map, "center")));
		// paused: a new fix does not reach the screen until the button asks again
		c.pause();
		placeDevice(31.70, 119.90);
		Frame.MAP.start();
		// Lets the new fix be delivered while the activity is paused.
		settle(100);
		m.findViewById(R.head.btn_location).performClick();
		// The first tap after the pause still centres on the old fix; only a tap after another
		// settle picks up the new one.
		assertEquals("31780000,119950000", at((GeoPoint) kept(map, "center")));
		settle(100);
		m.findViewById(R.head.btn_location).performClick();
		assertEquals("31700000,119900000", at((GeoPoint) kept(map, "center")));
	}

	@Test
	public void aboutShowsTheAgencyAndOpensDialerAndMap() throws Exception {
		ActSetting s = start(ActSetting.class, new Intent());
		assertTrue(s.findViewById(R.setting.rl_aboutus).performClick());
		ActAbout a = (ActAbout) next(s);
		// The about data arrives asynchronously, so the test waits for the title before checking
		// fields.
		until(() -> text(a, R.about.companyTitle).length() > 0);
		assertEquals("常州安居房产", text(a, R.about.companyTitle));
		assertTrue(text(a, R.about.companyinfo).startsWith("常州安居房产成立于2008年"));
		assertEquals("陈经理", text(a, R.about.contentpeople));
		assertEquals("常州市新北区太湖东路101号", text(a, R.about.address));
		assertEquals("0519-86000000", text(a, R.about.telephone));
		// The image loads after the text, so it gets its own wait.
		until(() -> ((ImageView) a.findViewById(R.about.imageview)).getDrawable() != null);

		assertTrue(a.findViewById(R.about.telephone).performClick());
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0519-86000000", dial.getDataString());

		assertTrue(a.findViewById(R.about.address).performClick());
		Intent map = shadowOf(a).getNextStartedActivity();
		assertNotNull(map);
		assertEquals(ActLocationMap.class.getName(), map.getComponent().getClassName());
		// The map extras are coordinate strings with four decimals.
		assertEquals("31.8365", map.getStringExtra("latitude"));
		assertEquals("119.9780", map.getStringExtra("longitude"));
	}
}
