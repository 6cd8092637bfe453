package com.mdx.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container an MActivityGroup shows its current child in. */
public class AMLayout extends FrameLayout {
	/**
	 * MActivityGroup.setCurrent fills it with one child view at a time.
	 */
	public AMLayout(Context context) {
		super(context);
	}

	public AMLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
