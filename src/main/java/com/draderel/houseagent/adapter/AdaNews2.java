/*
 * Lists news topics with the same item_news layout and ViewHolder recycling, but as a title-only
 * list. Summary and time are filled, then hidden with GONE, so rows show just the title. Tapping a
 * row starts ActNewsInfo with only the topic's url as an extra, no title.
 */
package com.draderel.houseagent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.houseagent.act.ActNewsInfo;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBTopicList;

import java.util.List;

public class AdaNews2 extends MAdapter<MBTopicList.Msg_Topic> {
    private LayoutInflater inflater;

    public AdaNews2(Context context, List<MBTopicList.Msg_Topic> list) {
        super(context, list);
        inflater = getLayoutInflater();
    }

    private static class ViewHolder {
        public TextView title;
        public TextView content;
        public TextView time;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_news, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.itemnews.title);
            holder.content = (TextView) convertView.findViewById(R.itemnews.content);
            holder.time = (TextView) convertView.findViewById(R.itemnews.time);
            convertView.setTag(holder);
        } else {
            // The cast holds because rows only come from the inflate branch above, which tags each
            // with its holder.
            holder = (ViewHolder) convertView.getTag();
        }
        final MBTopicList.Msg_Topic itemTopic = get(position);
        holder.title.setText(itemTopic.getTitle());
        holder.content.setText(itemTopic.getSummary());
        // GONE takes the view out of layout as well as drawing, so the row shrinks to the title;
        // every bind sets GONE again, so a recycled row never shows these fields.
        holder.content.setVisibility(View.GONE);
        holder.time.setText(itemTopic.getReleaseTime());
        holder.time.setVisibility(View.GONE);
        // The listener captures the final topic from this bind and is replaced each time the row
        // is reused, so a tap opens the item currently shown.
        convertView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActNewsInfo.class);
                intent.putExtra("url", itemTopic.getUrl());
                getContext().startActivity(intent);
            }
        });
        return convertView;
    }

}
