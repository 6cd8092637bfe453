/*
 * Lists the houses the user has saved, browsed or called, split into new, second-hand and rental
 * tabs, and lets rows be deleted. The page type from the intent sets the title and the type sent
 * to the server. The checked radio tab sets houseType and reloads the paged list. PageListView
 * asks for each page through dataLoad with a page index, which sends MBCollList; a null index
 * instead sends MBCollDel for the id stored by destoryItem. disposeMessage appends each returned
 * page, marks the end when a page comes back short, and reloads after a delete.
 */
package com.draderel.houseagent.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RadioButton;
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
import com.draderel.houseagent.adapter.AdaOtherHouseList;
import com.draderel.houseagent.widget.FootLoadingShow;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBHouse;
import com.alvinor.wifi.fcw.protobuf.MBHouseList;

import java.util.List;

//我的收藏也使用这个
public class ActHistoryHouseList extends MActivity implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Page types, sent to the server as the "type" parameter.
	 */
	public static final int TYPE_ENSHRINE = 1;
	public static final int TYPE_BROWSE = 2;
	public static final int TYPE_CALL = 3;
	/**
	 * House list types, sent as "houseType"; each one matches one radio tab.
	 */
	public static final int HOUSELISTTYPE_NEW = 1;
	public static final int HOUSELISTTYPE_SECONDHAND = 2;
	public static final int HOUSELISTTYPE_RENTAL = 3;

	private PageListView mPageListView;
	private PullReloadView mPullReload;
	private AdaOtherHouseList otherAdapter;
	private AdaHouseList mAdapter;
	private RadioGroup tables;
	private RadioButton table1, table2, table3;
	private HeaderLayout header;
	private int houseType = HOUSELISTTYPE_NEW;// 房屋类型
	private int pageType = TYPE_ENSHRINE;// 页面类型，收藏 浏览 拨打
	private String pageName = "";
	private TextView over;
	private Boolean isEdite = false;
	/**
	 * Set once the server returns a short or empty page; the scroll listener reads it to decide
	 * whether to show the end-of-list text.
	 */
	private Boolean endPage = false;
	/**
	 * Id of the row to delete; it must be set before dataLoad(null), which destoryItem does.
	 */
	private String collId;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActHistoryHouseList");
		setContentView(R.layout.act_househistory_list);
		initView();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A missing pageType yields -1, which setLables reports with a toast and which is then
			// sent unchanged as the type.
			pageType = extras.getInt("pageType", -1);
			setLables(pageType);
		}
		mPullReload.setOnRefreshListener(new PullReloadView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh restarts paging, which calls back into the PageRun below.
				mPageListView.reload();
			}
		});
		mPageListView.setLoadData(new PageListView.PageRun() {
			@Override
			public void run(int pageIndex) {
				// Passing the page index as an array is what makes dataLoad send a list request
				// rather than a delete.
				dataLoad(new int[] { pageIndex });
				MLog.D("page:" + pageIndex);
			}
		});
		mPageListView.setSView(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// When scrolling stops on the last row and no more pages exist, the end text is
				// shown; otherwise it is hidden.
				if (scrollState == SCROLL_STATE_IDLE) {
					System.out.println(view.getLastVisiblePosition()+"==="+view.getCount());
					if (view.getLastVisiblePosition() == view.getCount() - 1 && endPage) {
						over.setVisibility(View.VISIBLE);
					} else {
						over.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				if (firstVisibleItem + totalItemCount < totalItemCount) {
					over.setVisibility(View.VISIBLE);
					System.out.println(firstVisibleItem+"firstVisibleItem===visibleItemCount"+visibleItemCount);
				}
			}
		});
		mPageListView.setLoadView(new FootLoadingShow(this));
		// Starts on the new-house tab; when this changes the checked button, onCheckedChanged sets
		// houseType and reloads the list.
		table1.setChecked(true);
	}

	@Override
	public void disposeMsg(int what, Object o) {
		// A message whose what is 1 reloads the list.
		if (what == 1) {
			mPageListView.reload();
		}
		super.disposeMsg(what, o);
	};

	private void initView() {
		header = (HeaderLayout) findViewById(R.house.head);
		header.setDefultBack(this);
		mPageListView = (PageListView) findViewById(R.house.listview);
		mPullReload = (PullReloadView) findViewById(R.house.pullreloadview);
		tables = (RadioGroup) findViewById(R.house.tables);
		tables.setOnCheckedChangeListener(this);
		table1 = (RadioButton) findViewById(R.house.table1);
		table2 = (RadioButton) findViewById(R.house.table2);
		table3 = (RadioButton) findViewById(R.house.table3);
		over = (TextView) findViewById(R.house.over);
	}

	private void setLables(int pageType) {
		// Values other than -1 and the three page types fall to default, which leaves the title
		// empty and pageType as passed.
		switch (pageType) {
		case -1:
			Toast.makeText(ActHistoryHouseList.this, "传参错误：" + pageType, Toast.LENGTH_SHORT).show();
			break;
		case ActHistoryHouseList.TYPE_ENSHRINE:
			pageName = "收藏记录";
			this.pageType = TYPE_ENSHRINE;
			break;
		case ActHistoryHouseList.TYPE_BROWSE:
			pageName = "浏览记录";
			this.pageType = TYPE_BROWSE;
			break;
		case ActHistoryHouseList.TYPE_CALL:
			pageName = "拨打记录";
			this.pageType = TYPE_CALL;
			break;
		default:
			break;
		}
		header.setTitle(pageName);
		// The header's delete button toggles the edit state of mAdapter, which holds only the
		// adapter of the most recently loaded page.
		header.setDelete(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!isEdite) {
					isEdite = true;
				} else {
					isEdite = false;
				}
				if (mAdapter != null) {
					mAdapter.setState(mAdapter.isShow ? false : true);
					mAdapter.notifyDataSetChanged();
				}

			}
		});
	}

	@Override
	public void dataLoad(int[] index) {
		if (index != null) {
			// Each list request clears the end flag and hides the end text, since a reload or a
			// new page may bring more rows.
			endPage = false;
			over.setVisibility(View.GONE);
			// F.PAGECOUNT is sent as the page size and is also the threshold disposeMessage uses
			// to detect the last page.
			loadData(new Updateone[] { new Updateone("MBCollList", new String[][] { { "type", pageType + "" }, { "lng", F.longitude }, { "lat", F.latitude },{ "deviceId", F.DEVICEID }, { "page", index[0] + "" }, { "houseType", houseType + "" }, { "pagecount", F.PAGECOUNT + "" } }) });
		} else {
			loadData(new Updateone[] { new Updateone("MBCollDel", new String[][] { { "deviceId", F.DEVICEID }, { "houseId", collId }, { "type", pageType + "" }, { "houseType", houseType + "" } }) });
		}

	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son != null && son.metod.equals("MBCollList")) {
			// A reply without a builder is treated as the end of the data.
			if (son.getBuild() == null) {
				mPageListView.endPage();
				mPullReload.refreshComplete();
			} else {
				MBHouseList.Msg_HouseList.Builder build = (MBHouseList.Msg_HouseList.Builder) son.getBuild();
				if (build != null && !build.getListList().isEmpty()) {
					List<MBHouse.Msg_House> listList = build.getListList();
					// A new adapter is created for each page and handed to addData, so mAdapter
					// ends up pointing at the latest page.
					mAdapter = new AdaHouseList(this, listList, houseType);
					mPageListView.addData(mAdapter);
					// With a page size of 10, for example, a page of 7 rows marks the end, so no
					// further page is requested.
					if (listList.size() < F.PAGECOUNT) {
						endPage = true;
						mPageListView.endPage();
					}
				} else {
					endPage = true;
					mPageListView.endPage();
					// If there is still no adapter after an empty reply, the first page was empty,
					// so the empty-state text and a toast are shown.
					if (mPageListView.getAdapter() == null) {
						over.setVisibility(View.VISIBLE);
						Toast.makeText(ActHistoryHouseList.this, "暂无数据", Toast.LENGTH_SHORT).show();
					}
				}
				mPullReload.refreshComplete();
			}
		} else if (son != null && son.metod.equals("MBCollDel")) {
			// After a delete the list is reloaded so the removed row disappears.
			mPageListView.reload();
			Toast.makeText(this, "该数据已删除", Toast.LENGTH_SHORT).show();

		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.house.table1:
			houseType = HOUSELISTTYPE_NEW;
			break;
		case R.house.table2:
			houseType = HOUSELISTTYPE_SECONDHAND;
			break;
		case R.house.table3:
			houseType = HOUSELISTTYPE_RENTAL;
			break;

		}
		// Any tab change reloads the list with the new houseType.
		mPageListView.reload();
	}

	/**
	 * Takes the house id to delete, stores it and sends the delete request; the reply reloads the
	 * list.
	 */
	public void destoryItem(String houseId) {
		collId = houseId;
		dataLoad(null);
	}
}
