/*
 * Lists news topics as rows from item_news showing title, summary and release time, recycling rows
 * through a ViewHolder kept in the view's tag. Tapping a row starts ActNewsInfo with the topic's
 * url and title as extras.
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

public class AdaNews extends MAdapter<MBTopicList.Msg_Topic> {
    private LayoutInflater inflater;

    public AdaNews(Context context, List<MBTopicList.Msg_Topic> list) {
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
            // Every row here comes from the inflate branch with its holder tagged, so the cast
            // holds.
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listener below can capture it; the listener therefore holds
        // this exact topic, not whatever sits at the position when tapped.
        final MBTopicList.Msg_Topic itemTopic = get(position);
        holder.title.setText(itemTopic.getTitle());
        holder.content.setText(itemTopic.getSummary());
        holder.time.setText(itemTopic.getReleaseTime());
        // Replaced on every bind, so a recycled row opens the topic it currently shows rather than
        // the one it was first created for.
        convertView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActNewsInfo.class);
                intent.putExtra("url", itemTopic.getUrl());
                intent.putExtra("title", itemTopic.getTitle());
                getContext().startActivity(intent);
            }
        });
        return convertView;
    }

}
