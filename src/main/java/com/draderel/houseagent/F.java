/*
 * Process-wide settings and helpers shared through static fields: init fills ID, module and login
 * switches from an asset properties file, setAutoPost and setLogin push the app and device IDs
 * into the request parameters added to every call, and the rest are helpers for the MAC address,
 * image download, URL completion and push setup. The string IDs default to "1" until startup or
 * login replaces them. setAutoPost reads APKID and DEVICEID, so it must run after both are set.
 */
package com.draderel.houseagent;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.mdx.mobile.Frame;
import com.mdx.mobile.manage.LoadByCanLoad;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;
import java.util.Set;

/***
 * 一些特别参数
 *
 */
public class F {
	public static String USER_ID="1";
	public static String VERIFY="1";
	public static String DEVICEID="1";
	public static String MACADDRESS;
	public static String businessid="";
	public static String APKID="1";
	public static String PASSWORD="";
	public static int version;
	public static String QRCODES;
	/** 私有选择的模块名称 ***/
	public static String[] modelnames ;
	/***** 私有选择的ID **/
	public static String[] modelids ;
	/****  是否能登录 **/
	public static boolean login;
	/***** 是否能注册 **/
	public static boolean register;
	/***** 是否已经登录过 **/
	public static boolean userData = false;
	/***** 是否已经自动登录过 **/
	public static boolean AutoLogin = false;
	/***** 每页的数据行 ***/
	public static int PAGECOUNT = 10;
	
	/***** LeftMenu当前选中的索引 ***/
	public static  int AGFRAME_SET_CURRENT = 1;
	/***** Left 当前选择的Header标题 ***/
	public static int AGFRABE_HEADER_SET = 2;
	public static String longitude = "119.977980";//经度
	public static String latitude = "31.836553";//纬度
	public static String MYLOCAL = "未知";
	
	public static String SHAREURL ;
	public static int i_longitude = 120000411;
	public static int i_latitude = 31818781;
	public static boolean goIndex = false;
	public static LoadByCanLoad UPDATEONELOAD = new LoadByCanLoad();
	
	public static final int COMMENT_COUNT = 0x300;
	
	public static String DIMAGEURL;//单图显示的url
	public static Double[] RATE_FUNDS_SHORT, RATE_FUNDS_LONG, RATE_BUSINESS_SHORT, RATE_BUSINESS_LONG;//利率，加载前为null
	public static String[] NAME_FUNDS, NAME_BUSINESS;
	public static final int HEAD_BUTTON_COLLECTION =3;//收藏按钮
	public static final int HEAD_BUTTON_COMMENT =2;//评论按钮
	public static final int HEAD_BUTTON_ENSHRINE =1;//收藏按钮
	public static final int HEAD_BUTTON_SHARE =4;//分享按钮
	public static final int COMMENT_CALLBACK = 3;//评论删除回调
	public static final int DELETE_COLLECTION = 7;//取消收藏回调
	public static final int HEAD_DELETE = 4;//删除
	public static final int HEAD_SEARCH = 5;//可以点击搜索按钮
	public static final int INDEX_HIDE_BUTTON = 5;//首页刷新按钮
	public static final int INDEX_SHOW_BUTTON = 6;//首页刷新按钮
	public static final int PHOTO_SHOW_LIST = 8;
	/**推送状态*/
	public static final int PUSH_STATE = 1;//状态
	
	
	public static final int HOUSELIST_NEW=1005;// 新房清单
	public static final int HOUSELIST_SECONDHANDE=1006;// 二手房清单
	public static final int HOUSELIST_RENTAL=1007;// 出租清单
	public static final int HOUSELIST_ENSHRINE=1008;// 收藏
	public static final int HOUSELIST_BROWSING=1009;// 浏览足迹
	public static final int HOUSELIST_CALLRECORDS=1010;// 通话记录
	
