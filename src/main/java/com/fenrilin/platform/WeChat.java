package com.fenrilin.platform;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.fenrilin.core.PlatformType;
import com.fenrilin.core.ShareResult;
import com.fenrilin.utils.ImageUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.platformtools.Util;

/**
 * Sends text or an image through the WeChat SDK, to a chat or, when isPengyou is set, to Moments.
 * There is no OAuth step: getUrl returns null and validation always passes. shareBegin also checks
 * the installed WeChat API level for Moments, and shareDoing builds a media message, sends it and
 * returns null as its result.
 */
public class WeChat extends BasePlatform {

	private static final String DEFAULT_APP_ID = "YOUR_WECHAT_APP_ID";
	private IWXAPI api;
	/**
	 * Replaced by a non-empty constructor argument before the api is created.
	 */
	private String appId = DEFAULT_APP_ID;
	private boolean isPengyou = false;
	
	
	/**
	 * Registers appId with the SDK through a throwaway IWXAPI instance.
	 */
	public static void registerWeChat(Context context, String appId){
		IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appId, true);
		iwxapi.registerApp(appId);
	}
	
	public WeChat(Context context, String appId, boolean isPengyou) {
		super(context);
		if(!TextUtils.isEmpty(appId)){
			this.appId = appId;
		}
		this.isPengyou = isPengyou;
		api = WXAPIFactory.createWXAPI(context, this.appId, true);
	}

	@Override
	public PlatformType getPlatformType() {
		return PlatformType.WECHAT;
	}

	@Override
	public String getUrl() {
		return null;
	}
	
	@Override
	protected boolean shareBegin(){
		boolean prepared = super.shareBegin();
		// 分享到朋友圈需要微信支持 0x21020001 及以上的API版本
		return prepared ? (isPengyou ? api.getWXAppSupportAPI() >= 0x21020001 : true) : false;
	}

	@Override
	protected ShareResult shareDoing() {
		try{
			WXMediaMessage msg = new WXMediaMessage();
            
            WXMediaMessage.IMediaObject media = null;
            // A null or empty img sends text; otherwise the image is sent with a thumbnail decoded
            // from it, whose bitmap is recycled once it has been converted to bytes.
            if(img == null || img.length == 0){
            	media= new WXTextObject(shareContent);
            }else{
            	media = new WXImageObject(img);
            	Bitmap bmp = ImageUtils.decodeFile(img, 150);
            	msg.thumbData = Util.bmpToByteArray(bmp, true);
            	if(!bmp.isRecycled()){
            		bmp.recycle();
            		bmp = null;
            	}
            }
			msg.mediaObject = media;
			msg.description = shareContent;
			msg.title = shareItem.getTitle();

			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The current time in milliseconds tags this request as its transaction id.
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			if(isPengyou){
				 req.scene = 1; // 朋友圈
			}
			api.sendReq(req);
			sr = null;// 不返回分享结果
		}catch(Exception e){
			Log.e("bshare", "exception", e);
			sr.setSuccess(false);
		}
		return sr;
	}

	@Override
	public boolean validation(boolean needShow) {
		return true;
	}

}
