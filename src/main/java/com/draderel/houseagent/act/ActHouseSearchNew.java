/*
 * A search form for houses of type 1. On create it sends one MBSearchList request with no
 * parameters, then fills the area, fType, hType and state spinners from the lists in the reply,
 * and the price spinner from a resource array. Submit builds a filter map from the spinner choices
 * and the keyword, and opens ActHouseSearchList with that map and currentType. Reset puts every
 * spinner back on its first entry and clears the keyword. The Msg_Map lists kept from the reply
 * turn a spinner position back into the name sent to the server, so each spinner's order must
 * match its list.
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

public class ActHouseSearchNew extends MActivityGroup implements
		View.OnClickListener {
	private Button btn_submmit;
	private Button btn_reset;
	private LinearLayout ll_area;
	private LinearLayout ll_ftype;
	private LinearLayout ll_hType;
	private LinearLayout ll_price;
	private LinearLayout ll_state;
	private Spinner sp_area;
	private Spinner sp_ftype;
	private Spinner sp_hType;
	private Spinner sp_price;
	private Spinner sp_state;
	private EditText et_keyword;
	private List<MBMapList.Msg_Map> area_list;
	private String[] strs_area;
	private List<MBMapList.Msg_Map> ftype_list;
	private String[] strs_ftype;
	private List<MBMapList.Msg_Map> hType_list;
	private String[] strs_hType;
	private List<MBMapList.Msg_Map> state_list;
	private String[] strs_state;
	private List<MBMapList.Msg_Map> price_list;
	private String[] strs_price;
	/**
	 * Sent both as the houseType filter and as HouseListSearchType, which the results screen
	 * passes to its adapter.
	 */
	private int currentType = 1;
	private HashMap<String,String> content;
	private String[] strs_rType;
	private String[] strs_pType;
	private String[][] updateone;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActHouseSearchNew");
		setContentView(R.layout.act_housesearch_new);
		initView();
		// Starts the only request this form makes; dataLoad acts only on id 1.
		dataLoad(new int[]{1});
	}

	private void initView() {
		ll_area = (LinearLayout) findViewById(R.house.ll_area);
		ll_ftype = (LinearLayout) findViewById(R.house.ll_ftype);
		ll_hType = (LinearLayout) findViewById(R.house.ll_hType);
		ll_price = (LinearLayout) findViewById(R.house.ll_price);
		ll_state = (LinearLayout) findViewById(R.house.ll_state);

		sp_area = (Spinner) findViewById(R.house.sp_area);
		sp_ftype = (Spinner) findViewById(R.house.sp_ftype);
		sp_hType = (Spinner) findViewById(R.house.sp_hType);
		sp_price = (Spinner) findViewById(R.house.sp_price);
		sp_state = (Spinner) findViewById(R.house.sp_state);
		
		et_keyword = (EditText) findViewById(R.house.et_keyword);
		btn_submmit = (Button) findViewById(R.house.btn_submmit);
		btn_submmit.setOnClickListener(this);
		btn_reset = (Button) findViewById(R.house.btn_reset);
		btn_reset.setOnClickListener(this);
	}

	public void showView() {
		ll_area.setVisibility(View.VISIBLE);
		ll_ftype.setVisibility(View.VISIBLE);
		ll_hType.setVisibility(View.VISIBLE);
		ll_price.setVisibility(View.VISIBLE);
		ll_state.setVisibility(View.VISIBLE);
	}

	@Override
	public void dataLoad(int[] ids) {
		if (ids!=null) {
			switch (ids[0]) {
			case 1:
				// The request carries an empty parameter array, so no houseType is sent here,
				// unlike the rental form.
				loadData(new Updateone[]{new Updateone("MBSearchList",new String[][]{})});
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
			// Each block runs only when the reply holds a non-empty list; otherwise that spinner
			// gets no adapter and its list field keeps its earlier value.
			if (build!=null&&build.getAreaList()!=null&&build.getAreaList().getListCount()>0) {
				area_list = build.getAreaList().getListList();
				strs_area = new String[area_list.size()];
				for (int i = 0; i < area_list.size(); i++) {
					// Labels come from getValue, while onClick sends getName of the same index.
					// This keeps spinner position i tied to list entry i; picking position 2 sends
					// the name of entry 2.
					strs_area[i] = area_list.get(i).getValue();
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
						R.layout.item_spinner, strs_area);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				sp_area.setAdapter(adapter);
			}
			if (build!=null&&build.getFTypeList()!=null&&build.getFTypeList().getListCount()>0) {
				ftype_list = build.getFTypeList().getListList();
				strs_ftype = new String[ftype_list.size()];
				for (int i = 0; i < ftype_list.size(); i++) {
					strs_ftype[i] = ftype_list.get(i).getValue();
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
						R.layout.item_spinner, strs_ftype);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				sp_ftype.setAdapter(adapter);
			}
			if (build!=null&&build.getHTypeList()!=null&&build.getHTypeList().getListCount()>0) {
				hType_list = build.getHTypeList().getListList();
				strs_hType = new String[hType_list.size()];
				for (int i = 0; i < hType_list.size(); i++) {
					strs_hType[i] = hType_list.get(i).getValue();
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
						R.layout.item_spinner, strs_hType);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				sp_hType.setAdapter(adapter);
			}
			if (build!=null&&build.getStatList()!=null&&build.getStatList().getListCount()>0) {
				state_list = build.getStatList().getListList();
				strs_state = new String[state_list.size()];
				for (int i = 0; i < state_list.size(); i++) {
					strs_state[i] = state_list.get(i).getValue();
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
						R.layout.item_spinner, strs_state);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				sp_state.setAdapter(adapter);
			}
			// Price options come from a resource array, not the server, and are set on every reply
			// even when the server lists are empty. The submitted price is therefore a position,
			// not a name.
			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.newhouse_price, R.layout.item_spinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp_price.setAdapter(adapter);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.house.btn_submmit:
			content = new HashMap<String, String>();
			// Positions map straight into the server lists. A list not loaded yet, or sent empty,
			// is still null and leaves its filter out.
			if (area_list != null) {
				content.put("area", area_list.get(sp_area.getSelectedItemPosition()).getName());
			}
			if (ftype_list != null) {
				content.put("fType", ftype_list.get(sp_ftype.getSelectedItemPosition()).getName());
			}
			if (hType_list != null) {
				content.put("hType", hType_list.get(sp_hType.getSelectedItemPosition()).getName());
			}
			if (state_list != null) {
				content.put("stat", state_list.get(sp_state.getSelectedItemPosition()).getName());
			}
			// The price is sent as the selected index, so choosing the third option sends "2" and
			// the first sends "0".
			content.put("price", sp_price.getSelectedItemPosition()+"");
			content.put("houseType", currentType+"");
			// The keyword is trimmed and always included; an empty field sends an empty string.
			content.put("keyword", et_keyword.getText().toString().trim());
			moveNext();
			break;
		case R.house.btn_reset:
			// Position 0 on each spinner means the next submit sends the first server entry for
			// every loaded list and "0" for price.
			sp_area.setSelection(0, true);
			sp_ftype.setSelection(0, true);
			sp_hType.setSelection(0, true);
			sp_price.setSelection(0, true);
			sp_state.setSelection(0, true);
			et_keyword.setText("");
			break;

		default:
			break;
		}

	}

	/**
	 * The map is sent as a Serializable extra under "Updateone" and read back by
	 * ActHouseSearchList with getSerializable, which casts it to HashMap. The keys put here become
	 * the request parameter names there.
	 */
	public void moveNext() {
		Intent intent = new Intent(this, ActHouseSearchList.class);
		intent.putExtra("HouseListSearchType", currentType);
		intent.putExtra("Updateone", content);
		startActivity(intent);
	}
}
