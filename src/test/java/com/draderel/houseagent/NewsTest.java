/*
 * Covers the news topic list opened from the home screen, the article screen with its share, and
 * the keyword search screen. newsList waits until the home screen holds the share URL from the
 * backend before tapping the news button, then waits for the list's first page. Topic titles are
 * read from the list adapter's items, and the share object's private fields are read by reflection
 * to check what was shared.
 */
package com.draderel.houseagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBTopicList;
import com.baidu.frontia.Frontia;
import com.draderel.houseagent.act.ActIndex;
import com.draderel.houseagent.act.ActNewsInfo;
import com.draderel.houseagent.act.ActNewsList;
import com.draderel.houseagent.act.ActNewsSearch;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** News: the topic list from the home screen, the article page with its share, the keyword search. */
public class NewsTest extends AppCase {

	/** Home screen (system values loaded), then its news button: the topic list with its first page shown. */
	private ActNewsList newsList() throws Exception {
		ActIndex index = start(ActIndex.class, new Intent());
		// The share URL is the sign that the system values arrived; the article test later
		// compares the shared link with it.
		until(() -> (backend.base + "/files/apk/houseagent-2.apk").equals(F.SHAREURL));
		index.findViewById(R.index.ib_news).performClick();
		ActNewsList list = (ActNewsList) next(index);
		until(() -> listView(list).getAdapter() != null);
		return list;
	}

	private static ListView listView(Activity a) {
		return (ListView) a.findViewById(R.news.listview);
	}

	private static String titles(Activity a) {
		ListAdapter ada = listView(a).getAdapter();
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < ada.getCount(); i++) {
			// Each adapter item is cast to Msg_Topic; any other item type throws
			// ClassCastException.
			b.append(((MBTopicList.Msg_Topic) ada.getItem(i)).getTitle()).append('\n');
		}
		return b.toString();
	}

	private static Object field(Object o, String name) throws Exception {
		// getDeclaredField searches only the object's own class, not its superclasses.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private static void touch(View v, int action, float y) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same instant, and x is fixed at 50.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50, y, 0));
	}

	@Test
	public void listPagesElevenTopicsAndPullReloads() throws Exception {
		ActNewsList list = newsList();
		ListView lv = listView(list);
		assertEquals(View.GONE, list.findViewById(R.news.rl_search).getVisibility());
		// The first page holds ten topics; selecting row 9 asks for the next page, which adds the
		// eleventh.
		assertEquals(10, lv.getAdapter().getCount());
		lv.setSelection(9);
		until(() -> lv.getAdapter().getCount() == 11);
		assertTrue(titles(list).startsWith("常州楼市周报\n"));
		assertTrue(titles(list).endsWith("租金走势分析\n"));
		// No footer means there is no further page, and the settle confirms no later load adds
		// rows.
		assertEquals(0, lv.getFooterViewsCount());
		settle(100);
		assertEquals(11, lv.getAdapter().getCount());

		lv.setSelection(0);
		settle(50);
		View pull = list.findViewById(R.news.pullreloadview);
		// A 290 px pull at the top starts a reload, which clears the adapter until page 1 returns.
		touch(pull, MotionEvent.ACTION_DOWN, 10);
		touch(pull, MotionEvent.ACTION_MOVE, 300);
		touch(pull, MotionEvent.ACTION_UP, 300);
		assertNull(lv.getAdapter());
		until(() -> lv.getAdapter() != null);
		assertEquals(10, lv.getAdapter().getCount());
	}

	@Test
	public void articleLoadsItsPageAndShares() throws Exception {
		ActNewsList list = newsList();
		settle(50);
		listView(list).getChildAt(0).performClick();
		ActNewsInfo info = (ActNewsInfo) next(list);
		assertEquals("常州楼市周报", info.getIntent().getStringExtra("title"));
		WebView web = (WebView) info.findViewById(R.news.content);
		// The article screen loads its page from the backend's files path.
		assertEquals(backend.base + "/files/news/1.html", shadowOf(web).getLastLoadedUrl());

		info.findViewById(R.head.btn_share).performClick();
		until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		// The social share keeps the last shared content in its content field.
		Object shared = field(Frontia.getSocialShare(), "content");
		assertEquals("常州楼市周报", field(shared, "content"));
		assertEquals(F.SHAREURL, field(shared, "linkUrl"));
		assertNotNull(field(shared, "imageData"));
	}

	@Test
	public void searchNeedsAKeywordAndListsMatchingTitles() throws Exception {
		ActNewsList list = newsList();
		list.findViewById(R.head.btn_search).performClick();
		ActNewsSearch search = (ActNewsSearch) next(list);
		assertEquals(View.VISIBLE, search.findViewById(R.news.rl_search).getVisibility());

		search.findViewById(R.news.btn_search).performClick();
		assertEquals("搜索条件不能为空", ShadowToast.getTextOfLatestToast());
		settle(100);
		assertNull(listView(search).getAdapter());

		((EditText) search.findViewById(R.news.et_keyword)).setText(" 租 ");
		// The padded keyword still matches both titles, so the surrounding spaces do not break the
		// search.
		search.findViewById(R.news.btn_search).performClick();
		until(() -> listView(search).getAdapter() != null);
		// "租" is in the title of topic 5 and in the title and summary of topic 11
		assertEquals("租房合同注意事项\n租金走势分析\n", titles(search));
		settle(50);
		// The drawn rows must show the matching title and not the other text, with the row text as
		// the failure message.
		String shown = text(listView(search));
		assertTrue(shown, shown.contains("租房合同注意事项"));
		assertFalse(shown, shown.contains("签约前查看房产证"));
		listView(search).getChildAt(0).performClick();
		// The url extra handed to the article screen is a relative path here.
		assertEquals("files/news/5.html", shadowOf(search).getNextStartedActivity().getStringExtra("url"));

		((EditText) search.findViewById(R.news.et_keyword)).setText("没有这个词");
		search.findViewById(R.news.btn_search).performClick();
		// No match gives the no-data toast and leaves the adapter null.
		until(() -> "暂无相关数据".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(listView(search).getAdapter());
	}
}
