/*
 * Shows the detail screen for one new-house listing and lets the user favourite it, share it, call
 * the listed number, open the map, read comments and browse the image gallery. create takes the
 * "id" extra and asks for "MBHouseInfo". disposeMessage then fills the views from the reply
 * builder and stores id, phoneNumber, lat/lng, hascol and shareContent. The click handlers read
 * these fields later, so most actions only become live after that reply is handled. Favourite
 * clicks go from EnshrineClickListener through dataLoad codes 2 and 3, which flip hascol locally
 * and refresh the header control.
 */
package com.draderel.houseagent.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.baidu.share.MShareContent;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.log.MLog;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;
import com.mdx.mobile.widget.MImageView;
import com.draderel.houseagent.F;
import com.draderel.houseagent.pop.PopShare;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBHouse;
import com.alvinor.wifi.fcw.protobuf.MBHouseImageList;
import com.alvinor.wifi.fcw.protobuf.MBMapList;

import java.util.List;

/**
 * 描述：新房详情
 */
@SuppressLint("NewApi")
public class ActHouseNewInfo extends MActivity implements View.OnClickListener {

    private HeaderLayout header;

    private MImageView imageview;
    private Button btn_call;
    private Button btn_comment;
    private Button btn_map;
    private TextView tv_count, tv_htcount;
    private TextView tv_title, tv_price, tv_state, tv_time;
    private TextView tv_around, tv_privilege, tv_address;
    /**
     * Room-type gallery mode handed to ActGallery. The network requests in dataLoad send the
     * literal "1" instead of reading this field.
     */
    private String houseType = "1";
    /**
     * Held as the string "0" or "1" because EnshrineClickListener runs it through
     * Integer.parseInt. It is set from the server reply and flipped locally by dataLoad cases 2
     * and 3.
     */
    private String hascol = "0";        //收藏状态
    /**
     * id starts as the intent extra and is replaced by the server's id once the detail reply
     * arrives. lat, lng and phoneNumber stay null until that reply.
     */
    private String id, phoneNumber, lng, lat, shareLinkUrl;
    private LayoutInflater inflater;
    private LinearLayout listview_detail, listview_rType;
    private RelativeLayout ll_rType, ll_cover;
    /**
     * Numeric copy of the comment count kept so disposeMsg can increment it. It stays 0 when the
     * reply has no count.
     */
    private int mDiscussCnt = 0;

    //分享
    private PopShare popShare;
    private FrontiaSocialShare mSocialShare;
    private String shareContent;

    /**
     * A single content object reused by every share() call. Each call overwrites its title, text,
     * link and image before showing the sheet.
     */
    private FrontiaSocialShareContent mImageContent = new FrontiaSocialShareContent();


    @Override
    protected void create(Bundle savedInstanceState) {
        setId("ActHouseNewInfo");
        setContentView(R.layout.act_housedetail);
        // Thread policy logs disk reads, disk writes and network access made on this thread. The
        // VM policy below kills the process when a leaked SQLite object is detected.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads()
                .detectDiskWrites().detectNetwork().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);

        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .penaltyLog().penaltyDeath().build();
        StrictMode.setVmPolicy(vmPolicy);

        inflater = getLayoutInflater();

