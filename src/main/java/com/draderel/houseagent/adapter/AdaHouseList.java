/*
 * Renders house listings in one of three forms chosen by the houseType given at construction: new
 * houses, second-hand houses and rentals. Each form inflates its own layout, fills a shared
 * ViewHolder type with the fields that layout has, and binds one Msg_House. Each row gets two
 * click handlers. Tapping the row opens the detail activity for that form, with the house id and
 * type as extras. A delete button, shown only while isShow is true, asks an ActHistoryHouseList
 * host to remove the house.
 */
package com.draderel.houseagent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mdx.mobile.adapter.MAdapter;
import com.mdx.mobile.widget.MImageView;
import com.draderel.houseagent.act.ActHistoryHouseList;
import com.draderel.houseagent.act.ActHouseNewInfo;
import com.draderel.houseagent.act.ActHouseRentalInfo;
import com.draderel.houseagent.act.ActHouseSecondInfo;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBHouse;

import java.text.DecimalFormat;
import java.util.List;

public class AdaHouseList extends MAdapter<MBHouse.Msg_House> {
    private LayoutInflater inflater;
    /**
     * Fixed for the adapter's life, it picks the layout and the detail screen in getView. Because
     * it never changes, every recycled view was inflated by the same case, so its tagged holder
     * always matches its layout.
     */
    private int houseType;
    /**
     * Public and also set through setState. It is read only when a row is bound, so rows already
     * on screen keep their old button visibility.
     */
    public boolean isShow = false;

    public AdaHouseList(Context context, List<MBHouse.Msg_House> list, int houseType) {
        super(context, list);
        this.houseType = houseType;
        inflater = getLayoutInflater();
    }
    
    /**
     * Only stores the flag; the list has to rebind its rows before the delete buttons appear or
     * hide.
     */
    public void setState(boolean state){
    	this.isShow = state;
    }

    /**
     * One holder type serves all three layouts, and each case fills only the fields its layout
     * has. Distance and promotion stay null outside the new-house case, and content is never
     * filled here.
     */
    private static class ViewHolder {
        public MImageView cover;
        public TextView title;
        public TextView content;
        public Button btn_delete;
        public TextView type;
        public TextView price;
        public TextView address;
        public TextView distance;
        public TextView promotion;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Fetched before the switch so every case binds the same entry; the click handlers below
        // instead look the item up again at click time with get(position).
        final MBHouse.Msg_House data = get(position);
        switch (houseType) {
            case ActHistoryHouseList.HOUSELISTTYPE_NEW:
                ViewHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_newhouse, null);
                    holder = new ViewHolder();
                    holder.cover = (MImageView) convertView.findViewById(R.itemhouse.imageview);
                    holder.title = (TextView) convertView.findViewById(R.itemhouse.title);
                    holder.distance = (TextView) convertView.findViewById(R.itemhouse.distance);
                    holder.address = (TextView) convertView.findViewById(R.itemhouse.address);
                    holder.promotion = (TextView) convertView.findViewById(R.itemhouse.promotion);
                    holder.price = (TextView) convertView.findViewById(R.itemhouse.price);
                    holder.btn_delete = (Button) convertView.findViewById(R.itemhouse.btn_delete);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Set on every bind rather than once at inflate, so recycled rows pick up the
                // current isShow value.
                if(isShow){
                	holder.btn_delete.setVisibility(View.VISIBLE);
                }else {
					holder.btn_delete.setVisibility(View.GONE);
				}
               
