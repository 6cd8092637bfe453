/*
 * Lets the user drag its children down from their top to ask a refresh. onInterceptTouchEvent
 * takes the gesture from the children once a drag passes the touch slop while no child can scroll
 * further up. onTouchEvent then slides every child down by half the drag. On release past max(60,
 * height / 4) pixels it calls the listener. The refreshing flag blocks new pulls until
 * refreshComplete is called.
 */
package com.mdx.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/** Holds a list; pulling it down from its top by a quarter of this view's height (at least 60px) asks a refresh. */
public class PullReloadView extends LinearLayout {
	private OnRefreshListener listener;
	private float downY;
	private boolean pulling, refreshing;

	public interface OnRefreshListener {
		void onRefresh();
	}

	public PullReloadView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener l) {
		listener = l;
	}

	/** The refresh is done: the next pull may ask again. */
	public void refreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			pulling = false;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing && !childCanScrollUp()
				&& ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
			pulling = true;
		}
		// False on ACTION_DOWN, so a child still gets taps and its own scrolling until a pull is
		// seen.
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float dy = ev.getY() - downY;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!pulling && !refreshing && dy > 0 && !childCanScrollUp()) {
				pulling = true;
			}
			if (pulling) {
				// Half the finger travel: a 200px drag moves the content 100px.
				setContentOffset(Math.max(0, dy / 2));
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setContentOffset(0);
			// With a 400px view the threshold is max(60, 100) = 100px of drag; a cancel only
			// resets the offset.
			if (pulling && ev.getAction() == MotionEvent.ACTION_UP && dy > Math.max(60, getHeight() / 4)) {
				refreshing = true;
				if (listener != null) {
					listener.onRefresh();
				}
			}
			pulling = false;
			return true;
		}
		return false;
	}

	private boolean childCanScrollUp() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i).canScrollVertically(-1)) {
				return true;
			}
		}
		return false;
	}

	private void setContentOffset(float y) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setTranslationY(y);
		}
	}
}
