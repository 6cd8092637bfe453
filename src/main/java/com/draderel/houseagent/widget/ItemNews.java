/*
 * A news row view that inflates its layout at construction and binds its container and its title,
 * time and content text views. Nothing in this class fills them with data.
 */
package com.draderel.houseagent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

public class ItemNews extends LinearLayout {
   private TextView mTextview_time;
   private TextView mTextview_title;
   private TextView mTextview_content;
   private LinearLayout mLayout;
   public ItemNews(Context context) {
	   super(context);
		initView();
   }
   public ItemNews(Context context, AttributeSet attrs) {
	   super(context, attrs);
	   initView();
   }

   
   /**
    * Runs from both constructors. Calling it again would inflate the layout a second time into
    * this view.
    */
   public void initView(){
	   LayoutInflater.from(getContext()).inflate(R.layout.item_news, this);
	   mLayout = (LinearLayout)findViewById(R.itemnews.linearlayout);
	   mTextview_content = (TextView)findViewById(R.itemnews.content);
	   mTextview_time = (TextView)findViewById(R.itemnews.time);
	   mTextview_title = (TextView)findViewById(R.itemnews.title);
	   
   }
}
