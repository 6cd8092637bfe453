/*
 * Lists a property's comments page by page and lets the user post a new one. The houseId and
 * houseType extras from the starting Intent scope both kinds of request. dataLoad sends either a
 * page fetch or a post, depending on whether it is given page indexes. disposeMessage tells the
 * replies apart by their method name: a page reply adds rows or ends paging, and any other reply
 * is taken as a finished post that triggers a notify and a full reload.
 */
package com.draderel.houseagent.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.log.MLog;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.houseagent.F;
import com.draderel.houseagent.adapter.AdaCommentsList;
import com.draderel.houseagent.widget.FootLoadingShow;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBDiscussList;

import java.util.List;

/**
 * 楼盘名片-点评列表页
 */
public class ActCommentsList extends MActivity {
	private HeaderLayout header;
	private PageListView mPageListview;
	private PullReloadView mPullReload;
	private EditText et_word;
	private Button ib_send;
	/**
	 * houseId and houseType are copied from the Intent extras in create and sent with every
	 * request. create reads them from getExtras without a null check, so the screen must be
	 * started with extras.
	 */
	private String houseId;
	private String houseType;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_commentslist);
		initView();
		Bundle bundle = getIntent().getExtras();
		houseId = bundle.getString("houseId");
		houseType = bundle.getString("houseType");
		// Pulling down reloads the paged list from the start. The refreshComplete call in
		// disposeMessage ends the pull indicator once a page reply arrives.
		mPullReload
				.setOnRefreshListener(new PullReloadView.OnRefreshListener() {

					@Override
					public void onRefresh() {
						mPageListview.reload();

					}
				});
		mPageListview.setLoadData(new PageListView.PageRun() {

			@Override
			public void run(int page) {
				// The page number is wrapped in a one-element array because dataLoad treats a null
				// array as a post.
				dataLoad(new int[] { page });
				MLog.D("page:" + page);
			}
		});
		mPageListview.setLoadView(new FootLoadingShow(this));
		mPageListview.start(1);
	}

	public void initView() {
		mPullReload = (PullReloadView) findViewById(R.commentslist.pullreloadview);
		mPageListview = (PageListView) findViewById(R.commentslist.listview);
		et_word = (EditText) findViewById(R.commentslist.et_word);
		ib_send = (Button) findViewById(R.commentslist.ib_send);
		header = (HeaderLayout) findViewById(R.commentslist.head);
		header.setDefultBack(this);
		header.setLable("点评");
		ib_send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The empty check uses the raw text, but the length limits use the trimmed text. A
				// comment of only spaces therefore passes the first check and is rejected as
				// shorter than 5 characters. Trimmed lengths from 5 through 140 are accepted.
				if (TextUtils.isEmpty(et_word.getText().toString())) {
					Toast.makeText(ActCommentsList.this, "评论内容不可为空",
							Toast.LENGTH_SHORT).show();
				} else if (et_word.getText().toString().trim().length() < 5) {
					Toast.makeText(ActCommentsList.this, "评论内容不能少于5个字符",
							Toast.LENGTH_SHORT).show();
				} else if (et_word.getText().toString().trim().length() > 140) {
					Toast.makeText(ActCommentsList.this, "评论内容不能多于140个字符",
							Toast.LENGTH_SHORT).show();
				} else {
					dataLoad(null);
				}
			}
		});
	}

	@Override
	public void dataLoad(int[] indexs) {
		if (indexs == null) {
			// The post sends the trimmed text read from the field at this moment, not a value
			// saved when validation passed.
			loadData(new Updateone[] { new Updateone("MBDiscussAdd",
					new String[][] { { "houseId", houseId },
							{ "houseType", houseType },
							{ "info", et_word.getText().toString().trim() } }) });
		} else {
			// Page numbers start at 1, as passed by start(1) in create, and each page asks for
			// F.PAGECOUNT items.
			loadData(new Updateone[] { new Updateone("MBDiscussList",
					new String[][] { { "houseId", houseId },
							{ "houseType", houseType },
							{ "page", "" + indexs[0] },
							{ "pagecount", "" + F.PAGECOUNT } }) });
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son != null && son.metod.equals("MBDiscussList")) {
			MBDiscussList.Msg_DiscussList.Builder builder = (MBDiscussList.Msg_DiscussList.Builder) son
					.getBuild();
			if (builder == null) builder = MBDiscussList.Msg_DiscussList.newBuilder(); // 空页无消息体
			List<MBDiscussList.Msg_Discuss> listList = builder.getListList();
			// A page shorter than F.PAGECOUNT is the last one. With F.PAGECOUNT at 10, a page of 7
			// rows is added and paging then stops. Each page gets its own adapter, which is passed
			// to addData.
			if (!listList.isEmpty()) {
				AdaCommentsList mAdapterDemo = new AdaCommentsList(this,
						listList);
				mPageListview.addData(mAdapterDemo);
				if (listList.size() < F.PAGECOUNT) {
					mPageListview.endPage();
				}
			} else {
				// An empty page after earlier rows just ends paging. An empty first page shows a
				// no-data toast instead.
				if (mPageListview.getAdapter() != null) {
					mPageListview.endPage();
				} else {
					Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
				}
			}
			mPullReload.refreshComplete();
		} else {
			// Any reply whose method is not MBDiscussList lands here and is treated as a
			// successful post.
			Toast.makeText(this, "评论已提交！", Toast.LENGTH_SHORT).show();
			// Notifies ActHouseNewInfo with F.COMMENT_COUNT, then reloads so the new comment shows up.
			Frame.HANDLES.sentAll("ActHouseNewInfo", F.COMMENT_COUNT, "");
			mPageListview.reload();
		}
		// The base handler runs after both branches, once this screen has handled the reply.
		super.disposeMessage(son);
	}

}
