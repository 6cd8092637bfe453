/*
 * Shows discussion messages in a list by handing each Msg_Discuss to an ItemCommentList view,
 * which does its own layout and binding.
 */
package com.draderel.houseagent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.houseagent.widget.ItemCommentList;
import com.alvinor.wifi.fcw.protobuf.MBDiscussList;

import java.util.List;

public class AdaCommentsList extends MAdapter<MBDiscussList.Msg_Discuss> {
    
    public AdaCommentsList(Context context, List<MBDiscussList.Msg_Discuss> list) {
        super(context, list);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if(convertView==null){
            v = new ItemCommentList(getContext());
        }else{
            // A recycled view is cast to ItemCommentList below, which holds because this adapter
            // creates no other view type.
            v = convertView;
        }
        MBDiscussList.Msg_Discuss data = getList().get(position);
        ((ItemCommentList) v).set(data);
        
        return v;
    }
    
    
}
