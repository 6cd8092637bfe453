/*
 * Lists name/value pairs from Msg_Map entries, one pair per row, using the item_houseinfo_detail
 * layout. The two TextViews are looked up once when a row is inflated and saved in a ViewHolder on
 * the view's tag. Each bind then refills them with the entry at the requested position.
 */
package com.draderel.houseagent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.mobile.adapter.MAdapter;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_Map;

import java.util.List;

public class AdaDetail extends MAdapter<Msg_Map> {
    private LayoutInflater inflater;

    public AdaDetail(Context context, List<Msg_Map> list) {
        super(context, list);
        inflater = getLayoutInflater();
    }

    private static class ViewHolder {
        public TextView tv_value;
        public TextView tv_name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_houseinfo_detail, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.house.tv_name);
            holder.tv_value = (TextView) convertView.findViewById(R.house.tv_value);
            
            // Storing the holder on the tag is what lets the else branch skip findViewById for
            // recycled rows.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Msg_Map bp = get(position);
        holder.tv_name.setText(bp.getName());
        holder.tv_value.setText(bp.getValue());
        return convertView;
    }

}
