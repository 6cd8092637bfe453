/*
 * Hosts three search pages, for new, second-hand and rental listings, as children of one activity
 * group under a shared header. create registers each child with addChild under the id of its radio
 * button. onCheckedChanged hands the checked id to setCurrent, so the radio group chooses which
 * child shows in the AMLayout that initView sets.
 */
package com.draderel.houseagent.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mdx.mobile.activity.MActivityGroup;
import com.mdx.mobile.widget.AMLayout;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

/**
 * <p>
 * Title: 房产搜索界面
 * </p>
 */
@SuppressWarnings("deprecation")
public class ActHouseSearch extends MActivityGroup implements
		RadioGroup.OnCheckedChangeListener, View.OnClickListener {

	/**
	 * 新房
	 */
	private static final int HOUSETYPE_NEW = 1;
	/**
	 * 二手房
	 */
	private static final int HOUSETYPE_SECONDHAND = 2;
	/**
	 * 租房
	 */
	private static final int HOUSETYPE_RENTAL = 3;
	private RadioGroup tables;
	private RadioButton table1;
	private RadioButton table2;
	private RadioButton table3;
	private HeaderLayout header;
	private AMLayout layout;
	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActHouseSearch");
		this.setContentView(R.layout.act_housesearch);
		initView();
		// Each child is keyed by its tab's radio id, the same id onCheckedChanged later passes to
		// setCurrent; FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top instead of
		// starting another.
		addChild(R.house.table1, "新房", new Intent(this, ActHouseSearchNew.class)
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
		addChild(R.house.table2, "二手房", new Intent(this, ActHouseSearchSecond.class)
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
		addChild(R.house.table3, "租房", new Intent(this, ActHouseSearchRental.class)
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
	/**
	 * 初始化View
	 */
	private void initView() {
		tables = (RadioGroup) findViewById(R.house.tables);
		tables.setOnCheckedChangeListener(this);
		header = (HeaderLayout) findViewById(R.house.head);
		header.setDefultBack(this);
		header.setTitle("搜索");
		layout = (AMLayout) findViewById(R.house.content);
		// Children are shown inside this layout, and initView runs before the addChild calls, so
		// it is already set when they are registered.
		setContentLayout(layout);

	}
	@Override
	public void onCheckedChanged(RadioGroup arg0, int arg1) {
		setCurrent(arg1);
	}
	@Override
	public void onClick(View v) {
		
	}
}
