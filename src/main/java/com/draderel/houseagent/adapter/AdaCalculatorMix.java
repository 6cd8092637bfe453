/*
 * Binds a list of MixPrincipal entries to list rows, each showing a month plus business, funds and
 * total values as text. Rows follow the view-holder pattern. The layout is inflated and its four
 * TextViews looked up only when no recycled view is supplied, and the holder is stored on the
 * view's tag so reuse skips the lookups.
 */
package com.draderel.houseagent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.houseagent.data.MixPrincipal;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

import java.util.List;

public class AdaCalculatorMix extends MAdapter<MixPrincipal> {
    private LayoutInflater inflater;

    public AdaCalculatorMix(Context context, List<MixPrincipal> list) {
        super(context, list);
        inflater = getLayoutInflater();
    }

    private static class ViewHolder {
        public TextView tv_month;
        public TextView tv_business;
        public TextView tv_funds;
        public TextView tv_total;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the row is not attached here; the list attaches the
            // returned view itself.
            convertView = inflater.inflate(R.layout.item_repayment_mix, null);
            holder = new ViewHolder();
            holder.tv_month = (TextView) convertView.findViewById(R.result.tv_month);
            holder.tv_business = (TextView) convertView.findViewById(R.result.tv_business);
            holder.tv_funds = (TextView) convertView.findViewById(R.result.tv_funds);
            holder.tv_total = (TextView) convertView.findViewById(R.result.tv_total);
            convertView.setTag(holder);
        } else {
            // The cast holds for any recycled view, because only the branch above creates rows and
            // it tags each one with its holder before returning.
            holder = (ViewHolder) convertView.getTag();
        }
        MixPrincipal mp = get(position);
        holder.tv_month.setText(mp.getMonth());
        holder.tv_business.setText(mp.getBusiness_value());
        holder.tv_funds.setText(mp.getFunds_value());
        holder.tv_total.setText(mp.getTotal_value());
        return convertView;
    }

}
