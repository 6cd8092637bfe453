/*
 * Runs the app's home screen. On creation it lays out the header, a swipeable focus-image strip
 * and the shortcut buttons, requests three server messages and starts a location fix. Server
 * replies arrive in disposeMessage, which routes on the method name: focus items feed the image
 * strip, the about record sets the header logo or title, system settings fill the share and image
 * URLs in F, and loan rate tables fill the rate and name arrays in F before opening the
 * calculator. The location listener reverse-geocodes the first fix into F's address and coordinate
 * fields, then unregisters itself and stops the map. Leaving the app takes two back presses within
 * two seconds.
 */
package com.draderel.houseagent.act;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;
import com.draderel.houseagent.F;
import com.draderel.houseagent.adapter.AdaIndex;
import com.draderel.houseagent.data.Data;
import com.draderel.houseagent.widget.DragChangeView;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBAbout;
import com.alvinor.wifi.fcw.protobuf.MBFocusList;
import com.alvinor.wifi.fcw.protobuf.MBLXlist;
import com.alvinor.wifi.fcw.protobuf.MESystemInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Home activity. The rate lists below are filled only by the MBLX reply and are then copied into F
 * as arrays, so each rate list must stay aligned index by index with its matching name list.
 */
public class ActIndex extends MActivity implements View.OnClickListener {

    /**
     * Short-term housing-fund rates, one per entry of the fund table, parsed from each entry's
     * first rate string.
     */
    private List<Double> RATE_FUNDS_LIST_SHORT = new ArrayList<Double>();// 公积金利率-短
    private List<Double> RATE_FUNDS_LIST_LONG = new ArrayList<Double>();// 公积金利率-长

    /**
     * Fund entry names: index i names the rates at index i of both fund rate lists.
     */
    private List<String> NAME_FUNDS_LIST = new ArrayList<String>();// 公积金名称

    /**
     * The business-loan lists follow the same index pairing as the fund lists, taken from the
     * business part of the rate table.
     */
    private List<Double> RATE_BUSINESS_LIST_SHORT = new ArrayList<Double>();// 商业贷款利率-短
    private List<Double> RATE_BUSINESS_LIST_LONG = new ArrayList<Double>();// 商业贷款利率-长

    private List<String> NAME_BUSINESS_LIST = new ArrayList<String>();// 商业贷款名称

    private Data data;

    private DragChangeView mDragChangeView;
    private HeaderLayout header;
    private RelativeLayout rl_dcv;

    private ImageButton ib_newhouse;
    private ImageButton ib_secondhandhouse;
    private ImageButton ib_rentalhousing;
    private ImageButton ib_news;
    private ImageButton ib_shake;
    private ImageButton ib_more;
    private ImageButton ib_calculator;
    private ImageButton ib_share;

    /**
     * Built anew on each non-empty focus reply and handed to the drag view.
     */
    private AdaIndex mAdapter;
    /**
     * 刷新位置信息
     */
    public static final int TYPE_TOASET_LOCATION = 100;
    /**
     * 定位listener
     */
    private LocationListener mLocationListener = null;
    /**
     * Checked and cleared in onGetAddrResult. While it is true, the next geocode result also
     * broadcasts TYPE_TOASET_LOCATION to handlers registered as MerchantGroupAct, once.
     */
    private boolean mflag_toast = false;
    /**
     * 最新房源
     */
    public static final int MSG_FOCUS_TYPE_NEWHOUSE = 1;
    /**
     * 二手房源
     */
    public static final int MSG_FOCUS_TYPE_SECONDHANDHOUSE = 2;
    /**
     * 租房信息
     */
    public static final int MSG_FOCUS_TYPE_RENTALHOUSE = 3;
    /**
     * 资讯动态
     */
    public static final int MSG_FOCUS_TYPE_NEWS = 4;


    public static final int CATEGORY_DISTINC = 1;
    public static final int CATEGORY_AREA = 2;
    public static final int CATEGORY_CLASSIFIC = 3;


    /**
     * Default preferences, read once in create for the 3G_img image-loading switch.
     */
    private SharedPreferences msp;


