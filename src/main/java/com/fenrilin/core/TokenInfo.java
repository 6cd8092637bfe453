/*
 * Holds one platform's access credentials (app key, token, secret, expiry text, user id and
 * platform) and converts them between constructor arguments, JSON and an Android Parcel. Parsing
 * JSON fills each absent string key with "" and an absent platform with null. getJsonString writes
 * all six keys back, so a JSON round trip turns nulls into empty strings. equals and hashCode look
 * only at the token. The parcel is read back in the same field order it was written.
 */
package com.fenrilin.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInfo implements Parcelable {
	
	public static final String APP_KEY = "appKey";
	public static final String EXPIRED_KEY = "expired";
	public static final String PLATFORM_KEY = "platformId";
	public static final String TOKEN_KEY = "token";
	public static final String TOKEN_SECRET_KEY = "tokenSecret";
	public static final String USERID_KEY = "userID";
	
	private String appKey;
	
	private String token;
	
	private String tokenSecret;
	
	private String expiredTime;
	
	private String userID;
	
	private PlatformType platform;
	
	/**
	 * Package-private so that CREATOR can create an empty instance and then assign the fields
	 * straight from the parcel.
	 */
	TokenInfo() {
		//hide me
	}
	
	/**
	 * A malformed string does not surface as a checked exception. It is rethrown as a
	 * RuntimeException built from the JSONException's cause.
	 */
	public TokenInfo(String storeInfo) {
		try {
			parseJson(new JSONObject(storeInfo));
		} catch (JSONException e) {
			throw new RuntimeException(e.getCause());
		}
	}
	
	public TokenInfo(String appKey, String token, String tokenSecret,
			String expiredTime, PlatformType platform) {
		// Fills the user id with Constants.DEFAULT_USERID.
		this(appKey, token, tokenSecret, expiredTime, Constants.DEFAULT_USERID, platform);
	}
	
	public TokenInfo(String appKey, String token, String tokenSecret,
			String expiredTime, String userID, PlatformType platform) {
		this.appKey = appKey;
		this.token = token;
		this.tokenSecret = tokenSecret;
		this.expiredTime = expiredTime;
		this.platform = platform;
		this.userID = userID;
	}
	
	public TokenInfo(JSONObject object) {
		// A null object makes parseJson throw a RuntimeException.
		parseJson(object);
	}
	
	/**
	 * Every key is optional. For example, {"token":"abc"} gives token "abc", an empty appKey,
	 * tokenSecret, expiredTime and userID, and a null platform. A present value that getString
	 * cannot read ends in a RuntimeException instead.
	 */
	private void parseJson(JSONObject object) {
		if (object == null){
			throw new RuntimeException("invalid json object, the object is empty or null!");
		}
		try {
			this.appKey = object.has(APP_KEY) ? object.getString(APP_KEY):"";
			this.token = object.has(TOKEN_KEY) ? object.getString(TOKEN_KEY):"";
			this.tokenSecret = object.has(TOKEN_SECRET_KEY) ? object.getString(TOKEN_SECRET_KEY):"";
			this.expiredTime = object.has(EXPIRED_KEY) ? object.getString(EXPIRED_KEY):"";
			// The stored platform id is resolved to a PlatformType through
			// PlatformType.getPlatfromById.
			this.platform = object.has(PLATFORM_KEY) ? PlatformType.getPlatfromById(object.getString(PLATFORM_KEY)):null;
			this.userID = object.has(USERID_KEY) ? object.getString(USERID_KEY): "";
		} catch (JSONException e) {
			throw new RuntimeException("invalid json object, no required value!");
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	
	/**
	 * Two instances with the same token are equal even if their platform, app key or user id
	 * differ. A null token equals only a null token.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		TokenInfo other = (TokenInfo) obj;
		if (token == null) {
			if (other.token != null) {
				return false;
			}
		} else if (!token.equals(other.token)) {
			return false;
		}
		return true;
	}
	
	public String getAppKey() {
		return appKey;
	}

	public String getExpiredTime() {
		return expiredTime;
	}
	
	/**
	 * Every key is always written, with "" in place of a null or empty field and the platform
	 * stored by its id, so the result can be read back by the String constructor. On a
	 * JSONException the method returns "".
	 */
	public String getJsonString() {
		JSONObject object = new JSONObject();
		String result = "";
		try {
			object.put(APP_KEY, TextUtils.isEmpty(appKey) ? "" : appKey);
			object.put(TOKEN_KEY, TextUtils.isEmpty(token)?"":token);
			object.put(TOKEN_SECRET_KEY, TextUtils.isEmpty(tokenSecret)?"":tokenSecret);
			object.put(EXPIRED_KEY, TextUtils.isEmpty(expiredTime)?"":expiredTime);
			object.put(PLATFORM_KEY, platform == null ? "" : platform.getPlatformId());
			object.put(USERID_KEY, userID == null ? "" : userID);
			result = object.toString();
		} catch (JSONException e) {
			result = "";
		}
		return result;
	}
	
	public PlatformType getPlatform() {
		return platform;
	}
	
	public String getToken() {
		return token;
	}
	
	public String getTokenSecret() {
		return tokenSecret;
	}
	
	/**
	 * The first call replaces a null userID with "" in the field itself, so later reads of the
	 * field and getJsonString also see "".
	 */
	public String getUserID() {
		if (userID == null) {
			userID = "";
		}
		return userID;
	}
	
	/**
	 * Uses only the token, the same field equals compares, so equal instances always get equal
	 * hashes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((token == null) ? 0 : token.hashCode());
		return result;
	}
	
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	
	public void setExpiredTime(String expiredTime) {
		this.expiredTime = expiredTime;
	}
	
	public void setPlatform(PlatformType platform) {
		this.platform = platform;
	}
	
	public void setToken(String token) {
		this.token = token;
	}
	
	public void setTokenSecret(String tokenSecret) {
		this.tokenSecret = tokenSecret;
	}
	
	public void setUserID(String userID) {
		this.userID = userID;
	}
	
	@Override
	public String toString() {
		return "TokenInfo [appKey=" + appKey + ", token=" + token
				+ ", tokenSecret=" + tokenSecret + ", expiredTime="
				+ expiredTime + ", userID=" + userID + ", platform=" + platform
				+ "]";
	}

	/**
	 * Five strings are written and then the platform. CREATOR reads them in this exact order, so
	 * any change here must be mirrored there.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		 dest.writeString(appKey);
		 dest.writeString(token);
		 dest.writeString(tokenSecret);
		 dest.writeString(expiredTime);
		 dest.writeString(userID);
		 dest.writeParcelable(platform, flags);
	}
	
	public static Parcelable.Creator<TokenInfo> CREATOR = new Parcelable.Creator<TokenInfo>() {

		@Override
		public TokenInfo createFromParcel(Parcel source) {
			TokenInfo tokenInfo = new TokenInfo();
			tokenInfo.appKey = source.readString();
			tokenInfo.token = source.readString();
			tokenInfo.tokenSecret = source.readString();
			tokenInfo.expiredTime = source.readString();
			tokenInfo.userID = source.readString();
			// PlatformType's class loader is passed so the parcelled platform can be unmarshalled
			// as that type.
			tokenInfo.platform = source.readParcelable(PlatformType.class.getClassLoader());
			return tokenInfo;
		}

		@Override
		public TokenInfo[] newArray(int size) {
			return new TokenInfo[size];
		}
		
	};
}
