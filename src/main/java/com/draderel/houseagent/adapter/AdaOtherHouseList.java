/*
 * Shows house listings with the item_otherhouse layout, binding cover image, name, info text, room
 * type and price straight from each Msg_House with no formatting or parsing. Rows are recycled
 * through a ViewHolder tagged on the view, so the five view lookups happen only on first inflate.
 * No click handling is set here.
 */
package com.draderel.houseagent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.mobile.adapter.MAdapter;
import com.mdx.mobile.widget.MImageView;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBHouse;

import java.util.List;

public class AdaOtherHouseList extends MAdapter<MBHouse.Msg_House> {
    private LayoutInflater inflater;

    public AdaOtherHouseList(Context context, List<MBHouse.Msg_House> list) {
        super(context, list);
        inflater = getLayoutInflater();
    }

    private static class ViewHolder {
        public MImageView cover;
        public TextView title;
        public TextView content;
        public TextView price;
        public TextView type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_otherhouse, null);
            holder = new ViewHolder();
            holder.cover = (MImageView) convertView.findViewById(R.itemhouse.imageview);
            holder.title = (TextView) convertView.findViewById(R.itemhouse.title);
            holder.content = (TextView) convertView.findViewById(R.itemhouse.content);
            holder.type = (TextView) convertView.findViewById(R.itemhouse.type);
            holder.price = (TextView) convertView.findViewById(R.itemhouse.price);
            convertView.setTag(holder);
        } else {
            // Rows from this adapter always come from the inflate branch with a tagged holder, so
            // the cast holds.
            holder = (ViewHolder) convertView.getTag();
        }
        MBHouse.Msg_House data = get(position);
        // Whatever getCover returns is passed to setObj unchanged, with no URL step here.
        holder.cover.setObj(data.getCover());
        holder.title.setText(data.getName());
        holder.content.setText(data.getInfo());
        holder.type.setText(data.getRType());
        // Price text is shown without a unit suffix.
        holder.price.setText(data.getPrice());
        return convertView;
    }

}
