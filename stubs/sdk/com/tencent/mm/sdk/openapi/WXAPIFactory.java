// Stand-in for the WeChat SDK's factory and the installed WeChat app: keeps registered app ids and sent requests in memory.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class WXAPIFactory {

	public static final Set<String> REGISTERED = new HashSet<String>();
	public static final List<SendMessageToWX.Req> SENT = new ArrayList<SendMessageToWX.Req>();
	// API level of the simulated installed WeChat app.
	public static int installedApi = 0x21020001;

	/**
	 * checkSignature is ignored, unlike the real SDK, which then checks the installed WeChat app's
	 * signature; sendReq here only records the request and opens no app.
	 */
	public static IWXAPI createWXAPI(Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				if (id == null || !id.equals(appId)) {
					return false;
				}
				REGISTERED.add(id);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(BaseResp.KEY_ERRCODE)) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra(BaseResp.KEY_ERRCODE, 0);
				handler.onResp(resp);
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (!REGISTERED.contains(appId) || !(req instanceof SendMessageToWX.Req)
						|| ((SendMessageToWX.Req) req).message == null || ((SendMessageToWX.Req) req).message.mediaObject == null) {
					return false;
				}
				synchronized (SENT) {
					SENT.add((SendMessageToWX.Req) req);
				}
				return true;
			}

			@Override
			public int getWXAppSupportAPI() {
				return installedApi;
			}
		};
	}
}
