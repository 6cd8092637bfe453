/*
 * Fills a list with ItemIndexAdImage views, one per Msg_Focus item, creating a view only when none
 * is recycled and rebinding it through set.
 */
package com.draderel.houseagent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.houseagent.widget.ItemIndexAdImage;
import com.alvinor.wifi.fcw.protobuf.MBFocusList;

import java.util.List;

public class AdaIndex extends MAdapter<MBFocusList.Msg_Focus> {

	public AdaIndex(Context context, List<MBFocusList.Msg_Focus> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MBFocusList.Msg_Focus data = get(position);
		// The cast below holds for recycled views because this adapter creates no other view type.
		if(convertView==null){
			convertView = new ItemIndexAdImage(getContext());
		}
		((ItemIndexAdImage) convertView).set(data);
		return convertView;
	}

	
}