        // Without extras no request is sent, and the screen keeps its layout defaults.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            id = b.getString("id");
            //根据id获取详情信息
            dataLoad(new int[]{1});
        }
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Binds the views. ll_rType is the only one that gets a click listener here; imageview,
        // btn_map, btn_comment and btn_call get theirs in disposeMessage once data exists.
        header = (HeaderLayout) findViewById(R.house.head);
        header.setDefultBack(this);

        imageview = (MImageView) findViewById(R.house.imageview);

        tv_count = (TextView) findViewById(R.house.tv_count);
        tv_title = (TextView) findViewById(R.house.tv_title);
        tv_htcount = (TextView) findViewById(R.house.tv_htcount);

        tv_price = (TextView) findViewById(R.house.tv_price);
        tv_state = (TextView) findViewById(R.house.tv_state);
        tv_time = (TextView) findViewById(R.house.tv_time);

        tv_privilege = (TextView) findViewById(R.house.tv_privilege);
        tv_privilege = (TextView) findViewById(R.house.tv_privilege);
        tv_address = (TextView) findViewById(R.house.tv_address);

        btn_call = (Button) findViewById(R.house.btn_call);
        btn_comment = (Button) findViewById(R.house.btn_comment);
        btn_map = (Button) findViewById(R.house.btn_map);

        listview_detail = (LinearLayout) findViewById(R.house.listview_detail);
        listview_rType = (LinearLayout) findViewById(R.house.listview_rType);
        tv_around = (TextView) findViewById(R.house.tv_around);

        ll_rType = (RelativeLayout) findViewById(R.house.ll_rType);
        ll_cover = (RelativeLayout) findViewById(R.house.ll_cover);
        ll_rType.setOnClickListener(this);
    }

    /**
     * what[0] selects the request: 1 loads details, 2 adds a favourite, 3 removes it, 5 records a
     * phone call. Any other code does nothing.
     */
    @Override
    public void dataLoad(int[] what) {
        if (what == null)
            return;
        switch (what[0]) {
            case 1:
                // 根据id获取详情信息
                loadData(new Updateone[]{new Updateone("MBHouseInfo",
                        new String[][]{{"id", id}, {"houseType", "1"}})});

                break;
            case 2:
                // 收藏
                loadData(new Updateone[]{new Updateone("MBCollAdd",
                        new String[][]{{"deviceId", F.DEVICEID}, {"houseId", id},
                                {"type", "1"}, {"houseType", "1"}})});
                // The state, header and toast change as soon as the request is queued, not when
                // the server answers. The MBCollAdd reply branch in disposeMessage takes no
                // action.
                hascol = "1";
                header.setEnshrine(hascol, new EnshrineClickListener());
                Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                // 取消收藏
                loadData(new Updateone[]{new Updateone("MBCollDel",
                        new String[][]{{"deviceId", F.DEVICEID}, {"houseId", id},
                                {"type", "1"}, {"houseType", "1"}})});
                hascol = "0";
                Toast.makeText(this, "收藏已取消", Toast.LENGTH_SHORT).show();
                header.setEnshrine(hascol, new EnshrineClickListener());
                // Sends message 1 with an empty payload to whatever is registered under the id
                // "ActHistoryHouseList".
                Frame.HANDLES.sentAll("ActHistoryHouseList", 1, "");
                break;
            // Reuses the MBCollAdd request with type "3" to record that the number was dialled.
            // hascol is left untouched.
            case 5:
                // 拨打电话
                loadData(new Updateone[]{new Updateone("MBCollAdd",
                        new String[][]{{"deviceId", F.DEVICEID}, {"houseId", id},
                                {"type", "3"}, {"houseType", "1"}})});
                break;
            default:
                break;
        }
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // son.metod names the request that produced this reply, so each branch handles only its
        // own method.
        if (son != null && son.metod.equals("MBHouseInfo")) {
            MBHouse.Msg_House.Builder build = (MBHouse.Msg_House.Builder) son.getBuild();
            // A null builder means no record came back. Only the toast is shown, and every field
            // keeps its previous value.
            if (build == null) {
                Toast.makeText(this, "该信息已不存在", Toast.LENGTH_SHORT).show();
            } else {
                // Share text is built from name, address and price. For example, a price of 12000
                // reads "价格：12000元/平方米".
                shareContent = "我发现了一个不错的楼盘：" + build.getName() + "所在地区：" + build.getAddress() + "，价格：" + build.getPrice() + "元/平方米。大家也来看看吧。";
                shareLinkUrl = F.SHAREURL;
                header.setLable(build.getName());

                // From here on, gallery and comment intents use the id the server returned.
                id = build.getId();
                if (build == null || build.getCover() == null || TextUtils.isEmpty(build.getCover())) {
                    ll_cover.setVisibility(View.GONE);
                    imageview.setVisibility(View.GONE);
                } else {
                    // The cover path goes to the image view, and only then is it made clickable to
                    // open the gallery at position 0.
                    imageview.setObj(build.getCover());
                    imageview.setOnClickListener(this);
                    imageview.setType(9);
                }
                tv_count.setText("共" + build.getImgCnt() + "张");
                tv_title.setText(build.getName());

                tv_price.setText(build.getPrice() + "元/平");
                tv_state.setText(build.getStat());
                tv_time.setText(build.getOpenTime());
                phoneNumber = build.getPhone();
                // append adds the number after the button's existing text rather than replacing
                // it.
                btn_call.append(phoneNumber);
                // A blank phone number leaves the call button without a listener, so tapping it
                // does nothing.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    btn_call.setOnClickListener(new CallClick(phoneNumber));
                }
                lat = build.getLat();
                lng = build.getLng();
                // The map opens only when both coordinates are non-empty. Otherwise btn_map stays
                // without a listener.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    btn_map.setOnClickListener(this);
                }

                // The button shows the raw count string; mDiscussCnt is parsed separately so
                // disposeMsg F.COMMENT_COUNT can add one. A non-numeric value makes parseInt throw.
                btn_comment.append("点评（" + build.getDiscussCnt() + "）");
                if (build.getDiscussCnt() != null && build.getDiscussCnt().length() != 0) {
                    mDiscussCnt = Integer.parseInt(build.getDiscussCnt());
                }
                btn_comment.setOnClickListener(this);
                // Attribute rows and room-type thumbnails are drawn from nested lists inside the
                // reply.
                drawDetail(build.getAttr().getListList());
                tv_htcount.setText("(共" + build.getImgs().getAllCnt() + "套)");
                drawRType(build.getImgs().getListList());
                tv_around.setText(build.getAround());
                if (build.getInfo() != null && build.getInfo().length() != 0) {
                    tv_privilege.append(Html.fromHtml("<font color=#595959>" + build.getInfo() + "</font>"));
                } else {
                    tv_privilege.append(Html.fromHtml("<font color=#595959>暂无优惠</font>"));
                }
                tv_address.append(Html.fromHtml("<font color=#595959>" + build.getAddress() + "</font>"));

                // The server's favourite state replaces the local default of "0" before the header
                // control is set up.
                hascol = build.getHascol();
                header.setEnshrine(hascol, new EnshrineClickListener());

                // The share button is only wired after shareContent exists, so share() always has
                // text to send.
                header.setShare(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        share();
                    }
                });
            }
        } else if (son != null && son.metod.equals("MBCollAdd")) {

        }

    }

    @Override
    public void disposeMsg(int flag, Object msg) {
        // Flag 3 carries the share target as a String; F.COMMENT_COUNT signals that a new comment was
        // posted and bumps the shown count.
        if (flag == 3 && msg instanceof String) {

            // The QR background bitmap is decoded from resources on every flag-3 message and goes
            // with the stored link and text.
            new MShareContent(this, (String) msg, shareLinkUrl, shareContent, null, null,
                    BitmapFactory.decodeResource(getResources(), R.drawable.bg_qr)).shareAction(this);
        } else if (flag == F.COMMENT_COUNT) {
            // Counts up from the parsed server value. If the reply had no count, the first new
            // comment shows 1.
            mDiscussCnt++;
            btn_comment.setText("点评（" + mDiscussCnt + "）");
        }
    }

    /**
     * 绘制户型列表
     *
     */
    private void drawRType(List<MBHouseImageList.Msg_HouseImage> list) {

        // An empty or null list hides the whole room-type section. Otherwise each entry inflates
        // its own row and appends it in list order.
        if (list == null || list.isEmpty()) {
            ll_rType.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < list.size(); i++) {
                // Inflated with a null parent, so the row's root layout parameters are not applied
                // until addView attaches it.
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.item_houseinfo_rtype, null);
                TextView tvRType = (TextView) view.findViewById(R.itemhouse.tv_rtype);
                TextView tvArea = (TextView) view.findViewById(R.itemhouse.tv_area);
                MImageView imageViews = (MImageView) view.findViewById(R.itemhouse.imageview);
                tvRType.setText(list.get(i).getRType());
                imageViews.setObj(list.get(i).getPath());
                tvArea.setText(list.get(i).getArea());
                // Index and picture id are copied into finals so each row's click listener keeps
                // its own values. Row 2 opens the gallery at position 2 with that row's picId.
                final int poistion = i;

                final String picid = list.get(i).getId();
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActHouseNewInfo.this, ActGallery.class);
                        MLog.E("poistion" + poistion);
                        intent.putExtra("position", poistion);
                        intent.putExtra("houseType", houseType);
                        intent.putExtra("houseId", id);
                        intent.putExtra("picId", picid);
                        startActivity(intent);
                    }
                });
                listview_rType.addView(view);
            }
        }
    }

    /**
     * 画楼盘描述信息
     *
     */
    private void drawDetail(List<MBMapList.Msg_Map> list) {
        // Each name/value attribute becomes one inflated row in list order. An empty or null list
        // hides the container.
        if (list == null || list.isEmpty()) {
            listview_detail.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < list.size(); i++) {
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.item_houseinfo_detail, null);
                TextView tvName = (TextView) view.findViewById(R.house.tv_name);
                TextView tvValue = (TextView) view.findViewById(R.house.tv_value);
                MBMapList.Msg_Map detail = list.get(i);
                tvName.setText(detail.getName());
                tvValue.setText(detail.getValue());
                listview_detail.addView(view);
            }
        }

    }

    /**
     * One Intent is filled per view id and started after the switch. The cover image and the
     * room-type header both open the gallery at position 0 without a picId.
     */
    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        switch (v.getId()) {
            case R.house.imageview:
                i.setClass(this, ActGallery.class);
                i.putExtra("position", 0);
                i.putExtra("houseType", houseType);
                i.putExtra("houseId", id);
                break;
            case R.house.btn_map:
                i.setClass(this, ActLocationMap.class);
                i.putExtra("latitude", lat);
                i.putExtra("longitude", lng);
                break;
            case R.house.ll_rType:
                i.setClass(this, ActGallery.class);
                i.putExtra("position", 0);
                i.putExtra("houseType", houseType);
                i.putExtra("houseId", id);
                break;
            case R.house.btn_comment:
                i.setClass(this, ActCommentsList.class);
                i.putExtra("houseId", id);
                // Comments are requested with the literal house type "1", not with the houseType
                // field.
                i.putExtra("houseType", "1");
                break;
            default:
                break;
        }
        startActivity(i);
    }

    // 分享
    private void share() {

        // Gets the social-share instance and registers the WEIXIN client key from the framework's
        // init config before filling the shared content.
        mSocialShare = Frontia.getSocialShare();
        mSocialShare.setContext(this);
        // 设置客户端ID
        String weixin_key = Frame.INITCONFIG.thridKey.getWeixin_key();
        mSocialShare.setClientId(MediaType.WEIXIN.toString(),
                weixin_key);
        mImageContent.setTitle("房产网模板");
        mImageContent.setContent(shareContent);
        mImageContent.setLinkUrl(F.SHAREURL);
        // The image is fetched off the UI thread; the sheet shows once it is there.
        new Thread() {
            @Override
            public void run() {
                try {
                    // A failed image download is only printed. The sheet is still shown, without
                    // new image data.
                    mImageContent.setImageData(F.getImageBitmap(F.DIMAGEURL));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The share sheet touches the window's views, so it is posted back to the UI
                // thread after the download.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSocialShare.show(getWindow().getDecorView(), mImageContent,
                                FrontiaSocialShare.FrontiaTheme.DARK, new ShareListener());
                    }
                });
            }
        }.start();
    }

    /**
     * Shows a toast for success or failure. A cancelled share is only logged.
     */
    private class ShareListener implements FrontiaSocialShareListener {

        @Override
        public void onSuccess() {
            Toast.makeText(ActHouseNewInfo.this, "分享成功", Toast.LENGTH_LONG).show();
            Log.d("Test", "share success");
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            Toast.makeText(ActHouseNewInfo.this, "分享失败", Toast.LENGTH_LONG).show();
            Log.d("Test", "share errCode " + errCode);
        }

        @Override
        public void onCancel() {
            Log.d("Test", "cancel ");
        }
    }

    /**
     * Holds the number captured when the detail reply arrived. The listener is attached only for a
     * non-empty number.
     */
    class CallClick implements View.OnClickListener {

        private String phone;

        public CallClick(String phone) {
            this.phone = phone;
        }

        @Override
        public void onClick(View v) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still has to place
            // the call.
            Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(in);
            // Recording happens after the dialer is launched, through dataLoad case 5.
            dataLoad(new int[]{5});
        }
    }

    public class EnshrineClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // "0" adds the favourite and "1" removes it. Other numeric values match neither case
            // and do nothing.
            switch (Integer.parseInt(hascol)) {
                case 0:
                    dataLoad(new int[]{2});
                    break;
                case 1:
                    dataLoad(new int[]{3});
                    break;
            }
        }
    }
}
