/*
 * A search form for rental houses, working like the new-house form but with currentType 3 sent in
 * its MBSearchList request. The reply fills the area spinner from the server list, and the
 * acreage, pType, price and rType spinners end up filled from resource arrays. On submit, only
 * area is turned into a server name; the other filters are sent as spinner positions together with
 * houseType and the trimmed keyword. ActHouseSearchList then receives the map, along with
 * currentType as the list type.
 */
package com.draderel.houseagent.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.mdx.mobile.activity.MActivityGroup;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBMapList;
import com.alvinor.wifi.fcw.protobuf.MBSearchList;

import java.util.HashMap;
import java.util.List;

public class ActHouseSearchRental extends MActivityGroup implements
		View.OnClickListener {
	private Button btn_submmit;
	private Button btn_reset;
	private LinearLayout ll_area;
	private LinearLayout ll_acreage;
	private LinearLayout ll_pType;
	private LinearLayout ll_price;
	private LinearLayout ll_rType;
	private Spinner sp_area;
	private Spinner sp_acreage;
	private Spinner sp_pType;
	private Spinner sp_price;
	private Spinner sp_rType;
	private EditText et_keyword;
	private List<MBMapList.Msg_Map> area_list;
	private String[] strs_area;
	private String[] strs_ftype;
	private String[] strs_hType;
	private String[] strs_state;
	private List<MBMapList.Msg_Map> acreage_list;
	private List<MBMapList.Msg_Map> price_list;
	/**
	 * Sent as houseType in both the MBSearchList request and the submitted filters, and used as
	 * HouseListSearchType for the results screen.
	 */
	private int currentType = 3;
	private HashMap<String, String> content;
	private List<MBMapList.Msg_Map> rType_list;
	private String[] strs_rType;
	private List<MBMapList.Msg_Map> pType_list;
	private String[] strs_pType;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActHouseSearchRental");
		setContentView(R.layout.act_housesearch_rental);
		initView();
		dataLoad(new int[]{1});
	}

	private void initView() {
		ll_area = (LinearLayout) findViewById(R.house.ll_area);
		ll_acreage = (LinearLayout) findViewById(R.house.ll_acreage);
		ll_pType = (LinearLayout) findViewById(R.house.ll_pType);
		ll_price = (LinearLayout) findViewById(R.house.ll_price);
		ll_rType = (LinearLayout) findViewById(R.house.ll_rType);

		sp_area = (Spinner) findViewById(R.house.sp_area);
		sp_acreage = (Spinner) findViewById(R.house.sp_acreage);
		sp_pType = (Spinner) findViewById(R.house.sp_pType);
		sp_price = (Spinner) findViewById(R.house.sp_price);
		sp_rType = (Spinner) findViewById(R.house.sp_rType);

		et_keyword = (EditText) findViewById(R.house.et_keyword);
		btn_submmit = (Button) findViewById(R.house.btn_submmit);
		btn_submmit.setOnClickListener(this);
		btn_reset = (Button) findViewById(R.house.btn_reset);
		btn_reset.setOnClickListener(this);
	}

	public void showView() {
		ll_area.setVisibility(View.VISIBLE);
		ll_acreage.setVisibility(View.VISIBLE);
		ll_pType.setVisibility(View.VISIBLE);
		ll_price.setVisibility(View.VISIBLE);
		ll_rType.setVisibility(View.VISIBLE);
	}

	@Override
	public void dataLoad(int[] ids) {
		if (ids != null) {
			switch (ids[0]) {
			case 1:
				// The request carries a single parameter row, houseType=3.
				loadData(new Updateone[] { new Updateone("MBSearchList", new String[][] { { "houseType", currentType+"" } }) });
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son != null && son.metod.equals("MBSearchList")) {
			MBSearchList.Msg_SearchList.Builder build = (MBSearchList.Msg_SearchList.Builder) son.getBuild();
			// The area labels come from getValue; onClick sends getName of the entry at the
			// selected position, so the spinner order must match area_list.
			if (build != null && build.getAreaList() != null
					&& build.getAreaList().getListCount() > 0) {
				area_list = build.getAreaList().getListList();
				strs_area = new String[area_list.size()];
				for (int i = 0; i < area_list.size(); i++) {
					strs_area[i] = area_list.get(i).getValue();
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
						R.layout.item_spinner, strs_area);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				sp_area.setAdapter(adapter);
			}
			if (build != null && build.getPTypeList() != null
					&& build.getPTypeList().getListCount() > 0) {
				pType_list = build.getPTypeList().getListList();
				strs_pType = new String[pType_list.size()];
				for (int i = 0; i < pType_list.size(); i++) {
					strs_pType[i] = pType_list.get(i).getValue();
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
						R.layout.item_spinner, strs_pType);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				sp_pType.setAdapter(adapter);
			}
			// The resource adapters below are set on every MBSearchList reply, whatever the reply
			// contains, so these spinners have options even when the server lists are empty.
			ArrayAdapter<CharSequence> adapter = ArrayAdapter
					.createFromResource(this, R.array.array_acreage,
							R.layout.item_spinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp_acreage.setAdapter(adapter);
			ArrayAdapter<CharSequence> adapter2 = ArrayAdapter
					.createFromResource(this, R.array.array_pType,
							R.layout.item_spinner);
			adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp_pType.setAdapter(adapter2);
			ArrayAdapter<CharSequence> adapter3 = ArrayAdapter
					.createFromResource(this, R.array.rentalhouse_price,
							R.layout.item_spinner);
			adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp_price.setAdapter(adapter3);
			ArrayAdapter<CharSequence> adapter4 = ArrayAdapter
					.createFromResource(this, R.array.array_rType,
							R.layout.item_spinner);
			adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp_rType.setAdapter(adapter4);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.house.btn_submmit:
			content = new HashMap<String, String>();
			// Only area is resolved to a server name; before area_list is loaded, or when it came
			// back empty, the area filter is left out.
			if (area_list != null) {
				content.put("area", area_list.get(
						sp_area.getSelectedItemPosition()).getName());
			}
			// These filters are sent as positions in their resource arrays; choosing the third
			// acreage option sends constructionArea "2".
			content.put("constructionArea",
					sp_acreage.getSelectedItemPosition() + "");
			content.put("rType", sp_rType.getSelectedItemPosition() + "");
			content.put("pType", sp_pType.getSelectedItemPosition() + "");
			content.put("price", sp_price.getSelectedItemPosition() + "");
			// Always "3" on this form, so results are requested as rentals.
			content.put("houseType", currentType + "");
			content.put("keyword", et_keyword.getText().toString().trim());
			moveNext();
			break;
		case R.house.btn_reset:
			// After reset, each spinner sits on position 0, so the next submit sends "0" for the
			// resource-backed filters and the first area name if area_list is loaded.
			sp_area.setSelection(0, true);
			sp_acreage.setSelection(0, true);
			sp_pType.setSelection(0, true);
			sp_price.setSelection(0, true);
			sp_rType.setSelection(0, true);
			et_keyword.setText("");
			break;

		default:
			break;
		}

	}

	/**
	 * The keys in content become request parameters in ActHouseSearchList, which adds lng, lat,
	 * pagecount and page to them.
	 */
	public void moveNext() {
		Intent intent = new Intent(this, ActHouseSearchList.class);
		intent.putExtra("HouseListSearchType", currentType);
		intent.putExtra("Updateone", content);
		startActivity(intent);
	}
}