    /**
     * Order matters here. Views must exist before dataLoad, since the replies write to the header
     * and the drag view. Map setup then registers the location listener. The 3G_img preference,
     * which defaults to false, is copied straight into Frame.OnlyWifiLoadImage.
     */
    @Override
    public void create(Bundle savedInstanceState) {
        this.setId("ActIndex");
        setContentView(R.layout.act_index);
        data = new Data(this);
        initView();
        dataLoad(null);
        initMapOption();
        msp = PreferenceManager.getDefaultSharedPreferences(this);
        if (msp.getBoolean("3G_img", false)) {
            Frame.OnlyWifiLoadImage = true;
        } else {
            Frame.OnlyWifiLoadImage = false;
        }
    }

    /**
     * Binds the header, the drag view and the buttons; the header's search action opens
     * ActHouseSearch. The drag view uses one icon for both the current and the moving position,
     * and another icon for the rest.
     */
    private void initView() {
        header = (HeaderLayout) this.findViewById(R.index.head);
        header.setSearch(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActIndex.this, ActHouseSearch.class);
                startActivity(intent);
            }
        });
        rl_dcv = (RelativeLayout) this.findViewById(R.index.rl_dcv);
        mDragChangeView = (DragChangeView) this
                .findViewById(R.index.DragChangeView);
        mDragChangeView.setCurrIcon(R.drawable.bt_point_01);
        mDragChangeView.setMoveIcon(R.drawable.bt_point_01);
        mDragChangeView.setNoCurrIcon(R.drawable.bt_point_02);
        ib_newhouse = (ImageButton) this.findViewById(R.index.ib_newhouse);
        ib_secondhandhouse = (ImageButton) this
                .findViewById(R.index.ib_secondhandhouse);
        ib_rentalhousing = (ImageButton) this
                .findViewById(R.index.ib_rentalhousing);
        ib_news = (ImageButton) this.findViewById(R.index.ib_news);
        ib_shake = (ImageButton) this.findViewById(R.index.ib_shake);
        ib_more = (ImageButton) this.findViewById(R.index.ib_more);
        ib_calculator = (ImageButton) this
                .findViewById(R.index.ib_calculator);
        ib_share = (ImageButton) this.findViewById(R.index.ib_share);

    }

    /**
     * A null request code means the first load. It queues three separate loadData calls: the focus
     * list, the about record with type 2, and the system settings keyed by app id and device id.
     * Any non-null code, such as the {1} the calculator button passes, requests only the MBLX rate
     * table with type 3.
     */
    @Override
    public void dataLoad(int[] requestCode) {
        if (requestCode == null) {
            loadData(new Updateone[]{new Updateone("MBFocusInfo",
                    new String[][]{})});
            loadData(new Updateone[]{new Updateone("MBAboutInfo",
                    new String[][]{{"type", "2"}})});
            loadData(new Updateone[]{new Updateone("MESystem",
                    new String[][]{{"appid", F.APKID}, {"deviceid", F.DEVICEID}}, 0, MESystemInfo.MsgSystemList.newBuilder())});

        } else {
            loadData(new Updateone[]{new Updateone("MBLX", new String[][]{{"type", "3"}})});
        }
    }


    /**
     * Replies are matched in this order: MBFocusInfo, MBAboutInfo, MBLX (only when it carries a
     * build), then MESystem (only when its error code is 0). Any other reply falls through with no
     * effect.
     */
    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son != null
                && son.mgetmethod.equals("MBFocusInfo")) {
            // A missing build or an empty focus list leaves the strip without an adapter and shows
            // the df_03 drawable as its background instead.
            if (son.build != null
                    && son.getBuild() != null) {
                MBFocusList.Msg_FocusList.Builder build = (MBFocusList.Msg_FocusList.Builder) son.build;
                List list = build.getListOrBuilderList();
                if (list != null && !list.isEmpty()) {
                    mAdapter = new AdaIndex(this, list);
                    mDragChangeView.setAdapter(mAdapter);
                } else {
                    rl_dcv.setBackgroundResource(R.drawable.df_03);
                }
            } else {
                rl_dcv.setBackgroundResource(R.drawable.df_03);
            }
        } else if (son != null
                && son.mgetmethod.equals("MBAboutInfo")) {
            if (son.build != null
                    && son.getBuild() != null) {
                MBAbout.Msg_About.Builder build = (MBAbout.Msg_About.Builder) son.build;
                // A non-empty logo path sets only the logo. Otherwise the logo call still gets
                // that same path, and the title text is set as well.
                if (build.getLogoPath() != null && !TextUtils.isEmpty(build.getLogoPath())) {
                    header.setIndexLogo(build.getLogoPath());
                } else {
                    header.setIndexLogo(build.getLogoPath());
                    header.setTitle(build.getTitle());
                }

            }
        } else if (son.build != null
                && son.mgetmethod.equals("MBLX")) {
            // The pub part holds the housing-fund table and the busine part holds the
            // business-loan table.
            MBLXlist.Msg_LLLX.Builder build = (MBLXlist.Msg_LLLX.Builder) son.build;
            List<MBLXlist.Msg_LL> listGJJ = build.getPub().getListList();
            List<MBLXlist.Msg_LL> listSYDK = build.getBusine().getListList();
            // A reload starts the lists anew.
            RATE_FUNDS_LIST_SHORT.clear();
            RATE_FUNDS_LIST_LONG.clear();
            NAME_FUNDS_LIST.clear();
            RATE_BUSINESS_LIST_SHORT.clear();
            RATE_BUSINESS_LIST_LONG.clear();
            NAME_BUSINESS_LIST.clear();

            // Each entry adds ll1 to the short list, ll2 to the long list and its name to the name
            // list, so the three lists grow in step. For example, an entry with ll1 "4.00", ll2
            // "4.50" and name "X" puts 4.0, 4.5 and "X" at the same index. A non-numeric rate
            // makes parseDouble throw NumberFormatException, which leaves through the throws
            // clause with the lists only partly filled.
            for (MBLXlist.Msg_LL m_LL : listGJJ) {
                RATE_FUNDS_LIST_SHORT.add(Double
                        .parseDouble(m_LL.getLl1()));
                RATE_FUNDS_LIST_LONG.add(Double
                        .parseDouble(m_LL.getLl2()));
                NAME_FUNDS_LIST.add(m_LL.getName());
            }

            for (MBLXlist.Msg_LL m_LL : listSYDK) {
                RATE_BUSINESS_LIST_SHORT.add(Double
                        .parseDouble(m_LL.getLl1()));
                RATE_BUSINESS_LIST_LONG.add(Double
                        .parseDouble(m_LL.getLl2()));
                NAME_BUSINESS_LIST.add(m_LL.getName());
            }

            // Each array is sized to its source list, so toArray fills the given array in place;
            // two fund entries give a two-element F.RATE_FUNDS_SHORT. These arrays replace
            // whatever F held before, and onClick reads the name arrays to decide whether rates
            // are already loaded.
            F.RATE_FUNDS_SHORT = RATE_FUNDS_LIST_SHORT
                    .toArray(new Double[listGJJ.size()]);
            F.RATE_FUNDS_LONG = RATE_FUNDS_LIST_LONG
                    .toArray(new Double[listGJJ.size()]);
            F.NAME_FUNDS = NAME_FUNDS_LIST.toArray(new String[listGJJ
                    .size()]);

            F.RATE_BUSINESS_SHORT = RATE_BUSINESS_LIST_SHORT
                    .toArray(new Double[listSYDK.size()]);
            F.RATE_BUSINESS_LONG = RATE_BUSINESS_LIST_LONG
                    .toArray(new Double[listSYDK.size()]);
            F.NAME_BUSINESS = NAME_BUSINESS_LIST
                    .toArray(new String[listSYDK.size()]);

            // Both tables need at least one entry. Then the calculator opens with type 1005, just
            // as the button does once rates exist. Otherwise a toast says no rates were provided
            // and asks the user to go back and contact the merchant.
            if (F.NAME_BUSINESS != null
                    && F.NAME_BUSINESS.length != 0
                    && F.NAME_FUNDS != null
                    && F.NAME_FUNDS.length != 0) {
                Intent intent = new Intent();
                intent.setClass(ActIndex.this,
                        ActCalculator.class);
                intent.putExtra("type", 1005);
                startActivity(intent);
            } else {
                Toast.makeText(ActIndex.this, "未提供利率，请返回与商家联系",
                        Toast.LENGTH_SHORT).show();
            }

        } else if (son.getError() == 0
                && son.getMetod().equals("MESystem")) {
            MESystemInfo.MsgSystemList.Builder build = (MESystemInfo.MsgSystemList.Builder) son.build;
            // Every setting is scanned by name. system.downloadApp.url goes to F.SHAREURL and
            // system.downloadApp.orImg goes to F.DIMAGEURL. If a name appears twice, the later
            // value wins; a missing name leaves its F field unchanged.
            if (build != null && build.getListCount() > 0) {
                List<MESystemInfo.MsgSystemInfo> mList = new ArrayList<MESystemInfo.MsgSystemInfo>();
                mList = build.getListList();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getName().equals("system.downloadApp.url")) {
                        F.SHAREURL = mList.get(i).getValue();
                    }
                    if (mList.get(i).getName().equals("system.downloadApp.orImg")) {
                        F.DIMAGEURL = mList.get(i).getValue();
                    }
                }

            }

        }

    }


    /**
     * The calculator button opens ActCalculator only when both name arrays in F are non-empty.
     * Otherwise it calls dataLoad with {1}, and the MBLX reply opens the calculator once the rates
     * arrive.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.index.ib_calculator) {
            if (F.NAME_BUSINESS != null
                    && F.NAME_BUSINESS.length != 0
                    && F.NAME_FUNDS != null
                    && F.NAME_FUNDS.length != 0) {
                Intent intent = new Intent();
                intent.setClass(ActIndex.this,
                        ActCalculator.class);
                intent.putExtra("type", 1005);
                startActivity(intent);
            } else {
                this.dataLoad(new int[]{1});
            }
        } else {
            // Every other view builds one intent in the switch. The listing, news and shake
            // screens get type 1005, share opens ActHistoryHouseList in its enshrine page type,
            // and more opens ActSetting.
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.index.ib_newhouse:
                    intent.setClass(this, ActHouseNewList.class);
                    intent.putExtra("type", 1005);
                    break;
                case R.index.ib_secondhandhouse:
                    intent.setClass(this, ActHouseSecondList.class);
                    intent.putExtra("type", 1005);
                    break;
                case R.index.ib_rentalhousing:
                    intent.setClass(this, ActHouseRentalList.class);
                    intent.putExtra("type", 1005);
                    break;
                case R.index.ib_news:
                    intent.setClass(this, ActNewsList.class);
                    intent.putExtra("type", 1005);
                    break;
                case R.index.ib_shake:
                    intent.setClass(this, ActShake.class);
                    intent.putExtra("type", 1005);
                    break;
                case R.index.ib_share:
                    intent.setClass(this, ActHistoryHouseList.class);
                    intent.putExtra("pageType", ActHistoryHouseList.TYPE_ENSHRINE);
                    break;
                case R.index.ib_more:
                    intent.setClass(this, ActSetting.class);
                    break;
                default:
                    break;
            }
            startActivity(intent);
        }
    }

    /**
     * 初始化地图信息
     */
    private void initMapOption() {
        // The listener object must exist before it is registered, so locationListener runs between
        // create and start. Providers 0 and 1 are then both enabled.
        Frame.MAP.create();
        locationListener();
        Frame.MAP.start();
        Frame.MAP
                .getmBMapMan().getLocationManager()
                .requestLocationUpdates(mLocationListener);
        Frame.MAP.getmBMapMan().getLocationManager()
                .enableProvider(0);
        Frame.MAP.getmBMapMan().getLocationManager()
                .enableProvider(1);
    }

    /**
     * 定位监听
     */
    private void locationListener() {
        // Each fix first stores the raw degrees in F.latitude and F.longitude as strings, then
        // converts them to microdegrees for GeoPoint. For latitude 31.2304, 31.2304 × 1E6 =
        // 31230400, and the int cast drops anything past the sixth decimal place.
        mLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    int i_Lat = (int) (location.getLatitude() * 1E6);
                    int i_Lon = (int) (location.getLongitude() * 1E6);
                    F.latitude = location.getLatitude() + "";
                    F.longitude = location.getLongitude() + "";
                    Frame.MAP.getmBMapMan().getLocationManager()
                            .getLocationInfo();
                    // A new search object is bound to the map manager for each fix. Only the
                    // address callback acts; the route, POI, suggestion and share-URL callbacks
                    // are empty.
                    MKSearch mMKSearch = new MKSearch();
                    mMKSearch.init(Frame.MAP.getmBMapMan(),
                            new MKSearchListener() {

                                @Override
                                public void onGetDrivingRouteResult(MKDrivingRouteResult result,
                                                                    int iError) {
                                }

                                @Override
                                public void onGetAddrResult(MKAddrInfo info, int iError) {
                                    // With no address info, F.MYLOCAL gets the placeholder meaning
                                    // unknown, and the coordinates from the fix stay as they are.
                                    if (info == null) {
                                        F.MYLOCAL = "未知";
                                        if (mflag_toast) {
                                            Frame.HANDLES.sentAll(
                                                    "MerchantGroupAct",
                                                    TYPE_TOASET_LOCATION, "");
                                            mflag_toast = false;
                                        }
                                    } else {
                                        // The address joins province, city, district and street
                                        // with no separators, then adds the street number when it
                                        // is not null.
                                        F.MYLOCAL = info.addressComponents.province
                                                + info.addressComponents.city
                                                + info.addressComponents.district
                                                + info.addressComponents.street
                                                + (info.addressComponents.streetNumber == null ? ""
                                                : info.addressComponents.streetNumber);
                                        // The geocoded microdegree coordinates overwrite the
                                        // fix-based strings after division by 1e6, so 31230400
                                        // becomes 31.2304. The int fields keep the raw microdegree
                                        // values.
                                        F.latitude = ""
                                                + ((double) info.geoPt
                                                .getLatitudeE6()) / 1e6;
                                        F.longitude = ""
                                                + ((double) info.geoPt
                                                .getLongitudeE6()) / 1e6;
                                        F.i_latitude = info.geoPt
                                                .getLatitudeE6();
                                        F.i_longitude = info.geoPt
                                                .getLongitudeE6();

                                        if (mflag_toast) {
                                            Frame.HANDLES.sentAll(
                                                    "MerchantGroupAct",
                                                    TYPE_TOASET_LOCATION, "");
                                            mflag_toast = false;
                                        }
                                    }
                                    // The map stops after either branch, which ends this lookup.
                                    Frame.MAP.stop();
                                }

                                @Override
                                public void onGetPoiResult(MKPoiResult result, int type,
                                                           int iError) {

                                }

                                @Override
                                public void onGetTransitRouteResult(
                                        MKTransitRouteResult result, int iError) {

                                }

                                @Override
                                public void onGetPoiDetailSearchResult(int type,
                                                                       int iError) {
                                }

                                @Override
                                public void onGetBusDetailResult(
                                        MKBusLineResult result, int iError) {

                                }

                                @Override
                                public void onGetSuggestionResult(
                                        MKSuggestionResult result, int iError) {

                                }

                                @Override
                                public void onGetWalkingRouteResult(
                                        MKWalkingRouteResult result, int iError) {

                                }

                                @Override
                                public void onGetRGCShareUrlResult(String url,
                                                                   int iError) {

                                }
                            });
                    mMKSearch.reverseGeocode(new GeoPoint(i_Lat, i_Lon));
                    // Unregistering right after the first non-null fix makes each registration
                    // yield one fix. The geocode result still arrives later through the callback
                    // above.
                    Frame.MAP
                            .getmBMapMan().getLocationManager()
                            .removeUpdates(mLocationListener);
                }
            }
        };
    }

    // 销毁地图信息
    @Override
    protected void pause() {
        // On pause the loading dialog closes. If the map manager exists, the listener is also
        // removed, provider 1 is disabled and the map is stopped.
        loadingDialog.dismiss();
        if (Frame.MAP.getmBMapMan() != null) {
            Frame.MAP
                    .getmBMapMan().getLocationManager()
                    .removeUpdates(mLocationListener);
            Frame.MAP.getmBMapMan().getLocationManager()
                    .disableProvider(1);
            Frame.MAP.stop();
        }

    }

    /**
     * Holds the double-back flag as static state, so it outlives this activity instance. close
     * sets the flag and a timer clears it.
     */
    public static class ExitHelp {
        public static Boolean isExit = false;

        public static void setExit(boolean exit) {
            isExit = exit;
        }

        public static boolean getExit() {
            return isExit;
        }
    }

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by close, and the method returns false for it. Other keys go to the
        // superclass, whose result is returned.
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * The first press sets the exit flag, shows the press-again toast and schedules a reset after
     * 2000 ms on a new Timer thread. A second press within that window finishes the activity and
     * ends the process with System.exit(0). Once the two seconds pass, the next press counts as a
     * first press again.
     */
    public void close() {
        if (!ExitHelp.getExit()) {
            ExitHelp.setExit(true);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    ExitHelp.setExit(false);
                }
            };
            Toast.makeText(ActIndex.this, "再按一次退出程序", Toast.LENGTH_SHORT)
                    .show();
            Timer exitExpires = new Timer();
            exitExpires.schedule(task, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Calls the base closeLoad first, then sets the inherited LoadShow flag to false.
     */
    @Override
    public void closeLoad() {
        super.closeLoad();
        LoadShow = false;
    }

}
