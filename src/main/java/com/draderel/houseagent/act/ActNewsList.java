/*
 * Shows a paged list of news topics with pull-to-refresh and a way into search. PageListView calls
 * the PageRun with a page number, and dataLoad turns it into an MBTopicList request with that page
 * and F.PAGECOUNT. disposeMessage wraps each page of results in its own AdaNews, appends it to the
 * list and ends paging when a page comes back short. Every reply completes the pull-to-refresh.
 * The header's search button and an F.HEAD_SEARCH message both open ActNewsSearch.
 */
package com.draderel.houseagent.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.log.MLog;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.houseagent.F;
import com.draderel.houseagent.adapter.AdaNews;
import com.draderel.houseagent.widget.FootLoadingShow;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBTopicList;

import java.util.List;

public class ActNewsList extends MActivity
{
	private RelativeLayout rl_search;
	private HeaderLayout head;// 头部
	private PageListView mPageListView;
	private AdaNews iconAda;
	private PullReloadView mPullReload;// 下拉刷新

	@Override
	protected void create(Bundle savedInstanceState)
	{
		setId("ActNewsList");
		setContentView(R.layout.act_news);

		getIntent().getExtras();

		initView();

		// iconAda has not been assigned yet at this point; the adapters that hold data are added
		// one per page in disposeMessage.
		mPageListView.setAdapter(iconAda);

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

		mPageListView.setLoadView(new FootLoadingShow(this));
		// Starts loading at page 1, which reaches dataLoad through the PageRun set above.
		mPageListView.start(1);
	}

	public void initView()
	{
		head = (HeaderLayout) findViewById(R.news.head);
		rl_search = (RelativeLayout) findViewById(R.news.rl_search);
		rl_search.setVisibility(View.GONE);
		head.setDefultBack(this);
		head.setTitle("资讯");
		head.setSearch(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(ActNewsList.this, ActNewsSearch.class);
				startActivity(intent);
			}
		});
		mPageListView = (PageListView) findViewById(R.news.listview);
		mPullReload = (PullReloadView) findViewById(R.news.pullreloadview);
	}

	@Override
	public void disposeMsg(int flag, Object msg)
	{
		if (flag == F.HEAD_SEARCH)
		{
			startActivity(new Intent(this, ActNewsSearch.class));
		}
	}

	@Override
	public void dataLoad(int[] load)
	{
		// load[0] is the page number; the pagecount sent here is the same F.PAGECOUNT that
		// disposeMessage uses to detect the last page.
		loadData(new Updateone[] { new Updateone("MBTopicList", new String[][] { { "page", "" + load[0] }, { "pagecount", "" + F.PAGECOUNT } }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception
	{
		if (son != null && son.metod.equals("MBTopicList"))
		{
			MBTopicList.Msg_TopicList.Builder builder = (MBTopicList.Msg_TopicList.Builder) son.getBuild();
			List<MBTopicList.Msg_Topic> list = builder.getListList();

			// An empty page adds nothing; each non-empty page gets a new AdaNews that is appended
			// through addData.
			if (list.size() != 0)
			{
				iconAda = new AdaNews(this, list);
				mPageListView.addData(iconAda);
			}

			// A page with fewer than F.PAGECOUNT items, including an empty one, is treated as the
			// last.
			if (list.size() < F.PAGECOUNT)
			{
				mPageListView.endPage();
			}
		} else
		{
			// A null or unrelated reply ends paging if anything is already shown, and otherwise
			// reports that there is no data.
			if (mPageListView.getAdapter() != null)
			{
				mPageListView.endPage();
			} else
			{
				Toast.makeText(ActNewsList.this, "暂无数据", Toast.LENGTH_SHORT).show();
			}
		}
		// Runs on every path, so the pull-to-refresh indicator is always released.
		mPullReload.refreshComplete();
	}
}
