/*
 * Drives the house search screen, whose three tabs host separate form activities, and checks the
 * option lists, the parameters each form sends, the result list and the detail screen its first
 * row opens. form opens search from the home header, switches to a tab and waits until the area
 * and price spinners have adapters, since the options come from the backend. submit taps the
 * form's button and waits for the result list; the sent parameters are read back from the
 * Updateone extra of the list screen's intent. One test stops the backend to check a submit made
 * before any options arrive.
 */
package com.draderel.houseagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.draderel.houseagent.act.ActHouseNewInfo;
import com.draderel.houseagent.act.ActHouseRentalInfo;
import com.draderel.houseagent.act.ActHouseSearch;
import com.draderel.houseagent.act.ActHouseSearchList;
import com.draderel.houseagent.act.ActHouseSecondInfo;
import com.draderel.houseagent.act.ActIndex;
import com.alvinor.wifi.fcw.protobuf.MBHouse;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** House search: the three forms inside ActHouseSearch, the result list and its detail screens. */
public class SearchTest extends AppCase {

	/** Opens the search screen from the home header and shows the tab (0 new, 1 second-hand, 2 rental). */
	private Activity form(int tab) throws Exception {
		ActIndex index = start(ActIndex.class, new Intent());
		index.findViewById(R.head.btn_search).performClick();
		ActHouseSearch search = (ActHouseSearch) next(index);
		int[] tabs = {R.house.table1, R.house.table2, R.house.table3};
		search.findViewById(tabs[tab]).performClick();
		// The local activity manager keeps each tab's activity under its tab view id as a string.
		Activity form = search.getLocalActivityManager().getActivity(String.valueOf(tabs[tab]));
		Spinner area = (Spinner) form.findViewById(R.house.sp_area);
		// Both spinners must be filled, not just the area one, before the form is used.
		until(() -> area.getAdapter() != null && ((Spinner) form.findViewById(R.house.sp_price)).getAdapter() != null);
		return form;
	}

	private static Spinner spinner(Activity form, int id) {
		return (Spinner) form.findViewById(id);
	}

	/** Submits the form and waits for the results; returns the list screen. */
	private ActHouseSearchList submit(Activity form) throws Exception {
		form.findViewById(R.house.btn_submmit).performClick();
		ActHouseSearchList list = (ActHouseSearchList) next(form);
		ListView lv = (ListView) list.findViewById(R.house.listview);
		until(() -> lv.getAdapter() != null);
		return list;
	}

