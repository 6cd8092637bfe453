/*
 * Supplies one row per platform for a share list, each row showing an icon and a label looked up
 * by resource name. Every row's container is tagged with its PlatformType and uses the same click
 * listener. That listener therefore learns which platform was chosen from the tag of the clicked
 * view.
 */
package com.fenrilin.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrilin.utils.BSUtils;

import java.util.List;

/**
 * 
 * Base adapter for shareList
 * 
 */
public class BShareShareListAdapter extends BaseAdapter {

    private Context ctx;

    private List<PlatformType> platforms;

    private View.OnClickListener listener;

    private static class ViewHolder {

        View container;

        ImageView icon;

        TextView name;

    }

    public BShareShareListAdapter(Context ctx, List<PlatformType> platforms, View.OnClickListener listener) {
        this.ctx = ctx;
        this.platforms = platforms;
        // MORE is removed from the caller's own list, which this adapter keeps and reads, so the
        // caller sees the change too; only the first MORE is removed.
        this.platforms.remove(PlatformType.MORE);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return this.platforms.size();
    }

    @Override
    public Object getItem(int position) {
        return this.platforms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so items have no distinct ids.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PlatformType type = this.platforms.get(position);
        ViewHolder holder;
        Context ctx = this.ctx;
        // A recycled view without a holder tag is rebuilt, so views from elsewhere are never cast
        // to ViewHolder.
        if (view == null || view.getTag() == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(ctx);
            // Inflated without a parent, so the layout attributes on the item's root element are
            // not applied.
            view = inflater.inflate(BSUtils.getResourseIdByName(ctx, "layout", "bshare_share_list_item"), null);

            holder.container = view.findViewById(BSUtils.getResourseIdByName(ctx, "id", "ll_bs_share_list_item"));
            holder.icon = (ImageView) view.findViewById(BSUtils.getResourseIdByName(ctx, "id",
                    "iv_bs_share_list_item"));
            holder.name = (TextView) view.findViewById(BSUtils.getResourseIdByName(ctx, "id",
                    "tv_bs_share_list_item"));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The icon and the label are resolved from resource names built at run time; the drawable
        // name is the fixed prefix followed by the platform id.
        holder.icon.setBackgroundResource(BSUtils.getResourseIdByName(ctx, "drawable", "bshare_platform_item_"
                + type.getPlatformId()));
        holder.name.setText(ctx.getText(BSUtils.getResourseIdByName(ctx, "string", type.getPlatfromName())));
        holder.container.setClickable(true);

        // The tag, clickable flag and listener are reset on every bind because a recycled row may
        // have shown another platform.
        holder.container.setTag(type);

        holder.container.setOnClickListener(listener);

        return view;
    }

}
