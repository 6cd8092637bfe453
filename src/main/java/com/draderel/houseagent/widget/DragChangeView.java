/*
 * Carousel made of a ViewPager that fills the frame and a row of dot ImageViews at the bottom
 * centre. setAdapter builds one dot per adapter item and wraps the adapter's getView in a
 * PagerAdapter. showDots repaints every dot when a page is selected and on each scroll-state
 * change. Dots pick up the icon fields only when showDots runs, so the icon setters should be
 * called before setAdapter.
 */
package com.draderel.houseagent.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draderel.houseagent.adapter.AdaIndex;

/** 首页广告轮播：每个适配器视图一页，底部圆点标出当前页 */
public class DragChangeView extends FrameLayout implements ViewPager.OnPageChangeListener {
	private ViewPager pager;
	private LinearLayout dots;
	/**
	 * Drawable ids for the current dot at rest, the current dot while dragging, and all other
	 * dots.
	 */
	private int currIcon, moveIcon, noCurrIcon;
	private boolean dragging;

	public DragChangeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dots = new LinearLayout(context);
		dots.setPadding(0, 0, 0, 8);
		addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		pager.setOnPageChangeListener(this);
	}

	public void setCurrIcon(int drawable) {
		currIcon = drawable;
	}

	public void setMoveIcon(int drawable) {
		moveIcon = drawable;
	}

	public void setNoCurrIcon(int drawable) {
		noCurrIcon = drawable;
	}

	public void setAdapter(final AdaIndex adapter) {
		// Dots are rebuilt so their count matches the new adapter's item count.
		dots.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			ImageView dot = new ImageView(getContext());
			dot.setPadding(4, 0, 4, 0);
			dots.addView(dot);
		}
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return adapter.getCount();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// A fresh view is built for every page instance, with no convertView, and
				// destroyItem removes it again, so the pager holds only the pages it keeps alive.
				View v = adapter.getView(position, null, container);
				container.addView(v);
				return v;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		showDots();
	}

	private void showDots() {
		for (int i = 0; i < dots.getChildCount(); i++) {
			// Example: with 3 dots, on page 1, during a drag, dots 0 and 2 get noCurrIcon and dot
			// 1 gets moveIcon. Once the drag ends, dot 1 goes back to currIcon.
			int icon = i != pager.getCurrentItem() ? noCurrIcon : dragging ? moveIcon : currIcon;
			((ImageView) dots.getChildAt(i)).setImageResource(icon);
		}
	}

	@Override
	public void onPageSelected(int position) {
		showDots();
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		dragging = state == ViewPager.SCROLL_STATE_DRAGGING;
		showDots();
	}
}
