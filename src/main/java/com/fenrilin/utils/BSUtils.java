package com.fenrilin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fenrilin.api.tencent.connect.utils.Base64Encoder;
import com.fenrilin.core.BSShareItem;
import com.fenrilin.core.Config;
import com.fenrilin.core.PlatformType;
import com.fenrilin.exception.InvalidShareParamsException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public final class BSUtils {
    private static final String TAG = "BSUtils";

    public static boolean showToasts = true;

    /**
     *
     * Build the url which opens the share page on Browser.
     *
     * @param shareItem The item to share.
     * @return The built url.
     */
    public static String buildUrl(BSShareItem shareItem) throws InvalidShareParamsException {
        if (shareItem == null || !shareItem.validate()) {
            throw new InvalidShareParamsException("share item is null or " +
                    "url/platform of the item is empty");
        }

        // When back-click tracking is enabled, the shared link is the item's tracking url for this
        // platform rather than its plain url. Either way it is percent-encoded before it goes into
        // the query string.
        String urlContent = encodeUrl(Config.instance().isShouldTrackBackClick() ?
                shareItem.getTrackUrl(shareItem.getPlatform().getPlatformId()) : shareItem.getUrl());

        String title = encodeUrl(shareItem.getTitle());
        String content = encodeUrl(shareItem.getContent());
        String imageUrl = encodeUrl(shareItem.getImageUrl());
        String uuid = encodeUrl(Config.instance().getPublisherUUID());
        String appKey = getAppkeyByPlatformType(shareItem.getPlatform());

        // expandTemplate puts the platform id in place of ^1 and the encoded url in place of ^2.
        // For example, id "sinaminiblog" with url "a b" gives
        // ".../share_r/sinaminiblog.12?url=a+b".
        String url = TextUtils.expandTemplate("http://api.bshare.cn/share_r/^1.12?url=^2",
                shareItem.getPlatform().getPlatformId(), urlContent).toString();

        // encodeUrl turns null into "", so a missing title, summary, image, uuid or app key leaves
        // its parameter out entirely instead of sending it empty.
        if (!TextUtils.isEmpty(title)) {
            url = url + "&title=" + title;
        }
        if (!TextUtils.isEmpty(content)) {
            url = url + "&summary=" + content;
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            url = url + "&pic=" + imageUrl;
        }
        if (!TextUtils.isEmpty(uuid)) {
            url = url + "&publisherUuid=" + uuid;
        }
        if (!TextUtils.isEmpty(appKey)) {
            url = url + "&appKey=" + appKey;
        }

        Log.i(TAG, "url = " + url);
        return url;
    }
    
    public static Boolean doesSupportImageSharing(String id) {
    	if (id.equalsIgnoreCase("facebook") || id.equalsIgnoreCase("twitter") || id.equalsIgnoreCase("mailto") || id.equalsIgnoreCase("tumblr")) {
    		return true;
    	}
    	else {
    		return false;
    	}
    }
    /**
     * Encode the url.
     *
     * @param str The url to encode.
     * @return The encoded url.
     */
    public static String encodeUrl(String str) {
        // Null and empty input both give "". UTF-8 is a charset every Java runtime must support,
        // so the catch is not expected to run. If it did, the string would be returned unencoded.
        if (str == null || str.equalsIgnoreCase("")) {
            return "";
        } else {
            try {
                str = URLEncoder.encode(str, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return str;
    }
    
    /**
     * Builds a multipart/form-data body. The caller must send the same boundary in its
     * Content-Type header. Each part is closed by CRLF, "--" and the boundary, and that closing
     * line also opens the next part; after the last part the boundary ends with "--" too. Parts
     * follow the map's iteration order. A null value in the map throws NullPointerException.
     */
    public static byte[] generatePostBody(Map<String, String> dic, String boundary, String keyForImage, Object image) throws UnsupportedEncodingException, IOException {
		String TWO_HYPHENS = "--";
		String endLine = "\r\n";
		final String boundaryMessage = TWO_HYPHENS + boundary + endLine;
		final String endMessage = endLine + TWO_HYPHENS + boundary + endLine;
	    
	    ByteArrayOutputStream bos = new ByteArrayOutputStream();
	    
	    bos.write(boundaryMessage.getBytes("UTF-8"));
	    Set<Entry<String, String>> set = dic.entrySet();
	    Iterator<Map.Entry<String, String>> i= set.iterator();
	    while(i.hasNext()) {
	        Map.Entry<String, String> me=i.next();
	        String key=me.getKey();
	        String value=me.getValue();
	        
	        bos.write(("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n").getBytes("UTF-8"));
	        bos.write(value.getBytes("UTF-8"));
	        bos.write(endMessage.getBytes("UTF-8"));
	    }
	    
	    // The image part header is always written, even when image is null. Only a Bitmap or a
	    // byte array adds bytes to the part. Any other type leaves the part empty.
	    bos.write(("Content-Disposition: form-data; name=\"" + keyForImage + "\"; filename=\"image.jpg\"\r\n").getBytes("UTF-8"));
	    bos.write(("Content-Type: image/png\r\n\r\n").getBytes("UTF-8"));
		if (image != null) {
			// PNG is lossless, so the quality argument 0 has no effect on the output.
			if(image instanceof Bitmap) {
				((Bitmap)image).compress(Bitmap.CompressFormat.PNG, 0, bos);			
			}
			else if(image instanceof byte[]){
				byte[] array = (byte[]) image;
				bos.write(array);
			}
			
		}
		
		bos.write((endLine + TWO_HYPHENS + boundary + TWO_HYPHENS + endLine).getBytes("UTF-8"));
	    return bos.toByteArray();
	}
    
    private static String getAppkeyByPlatformType(PlatformType platform) {
        String appKey = null;
        // Only these platforms carry an app key. Every other platform gets null, and buildUrl then
        // leaves out the appKey parameter.
        switch (platform) {
            case SINAMINIBLOG:
                appKey = Config.instance().getSinaAppkey();
                break;
            case SOHUMINIBLOG:
                appKey = Config.instance().getSohuAppkey();
                break;
                case QQMB:
                appKey = Config.instance().getQQMBAppkey();
                break;
                case RENREN:
                appKey = Config.instance().getRenrenAppkey();
                break;
                case KAIXIN:
                appKey = Config.instance().getKaixinAppkey();
                break;
        }

        return appKey;
    }

    /**
     * Get the SharedPreferences instance for saving oauth info.
     *
     * @param context The context.
     * @return The SharedPreferences instance.
     */
    public static SharedPreferences getOauthSharedPreference(Context context) {
        // The package name and suffix are joined with no separator. Changing the suffix moves the
        // data to a new file, and anything already saved under the old name is no longer read.
        String name = context.getApplicationInfo().packageName + "bshare_oauth_info";
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Get the resource id by pre-defined name.
     *
     * @param context The context.
     * @param type The resource type.
     * @param name The resource name.
     * @return The resource id.
     */
    public static int getResourseIdByName(Context context, String type, String name) {
        // Returns 0 when no resource with this name and type exists in the app's package.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     *
     * Get the SharedPreferences instance for saving data of current bshare shareable.
     *
     * @param context The context.
     * @return The SharedPreferences instance.
     */
    public static SharedPreferences getSharedPreference(Context context) {
        String name = context.getApplicationInfo().packageName + "bshare_save";
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Generate the UUID from the md5 hash of the wifi MAC address.
     *
     * @return The generated UUID, or an empty string if it can't be read.
     */
    public static String getUUID(Context con) {

        String macSerial = "";
        try{
            WifiManager wifiMan = (WifiManager) con.
                    getSystemService(Context.WIFI_SERVICE);
            if (wifiMan == null) {
                return macSerial;
            }

            WifiInfo wInfo = wifiMan.getConnectionInfo();
            if (wInfo == null) {
                return macSerial;
            }

            macSerial = wInfo.getMacAddress();
            // A device may report no MAC address. In that case the id is "" and is not hashed.
            if (TextUtils.isEmpty(macSerial)) {
                return "";
            }

            // The MAC address is hashed with MD5 and the 16-byte digest is Base64-encoded. The
            // same device therefore always yields the same id.
            MessageDigest messageDigest = MessageDigest.getInstance("md5");
            byte[] digest = messageDigest.digest(macSerial.getBytes());

            macSerial = Base64Encoder.encode(digest);
        }catch (NoSuchAlgorithmException nse) {
            // Without MD5, the raw MAC bytes are Base64-encoded instead, so the id is still stable
            // but reversible. Any other failure gives "".
            macSerial = Base64Encoder.encode(macSerial.getBytes());
        }catch(Exception e){
            macSerial = "";
        }

        return macSerial;
    }

    /**
     * Get the SharedPreferences instance for saving user info.
     *
     * @param context The context of the calling activity/service.
     * @return The SharedPreferences instance.
     */
    public static SharedPreferences getUserInfoSharedPreference(Context context) {
        String name = context.getApplicationInfo().packageName + "bshare_user_info";
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Check if the network is available to connect.
     *
     * @param context The context.
     * @return True if network can be connected, false otherwise.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns false when there is no active network. It does not check that the internet
        // itself is reachable.
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Checking for all possible internet providers
     * **/
    public static boolean isOnline(Context ctx){
        try{
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }

            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo == null) {
                return false;
            }

            // Requires both isConnected and the CONNECTED state. Any exception, such as a missing
            // permission, is logged and treated as offline.
            return (netInfo != null && netInfo.isConnected()
                    && netInfo.getState() == NetworkInfo.State.CONNECTED);
        }catch (Exception except){
            Log.e("NetUtil.isOnline", "Exception", except);
            return  false;
        }
    }

    /**
     * Show a short toast which contains the given text.
     *
     * @param text The text to show with toast.
     * @param context The context.
     */
    public static void showNotificationToast(CharSequence text, Context context) {
        // This static flag applies to every caller, so turning it off silences all toasts from
        // this class.
        if (showToasts) {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
