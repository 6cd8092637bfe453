/*
 * Shows one second-hand listing. create reads the id extra and requests MBHouseInfo.
 * disposeMessage then fills the views and wires the call, message, map, gallery, favourite and
 * share controls only after details have arrived. dataLoad is where every server request starts:
 * code 1 loads details, 2 and 3 add or remove a favourite, and 5 records a contact. The hascol
 * flag links the favourite state to the header. Each change installs a fresh EnshrineClickListener
 * holding the current flag, so the next tap does the opposite action.
 */
package com.draderel.houseagent.act;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.share.MShareContent;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;
import com.mdx.mobile.widget.MImageView;
import com.draderel.houseagent.F;
import com.draderel.houseagent.pop.PopShare;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBHouse;
import com.alvinor.wifi.fcw.protobuf.MBMapList;

import java.util.List;

/**
 * 房产详细信息(二手房)
 *
 */
public class ActHouseSecondInfo extends MActivity implements View.OnClickListener {
    private HeaderLayout header;

    private RelativeLayout rl_cover;
    private MImageView imageview;
    private TextView tv_count;
    private TextView tv_title;
    private TextView tv_totleprice;
    private TextView tv_unitprice;
    private TextView tv_rType;
    private TextView tv_constructionAre;
    private TextView tv_decoration;
    private TextView tv_orientation;
    private TextView tv_floors;
    private TextView tv_hType;
    private TextView tv_carport;
    private TextView tv_area;
    private TextView tv_plot;
    private TextView tv_years;
    private TextView tv_address;
    private TextView tv_time;
    private TextView tv_info;
    private TextView tv_around;

    private TextView tv_person;
    private TextView tv_phoneNumber;

    private Button btn_rental_call;
    private Button btn_rental_message;
    private Button btn_map;

    /**
     * Sent with each request and in the gallery intent; it is kept as a string because Updateone
     * parameters are string pairs.
     */
    private String houseType = "2";// 默认二手房

    /**
     * Taken first from the intent and then overwritten with the id in the detail reply; the
     * favourite, gallery and comment actions use it.
     */
    private String id;
    private String lat;
    private String lng;

    /**
     * "1" means the listing is a favourite and "0" means it is not. EnshrineClickListener parses
     * it as an int, and any other number makes a tap do nothing.
     */
    private String hascol = "0";

    private BroadcastReceiver broadcastReceiver;
    private String name;
    private String shareContent;
    private String shareLinkUrl;
    private String phoneNumber;

    private PopShare popShare;

    @Override
    protected void create(Bundle savedInstanceState) {
        setId(ActHouseSecondInfo.class.getSimpleName());
        setContentView(R.layout.act_housesecond_detail);

        // Without extras, id stays null and no detail request is sent, so the views stay empty and
        // no control is wired.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            dataLoad(new int[]{1});
        }

