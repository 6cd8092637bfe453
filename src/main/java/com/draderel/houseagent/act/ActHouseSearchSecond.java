/*
 * Builds a second-hand house search form. On creation it requests the MBSearchList dictionary for
 * the current house type. disposeMessage then fills the area and house-type spinners from the
 * server reply, and the acreage, price and nature spinners from local array resources. Submitting
 * copies the spinner choices and the trimmed keyword into the content map, and moveNext hands that
 * map and the house type to ActHouseSearchList. Reset puts every spinner back on its first entry
 * and clears the keyword. The area and house-type filters need the server lists to have arrived,
 * so a submit before the reply leaves those two filters out.
 */
package com.draderel.houseagent.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.mdx.mobile.activity.MActivityGroup;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBMapList;
import com.alvinor.wifi.fcw.protobuf.MBSearchList;

import java.util.HashMap;
import java.util.List;

/**
 * 二手房搜索列表
 *
 */
public class ActHouseSearchSecond extends MActivityGroup implements View.OnClickListener {

    /**
     * 户型
     */
    private LinearLayout ll_hType;
    /**
     * 价格
     */
    private LinearLayout ll_price;
    /**
     * 面积
     */
    private LinearLayout ll_acreage;
    /**
     * 性质
     */
    private LinearLayout ll_rType;
    private LinearLayout ll_area;

    private Spinner sp_area;
    private Spinner sp_acreage;
    private Spinner sp_hType;
    private Spinner sp_price;
    private Spinner sp_rType;

    private EditText et_keyword;
    private Button btn_submmit;
    private Button btn_reset;

    /**
     * Fixed at 2 in this class; it is sent as houseType in the dictionary request and again in
     * both the search map and the intent extra.
     */
    private int currentType = 2;

    /**
     * Server-supplied entries: each item's getValue() is the label shown in a spinner and
     * getName() is what submit sends, matched to the spinner by the same index.
     */
    private List<MBMapList.Msg_Map> area_list;
    private List<MBMapList.Msg_Map> price_list;
    private List<MBMapList.Msg_Map> acreage_list;
    private List<MBMapList.Msg_Map> hType_list;
    private List<MBMapList.Msg_Map> rType_list;
    private HashMap<String, String> content;

    /**
     * strs_area and strs_hType receive the spinner labels built in disposeMessage, index-aligned
     * with area_list and hType_list.
     */
    private String[] strs_area;
    private String[] strs_price;
    private String[] strs_ftype;
    private String[] strs_hType;
    private String[] strs_pType;
    private String[] strs_rType;
    private String[] strs_state;


    @Override
    protected void create(Bundle savedInstanceState) {
        setId(ActHouseSearchSecond.class.getSimpleName());
        setContentView(R.layout.act_housesearch_secondhand);

        initView();

        // Request code 1 asks for the MBSearchList dictionary; initView runs first because the
        // reply handler fills the spinners that initView looks up.
        dataLoad(new int[]{1});
    }

    private void initView() {

        ll_area = (LinearLayout) findViewById(R.house.ll_area);
        ll_acreage = (LinearLayout) findViewById(R.house.ll_acreage);
        ll_hType = (LinearLayout) findViewById(R.house.ll_hType);
        ll_price = (LinearLayout) findViewById(R.house.ll_price);
        ll_rType = (LinearLayout) findViewById(R.house.ll_rType);

        sp_area = (Spinner) findViewById(R.house.sp_area);
        sp_acreage = (Spinner) findViewById(R.house.sp_acreage);
        sp_hType = (Spinner) findViewById(R.house.sp_hType);
        sp_price = (Spinner) findViewById(R.house.sp_price);
        sp_rType = (Spinner) findViewById(R.house.sp_rType);

        et_keyword = (EditText) findViewById(R.house.et_keyword);
        btn_submmit = (Button) findViewById(R.house.btn_submmit);
        btn_submmit.setOnClickListener(this);
        btn_reset = (Button) findViewById(R.house.btn_reset);
        btn_reset.setOnClickListener(this);

    }

    @Override
    public void dataLoad(int[] args) {
        if (args == null) {
            return;
        }
        // Only code 1 issues a request, sending houseType as a string, so currentType 2 goes out
        // as "2"; any other code does nothing.
        switch (args[0]) {
            case 1:
                loadData(new Updateone[]{
                        new Updateone("MBSearchList", new String[][]{
                                {"houseType", "" + currentType}
                        })
                });
                break;
            default:
                break;

        }

    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son == null) {
            return;
        }

