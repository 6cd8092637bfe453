/*
 * Bottom popup offering Sina Weibo and QQ Weibo sharing through the Baidu social SDK. A click on a
 * platform records it in MEDIATYPE. If a non-expired session exists, the popup notifies
 * mActivityID through Frame.HANDLES.sentAll with code 3 at once; otherwise it opens
 * SocialOAuthActivity, and AuthListener sends the same notice after sign-in. Every click,
 * including cancel, hides the popup. Two static helpers fetch a bitmap over HTTP and encode one to
 * PNG bytes.
 */
package com.draderel.houseagent.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.core.SessionManager;
import com.baidu.cloudsdk.social.oauth.SocialConfig;
import com.baidu.cloudsdk.social.oauth.SocialOAuthActivity;
import com.mdx.mobile.Frame;
import com.mdx.mobile.dialogs.CanShow;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class PopShare implements CanShow,View.OnClickListener {
	private final String TAG = "PopShare";
	private Context context;
	private PopupWindow popwindow;
	private View view, popview;
	private AuthListener mAuthListener;
	/**
	 * Shared with AuthListener, which reads it after sign-in to report which platform was chosen.
	 */
	private String MEDIATYPE;
	private String mActivityID;
	private Button btn_cancel;
	private LinearLayout rl_qqwb,rl_sina;
	private String clientID;

	public PopShare(Context context, String mActivityID ,View v) {
		this.context = context;
		this.view = v;
		this.mActivityID = mActivityID;
		// Inflated with a null parent; the size comes from the PopupWindow's match-parent width
		// and wrap-content height below.
		popview = LayoutInflater.from(this.context).inflate(R.layout.pop_share, null);
		btn_cancel = (Button)popview.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(this);
		rl_qqwb = (LinearLayout)popview.findViewById(R.id.rl_qqwb);
		rl_qqwb.setOnClickListener(this);
		rl_sina = (LinearLayout)popview.findViewById(R.id.rl_sina);
		rl_sina.setOnClickListener(this);
		popwindow = new PopupWindow(popview, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// A background is set so that, together with setOutsideTouchable, a touch outside the
		// popup dismisses it.
		popwindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
		popwindow.setTouchable(true);
		popwindow.setOutsideTouchable(true);
		// 设置键盘监听
		popwindow.setFocusable(true);
		init();
	}
	private void init() {
		updateAuthButtonState();
		// Both values feed the sign-in intent in onClick, and they are set only for an Activity
		// context.
		if (context instanceof Activity) {
			clientID = SocialConfig.getInstance(this.context).getClientId(MediaType.BAIDU);
			mAuthListener = new AuthListener();
		}
	}

	@Override
	public void hide() {
		popwindow.dismiss();
	}

	@Override
	public boolean isShow() {
		return popwindow.isShowing();
	}

	@Override
	public void setType(int type) {
	}

	@Override
	public void show() {
		// Anchored at the bottom of the window that holds view, with no offset.
		popwindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}

	 @SuppressWarnings("deprecation")
	    @Override
	    public void onClick(View v) {
	        // param and intent are built on every click but used only when no valid session
	        // exists.
	        Bundle param = new Bundle();
	        final Intent intent = new Intent(context, SocialOAuthActivity.class);
	        switch (v.getId()) {
	            case R.id.rl_sina:
	                MEDIATYPE = MediaType.SINAWEIBO.toString();
	                SessionManager.Session sess = SessionManager.getInstance(context).get(MediaType.SINAWEIBO.toString());
	                // A non-expired session skips sign-in and sends the share notice straight
	                // away.
	                if (sess != null && !sess.isExpired()) {
	                    Frame.HANDLES.sentAll(mActivityID, 3, MEDIATYPE);
	                } else {
	                    param.putString("client_id", clientID);
	                    param.putString("media_type", MediaType.SINAWEIBO.toString());
	                    intent.putExtras(param);
	                    // The listener is registered statically on the sign-in activity before
	                    // that activity starts, so the result reaches this popup's AuthListener.
	                    SocialOAuthActivity.setListener(mAuthListener);
	                    context.startActivity(intent);
	                }
	                break;

	            case R.id.rl_qqwb:
	                MEDIATYPE = MediaType.QQWEIBO.toString();
	                SessionManager.Session qq = SessionManager.getInstance(context).get(MediaType.QQWEIBO.toString());
	                if (qq != null && !qq.isExpired()) {
	                    Frame.HANDLES.sentAll(mActivityID, 3, MEDIATYPE);
	                } else {
	                    param.putString("client_id", clientID);
	                    param.putString("media_type", MediaType.QQWEIBO.toString());
	                    intent.putExtras(param);
	                    SocialOAuthActivity.setListener(mAuthListener);
	                    context.startActivity(intent);
	                }
	                break;
	            // The cancel button lands here and only hides the popup.
	            default:
	            	break;
	        }
	        hide();
	    }

	private void setTextViewColor(LinearLayout linearLayout, boolean flag) {
	}
	/**
	 * For each platform, passes whether a non-expired session exists; called at creation and after
	 * every sign-in result.
	 */
	private void updateAuthButtonState() {

		SessionManager.Session sina = SessionManager.getInstance(this.context).get(MediaType.SINAWEIBO.toString());
		setTextViewColor(rl_sina, (sina != null && !sina.isExpired()));
		
		SessionManager.Session qq = SessionManager.getInstance(this.context).get(MediaType.QQWEIBO.toString());
		setTextViewColor(rl_qqwb, qq != null && !qq.isExpired());
		
	}

	public static byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 is ignored.
		bm.compress(Bitmap.CompressFormat.PNG, 100 , baos);
		return baos.toByteArray();
	}

	/**
	 * Blocking network call, so it must not run on the main thread. Any failure, including a
	 * malformed URL that leaves myFileUrl null, is printed and yields null. The connect timeout is
	 * 6000 ms.
	 */
	public static Bitmap getHttpBitmap(String url) {
		URL myFileUrl = null;
		Bitmap bitmap = null;
		try {
			myFileUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
			conn.setConnectTimeout(6000);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			InputStream is = conn.getInputStream();

			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	private class AuthListener implements IBaiduListener {

		@Override
		public void onComplete() {
			Log.e(TAG, "authorized onComplete");
			Toast.makeText(PopShare.this.context, "第三方认证成功！", Toast.LENGTH_SHORT).show();
			updateAuthButtonState();
			if(mActivityID!=null) {
				Frame.HANDLES.sentAll(mActivityID, 3,MEDIATYPE);
			}



		}

		@Override
		public void onComplete(JSONObject arg0) {
			updateAuthButtonState();
			Log.e(TAG, "onComplete______JSONObject________" + arg0.toString());
			Toast.makeText(PopShare.this.context, "第三方认证成功！", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onComplete(JSONArray arg0) {
			updateAuthButtonState();
			Log.e(TAG, "onComplete______JSONArray________" + arg0.toString());
			Toast.makeText(PopShare.this.context, "第三方认证成功！", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel() {
			updateAuthButtonState();
			Log.d(TAG, "authorized oncancel");
		}

		@Override
		public void onError(BaiduException arg0) {
			updateAuthButtonState();
			Log.d(TAG, "authorized onerror =" + arg0.toString());
			Toast.makeText(PopShare.this.context, "第三方认证失败,请稍后尝试",
					Toast.LENGTH_SHORT).show();
		}
	}

}
