/*
 * Fallback share target for any platform type without a dedicated class: sharing shows a browser
 * dialog from Config's dialog builder, and getUrl builds the share URL from the item for the
 * stored platform type. It needs no credentials, so validation always passes and token setting is
 * ignored.
 */
package com.fenrilin.platform;

import android.content.Context;
import android.util.Log;

import com.fenrilin.core.Config;
import com.fenrilin.core.PlatformType;
import com.fenrilin.core.ShareResult;
import com.fenrilin.exception.InvalidShareParamsException;
import com.fenrilin.utils.BSUtils;

public class GeneralPlatform extends BasePlatform {

    private static final long serialVersionUID = -7598538382059147883L;

    private PlatformType platformType;

    public GeneralPlatform(Context context, PlatformType platformType) {
        super(context);
        this.platformType = platformType;
    }

    @Override
    public boolean validation(boolean showDialog) {
        return true;
    }

    @Override
    public PlatformType getPlatformType() {
        return platformType;
    }

    @Override
    public String getUrl() {
        // Returns "" when no share item is set and null when BSUtils.buildUrl rejects the item's
        // parameters.
        String url = "";
        try {
            if (shareItem != null) {
                shareItem.setPlatform(getPlatformType());
                url = BSUtils.buildUrl(shareItem);
            }
        } catch (InvalidShareParamsException e) {
            Log.e("bshare", "share", e);
            return null;
        }
        return url;
    }

    @Override
    public ShareResult shareDoing() {
        // The item is stamped with this type before the dialog is built; success is reported once
        // the dialog is shown.
        shareItem.setPlatform(getPlatformType());
        Config.instance().getDialogBuilder().buildBrowserDialog(getContext(), this, Config.instance().isAutoCloseShareList()).show();
        sr.setSuccess(true);
        return sr;
    }

    @Override
    public void setAccessTokenAndSecret(String token, String tokenSecret, String expiredTime) {
    }

}