        if (son.metod.equals("MBSearchList")) { // 填充列表数据字典

            MBSearchList.Msg_SearchList.Builder listBuilder = (MBSearchList.Msg_SearchList.Builder) son.getBuild();

            // The area spinner gets an adapter only when the reply holds at least one area;
            // otherwise area_list stays null and submit omits the area filter.
            if (listBuilder != null && listBuilder.getAreaList() != null && listBuilder.getAreaList().getListCount() > 0) {

                area_list = listBuilder.getAreaList().getListList();
                // Labels are copied in list order, so spinner position i maps back to
                // area_list.get(i), and that entry's name is what gets submitted.
                strs_area = new String[area_list.size()];
                for (int i = 0; i < area_list.size(); i++) {
                    strs_area[i] = area_list.get(i).getValue();
                }
                ArrayAdapter<String> adapter_area = new ArrayAdapter<String>(this, R.layout.item_spinner, strs_area);
                adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_area.setAdapter(adapter_area);
            }

            if (listBuilder != null && listBuilder.getHTypeList() != null && listBuilder.getHTypeList().getListCount() > 0) {

                hType_list = listBuilder.getHTypeList().getListList();
                strs_hType = new String[hType_list.size()];
                for (int i = 0; i < hType_list.size(); i++) {
                    strs_hType[i] = hType_list.get(i).getValue();
                }
                ArrayAdapter<String> adapter_hType = new ArrayAdapter<String>(this, R.layout.item_spinner, strs_hType);
                adapter_hType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_hType.setAdapter(adapter_hType);
            }

            // These three choices do not depend on the reply and are submitted by spinner
            // position, not by a server name; picking the third price entry, for example, sends
            // "2".
            ArrayAdapter<CharSequence> adapter_acreage = ArrayAdapter.createFromResource(this, R.array.array_acreage, R.layout.item_spinner);
            adapter_acreage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_acreage.setAdapter(adapter_acreage);

            ArrayAdapter<CharSequence> adapter_price = ArrayAdapter.createFromResource(this, R.array.secondhouse_price, R.layout.item_spinner);
            adapter_price.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_price.setAdapter(adapter_price);

            ArrayAdapter<CharSequence> adapter_rType = ArrayAdapter.createFromResource(this, R.array.array_rType, R.layout.item_spinner);
            adapter_rType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_rType.setAdapter(adapter_rType);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.house.btn_submmit:


                // A new map is built on every submit, so no value from an earlier search is
                // carried over.
                content = new HashMap<String,String>();

                // area_list and hType_list are only set after a non-empty server reply; before
                // that, or if either list came back empty, its filter is left out.
                if (area_list != null) {
                    content.put("area", area_list.get(sp_area.getSelectedItemPosition()).getName());// 区域
                }
                // Acreage, nature and price are sent as zero-based positions in their resource
                // arrays, so their meaning depends on the order of those arrays.
                content.put("constructionArea", "" + sp_acreage.getSelectedItemPosition());// 面积
                content.put("rType", "" + sp_rType.getSelectedItemPosition() + "");// 房屋性质
                if (hType_list != null) {
                    content.put("hType", hType_list.get(sp_hType.getSelectedItemPosition()).getName() + "");// 户型
                }
                content.put("price", "" + sp_price.getSelectedItemPosition());// 价格
                content.put("houseType", currentType + "");// 房屋类型
                // The keyword is trimmed; an empty box is still sent, as an empty string.
                content.put("keyword", et_keyword.getText().toString().trim());// 关键字

                // The map is complete at this point, and moveNext reads it as it is now.
                moveNext();

                break;
            case R.house.btn_reset:
                // Each spinner is moved back to position 0. The keyword is emptied, but the
                // content map is left as it is until the next submit replaces it.
                sp_area.setSelection(0, true);
                sp_acreage.setSelection(0, true);
                sp_hType.setSelection(0, true);
                sp_price.setSelection(0, true);
                sp_rType.setSelection(0, true);
                et_keyword.setText("");
                break;
            default:
                break;
        }
    }
    /**
     * Starts ActHouseSearchList with currentType under HouseListSearchType and the whole filter
     * map under Updateone. onClick fills content just before calling this.
     */
    public void moveNext() {
        Intent intent = new Intent(this, ActHouseSearchList.class);
        intent.putExtra("HouseListSearchType", currentType);

        intent.putExtra("Updateone", content);

        startActivity(intent);
    }


}
