/*
 * Shows the paged results of a house search whose filter map arrives in the launching intent.
 * create copies that map, plus the location and page size, into a key/value array that keeps one
 * spare row. Each time the PageListView asks for a page, dataLoad writes the page number into that
 * spare row and sends an MBHouseSearch request. disposeMessage appends each reply as a page and
 * marks the end once a page comes back short or empty. The endPage flag is shared with the scroll
 * listener, which uses it to decide whether the end-of-list label shows when scrolling stops.
 */
package com.draderel.houseagent.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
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
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBHouse;
import com.alvinor.wifi.fcw.protobuf.MBHouseList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActHouseSearchList extends MActivity {
	private HeaderLayout header;
	private PullReloadView mPullReload;
	private PageListView mPageListView;
	private AdaHouseList mAdapter;
	private String[][] updateone;
	private int type;
	private HashMap<String, String> content;
	/**
	 * Becomes true when a reply shows there are no more pages; dataLoad clears it before every
	 * request so the label stays hidden while a page is loading.
	 */
	private Boolean endPage = false;
	private TextView over;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActHouseSearchList");
		setContentView(R.layout.act_housesearchlist);
		initView();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The type defaults to 1 when the extra is absent and is passed to every AdaHouseList
			// built for a page.
			type = bundle.getInt("HouseListSearchType", 1);
			content = ((HashMap<String, String>) bundle
					.getSerializable("Updateone"));
			content.put("lng", F.longitude);
			content.put("lat", F.latitude);
			content.put("pagecount", F.PAGECOUNT + "");
			// one extra row is reserved for the page parameter
			updateone = new String[content.size() + 1][2];
			// Rows 0 to size-1 are filled in the HashMap's own iteration order. For example, four
			// filters plus lng, lat and pagecount give 7 entries and an 8-row array, with row 7
			// left for the page.
			int i = 0;
			for (Map.Entry<String, String> it : content.entrySet()) {
				updateone[i][0] = it.getKey();
				updateone[i][1] = it.getValue();
				i++;
			}
		}
		mPageListView.setAdapter(mAdapter);
		mPullReload.setOnRefreshListener(new PullReloadView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				mPageListView.reload();
			}
		});
		mPageListView
				.setLoadData(new com.mdx.mobile.widget.PageListView.PageRun() {

					@Override
					public void run(int page) {
						// The page number chosen by PageListView becomes ids[0]; start(1) below
						// makes the first request ask for page 1.
						dataLoad(new int[] { page });
						MLog.D("page:"+page);
					}
				});
		mPageListView.setSView(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					System.out.println(view.getLastVisiblePosition() + "==="
							+ view.getCount());
					// The label appears only when scrolling has stopped on the last row and paging
					// has ended. With 20 rows, the last visible position must be 19.
					if ((view.getLastVisiblePosition() == view.getCount() - 1)
							&& endPage) {
						over.setVisibility(View.VISIBLE);
					}else {
						over.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		mPageListView.setLoadView(new FootLoadingShow(this));
		mPageListView.start(1);
	}

	private void initView() {
		header = (HeaderLayout) findViewById(R.house.head);
		header.setDefultBack(this);
		header.setTitle("搜索");
		over = (TextView) findViewById(R.house.over);
		over.setVisibility(View.GONE);
		mPageListView = (PageListView) findViewById(R.house.listview);
		mPullReload = (PullReloadView) findViewById(R.house.pullreloadview);
	}

	@Override
	public void dataLoad(int[] ids) {
		endPage = false;
		over.setVisibility(View.GONE);
		// content is not changed after create, so content.size() always indexes the spare row.
		// Overwriting it on each call replaces the previous page number instead of growing the
		// array; page 3 gives the row {"page","3"}.
		updateone[content.size()][0] = "page";
		updateone[content.size()][1] = ids[0] + "";
		String[][] str = new String[updateone.length + 1][2];
		loadData(new Updateone[] { new Updateone("MBHouseSearch", updateone) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son != null && son.metod.equals("MBHouseSearch")) {
			MBHouseList.Msg_HouseList.Builder build = (MBHouseList.Msg_HouseList.Builder) son.getBuild();
			// A non-empty reply becomes a new AdaHouseList holding just this page, which addData
			// adds to the list.
			if (build != null && !build.getListList().isEmpty()) {
				List<MBHouse.Msg_House> list = build.getListList();
				mAdapter = new AdaHouseList(this, list, type);
				mPageListView.addData(mAdapter);
				// A page shorter than F.PAGECOUNT is treated as the last one. With a page size of
				// 10, a reply of 7 houses ends paging, while 10 leaves room for another request.
				if (list.size() < F.PAGECOUNT) {
					endPage = true;
					mPageListView.endPage();
				}
			} else {
				endPage = true;
				mPageListView.endPage();
				// The label and the toast appear for an empty reply only while the list reports no
				// adapter; an empty reply after earlier pages just ends paging.
				if (mPageListView.getAdapter() == null) {
					over.setVisibility(View.VISIBLE);
					Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
				}
			}
			// Runs for every MBHouseSearch reply, in either branch, so the pull-to-refresh
			// indicator is always closed.
			mPullReload.refreshComplete();
		}
	}
}
