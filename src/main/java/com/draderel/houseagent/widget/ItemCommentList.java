/*
 * A comment row view that inflates its layout once, at construction. Through set, it then shows a
 * discussion message's creation time and text.
 */
package com.draderel.houseagent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBDiscussList;

public class ItemCommentList extends LinearLayout {
	private TextView mTextview_name;
	private TextView mTextview_time;
	private RelativeLayout relayout;
	private TextView mTextview_content;
	
	public ItemCommentList(Context context) {
		super(context);
		initView();
	}

	public ItemCommentList(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.item_commentslist, this);
		relayout = (RelativeLayout)findViewById(R.itemcommentlist.relativelayout);
		mTextview_content = (TextView)findViewById(R.itemcommendlist.tv_content);
		mTextview_name = (TextView)findViewById(R.itemcommendlist.tv_name);
		mTextview_time = (TextView)findViewById(R.itemcommendlist.tv_time);
		// An empty click listener still makes the row clickable, so taps on it are taken by the
		// row and do nothing.
		relayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		
	}
	/**
	 * Only the time and content are filled; the name view keeps whatever text the layout gives it.
	 */
	public void set(MBDiscussList.Msg_Discuss data){
		mTextview_time.setText(data.getCreateTime());
		mTextview_content.setText(data.getInfo());
	}
	}
