/*
 * Binds a list of PurePrincipal entries to list rows, each showing a month and one value. Rows
 * come from item_repayment_principal and are recycled through a ViewHolder kept in the view's tag,
 * so the two TextView lookups run only when a row is first inflated.
 */
package com.draderel.houseagent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.houseagent.data.PurePrincipal;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

import java.util.List;

public class AdaCalculatorPrincipal extends MAdapter<PurePrincipal> {
    private LayoutInflater inflater;

    public AdaCalculatorPrincipal(Context context, List<PurePrincipal> list) {
        super(context, list);
        inflater = getLayoutInflater();
    }

    private static class ViewHolder {
        public TextView tv_month;
        public TextView tv_total;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_repayment_principal, null);
            holder = new ViewHolder();
            holder.tv_month = (TextView) convertView.findViewById(R.result.tv_month);
            holder.tv_total = (TextView) convertView.findViewById(R.result.tv_total);
            convertView.setTag(holder);
        } else {
            // The cast holds because every view this adapter hands out was created in the branch
            // above with its holder already set as the tag.
            holder = (ViewHolder) convertView.getTag();
        }
        PurePrincipal bp = get(position);
        holder.tv_month.setText(bp.getMonth());
        holder.tv_total.setText(bp.getValue());
        return convertView;
    }

}
