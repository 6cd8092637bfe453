/*
 * Shows a paged, pull-to-refresh list of houses loaded from the "MBHouseList" request, with three
 * radio tabs choosing the sort order. The tabs set flag, and each page request in dataLoad sends
 * flag (when nonzero) together with location, device id, page number, house type and page size.
 * disposeMessage takes each reply, adds it to the list as a new adapter, and ends paging when a
 * page comes back short or empty. endPage is shared between that reply handler and the scroll
 * listener. Because of this, the end-of-list text appears only when the user has scrolled to the
 * bottom after the final page. create must call initView before wiring listeners, because every
 * widget field is assigned there.
 */
package com.draderel.houseagent.act;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.log.MLog;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.houseagent.F;
import com.draderel.houseagent.adapter.AdaHouseList;
import com.draderel.houseagent.widget.FootLoadingShow;
import com.draderel.houseagent.widget.HeaderLayout;
import com.draderel.houseagent.widget.MRadioButton;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBHouse;
import com.alvinor.wifi.fcw.protobuf.MBHouseList;

import java.util.List;

public class ActHouseSecondList extends MActivity implements RadioGroup.OnCheckedChangeListener {
	/** 房源类型，作为houseType参数传给接口 */
	private int mAdapter_HouseType = 2;
	/**
	 * Values for the "flag" request parameter; this class itself only ever assigns 4 to 7, plus 0
	 * for the default tab.
	 */
	public static final int HOUSELISTTYPE_ALL = 1;//全部
	public static final int HOUSELISTTYPE_NEW = 2;//最新楼盘;
	public static final int HOUSELISTTYPE_PRIVILEGE = 3;//特价楼盘;
	public static final int HOUSELISTTYPE_AREA_UP = 4;//面积升序;
	public static final int HOUSELISTTYPE_AREA_DOWN = 5;//面积降序;
	public static final int HOUSELISTTYPE_RENT_UP = 6;//租期升序;
	public static final int HOUSELISTTYPE_RENT_DOWN = 7;//租期降序;

	private HeaderLayout header;
	private TextView over;
	private PageListView lvEntityz;// 自定义的分页listview
	private PullReloadView prv;// 自定义的下拉刷新view
	private AdaHouseList adaHouseList;// listview的适配类

	private RadioGroup tables;
	private MRadioButton table1, table2, table3;
	private String pageName = "";
	/**
	 * 0 means the default tab, and the request then carries no flag parameter; otherwise it holds
	 * one of the sort constants.
	 */
	private int flag = 0;
	private int currentFlag = 4;

