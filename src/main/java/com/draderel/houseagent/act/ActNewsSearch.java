/*
 * Searches news topics by keyword and pages through the results, following the same pattern as the
 * news list but using the MBSearch call. Nothing is requested until the search button is pressed
 * with a non-blank keyword. That stores the trimmed keyword and reloads the list, which then calls
 * dataLoad page by page. disposeMessage appends each non-empty page, ends paging on a short page
 * and reports when nothing at all was found. Every reply completes the pull-to-refresh.
 */
package com.draderel.houseagent.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.log.MLog;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.houseagent.F;
import com.draderel.houseagent.adapter.AdaNews2;
import com.draderel.houseagent.widget.FootLoadingShow;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBTopicList;

import java.util.List;

public class ActNewsSearch extends MActivity
{
	private HeaderLayout head;// 头部
	private PageListView mPageListView;
	private AdaNews2 mAdapter;
	private PullReloadView mPullReload;// 下拉刷新
	private EditText et_keyword;
	private Button btn_search;
	/**
	 * Static, so the last keyword outlives this screen: a pull-to-refresh on a new instance
	 * searches again with the previous term until the user types a new one.
	 */
	private static String keyword = "";

	@Override
	protected void create(Bundle savedInstanceState)
	{
		setId("ActNewsSearch");
		setContentView(R.layout.act_news);

		initView();

		mPullReload.setOnRefreshListener(new PullReloadView.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				mPageListView.reload();
			}
		});

		mPageListView.setLoadData(new PageListView.PageRun()
		{
			@Override
			public void run(int page)
			{
				dataLoad(new int[] { page });
				MLog.D("page:" + page);
			}
		});

		// Unlike the news list, no start call is made here, so the first request waits for the
		// search button or a pull-to-refresh.
		mPageListView.setLoadView(new FootLoadingShow(this));
	}

	public void initView()
	{
		head = (HeaderLayout) findViewById(R.news.head);
		head.setDefultBack(this);
		head.setTitle("搜索");
		mPageListView = (PageListView) findViewById(R.news.listview);
		mPullReload = (PullReloadView) findViewById(R.news.pullreloadview);
		et_keyword = (EditText) findViewById(R.news.et_keyword);
		btn_search = (Button) findViewById(R.news.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// Blank or whitespace-only input only shows a toast and leaves both the keyword
				// and the list unchanged.
				if (et_keyword.getText() != null && !TextUtils.isEmpty(et_keyword.getText().toString().trim()))
				{
					keyword = et_keyword.getText().toString().trim();
					mPageListView.reload();
				} else
				{
					Toast.makeText(ActNewsSearch.this, "搜索条件不能为空", Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	@Override
	public void dataLoad(int[] load)
	{
		loadData(new Updateone[] { new Updateone("MBSearch", new String[][] { { "keyword", keyword }, { "page", "" + load[0] }, { "pagecount", "" + F.PAGECOUNT } }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception
	{
		if (son != null && son.metod.equals("MBSearch"))
		{
			MBTopicList.Msg_TopicList.Builder builder = (MBTopicList.Msg_TopicList.Builder) son.getBuild();
			// This way a reply with no body counts as an empty page, which ends paging below.
			if (builder == null) builder = MBTopicList.Msg_TopicList.newBuilder(); // 空页无消息体
			List<MBTopicList.Msg_Topic> list = builder.getListList();

			if (list.size() != 0)
			{
				mAdapter = new AdaNews2(this, list);
				mPageListView.addData(mAdapter);
			}

			if (list.size() < F.PAGECOUNT)
			{
				mPageListView.endPage();
			}
			// The toast appears only when the reply is empty and nothing is displayed yet, so an
			// empty later page does not report missing data.
			if (list.isEmpty() && mPageListView.getAdapter() == null)
			{
				Toast.makeText(ActNewsSearch.this, "暂无相关数据", Toast.LENGTH_SHORT).show();
			}
		} else
		{
			// A null or unrelated reply ends paging if results are shown, and otherwise reports
			// that nothing was found.
			if (mPageListView.getAdapter() != null)
			{
				mPageListView.endPage();
			} else
			{
				Toast.makeText(ActNewsSearch.this, "暂无相关数据", Toast.LENGTH_SHORT).show();
			}
		}
		// Runs on every path, so the pull-to-refresh indicator is always released.
		mPullReload.refreshComplete();
	}
}
