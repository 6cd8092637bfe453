package com.mdx.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mdx.mobile.adapter.MAdapter;

/**
 * A list loaded page by page: start/reload ask page 1, scrolling to the footer asks the next page,
 * addData appends a page, endPage stops paging.
 */
public class PageListView extends ListView implements AbsListView.OnScrollListener {
	private PageRun loadData;
	private View loadView;
	private OnScrollListener sView;
	private MAdapter<?> current;
	private int page;
	private boolean loading, end = true, own;

	public interface PageRun {
		void run(int page);
	}

	public PageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Scroll events come to this list itself. Another listener is chained through setSView,
		// because a setOnScrollListener call would replace this one.
		super.setOnScrollListener(this);
	}

	public void setLoadData(PageRun run) {
		loadData = run;
	}

	/** The footer shown while more pages may come. */
	public void setLoadView(View v) {
		loadView = v;
		// The footer is not selectable, so tapping it picks no row.
		addFooterView(v, null, false);
	}

	/** A scroll listener that gets this list's scroll events too. */
	public void setSView(OnScrollListener l) {
		sView = l;
	}

	/** Drops the rows and asks the given page. */
	public void start(int page) {
		current = null;
		end = false;
		setAdapter(null);
		// endPage may have removed the footer. The count check keeps repeated starts from adding
		// it twice.
		if (loadView != null && getFooterViewsCount() == 0) {
			addFooterView(loadView, null, false);
		}
		ask(page);
	}

	public void reload() {
		start(1);
	}

	/** Shows a page: its adapter takes the earlier rows in front of its own and becomes the list's adapter. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void addData(MAdapter ada) {
		if (current != null) {
			// Earlier rows go in front, so the newest adapter holds every row: pages of 10 and 10
			// give 20 rows in order.
			ada.getList().addAll(0, current.getList());
		}
		current = ada;
		loading = false;
		// setAdapter scrolls back to the top, so the first visible row and its offset are kept to
		// put the list back where it was.
		int pos = getFirstVisiblePosition();
		View first = getChildAt(0);
		setAdapter(ada);
		setSelectionFromTop(pos, first == null ? 0 : first.getTop());
	}

	/** No more pages: the footer goes and scrolling asks nothing. */
	public void endPage() {
		end = true;
		loading = false;
		if (loadView != null) {
			// the list's own data observer reads getAdapter(), null while no page is shown
			own = true;
			removeFooterView(loadView);
			own = false;
		}
	}

	/** The adapter of the newest page (holding all rows), null until a page came after start/reload. */
	@Override
	public ListAdapter getAdapter() {
		// While own is set, the list's internal calls see the real adapter. Everything else sees
		// current.
		return own ? super.getAdapter() : current;
	}

	private void ask(int p) {
		page = p;
		loading = true;
		if (loadData != null) {
			loadData.run(p);
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (sView != null) {
			sView.onScrollStateChanged(view, scrollState);
		}
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (sView != null) {
			sView.onScroll(view, first, visible, total);
		}
		// A page is asked once the last row, footer included, is visible. loading blocks a second
		// ask for the same page, and a null current asks nothing before the first page is shown.
		if (!end && !loading && current != null && visible > 0 && first + visible >= total) {
			ask(page + 1);
		}
	}
}
