// Stand-in for the WeChat SDK's reply, carried back to the app's entry activity in the intent extras.
package com.tencent.mm.sdk.openapi;

public class BaseResp {

	public static final String KEY_ERRCODE = "_wxapi_baseresp_errcode";

	public int errCode;

	/**
	 * Only three codes are defined here, unlike the WeChat SDK's ErrCode, which also has ERR_COMM
	 * (-1), ERR_SENT_FAILED (-3) and ERR_UNSUPPORT (-5).
	 */
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}
}