	/** The names of all result rows, one line each. */
	private static String rows(Activity list) {
		ListAdapter a = ((ListView) list.findViewById(R.house.listview)).getAdapter();
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < a.getCount(); i++) {
			b.append(((MBHouse.Msg_House) a.getItem(i)).getName()).append('\n');
		}
		return b.toString();
	}

	/** Taps the first result row and opens the screen it starts. */
	private static Activity openFirst(Activity list) throws Exception {
		ListView lv = (ListView) list.findViewById(R.house.listview);
		// A short settle lets the list lay out its rows before row 0 is clicked.
		settle(50);
		lv.getChildAt(0).performClick();
		return next(list);
	}

	@Test
	public void newHouseFormByArea() throws Exception {
		Activity form = form(0);
		Spinner area = spinner(form, R.house.sp_area);
		// Position 0 of each spinner is the unfiltered choice, as the reset test shows.
		assertEquals(5, area.getAdapter().getCount());
		assertEquals("武进区", area.getAdapter().getItem(1));
		assertEquals(4, spinner(form, R.house.sp_state).getAdapter().getCount());
		assertEquals(6, spinner(form, R.house.sp_price).getAdapter().getCount());
		area.setSelection(1);
		ActHouseSearchList list = submit(form);
		@SuppressWarnings("unchecked")
		Map<String, String> sent = (Map<String, String>) list.getIntent().getSerializableExtra("Updateone");
		// The area goes out as a short code, not the name shown in the spinner.
		assertEquals("wj", sent.get("area"));
		assertEquals("1", sent.get("houseType"));
		String shown = rows(list);
		assertTrue(shown, shown.contains("龙湖香醍"));
		assertFalse(shown, shown.contains("新城公馆") || shown.contains("九洲花园") || shown.contains("钟楼雅苑"));
		Activity detail = openFirst(list);
		assertTrue(detail instanceof ActHouseNewInfo);
		assertEquals("101", detail.getIntent().getStringExtra("id"));
	}

	@Test
	public void secondHandFormByTotalPrice() throws Exception {
		Activity form = form(1);
		assertEquals("住宅", spinner(form, R.house.sp_hType).getAdapter().getItem(1));
		Spinner price = spinner(form, R.house.sp_price);
		assertEquals("80-120万", price.getAdapter().getItem(3));
		price.setSelection(3);
		ActHouseSearchList list = submit(form);
		String shown = rows(list);
		// 78 m2 x 12000 = 93.6万 and 125 m2 x 9000 = 112.5万 fall in 80-120万; 45万 and 396万 do not
		assertTrue(shown, shown.contains("花园新村 精装两房") && shown.contains("湖塘新城 三房"));
		// The cheaper and dearer second-hand houses are left out.
		assertFalse(shown, shown.contains("青枫公园") || shown.contains("新北小户型"));
		Activity detail = openFirst(list);
		assertTrue(detail instanceof ActHouseSecondInfo);
	}

	@Test
	public void rentalFormByPropertyType() throws Exception {
		Activity form = form(2);
		Spinner pType = spinner(form, R.house.sp_pType);
		// Position 2 of the property type spinner.
		assertEquals("公寓", pType.getAdapter().getItem(2));
		pType.setSelection(2);
		ActHouseSearchList list = submit(form);
		String shown = rows(list);
		assertTrue(shown, shown.contains("万达公寓 单身公寓"));
		assertFalse(shown, shown.contains("嘉宏世纪") || shown.contains("武进别墅") || shown.contains("南大街商铺"));
		Activity detail = openFirst(list);
		assertTrue(detail instanceof ActHouseRentalInfo);
		assertEquals("302", detail.getIntent().getStringExtra("id"));
	}

	/** Search tapped before the option lists came (here they never do): their filters are left out. */
	@Test
	@SuppressWarnings("unchecked")
	public void submitBeforeTheOptionsArrive() throws Exception {
		// With the backend stopped, no option list ever arrives.
		backend.stop();
		ActIndex index = start(ActIndex.class, new Intent());
		index.findViewById(R.head.btn_search).performClick();
		ActHouseSearch search = (ActHouseSearch) next(index);
		for (int tab : new int[]{R.house.table1, R.house.table2, R.house.table3}) {
			search.findViewById(tab).performClick();
			Activity form = search.getLocalActivityManager().getActivity(String.valueOf(tab));
			form.findViewById(R.house.btn_submmit).performClick();
			// Only the started intent is checked, since with the backend down the results never
			// load.
			Map<String, String> sent = (Map<String, String>) shadowOf(form).getNextStartedActivity().getSerializableExtra("Updateone");
			// Neither the area nor the hType filter is in the sent map.
			assertFalse(sent.containsKey("area") || sent.containsKey("hType"));
		}
	}

	@Test
	public void emptyResultThenResetBringsAllBack() throws Exception {
		Activity form = form(0);
		// Area 2 with price 5 and the keyword together match no house.
		spinner(form, R.house.sp_area).setSelection(2);
		spinner(form, R.house.sp_price).setSelection(5);
		EditText keyword = (EditText) form.findViewById(R.house.et_keyword);
		keyword.setText("龙湖");
		settle(50);
		form.findViewById(R.house.btn_submmit).performClick();
		Activity none = next(form);
		// An empty result shows the no-data toast and the end-of-data view.
		until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, none.findViewById(R.house.over).getVisibility());

		// The form is still reachable after the result screen started, so reset can be tested on
		// it.
		form.findViewById(R.house.btn_reset).performClick();
		for (int id : new int[]{R.house.sp_area, R.house.sp_ftype, R.house.sp_hType, R.house.sp_price, R.house.sp_state}) {
			assertEquals(0, spinner(form, id).getSelectedItemPosition());
		}
		assertEquals("", keyword.getText().toString());
		// After reset every spinner is back at 0 and the keyword is empty, so all four new houses
		// return in the default order.
		assertEquals("龙湖香醍\n新城公馆\n九洲花园\n钟楼雅苑\n", rows(submit(form)));
	}
}
