// Stand-in for the WeChat SDK's callback interface for replies from WeChat.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {

	void onResp(BaseResp resp);
}