	/**
	 * Any failure, such as a missing asset or key, is swallowed, and fields after the failing step
	 * keep their defaults.
	 */
	public static void init(Context context) {
		try {
			version = Frame.getApp(context, context.getPackageName()).getVersion();
			final Properties properties = new Properties();
			InputStream in = context.getAssets().open(
					"bruts.properties");
			properties.load(in);
			businessid = (String) properties.get("bussesid");
			APKID = (String) properties.get("apkId");
			// A missing key makes toString throw a NullPointerException, which ends loading here,
			// so register and the module arrays stay unset.
			login = Boolean.valueOf(properties.get("login").toString());
			register = Boolean.valueOf(properties.get("register").toString());
			// Both lists are comma separated, and the name at each index pairs with the ID at the
			// same index.
			modelnames = properties.get("ModuleNames").toString().split(",");
			modelids = properties.get("ModuleIdsIds").toString().split(",");
			in.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Replaces the whole extra-parameter table, so values set later in APKID or DEVICEID take
	 * effect only when this is called again.
	 */
	public static void setAutoPost() {
		Frame.AUTOADDPARMS=new String[][]{{"appid",APKID},{"deviceid",DEVICEID}};
	}

	/**
	 * Only appid and deviceid go into the extra parameters; uid and verify are just stored in the
	 * static fields.
	 */
	public static void setLogin(String uid,String verify){
		USER_ID=uid;
		VERIFY=verify;
		setAutoPost();
	}
	
	/**
	 *  关闭程序所有的请求
	 */
	public static void close() {
		Frame.HANDLES.closeAll();
		Frame.ImageCache.clean();
	}
	
    public static String getMacAddress(Context mcontext) {
    	String macAddress = "";
    	try {
    		// The address is read once and cached; if the read fails, the method returns "" and
    		// the next call tries again.
    		if(null == MACADDRESS) {
    			WifiManager wifi = (WifiManager) mcontext.getSystemService(Context.WIFI_SERVICE);
    		    WifiInfo info = wifi.getConnectionInfo();
    		    MACADDRESS = (info.getMacAddress());
    		}
    		macAddress = MACADDRESS;
    	} catch(Exception e) {}
    	return macAddress;
    }
    
    /**
     * @param url       图片的URL地址
     * @return
     * @throws Exception
     */
    public static Bitmap getImageBitmap(String url)  throws Exception {
        URL myFileUrl = new URL(url);
        URLConnection conn = myFileUrl.openConnection();
        InputStream bitis = conn.getInputStream();
        BufferedInputStream bis = new BufferedInputStream(bitis);
        try {
            // The stream is closed whether decoding succeeds or throws; decodeStream returns null
            // for data it cannot decode.
            return BitmapFactory.decodeStream(bis);
        } finally {
            bis.close();
        }
    }
    
	/**
	 * 获取到有效的url路径
	 * @param urls
	 * @return
	 */
	public static String getFullUrl(final String urls) {	 
		StringBuffer bf=new StringBuffer();
		if(urls.indexOf("http://")<0 &&  urls.indexOf("https://")<0){			 
			bf.append(( Frame.INITCONFIG.getUri())+"/"+urls);
		}else{
			bf.append(urls);
		}
		return bf.toString();
	 }
	/**
	 * 设置推送
	 * @param context
	 */
	public static void setPushSwitch(final Context context) {
		//推送开关状态
        SharedPreferences state = context.getSharedPreferences("DemoPushService",
        		Context.MODE_PRIVATE);
		// With no saved value, push is treated as on and resumed.
		boolean isStarted = state.getBoolean("isStarted",true);
		//停止或开始推送
		if(isStarted) {
			JPushInterface.resumePush(context);
		} else {
			JPushInterface.stopPush(context);
		}
		//设置别名，失败时重试
		JPushInterface.setAlias(context, DEVICEID.replaceAll("-",""), new TagAliasCallback() {
			@Override
			public void gotResult(int responseCode, String alias,
					Set<String> tags) {
				switch(responseCode) {
				case 0:
					break;
				// Any nonzero result reruns the whole method, so the switch is read again and the
				// alias is set again.
				default:
					setPushSwitch(context);
				}
			}
		});
	}
}
