/*
 * Opens the new, second-hand and rental house lists from the home screen and checks row order per
 * tab, reversed sorting on a second tap, paging, pull-to-reload and that a row opens the matching
 * detail screen. Each test reaches a list through open, which starts the home screen, taps one of
 * its buttons and returns the screen that tap started. Row order is read as comma-joined ids from
 * the adapter's list, not from the drawn rows. Tests change the page size and longitude, and
 * pageCount puts both back after each one.
 */
package com.draderel.houseagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBHouse;
import com.draderel.houseagent.act.ActHouseNewInfo;
import com.draderel.houseagent.act.ActHouseRentalInfo;
import com.draderel.houseagent.act.ActHouseSecondInfo;
import com.draderel.houseagent.act.ActIndex;
import com.mdx.mobile.adapter.MAdapter;
import com.mdx.mobile.widget.PageListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** The new, second-hand and rental lists, opened from the home screen. */
public class HouseListTest extends AppCase {
	/**
	 * Runs after every test, so a smaller page size or a cleared longitude does not carry into the
	 * next test.
	 */
	@After
	public void pageCount() {
		F.PAGECOUNT = 10;
		F.longitude = "119.977980";
	}

	@Test
	public void newListTabs() throws Exception {
		Activity a = open(R.index.ib_newhouse);
		PageListView lv = (PageListView) a.findViewById(R.house.listview);
		assertEquals("103,101,102,104", rows(lv)); // all: nearest first
		a.findViewById(R.house.table2).performClick();
		assertEquals("102,101,103,104", rows(lv)); // newest: latest opening first
		a.findViewById(R.house.table3).performClick();
		assertEquals("101,103", rows(lv)); // special offers: those with a promotion
		// Once the offer rows are drawn they also show their promotion and price text.
		until(() -> text(lv).contains("买别墅送车位") && text(lv).contains("15800元/平"));
	}

	@Test
	public void newHouseWithoutADistanceShowsNone() throws Exception {
		F.longitude = ""; // no location: the server sends no distances
		Activity a = open(R.index.ib_newhouse);
		PageListView lv = (PageListView) a.findViewById(R.house.listview);
		until(() -> lv.getChildCount() > 1);
		// The first row's distance text is empty when the server sent no distances.
		assertEquals("", ((TextView) lv.getChildAt(0).findViewById(R.itemhouse.distance)).getText().toString());
	}

	@Test
	public void sortTabsReverseOnSecondTap() throws Exception {
		// For second-hand, the area and price tabs give the same order here; for rentals they
		// differ.
		sorts(R.index.ib_secondhandhouse, "201,202,203,204", "204,201,202,203", "204,201,202,203");
		sorts(R.index.ib_rentalhousing, "301,302,303,304", "302,304,301,303", "302,301,304,303");
	}

	/**
	 * Checks the default order, then for each sort tab the order after one tap and its exact
	 * reverse after a second tap; e.g. 302,304,301,303 becomes 303,301,304,302.
	 */
	private void sorts(int button, String all, String byArea, String byPrice) throws Exception {
		Activity a = open(button);
		PageListView lv = (PageListView) a.findViewById(R.house.listview);
		assertEquals(all, rows(lv));
		int[] tabs = {R.house.table2, R.house.table3};
		String[] want = {byArea, byPrice};
		for (int i = 0; i < 2; i++) {
			View tab = a.findViewById(tabs[i]);
			tab.performClick();
			assertEquals(want[i], rows(lv));
			tab.performClick(); // the checked tab again: the other way round
			List<String> down = new ArrayList<String>(Arrays.asList(want[i].split(",")));
			Collections.reverse(down);
			assertEquals(String.join(",", down), rows(lv));
		}
	}

	@Test
	public void pagesToTheEndAndPullReloads() throws Exception {
		// Three rows per page: the four new houses take two pages, the second holding one row.
		F.PAGECOUNT = 3;
		Activity a = open(R.index.ib_newhouse);
		PageListView lv = (PageListView) a.findViewById(R.house.listview);
		View pull = a.findViewById(R.house.pullreloadview);
		View over = a.findViewById(R.house.over);
		until(() -> lv.getAdapter() != null);
		// Pulling down from the top reloads, and the adapter is null until page 1 is back.
		drag(pull, 600); // pulled down at the top
		assertNull(lv.getAdapter()); // reloading from page 1
		until(() -> lv.getAdapter() != null);
		drag(pull, -600); // scrolled towards the footer
		// After page 2 all four rows are loaded and the footer is gone.
		until(() -> lv.getAdapter().getCount() == 4 && lv.getFooterViewsCount() == 0);
		assertEquals("103,101,102,104", rows(lv));
		// One more drag at the end brings up the end-of-data view.
		drag(pull, -600);
		until(() -> over.getVisibility() == View.VISIBLE);
		assertEquals("没有更多数据了\n", text(over));
	}

	@Test
	public void rowOpensItsDetail() throws Exception {
		int[] buttons = {R.index.ib_newhouse, R.index.ib_secondhandhouse, R.index.ib_rentalhousing};
		Class<?>[] details = {ActHouseNewInfo.class, ActHouseSecondInfo.class, ActHouseRentalInfo.class};
		for (int i = 0; i < 3; i++) {
			Activity a = open(buttons[i]);
			PageListView lv = (PageListView) a.findViewById(R.house.listview);
			until(() -> lv.getAdapter() != null && lv.getChildCount() > 1);
			// Row 1 is read from the adapter before the click so its id and name can be compared
			// with the detail screen.
			MBHouse.Msg_House h = (MBHouse.Msg_House) lv.getAdapter().getItem(1);
			lv.getChildAt(1).performClick();
			Activity d = next(a);
			assertEquals(details[i], d.getClass());
			assertEquals(h.getId(), d.getIntent().getStringExtra("id"));
			// The detail's whole window text must contain the house name once the house has
			// loaded.
			until(() -> text(d.getWindow().getDecorView()).contains(h.getName()));
		}
	}

	private static Activity open(int button) throws Exception {
		Activity home = start(ActIndex.class, new Intent());
		home.findViewById(button).performClick();
		return next(home);
	}

	/** The ids of the rows once the list (re)loaded. */
	@SuppressWarnings("unchecked")
	private static String rows(PageListView lv) {
		// The adapter is null while a load or reload runs, so this waits before reading the rows.
		until(() -> lv.getAdapter() != null);
		List<String> ids = new ArrayList<String>();
		for (MBHouse.Msg_House h : ((MAdapter<MBHouse.Msg_House>) lv.getAdapter()).getList()) {
			ids.add(h.getId());
		}
		return String.join(",", ids);
	}

	/** A finger drag of dy pixels from the middle of v (down when positive). */
	private static void drag(View v, int dy) {
		long t = SystemClock.uptimeMillis();
		// Starts 10 px from the top for a downward drag and 10 px above the bottom for an upward
		// one; e.g. dy -600 on an 800 px view moves from y 790 to 190.
		float x = v.getWidth() / 2f, y = dy > 0 ? 10 : v.getHeight() - 10;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten moves 50 ms apart, each a tenth further along, then the finger lifts at 600 ms.
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y + dy, 0));
	}
}