                holder.cover.setObj(data.getCover());
                holder.title.setText(data.getName());
                DecimalFormat df = new DecimalFormat("#.##");
                // "#.##" keeps at most two decimals, e.g. 3.456 shows as "3.46公里"; a house sent
                // with no distance shows none.
                if (data.getDistinct().length() > 0) {
                    double distance = Double.parseDouble(data.getDistinct());
                    holder.distance.setText(df.format(distance) + "公里");
                } else {
                    holder.distance.setText("");
                }
                // The raw price string is shown with a per-square-metre unit; unlike the
                // second-hand case no arithmetic is done on it.
                holder.price.setText(data.getPrice() + "元/平");
                holder.address.setText(data.getAddress());
                holder.promotion.setText(data.getInfo());
                // A new listener is attached on each bind, replacing the one from the row's
                // previous use, so the captured position matches this row. Removal happens only
                // when the adapter's context is an ActHistoryHouseList; elsewhere the click does
                // nothing.
                holder.btn_delete.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(getContext() instanceof ActHistoryHouseList){
							((ActHistoryHouseList) getContext()).destoryItem(get(position).getId());
						}
						
					}
				});
                // Opens ActHouseNewInfo with the house id under "id" and the adapter's houseType
                // under "houseType"; the id is read from the list when clicked, not from data.
                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("id", get(position).getId());
                        intent.putExtra("houseType", houseType);
                        intent.setClass(getContext(), ActHouseNewInfo.class);
                        getContext().startActivity(intent);
                    }
                });
                break;
            // Second-hand and rental rows share item_otherhouse and fill the same six views; they
            // differ in the price text and the detail activity opened.
            case ActHistoryHouseList.HOUSELISTTYPE_SECONDHAND:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_otherhouse, null);
                    holder = new ViewHolder();
                    holder.cover = (MImageView) convertView.findViewById(R.itemhouse.imageview);
                    holder.title = (TextView) convertView.findViewById(R.itemhouse.title);
                    holder.address = (TextView) convertView.findViewById(R.itemhouse.address);
                    holder.type = (TextView) convertView.findViewById(R.itemhouse.type);
                    holder.price = (TextView) convertView.findViewById(R.itemhouse.price);
                    holder.btn_delete = (Button) convertView.findViewById(R.itemhouse.btn_delete);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
              
                holder.cover.setObj(data.getCover());
                holder.title.setText(data.getName());
                holder.address.setText(data.getVillage());
                holder.type.setText(data.getRType() + "  " + data.getConstructionArea() + "m²");
                // Total price is unit price times area, shown in units of ten thousand with at
                // most one decimal. Price 15000 and area 90 give 1,350,000, which divided by 10000
                // is 135 and shows as "135万". Both strings must parse as doubles.
                double priceAll = Double.parseDouble(data.getPrice())
                        * Double.parseDouble(data.getConstructionArea());
                DecimalFormat df2 = new DecimalFormat("#.#");
                holder.price.setText(df2.format(priceAll / 10000) + "万");
                
                if(isShow){
                	holder.btn_delete.setVisibility(View.VISIBLE);
                }else {
					holder.btn_delete.setVisibility(View.GONE);
				}
                // Same host check as the new-house case: removal is handed to ActHistoryHouseList
                // by house id.
                holder.btn_delete.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(getContext() instanceof ActHistoryHouseList){
							((ActHistoryHouseList) getContext()).destoryItem(get(position).getId());
						}
						
					}
				});
                // Opens ActHouseSecondInfo with the same "id" and "houseType" extras as the other
                // cases.
                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("id", get(position).getId());
                        intent.putExtra("houseType", houseType);
                        intent.setClass(getContext(), ActHouseSecondInfo.class);
                        getContext().startActivity(intent);
                    }
                });
                break;
            case ActHistoryHouseList.HOUSELISTTYPE_RENTAL:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_otherhouse, null);
                    holder = new ViewHolder();
                    holder.cover = (MImageView) convertView.findViewById(R.itemhouse.imageview);
                    holder.title = (TextView) convertView.findViewById(R.itemhouse.title);
                    holder.address = (TextView) convertView.findViewById(R.itemhouse.address);
                    holder.type = (TextView) convertView.findViewById(R.itemhouse.type);
                    holder.price = (TextView) convertView.findViewById(R.itemhouse.price);
                    holder.btn_delete = (Button) convertView.findViewById(R.itemhouse.btn_delete);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.cover.setObj(data.getCover());
                holder.title.setText(data.getName());
                holder.address.setText(data.getVillage());
                holder.type.setText(data.getRType() + "  " + data.getConstructionArea() + "m²");
                // Rent is shown as given, with a per-month unit, rather than computed from area as
                // in the second-hand case.
                holder.price.setText(data.getPrice() + "元/月");
                if(isShow){
                	holder.btn_delete.setVisibility(View.VISIBLE);
                }else {
					holder.btn_delete.setVisibility(View.GONE);
				}
                holder.btn_delete.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(getContext() instanceof ActHistoryHouseList){
							((ActHistoryHouseList) getContext()).destoryItem(get(position).getId());
						}
						
					}
				});
                // Opens ActHouseRentalInfo with the same "id" and "houseType" extras.
                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("id", get(position).getId());
                        intent.putExtra("houseType", houseType);
                        intent.setClass(getContext(), ActHouseRentalInfo.class);
                        getContext().startActivity(intent);
                    }
                });
                break;

            // Any other houseType binds nothing and returns convertView as passed in.
            default:
                break;
        }
        return convertView;
    }

}
