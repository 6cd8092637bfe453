/*
 * Shows a paged list of rental listings with three sort tabs. A tab change or sort toggle sets the
 * shared flag field and calls mPageListView.reload, whose PageRun hands each page number to
 * dataLoad. dataLoad requests MBHouseList for that page, adding the flag unless it is 0.
 * disposeMessage appends each page through a new AdaHouseList and marks the end once a page comes
 * back short or empty. endPage and the scroll listener together decide when the over footer shows.
 */
package com.draderel.houseagent.act;

import android.content.Intent;
import android.os.Bundle;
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

public class ActHouseRentalList extends MActivity implements RadioGroup.OnCheckedChangeListener {

	/**
	 * flag holds these values, 0 meaning no sort.
	 */
	public static final int HOUSELISTTYPE_ALL = 1;
	public static final int HOUSELISTTYPE_AREA_DOWN = 5;
	public static final int HOUSELISTTYPE_AREA_UP = 4;
	public static final int HOUSELISTTYPE_NEW = 2;
	public static final int HOUSELISTTYPE_PRIVILEGE = 3;
	public static final int HOUSELISTTYPE_RENT_DOWN = 7;
	public static final int HOUSELISTTYPE_RENT_UP = 6;
	private HeaderLayout header;
	private PageListView mPageListView;
	private PullReloadView mPullReload;
	private RadioGroup tables;
	private MRadioButton table1;
	private MRadioButton table2;
	private MRadioButton table3;
	private AdaHouseList mAdapter;
	// 租房的houseType为3
	private int houseType = 3;
	private String pageName = "";
	// 查询标识符
	private int flag = 0;
	private int currentFlag = 4;

