/*
 * ViewPager subclass for the gallery; it only passes the XML constructor through and adds no
 * behaviour.
 */
package com.draderel.houseagent.widget.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** 图库的翻页控件 */
public class HackyViewPager extends ViewPager {
	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
