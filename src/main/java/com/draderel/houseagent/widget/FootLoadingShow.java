/*
 * List footer whose constructor inflates item_footloadingshow and attaches it as a child of this
 * LinearLayout.
 */
package com.draderel.houseagent.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

/** 列表底部的加载提示 */
public class FootLoadingShow extends LinearLayout {
	public FootLoadingShow(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_footloadingshow, this);
	}
}
