/*
 * Receives WeChat's reply to a share and turns it into a share-complete event for
 * PlatformType.WECHAT. onCreate builds the IWXAPI with the app id from Config and passes the
 * launching intent to handleIntent, which calls back this activity's event handler methods. onResp
 * maps the reply's error code to a ShareResult and fires it through BShareMessageDispatcher.
 */
package com.fenrilin.core;

import android.app.Activity;
import android.os.Bundle;

import com.fenrilin.utils.BSUtils;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 
 * Implement Wechat API IWXAPIEventHandler
 * 
 */
public abstract class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Timeline supported version
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeChat app id must already be set in Config before this activity is created, since
        // the same value is used both to create and to register the API.
        this.api = WXAPIFactory.createWXAPI(this, Config.instance().getWechatAppId(), true);
        this.api.registerApp(Config.instance().getWechatAppId());
        this.api.handleIntent(getIntent(), this);
    }

    /**
     * Handle wechat share result
     */
    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK counts as success. A cancel or a denial gets its own message string, and
        // every other code gets the unknown-error string.
        switch (resp.errCode) {

        case BaseResp.ErrCode.ERR_OK:
            BShareMessageDispatcher.fireShareComplete(PlatformType.WECHAT, new ShareResult(true, null));
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
            BShareMessageDispatcher.fireShareComplete(PlatformType.WECHAT, new ShareResult(false, this.getString(BSUtils
                    .getResourseIdByName(this, "string", "bshare_wechat_errcode_cancel"))));
            break;
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
            BShareMessageDispatcher.fireShareComplete(PlatformType.WECHAT, new ShareResult(false, this.getString(BSUtils
                    .getResourseIdByName(this, "string", "bshare_wechat_errcode_deny"))));
            break;
        default:
            BShareMessageDispatcher.fireShareComplete(PlatformType.WECHAT, new ShareResult(false, this.getString(BSUtils
                    .getResourseIdByName(this, "string", "bshare_wechat_errcode_unknown"))));
            break;
        }
    }

}
