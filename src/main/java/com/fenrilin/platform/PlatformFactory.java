/*
 * Maps a PlatformType to its Platform implementation, falling back to GeneralPlatform.
 */
package com.fenrilin.platform;

import android.content.Context;

import com.fenrilin.core.Config;
import com.fenrilin.core.PlatformType;

public class PlatformFactory {

    private PlatformFactory() {
    }

    /**
     * The five token-based types get their own class only when the matching Config switch is on;
     * otherwise the break falls through to GeneralPlatform, e.g. KAIXIN with its switch off
     * returns new GeneralPlatform(context, KAIXIN). EMAIL, SMS, both WeChat types and MORE always
     * get their own class, and any other type also gets GeneralPlatform.
     */
    public static Platform getPlatform(Context context, PlatformType type) {
        switch (type) {
            case KAIXIN:
                if (Config.instance().isShouldUseKaixinOauth()) {
                    return new Kaixin(context);
                }
                break;
            case RENREN:
                if (Config.instance().isShouldUseRenrenOauth()) {
                    return new RenRen(context);
                }
                break;
            case SINAMINIBLOG:
                if (Config.instance().isShouldUseSinaOauth()) {
                    return new SinaO2(context);
                }
                break;
            case SOHUMINIBLOG:
                if (Config.instance().isShouldUseSohuOauth()) {
                    return new Sohu(context);
                }
                break;
            case QQMB:
                if (Config.instance().isShouldUseQQMBOauth()) {
                    return new Tencent(context);
                }
                break;
            case EMAIL:
                return new EMail(context);
            case SMS:
                return new SMS(context);
            case WECHAT:
            	// Both WeChat types use the app ID from Config and differ only in the boolean flag
            	// passed.
            	return new WeChat(context, Config.instance().getWechatAppId(), false);
            case WECHAT_PENGYOU:
            	return new WeChat(context, Config.instance().getWechatAppId(), true);
            case MORE:
                return new More(context);
            default:
                break;
        }
        return new GeneralPlatform(context, type);
    }
}