	/**
	 * Set true by disposeMessage once the last page has arrived and reset by each dataLoad; the
	 * scroll listener reads it.
	 */
	private Boolean endPage = false;
	@Override
	protected void create(Bundle savedInstanceState) {
		// 自定义id
		setId("ActHouseList");
		setContentView(R.layout.act_houselist_second);
		initView();// 初始化界面
		lvEntityz.setAdapter(adaHouseList);
		// 设置下拉刷新委托函数
		prv.setOnRefreshListener(new PullReloadView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// 重新加载列表
				lvEntityz.reload();

			}
		});

		// 设置分页listview加载委托
		lvEntityz.setLoadData(new PageListView.PageRun() {
			// PageListView passes the page number to load; dataLoad takes an array, so it is
			// wrapped as a single element.
			@Override
			public void run(int page) {
				// 请求加载新页
				dataLoad(new int[] { page });
				MLog.D("page:" + page);
			}
		});


		lvEntityz.setSView(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 滚动停止时，若已滚到底部且为最后一页则显示结束提示
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// 判断滚动到底部

					// 并且list到了最后一页
					System.out.println((view.getLastVisiblePosition())+"==="+(view.getCount() ));
					// The final row is on screen when the last visible position is count minus
					// one, for example position 19 of 20 rows.
					if (view.getLastVisiblePosition() == view.getCount() -1) {

						if(endPage){
							over.setVisibility(View.VISIBLE);
						}else{
							over.setVisibility(View.GONE);}

					}else{
						over.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
		lvEntityz.setLoadView(new FootLoadingShow(this));

		// Checked last, after every listener exists, so the group listener can set flag to 0 and
		// reload.
		table1.setChecked(true);
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		header = (HeaderLayout)findViewById(R.house.head);
		header.setDefultBack(this);
		header.setTitle("二手房");
		header.setSearch(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActHouseSecondList.this, ActHouseSearch.class);
				startActivity(intent);

			}
		});


		over = (TextView)findViewById(R.house.over);
		lvEntityz = (PageListView) findViewById(R.house.listview);
		prv = (PullReloadView) findViewById(R.house.pullreloadview);


		tables = (RadioGroup)findViewById(R.house.tables);
		tables.setOnCheckedChangeListener(this);

		table1 = (MRadioButton) findViewById(R.house.table1);
		table2 = (MRadioButton) findViewById(R.house.table2);
		table2.setOnCheckedStateChange(new MRadioButton.OnCheckedStateChange() {

			// Flips between area ascending (4) and descending (5) and swaps the background to
			// match; from any other flag, including 0 or 6, it starts at ascending. isChecked is
			// not read, and each tap reloads the list.
			@Override
			public void onCheckedChanged(View v, boolean isChecked) {
				// 在面积升序和降序之间切换
				if(flag == HOUSELISTTYPE_AREA_UP){
					flag = HOUSELISTTYPE_AREA_DOWN;
					table2.setBackgroundResource(R.drawable.btn_houselist_second2_1);
				}else{
					flag = HOUSELISTTYPE_AREA_UP;
					table2.setBackgroundResource(R.drawable.btn_houselist_second2);
				}

				lvEntityz.reload();

			}
		});
		table3 = (MRadioButton) findViewById(R.house.table3);
		table3.setOnCheckedStateChange(new MRadioButton.OnCheckedStateChange() {

			// Same toggle as table2 but for rent period: 6 becomes 7, and anything else becomes 6.
			@Override
			public void onCheckedChanged(View v, boolean isChecked) {
				// 在租期升序和降序之间切换
				if(flag == HOUSELISTTYPE_RENT_UP){
					flag = HOUSELISTTYPE_RENT_DOWN;
					table3.setBackgroundResource(R.drawable.btn_houselist_second3_1);
				}else{
					flag = HOUSELISTTYPE_RENT_UP;
					table3.setBackgroundResource(R.drawable.btn_houselist_second3);
				}
				lvEntityz.reload();
			}
		});


	}

	/**
	 * 加载数据 具体方法
	 * 
	 * @param pages
	 */
	@Override
	public void dataLoad(int[] pages) {
		// Clearing these before each request keeps the end text hidden while a page loads.
		endPage = false;
		over.setVisibility(View.GONE);
		// With flag 0 the flag key is left out entirely; otherwise it is sent first, as text.
		if(flag==0){
			loadData(new Updateone[] { new Updateone("MBHouseList", new String[][] { { "lng", F.longitude }, { "lat", F.latitude },
				{ "deviceId", F.DEVICEID },{ "page", pages[0] + "" },
				{ "houseType", mAdapter_HouseType + "" },
				{ "pagecount", F.PAGECOUNT + "" }

			}) });
		}else{
			loadData(new Updateone[] { new Updateone("MBHouseList", new String[][] {{ "flag", flag + "" },{ "lng", F.longitude }, { "lat", F.latitude },
				{ "deviceId", F.DEVICEID },{ "page", pages[0] + "" },
				{ "houseType", mAdapter_HouseType + "" },
				{ "pagecount", F.PAGECOUNT + "" }

			}) });
		}

	}

	/**
	 * 数据处理 具体方法
	 * 
	 * @param son
	 *            请求成功返回的处理接口
	 */
	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son != null) {// 判断返回是否为空
			if (son.metod.equals("MBHouseList")) {// 判断接口地址，即是请求了哪个接口
				MBHouseList.Msg_HouseList.Builder build = (MBHouseList.Msg_HouseList.Builder) son.getBuild();

				// A null builder and an empty list both take the else branch, which ends paging.
				if(build!=null && !build.getListList().isEmpty()){

					List<MBHouse.Msg_House> changeList = build.getListList();
					for (MBHouse.Msg_House msg_entityShop : changeList) {
						Log.i("ActHouseSecondList",msg_entityShop.getName());
					}
					// Each page gets its own adapter holding only that page's rows, which addData
					// then adds to the list.
					adaHouseList = new AdaHouseList(this, changeList, mAdapter_HouseType);
					lvEntityz.addData(adaHouseList);// 把加载的新页面添加到listview
					//最后一页
					if (changeList.size() < F.PAGECOUNT) {
						// A short page is the last one: with PAGECOUNT 10, a reply of 7 rows ends
						// paging. A full reply of 10 leaves paging open, and if the next reply is
						// empty, the else branch ends it.
						endPage = true;
						lvEntityz.endPage();
					}
				}else{
					endPage = true;
					lvEntityz.endPage();
					// The empty-state text and toast appear only while the list has no adapter
					// set.
					if(lvEntityz.getAdapter()==null){
						over.setVisibility(View.VISIBLE);
						Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
					}
				}

				// Runs after both branches, so the pull indicator resets whether or not rows came
				// back.
				prv.refreshComplete();// 刷新下拉控件复位

			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Picking table2 or table3 always starts at ascending and resets that tab's background to
		// the ascending image; every tab change reloads the list.
		switch (checkedId) {
		case R.house.table1:
			flag=0;
			break;
		case R.house.table2:
			flag = HOUSELISTTYPE_AREA_UP;
			table2.setBackgroundResource(R.drawable.btn_houselist_second2);
			break;
		case R.house.table3:
			flag = HOUSELISTTYPE_RENT_UP;
			table3.setBackgroundResource(R.drawable.btn_houselist_second3);
			break;
		default:
			break;
		}

		lvEntityz.reload();

	}


}
