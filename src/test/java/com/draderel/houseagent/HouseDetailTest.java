/*
 * Drives the three house detail screens (new, second-hand and rental) against the backend and
 * checks the fields they show, the favourite toggle, the call and SMS intents, the map button and
 * sharing. Most tests open a screen with open, which builds the id and houseType extras and waits
 * until the header label is visible before reading anything. Favourites and call records are
 * checked on the server side through collList, which sends its own MBCollList request for this
 * device instead of reading the screen. The share test points the share image at a local slow
 * server and puts the original URL back after its first share.
 */
package com.draderel.houseagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBHouseList;
import com.draderel.houseagent.act.ActHistoryHouseList;
import com.draderel.houseagent.act.ActHouseNewInfo;
import com.draderel.houseagent.act.ActHouseRentalInfo;
import com.draderel.houseagent.act.ActHouseSecondInfo;
import com.draderel.houseagent.act.ActLocationMap;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HouseDetailTest extends AppCase {

	/**
	 * houseType goes in as an int or a String depending on its runtime type, so tests can launch a
	 * screen both ways; any other type fails the String cast.
	 */
	private static Intent extras(String id, Object houseType) {
		Intent i = new Intent().putExtra("id", id);
		return houseType instanceof Integer ? i.putExtra("houseType", (Integer) houseType) : i.putExtra("houseType", (String) houseType);
	}

	/** Opens a detail screen as a list row (int houseType) or a banner (String houseType) does; waits for the house. */
	private static <T extends Activity> T open(Class<T> c, String id, Object houseType) {
		T a = start(c, extras(id, houseType));
		// A visible header label is the sign that the house has been bound, so tests read fields
		// only after this wait.
		until(() -> a.findViewById(R.head.tv_lable).getVisibility() == View.VISIBLE);
		return a;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void click(Activity a, int id) {
		// performClick returns false when the view has no click listener, so this also asserts
		// that a handler ran.
		assertTrue(a.findViewById(id).performClick());
	}

	/** The house ids in the backend's MBCollList of this device (type 1 favourites, 3 call records). */
	private static List<String> collList(String type, String houseType) {
		// Page 1 with 10 per page: ids past the first ten are never returned here.
		Son son = new Updateone("MBCollList", new String[][] { { "type", type }, { "deviceId", F.DEVICEID },
				{ "page", "1" }, { "houseType", houseType }, { "pagecount", "10" } }).request();
		List<String> ids = new ArrayList<String>();
		// A null build yields an empty list instead of an exception, so until() can keep waiting
		// while the server has not caught up.
		for (int i = 0; son.getBuild() != null && i < ((MBHouseList.Msg_HouseList.Builder) son.getBuild()).getListCount(); i++) {
			ids.add(((MBHouseList.Msg_HouseList.Builder) son.getBuild()).getList(i).getId());
		}
		return ids;
	}

	private static int iconOf(Activity a) {
		// Compares the resource id the background drawable was created from, which Robolectric
		// records, rather than the images themselves.
		return shadowOf(a.findViewById(R.head.btn_enshrine).getBackground()).getCreatedFromResId();
	}

	@Test
	public void newHouseShowsFieldsAttributeRowsAndRoomTypes() {
		// houseType as int 1, the way a list row passes it.
		ActHouseNewInfo a = open(ActHouseNewInfo.class, "101", 1);
		assertEquals("龙湖香醍", text(a, R.house.tv_title));
		assertEquals("9800元/平", text(a, R.house.tv_price));
		assertEquals("在售", text(a, R.house.tv_state));
		assertEquals("2026-10-01", text(a, R.house.tv_time));
		assertEquals("共4张", text(a, R.house.tv_count));
		assertEquals("电话：0519-86001101", text(a, R.house.btn_call));
		assertEquals("点评（2）", text(a, R.house.btn_comment));
		assertTrue(text(a, R.house.tv_privilege).endsWith("首付两成，团购优惠2万"));
		assertTrue(text(a, R.house.tv_address).endsWith("武进区延政中路88号"));
		ViewGroup rows = (ViewGroup) a.findViewById(R.house.listview_detail);
		// Seven attribute rows; each expected row string ends its label and its value with a
		// newline.
		assertEquals(7, rows.getChildCount());
		assertEquals("区域\n武进区\n", text(rows.getChildAt(0)));
		assertEquals("开发商\n常州龙湖置业\n", text(rows.getChildAt(3)));
		ViewGroup rooms = (ViewGroup) a.findViewById(R.house.listview_rType);
		assertEquals(2, rooms.getChildCount());
		assertEquals("三室两厅\n118平米\n", text(rooms.getChildAt(1)));
		assertEquals("(共2套)", text(a, R.house.tv_htcount));
	}

	@Test
	public void secondHandAndRentalShowAttributesByPosition() {
		// Second-hand opens with a String houseType and rental with an int, so both extra forms
		// reach the screens.
		ActHouseSecondInfo s = open(ActHouseSecondInfo.class, "201", "2");
		assertEquals("花园新村 精装两房", text(s, R.house.tv_title));
		assertEquals("93.6万", text(s, R.house.tv_totleprice));
		assertEquals("12000元/平", text(s, R.house.tv_unitprice));
		assertEquals("78平米", text(s, R.house.tv_constructionAre));
		assertEquals("满五年", text(s, R.house.tv_years));
		assertEquals("区域：天宁区", text(s, R.house.tv_area));
		assertEquals("花园新村", text(s, R.house.tv_plot));
		assertEquals("地址：天宁区花园街7号", text(s, R.house.tv_address));
		assertEquals("王先生", text(s, R.house.tv_person));

		ActHouseRentalInfo r = open(ActHouseRentalInfo.class, "301", 3);
		assertEquals("2200元/月", text(r, R.house.tv_rent));
		assertEquals("普通住宅", text(r, R.house.tv_pType));
		assertEquals("押一付三", text(r, R.house.tv_payType));
		assertEquals("家具：家电齐全", text(r, R.house.tv_furniture));
		assertEquals("天宁区", text(r, R.house.tv_area));
		assertEquals("2010年", text(r, R.house.tv_years));
		assertEquals("地址：天宁区北环路3号", text(r, R.house.tv_address));
		assertEquals("13800000301", text(r, R.house.tv_phoneNumber));
	}

	@Test
	public void goneHouseSaysSo() {
		// Not through open(): a house the backend no longer has never shows the header label, so
		// the test waits for the no-longer-exists toast instead.
		ActHouseRentalInfo r = start(ActHouseRentalInfo.class, extras("399", 3));
		until(() -> "该信息已不存在".equals(ShadowToast.getTextOfLatestToast()));
		// With no house, the comment and share bar stays hidden.
		assertEquals(View.GONE, r.findViewById(R.head.ll_comment_share).getVisibility());
	}

	@Test
	public void favouriteAddsAndRemovesAndReloadsTheOpenFavourites() {
		ActHouseNewInfo a = open(ActHouseNewInfo.class, "101", 1);
		// ic_coll_h is shown before the house is a favourite and ic_coll_n after adding it, as the
		// asserts around the click show.
		assertEquals(R.drawable.ic_coll_h, iconOf(a));
		click(a, R.head.btn_enshrine);
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ic_coll_n, iconOf(a));
		// The server list must hold the house as well, not just the icon.
		until(() -> collList("1", "1").contains("101"));
		// A fresh screen, opened the banner way with a String houseType, shows the same favourite
		// icon.
		assertEquals(R.drawable.ic_coll_n, iconOf(open(ActHouseNewInfo.class, "101", "1")));

		// pageType 1 opens the favourites list; it stays open while the second click below removes
		// the house.
		ActHistoryHouseList fav = start(ActHistoryHouseList.class, new Intent().putExtra("pageType", 1));
		ListView list = (ListView) fav.findViewById(R.house.listview);
		until(() -> text(list).contains("龙湖香醍"));
		click(a, R.head.btn_enshrine);
		assertEquals(R.drawable.ic_coll_h, iconOf(a));
		// Waits for the server to drop the house, then allows 300 ms for the open list to reload
		// before checking its text.
		until(() -> collList("1", "1").isEmpty());
		settle(300);
		assertFalse(text(list).contains("龙湖香醍"));
	}

	@Test
	public void callAndSmsOpenTheirAppsAndAreRecorded() {
		ActHouseNewInfo a = open(ActHouseNewInfo.class, "101", "1");
		click(a, R.house.btn_call);
		// getNextStartedActivity removes the recorded intent, so each started screen is checked
		// once.
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0519-86001101", dial.getDataString());
		// Type 3 is call records; houseType "1" selects new houses.
		until(() -> collList("3", "1").contains("101"));

		ActHouseSecondInfo s = open(ActHouseSecondInfo.class, "201", 2);
		click(s, R.house.btn_rental_message);
		Intent sms = shadowOf(s).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The SMS goes to the second-hand house's contact number, with a body containing the
		// interest phrase.
		assertEquals("smsto://13800000201", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body").contains("感兴趣"));
		until(() -> collList("3", "2").contains("201"));
	}

	@Test
	public void mapButtonOpensTheHouseOnTheMap() {
		ActHouseNewInfo a = open(ActHouseNewInfo.class, "101", "1");
		click(a, R.house.btn_map);
		Intent map = shadowOf(a).getNextStartedActivity();
		assertEquals(ActLocationMap.class.getName(), map.getComponent().getClassName());
		assertEquals("31.8168", map.getStringExtra("latitude"));
		assertEquals("119.9612", map.getStringExtra("longitude"));
	}

	@Test
	public void shareGoesThroughFrontiaOrPopShare() throws Exception {
		ActHouseNewInfo a = open(ActHouseNewInfo.class, "101", 1);
		// a slow network: the share image comes after 2 s, and the tap does not wait for it
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.createContext("/", x -> {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			// After the delay it answers 404 with no body (length -1), so the share gets no image
			// yet still ends in the success toast.
			x.sendResponseHeaders(404, -1);
			x.close();
		});
		slow.start();
		String image = F.DIMAGEURL;
		F.DIMAGEURL = "http://127.0.0.1:" + slow.getAddress().getPort() + "/qr.png";
		long tapped = System.currentTimeMillis();
		click(a, R.head.btn_share);
		// The tap must return within 1 s although the image takes 2 s, so the image fetch cannot
		// run on the tap's thread.
		assertTrue(System.currentTimeMillis() - tapped < 1000);
		until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		slow.stop(0);
		// Restored only here, so a failed assert above leaves the slow URL in place.
		F.DIMAGEURL = image;

		ActHouseSecondInfo s = open(ActHouseSecondInfo.class, "201", "2");
		click(s, R.head.btn_share);
		// On the second-hand screen the share button opens a popup of targets; Robolectric keeps
		// the latest popup shown by the application.
		PopupWindow pop = shadowOf(s.getApplication()).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		// Clears earlier toasts so the wait below sees only this share's result.
		ShadowToast.reset();
		assertTrue(pop.getContentView().findViewById(R.id.rl_sina).performClick());
		assertFalse(pop.isShowing());
		next(s); // not signed in yet: the sign-in screen, then the share
		until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

		// Signed in by the share above, so this share needs no sign-in screen and starts no
		// activity.
		ActHouseRentalInfo r = open(ActHouseRentalInfo.class, "301", "3");
		click(r, R.head.btn_share);
		ShadowToast.reset();
		assertTrue(shadowOf(r.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_sina).performClick());
		until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(r).getNextStartedActivity());
	}
}