	/**
	 * Set when the last reply was short or empty; every dataLoad clears it, and the scroll
	 * listener reads it.
	 */
	private Boolean endPage = false;
	private TextView over;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActHouseList");
		setContentView(R.layout.act_houselist_rental);
		initView();
		this.getIntent().getExtras();
		header.setTitle("租房");
		mPageListView.setAdapter(mAdapter);
		// Pull-to-refresh restarts paging; disposeMessage ends the refresh indicator when the next
		// MBHouseList reply is handled.
		mPullReload.setOnRefreshListener(new PullReloadView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				mPageListView.reload();
			}
		});
		mPageListView.setLoadData(new PageListView.PageRun() {
			@Override
			public void run(int page) {
				// 加载数据调用的方法
				dataLoad(new int[] { page });
				MLog.D("page:" + page);
			}
		});

		mPageListView.setLoadView(new FootLoadingShow(this));
		mPageListView.setSView(new AbsListView.OnScrollListener() {

			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The footer is only updated once scrolling has stopped.
				if (scrollState == SCROLL_STATE_IDLE) {
					System.out.println(view.getLastVisiblePosition() + "==="
							+ view.getCount());
					// Example: with 20 rows, a last visible position of 19 and endPage true shows
					// the footer; any other case hides it.
					if (view.getLastVisiblePosition() == view.getCount() - 1
							&& endPage) {
						over.setVisibility(View.VISIBLE);
					} else {
						over.setVisibility(View.GONE);
					}
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		//首次加载默认选中第一个标签
		table1.setChecked(true);
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		header = (HeaderLayout) findViewById(R.house.head);
		header.setDefultBack(this);
		header.setTitle("租房");
		header.setSearch(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActHouseRentalList.this,ActHouseSearch.class);
				startActivity(intent);
			}
		});
		mPageListView = (PageListView) findViewById(R.house.listview);
		mPullReload = (PullReloadView) findViewById(R.house.pullreloadview);
		over = (TextView) findViewById(R.house.over);
		tables = (RadioGroup) findViewById(R.house.tables);
		tables.setOnCheckedChangeListener(this);
		table1 = (MRadioButton) findViewById(R.house.table1);
		table2 = (MRadioButton) findViewById(R.house.table2);
		table2.setOnCheckedStateChange(new MRadioButton.OnCheckedStateChange() {
			@Override
			public void onCheckedChanged(View view, boolean selected) {
				// Each time this fires, the area sort flips between ascending 4 and descending 5,
				// swaps the background to match, and reloads from the first page.
				if (flag == HOUSELISTTYPE_AREA_UP) {
					flag = HOUSELISTTYPE_AREA_DOWN;
					table2.setBackgroundResource(R.drawable.btn_houselist_second2_1);
				} else {
					flag = HOUSELISTTYPE_AREA_UP;
					table2.setBackgroundResource(R.drawable.btn_houselist_second2);
				}
				mPageListView.reload();
			}
		});
		table3 = (MRadioButton) findViewById(R.house.table3);
		table3.setOnCheckedStateChange(new MRadioButton.OnCheckedStateChange() {
			@Override
			public void onCheckedChanged(View view, boolean selected) {
				// Same toggle for rent: ascending 6 becomes descending 7 and back, each time
				// swapping the background and reloading.
				if (flag == HOUSELISTTYPE_RENT_UP) {
					flag = HOUSELISTTYPE_RENT_DOWN;
					table3.setBackgroundResource(R.drawable.btn_houselist_rental_1);
				} else {
					flag = HOUSELISTTYPE_RENT_UP;
					table3.setBackgroundResource(R.drawable.btn_houselist_rental);
				}
				mPageListView.reload();
			}
		});
	}
	@Override
	public void dataLoad(int[] actionMark) {
		// Each request clears the end marker and hides the footer, so a reload never starts with
		// the end state from the previous sort.
		endPage = false;
		over.setVisibility(View.GONE);
		// Flag 0 leaves out the flag parameter; any other value is sent first, for example "6" for
		// rent ascending.
		if(flag == 0){
			loadData(new Updateone[] { new Updateone("MBHouseList",
					new String[][] { { "lng", F.longitude },
							{ "lat", F.latitude }, { "deviceId", F.DEVICEID },
							{ "page", actionMark[0] + "" },{ "houseType", houseType + "" },
							{ "pagecount", F.PAGECOUNT + "" } }) });
		}else {
			loadData(new Updateone[] { new Updateone("MBHouseList",
				new String[][] { { "flag", "" + flag }, { "lng", F.longitude },
						{ "lat", F.latitude }, { "deviceId", F.DEVICEID },
						{ "page", actionMark[0] + "" },{ "houseType", houseType + "" },
						{ "pagecount", F.PAGECOUNT + "" } }) });
		}
	}
	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son != null && son.metod.equals("MBHouseList")) {
			MBHouseList.Msg_HouseList.Builder build = (MBHouseList.Msg_HouseList.Builder) son
					.getBuild();
			if (build != null && !build.getListList().isEmpty()) {
				List<MBHouse.Msg_House> listList = build
						.getListList();
				// 通过adapter添加数据
				mAdapter = new AdaHouseList(this, listList, houseType);
				mPageListView.addData(mAdapter);
				// A page shorter than F.PAGECOUNT is the last: if F.PAGECOUNT were 10, a reply of
				// 7 listings sets endPage and stops further paging.
				if (listList.size() < F.PAGECOUNT) {
					endPage = true;
					mPageListView.endPage();
				}
			} else {
				endPage = true;
				mPageListView.endPage();
				// An empty reply with nothing loaded shows the footer and a toast; an empty reply
				// after earlier pages only ends paging.
				if (mPageListView.getAdapter() == null) {
					over.setVisibility(View.VISIBLE);
					Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
				}
			}
			// Runs for every MBHouseList reply, empty or not, so the pull indicator always ends.
			mPullReload.refreshComplete();
		}
		}
		@Override
		public void onCheckedChanged(RadioGroup arg0, int arg1) {
			// Selecting a tab sets its default order, table1 unsorted (0), table2 area ascending
			// (4), table3 rent ascending (6), and then reloads.
			switch (arg1) {
			case R.house.table1:
				flag = 0;
				break;
			case R.house.table2:
				flag = HOUSELISTTYPE_AREA_UP;
				table2.setBackgroundResource(R.drawable.btn_houselist_second2);
				break;
			case R.house.table3:
				table3.setBackgroundResource(R.drawable.btn_houselist_rental);
				flag = HOUSELISTTYPE_RENT_UP;
				break;
			default:
				break;
			}
			mPageListView.reload();
		}
}
