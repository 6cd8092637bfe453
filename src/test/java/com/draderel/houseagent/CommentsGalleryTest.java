/*
 * Exercises the comment list and photo gallery reached from a new-house detail screen, against the
 * backend started by AppCase. Waits go through until because replies arrive off the UI thread. The
 * comment test lowers the static page size, so the @After resets it for the tests that follow.
 */
package com.draderel.houseagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBDiscussList;
import com.draderel.houseagent.act.ActCommentsList;
import com.draderel.houseagent.act.ActHouseNewInfo;
import com.mdx.mobile.widget.PageListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Comments of a new house and its photo gallery, opened from the detail screen. */
public class CommentsGalleryTest extends AppCase {
	/**
	 * F.PAGECOUNT is static and outlives a test; restoring 10 keeps a lowered page size from
	 * leaking into later tests.
	 */
	@After
	public void pageCount() {
		F.PAGECOUNT = 10;
	}

	@Test
	public void listsPostsAndTellsTheDetail() throws Exception {
		// One comment per page, so both comments only appear after the list asks page 2 when its
		// footer comes into view.
		F.PAGECOUNT = 1;
		Activity info = start(ActHouseNewInfo.class, new Intent().putExtra("id", "101"));
		TextView count = (TextView) info.findViewById(R.house.btn_comment);
		// The count shows only once the detail data arrives, so the tap waits for it.
		until(() -> count.getText().toString().contains("点评（2）"));
		count.performClick();
		Activity c = next(info);
		// The comment screen receives the id under the key houseId, not id.
		assertEquals("101", c.getIntent().getStringExtra("houseId"));
		PageListView lv = (PageListView) c.findViewById(R.commentslist.listview);
		// one comment a page: both pages come, then the empty third ends the paging
		until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2 && lv.getFooterViewsCount() == 0);
		assertEquals("价格有点高，期待优惠", comment(lv, 0));
		assertEquals("小区环境很好，交通方便", comment(lv, 1));
		((EditText) c.findViewById(R.commentslist.et_word)).setText("  周边配套齐全，推荐  ");
		c.findViewById(R.commentslist.ib_send).performClick();
		// The posted comment is expected first, with its surrounding spaces trimmed.
		until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
		assertEquals("评论已提交！", ShadowToast.getTextOfLatestToast());
		assertEquals("周边配套齐全，推荐", comment(lv, 0));
		// Besides the adapter, this checks that the laid-out first row shows the new text.
		until(() -> lv.getChildCount() > 0);
		assertEquals("周边配套齐全，推荐", ((TextView) lv.getChildAt(0).findViewById(R.itemcommendlist.tv_content)).getText().toString());
		// The count on the detail screen goes up to 3 as well.
		until(() -> count.getText().toString().equals("点评（3）"));
	}

	@Test
	public void noCommentsAndTooShortComment() throws Exception {
		Activity c = start(ActCommentsList.class, new Intent().putExtra("houseId", "102").putExtra("houseType", "1"));
		// House 102 has no comments, so the first page reply toasts 暂无数据.
		until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) c.findViewById(R.commentslist.et_word)).setText("  好房子  "); // 3 characters once trimmed
		c.findViewById(R.commentslist.ib_send).performClick();
		settle(500);
		assertEquals("评论内容不能少于5个字符", ShadowToast.getTextOfLatestToast());
		// Only the empty-data and length toasts were shown; a successful post would add a third.
		assertEquals(2, ShadowToast.shownToastCount()); // nothing was posted
	}

	@Test
	public void galleryFromCoverAndRoomType() throws Exception {
		Activity info = start(ActHouseNewInfo.class, new Intent().putExtra("id", "101"));
		ViewGroup types = (ViewGroup) info.findViewById(R.house.listview_rType);
		until(() -> types.getChildCount() == 2);
		info.findViewById(R.house.imageview).performClick();
		Activity g = next(info);
		ViewPager pager = (ViewPager) g.findViewById(R.gallery.pager);
		// The pager's adapter is set only after the gallery data loads.
		until(() -> pager.getAdapter() != null);
		assertEquals(0, pager.getCurrentItem());
		assertTrue(text(g.findViewById(R.gallery.head)).contains("楼盘图库 1/4"));
		ViewGroup tabs = (ViewGroup) ((ViewGroup) g.findViewById(R.gallery.indicator)).getChildAt(0);
		assertEquals("效果图\n户型图\n实景图\n", text(tabs));

		// The second room type points at the third image, which sits under the second tab.
		types.getChildAt(1).performClick(); // 三室两厅, the third image
		g = next(info);
		ViewPager pager2 = (ViewPager) g.findViewById(R.gallery.pager);
		until(() -> pager2.getAdapter() != null);
		assertEquals(2, pager2.getCurrentItem());
		assertTrue(text(g.findViewById(R.gallery.head)).contains("楼盘图库 3/4"));
		tabs = (ViewGroup) ((ViewGroup) g.findViewById(R.gallery.indicator)).getChildAt(0);
		assertTrue(tabs.getChildAt(1).isSelected());
		assertTrue(text(pager2).contains("三室两厅  118平米"));
		tabs.getChildAt(2).performClick(); // 实景图
		// Tapping the third tab jumps to that tab's first image, index 3.
		assertEquals(3, pager2.getCurrentItem());
		assertTrue(text(g.findViewById(R.gallery.head)).contains("楼盘图库 4/4"));
		assertTrue(tabs.getChildAt(2).isSelected() && !tabs.getChildAt(1).isSelected());
	}

	private static String comment(PageListView lv, int i) {
		// Rows are protobuf discuss messages whose info field carries the comment text.
		return ((MBDiscussList.Msg_Discuss) lv.getAdapter().getItem(i)).getInfo();
	}
}
