/*
 * Scrollable tab strip in which each tab points to a start page, stored in the order addTab is
 * called. setViewPager takes over the pager's listener, jumps to the given page and marks the
 * matching tab at once. Later page changes select the tab whose range holds the page and scroll it
 * into view. Every pager event is also forwarded to the optional listener set here.
 */
package com.draderel.houseagent.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** 图库分组标签：每个标签指向其分组的第一页，翻页时选中当前页所在的分组 */
public class MTabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
	private LinearLayout tabs;
	/**
	 * Start page of each tab, indexed by tab; onPageSelected assumes the pages were added in
	 * ascending order.
	 */
	private List<Integer> pages = new ArrayList<Integer>();
	private ViewPager pager;
	private ViewPager.OnPageChangeListener listener;

	public MTabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		tabs = new LinearLayout(context);
		addView(tabs);
	}

	public void addTab(final int page, String text, int drawable) {
		TextView tab = new TextView(getContext());
		tab.setText(text);
		tab.setGravity(Gravity.CENTER);
		tab.setBackgroundResource(drawable);
		tab.setPadding(24, 12, 24, 12);
		tab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.setCurrentItem(page);
			}
		});
		pages.add(page);
		tabs.addView(tab);
	}

	public void setViewPager(ViewPager pager, int position) {
		this.pager = pager;
		// This replaces any listener already on the pager, so other code must register through
		// setOnPageChangeListener to keep receiving events.
		pager.setOnPageChangeListener(this);
		pager.setCurrentItem(position);
		onPageSelected(position);
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < pages.size(); i++) {
			View tab = tabs.getChildAt(i);
			// Example: with start pages 0, 4 and 9, position 6 selects only tab 1, since 4 <= 6
			// and 9 > 6. Position 12 selects the last tab, which has no upper bound.
			tab.setSelected(pages.get(i) <= position && (i + 1 == pages.size() || pages.get(i + 1) > position));
			if (tab.isSelected()) {
				smoothScrollTo(tab.getLeft(), 0);
			}
		}
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, offset, offsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
