/*
 * Shows a paged list of new houses filtered by three radio tabs and reloaded by pull-to-refresh.
 * Each tab sets flag and reloads the PageListView. The list view asks dataLoad for a page number,
 * and dataLoad sends "MBHouseList" with the flag, location and page. disposeMessage wraps each
 * returned page in a new AdaHouseList for addData and marks the end when a page comes back empty
 * or short. endPage, set by replies and cleared by requests, decides whether the scroll listener
 * shows the "over" footer.
 */
package com.draderel.houseagent.act;

import android.content.Intent;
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
import com.draderel.houseagent.widget.FootLoadingShow;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBHouse;
import com.alvinor.wifi.fcw.protobuf.MBHouseList;

import java.util.List;

/**
 * 描述：新房列表页面
 */
public class ActHouseNewList extends MActivity implements RadioGroup.OnCheckedChangeListener {
    private HeaderLayout header;

    private PageListView mPageListView;
    private PullReloadView mPullReload;
    private AdaHouseList mAdapter;

    private RadioGroup tables;
    private RadioButton table1, table2, table3;

    private TextView over;
    /**
     * Values 1 to 3 are the flag sent for the three tabs.
     */
    public static final int HOUSELISTTYPE_ALL = 1;
    public static final int HOUSELISTTYPE_NEW = 2;
    public static final int HOUSELISTTYPE_PRIVILEGE = 3;
    public static final int HOUSELISTTYPE_AREA_UP = 4;
    public static final int HOUSELISTTYPE_AREA_DOWN = 5;
    public static final int HOUSELISTTYPE_RENT_UP = 6;
    public static final int HOUSELISTTYPE_RENT_DOWN = 7;
    /**
     * Stays at 1. It is sent as the houseType parameter and passed to each page adapter.
     */
    private int houseType = HOUSELISTTYPE_ALL;
    private String pageName = "";
    private int flag = HOUSELISTTYPE_ALL;
    /**
     * Set when the server returns an empty or short page and cleared before every request, so the
     * footer can only show after the last page.
     */
    private Boolean endPage = false;

    @Override
    protected void create(Bundle savedInstanceState) {
        setId("ActHouseList");
        setContentView(R.layout.act_houselist_new);

        initView();

        getIntent().getExtras();
        // mAdapter is still null here; each reply creates its own adapter.
        mPageListView.setAdapter(mAdapter);

        mPullReload.setOnRefreshListener(new PullReloadView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the paged list, which asks dataLoad for its pages again.
                mPageListView.reload();
            }
        });

        mPageListView.setLoadData(new PageListView.PageRun() {
            @Override
            public void run(int page) {
                // The page number chosen by PageListView becomes what[0] in dataLoad.
                dataLoad(new int[]{page});
                MLog.D("page:" + page);
            }
        });
        mPageListView.setLoadView(new FootLoadingShow(this));
        mPageListView.setSView(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checked only when scrolling stops. "over" shows only if the last row is visible
                // and no further page exists; with 20 rows that means last visible position 19 and
                // endPage true.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    System.out.println(view.getLastVisiblePosition() + "===" + view.getCount());
                    if (view.getLastVisiblePosition() == view.getCount() - 1 && endPage) {
                        over.setVisibility(View.VISIBLE);
                    } else {
                        over.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Checking the first tab selects flag 1; if this changes the group's checked state, it
        // fires onCheckedChanged and the first reload.
        table1.setChecked(true);

    }

    private void initView() {
        header = (HeaderLayout) findViewById(R.house.head);
        header.setDefultBack(this);
        header.setTitle("新房");
        //搜索页面
        header.setSearch(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActHouseNewList.this, ActHouseSearch.class);
                startActivity(intent);
            }
        });

        mPageListView = (PageListView) findViewById(R.house.listview);
        mPullReload = (PullReloadView) findViewById(R.house.pullreloadview);
        tables = (RadioGroup) findViewById(R.house.tables);
        tables.setOnCheckedChangeListener(this);
        table1 = (RadioButton) findViewById(R.house.table1);
        table2 = (RadioButton) findViewById(R.house.table2);
        table3 = (RadioButton) findViewById(R.house.table3);
        over = (TextView) findViewById(R.house.over);
    }

    // 加载指定页的数据
    @Override
    public void dataLoad(int[] what) {
        // Clearing the flag and hiding "over" before each request keeps the footer from showing
        // while a page is loading.
        endPage = false;
        over.setVisibility(View.GONE);
        // The current tab's flag, location, device id, page number, houseType and page size go to
        // the server on each request.
        loadData(new Updateone[]{new Updateone("MBHouseList",
                new String[][]{{"flag", flag+""}, {"lng", F.longitude}, {"lat", F.latitude},
                        {"deviceId", F.DEVICEID}, {"page", "" + what[0]},
                        {"houseType", "" + houseType}, {"pagecount", "" + F.PAGECOUNT}})});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        List<MBHouse.Msg_House> list;
        if (son != null && son.metod.equals("MBHouseList")) {
            MBHouseList.Msg_HouseList.Builder build = (MBHouseList.Msg_HouseList.Builder) son.getBuild();

            // A null or empty reply ends paging. The toast and footer appear only while the list
            // view still reports no adapter.
            if (build == null || build.getListList().isEmpty()) {
                endPage = true;
                mPageListView.endPage();
                if(mPageListView.getAdapter()==null)
                {
                    over.setVisibility(View.VISIBLE);
                    Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
                }
            } else {

                list = build.getListList();
                // Each page gets its own adapter, which PageListView.addData takes in.
                mAdapter = new AdaHouseList(ActHouseNewList.this, list, houseType);
                mPageListView.addData(mAdapter);
                // A page shorter than F.PAGECOUNT is the last one. With a page size of 10, a 7-row
                // reply ends paging.
                if (list.size() < F.PAGECOUNT) {
                    endPage = true;
                    mPageListView.endPage();
                }
            }
            // The pull indicator is released after every list reply, whatever it contained.
            mPullReload.refreshComplete();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.house.table1:
                flag = HOUSELISTTYPE_ALL;
                break;
            case R.house.table2:
                flag = HOUSELISTTYPE_NEW;
                break;
            case R.house.table3:
                flag = HOUSELISTTYPE_PRIVILEGE;
                break;
        }
        mPageListView.reload();
    }
}
