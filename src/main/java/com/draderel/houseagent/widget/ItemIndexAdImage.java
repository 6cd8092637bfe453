/*
 * A focus banner item. Its set method loads a message's image, stores its numeric type and
 * installs a click handler that opens the matching detail screen. House types pass the path as id
 * and the type as houseType; news passes the title and passes the path as url.
 */
package com.draderel.houseagent.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mdx.mobile.log.MLog;
import com.mdx.mobile.widget.MImageView;
import com.draderel.houseagent.act.ActIndex;
import com.draderel.houseagent.act.ActHouseNewInfo;
import com.draderel.houseagent.act.ActHouseRentalInfo;
import com.draderel.houseagent.act.ActHouseSecondInfo;
import com.draderel.houseagent.act.ActNewsInfo;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBFocusList;

public class ItemIndexAdImage extends LinearLayout {
	private int mType;
	private String mId;
	private MImageView  imgbut;
	private MBFocusList.Msg_Focus inFo;
	
	public ItemIndexAdImage(Context context) {
		super(context);
		initView(context);
	}

	public ItemIndexAdImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public void initView(Context mContext) {
		LayoutInflater.from(mContext).inflate(
				R.layout.item_index_ad_image, this);
		imgbut = (MImageView ) findViewById(R.item_iad.image);
	}
	
	public void setImage(Drawable drawable){
		imgbut.setImage(drawable);
	}
	
	public void set(MBFocusList.Msg_Focus inFo){

		// The message is kept because the click handler reads its path and title at click time.
		this.inFo = inFo;
		MLog.D(inFo.getImagePath());
		setImage(inFo.getImagePath(),inFo.getId());
		// Integer.parseInt throws NumberFormatException when the type text is not a whole number.
		// By then setImage has already run.
		mType = Integer.parseInt(inFo.getType());
		mId = inFo.getId();
		imgbut.setType(0);

	}
	
	public void setImage(String url,String id){
		imgbut.setObj(url);
		// The id is also kept as this view's tag.
		setTag(id);
		imgbut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The extra named id carries the path, not the message id.
				intent.putExtra("id",ItemIndexAdImage.this.inFo.getPath());
				// 1新房 2二手房 3出租房 4资讯
				switch (mType) {
				// mType is read at click time, so the value stored after setImage in set is the
				// one used.
				case ActIndex.MSG_FOCUS_TYPE_NEWHOUSE:
					intent.putExtra("houseType",mType + "");
					intent.setClass(getContext(), ActHouseNewInfo.class);
					break;
				case ActIndex.MSG_FOCUS_TYPE_SECONDHANDHOUSE:
					intent.putExtra("houseType",mType + "");
					intent.setClass(getContext(), ActHouseSecondInfo.class);
					break;
				case ActIndex.MSG_FOCUS_TYPE_RENTALHOUSE:
					intent.putExtra("houseType",mType + "");
					intent.setClass(getContext(), ActHouseRentalInfo.class);
					break;
				case ActIndex.MSG_FOCUS_TYPE_NEWS:
					intent.putExtra("title",ItemIndexAdImage.this.inFo.getTitle());
					intent.putExtra("url",ItemIndexAdImage.this.inFo.getPath());
					intent.setClass(getContext(), ActNewsInfo.class);
					break;
				}
				// A type outside the four cases still starts the intent, with the path extra but
				// no target class.
				getContext().startActivity(intent);
			}
		});
	}
}