        initView();
    }

    private void initView() {
        // 头部
        header = (HeaderLayout) findViewById(R.house.head);
        header.setDefultBack(this);
        rl_cover = (RelativeLayout) findViewById(R.house.rl_cover);
        imageview = (MImageView) findViewById(R.house.imageview);
        tv_count = (TextView) findViewById(R.house.tv_count);
        tv_title = (TextView) findViewById(R.house.tv_title);
        tv_totleprice = (TextView) findViewById(R.house.tv_totleprice);
        tv_unitprice = (TextView) findViewById(R.house.tv_unitprice);
        tv_rType = (TextView) findViewById(R.house.tv_rType);
        tv_constructionAre = (TextView) findViewById(R.house.tv_constructionAre);
        tv_decoration = (TextView) findViewById(R.house.tv_decoration);
        tv_orientation = (TextView) findViewById(R.house.tv_orientation);
        tv_floors = (TextView) findViewById(R.house.tv_floors);
        tv_hType = (TextView) findViewById(R.house.tv_hType);
        tv_carport = (TextView) findViewById(R.house.tv_carport);
        tv_area = (TextView) findViewById(R.house.tv_area);
        tv_plot = (TextView) findViewById(R.house.tv_plot);
        tv_years = (TextView) findViewById(R.house.tv_years);
        tv_address = (TextView) findViewById(R.house.tv_address);
        tv_time = (TextView) findViewById(R.house.tv_time);
        tv_info = (TextView) findViewById(R.house.tv_info);
        tv_around = (TextView) findViewById(R.house.tv_around);
        tv_person = (TextView) findViewById(R.house.tv_person);
        tv_phoneNumber = (TextView) findViewById(R.house.tv_phoneNumber);

        btn_rental_call = (Button) findViewById(R.house.btn_rental_call);
        btn_rental_message = (Button) findViewById(R.house.btn_rental_message);
        btn_map = (Button) findViewById(R.house.btn_map);
    }

    @Override
    public void dataLoad(int[] args) {
        if (args == null) {
            return;
        }
        // Codes 2, 3 and 5 all reuse id and houseType, so they depend on a detail reply or the
        // intent having set id.
        switch (args[0]) {
            case 1:
                loadData(new Updateone[]{
                        new Updateone("MBHouseInfo", new String[][]{{"id", id},{"houseType", houseType}})
                });
                break;
            // Adds a favourite with type 1. The flag, header icon and toast change at once without
            // waiting for a result, because disposeMessage does nothing for MBCollAdd.
            case 2:
                loadData(new Updateone[]{
                        new Updateone("MBCollAdd", new String[][]{{"deviceId", F.DEVICEID}, {"houseId", id},
                                {"type", "1"},{"houseType", houseType}})
                });
                hascol = "1";
                header.setEnshrine(hascol, new EnshrineClickListener(hascol));
                Toast.makeText(ActHouseSecondInfo.this, "收藏成功", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 3:
                loadData(new Updateone[]{
                        new Updateone("MBCollDel", new String[][]{{"deviceId", F.DEVICEID}, {"houseId", id},
                                {"type", "1"},{"houseType", houseType}})
                });
                hascol = "0";
                Toast.makeText(ActHouseSecondInfo.this, "收藏已取消", Toast.LENGTH_SHORT).show();
                header.setEnshrine(hascol, new EnshrineClickListener(hascol));
                // After removal, code 1 with an empty payload is passed to the ActHistoryHouseList
                // target through Frame.HANDLES.
                Frame.HANDLES.sentAll("ActHistoryHouseList", 1, "");
                break;
            // Code 5 posts MBCollAdd with type 3 and changes nothing on screen; CallClick and
            // sendMessage send it whenever the user contacts the listing.
            case 5:
                loadData(new Updateone[]{
                        new Updateone("MBCollAdd", new String[][]{{"deviceId", F.DEVICEID}, {"houseId", id},
                                {"type", "3"},{"houseType", houseType}})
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

        if (son.metod.equals("MBHouseInfo")) { // 填充房源详情

            MBHouse.Msg_House.Builder houseBuilder = (MBHouse.Msg_House.Builder) son.getBuild();
            // A null build means no listing came back; only a toast is shown, and every control
            // stays without a listener.
            if (houseBuilder == null) {
                Toast.makeText(ActHouseSecondInfo.this, "该信息已不存在", Toast.LENGTH_SHORT).show();
            } else {
                shareContent = "房产中介："+houseBuilder.getName();
                shareLinkUrl = F.SHAREURL;
                header.setLable(houseBuilder.getName());
                // The id from the reply replaces the intent's id for all later favourite, gallery
                // and comment requests.
                id = houseBuilder.getId();
               // 处理图片
                if (houseBuilder.getCover() != null & !TextUtils.isEmpty(houseBuilder.getCover())) {
                    imageview.setObj(houseBuilder.getCover());
                    imageview.setOnClickListener(this);
                    imageview.setType(9);
                } else {
                    rl_cover.setVisibility(View.GONE);
                    imageview.setVisibility(View.GONE);
                }
                tv_count.setText("共" + houseBuilder.getImgCnt() + "张");


                tv_title.setText(houseBuilder.getName());

                // Attributes are read by fixed position: 0 to 8 in display order, 9 for tv_years,
                // 10 for tv_area, 11 for tv_plot and 12 for tv_address. The reply needs at least
                // 13 entries, or get throws IndexOutOfBoundsException.
                List<MBMapList.Msg_Map> list = houseBuilder.getAttr().getListList();
                tv_totleprice.setText(list.get(0).getValue()); // 总价
                tv_unitprice.setText(list.get(1).getValue()); // 单价
                tv_rType.setText(list.get(2).getValue());    // 房屋性质
                tv_constructionAre.setText(list.get(3).getValue()); // 建筑面积
                tv_decoration.setText(list.get(4).getValue());  // 装修
                tv_orientation.setText(list.get(5).getValue());  // 朝向
                tv_floors.setText(list.get(6).getValue());  // 楼层
                tv_hType.setText(list.get(7).getValue());  // 户型
                tv_carport.setText(list.get(8).getValue());  // 车位
                // append adds the value after any text already in the view, unlike setText, which
                // replaces it.
                tv_area.append(list.get(10).getValue());
                tv_plot.setText(list.get(11).getValue());
                tv_years.setText(list.get(9).getValue());  // 年限
                tv_address.append(list.get(12).getValue());
                tv_time.append(houseBuilder.getOpenTime());
                tv_info.setText(houseBuilder.getInfo());
                tv_around.setText(houseBuilder.getAround());
                phoneNumber = houseBuilder.getPhone();
                tv_person.setText(houseBuilder.getPerson());
                tv_phoneNumber.setText(phoneNumber);

                // Call and message get listeners only when there is a phone number, so without one
                // both buttons do nothing.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    btn_rental_call.setOnClickListener(new CallClick(phoneNumber));
                    btn_rental_message.setOnClickListener(this);
                }

                lat = houseBuilder.getLat();
                lng = houseBuilder.getLng();
                // The map button reacts only when both coordinates are present; they are passed on
                // as strings.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    btn_map.setOnClickListener(this);
                }

                // The favourite state from the reply sets the header icon and decides whether the
                // first tap adds or removes.
                hascol = houseBuilder.getHascol();
                header.setEnshrine(hascol, new EnshrineClickListener(hascol));
                // The share popup is created only here, so share works only after details have
                // loaded.
                popShare = new PopShare(this, "ActHouseSecondInfo", header);
                header.setShare(new View.OnClickListener() {
                	public void onClick(View v) {
                		popShare.show();
                	}
                });
            }

        } else if (son.metod.equals("MBCollAdd")) {
        }


    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            // A String in message code 3 starts a share with the link and text that the last
            // detail reply set; before a reply both are null.
            case 3:
                if (obj instanceof String) {
                    // The link is the app's download address, as in the other share paths.
                    new MShareContent(this, (String) obj, shareLinkUrl, shareContent, null, null, null).shareAction(this);
                }
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A fresh intent is built on each tap; only the branch that matches the tapped view fills
        // and starts it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.house.imageview: // 封面图片
                intent.setClass(ActHouseSecondInfo.this, ActGallery.class);
                intent.putExtra("position", 0);
                intent.putExtra("houseType", houseType);
                intent.putExtra("houseId", id);
                startActivity(intent);
                break;

            case R.house.btn_map:  // 地图
                intent.setClass(ActHouseSecondInfo.this, ActLocationMap.class);
                intent.putExtra("latitude", lat);
                intent.putExtra("longitude", lng);
                startActivity(intent);
                break;

            case R.house.btn_comment: // 点评
                intent.setClass(ActHouseSecondInfo.this, ActCommentsList.class);
                intent.putExtra("houseId", id);
                intent.putExtra("houseType", "2");
                startActivity(intent);
                break;
            case R.house.btn_rental_message: // 短信发送
                // Any failure, such as no app handling the SMS intent, is only printed.
                try {
                    sendMessage(phoneNumber, "我对您的房源很感兴趣，请速与我联系，谢谢！");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Records the contact with code 5 before launching. The smsto URI carries the number, and
     * sms_body pre-fills the text.
     */
    private void sendMessage(String number, String body) throws Exception {
        dataLoad(new int[]{5});

        Uri smsToUri = Uri.parse("smsto://" + number);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", body);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    /**
     * Holds the flag as it was when created, not a live view of the activity's field, so each
     * favourite change installs a new listener.
     */
    public class EnshrineClickListener implements View.OnClickListener {

        private String hascol;

        public EnshrineClickListener(String flag) {
            this.hascol = flag;
        }

        @Override
        public void onClick(View v) {
            // A flag of 0 adds a favourite with code 2, and a flag of 1 removes it with code 3.
            switch (Integer.parseInt(hascol)) {
                case 0:
                    dataLoad(new int[]{2});
                    break;
                case 1:
                    dataLoad(new int[]{3});
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call; the
     * contact is recorded with code 5 after the dialer starts.
     */
    class CallClick implements View.OnClickListener {
        private String phone;

        public CallClick(String phone) {
            this.phone = phone;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
            dataLoad(new int[]{5});
        }

    }
}
