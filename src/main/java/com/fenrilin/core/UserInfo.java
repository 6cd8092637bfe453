/*
 * Holds a user's nickname, user id and platform, built from a JSON string or object or from a
 * Parcel, and written back out to JSON or a Parcel. Unlike TokenInfo, bad JSON is logged and
 * swallowed rather than thrown, so any field that could not be read is left null. equals and
 * hashCode use the platform and user id and ignore the nickname.
 */
package com.fenrilin.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements Parcelable {

	private PlatformType platform;
	private String nickname;
	private String userId;

	public static final String KEY_NICKNAME = "nickname";
	public static final String KEY_USERID = "userID";
	public static final String KEY_PLATFORM_ID = "platformId";

	public UserInfo() {
		super();
	}

	/**
	 * An unparseable string is logged and leaves every field null, and the constructor still
	 * returns normally.
	 */
	public UserInfo(final String jsonStr) {
		JSONObject json = null;
		try {
			json = new JSONObject(jsonStr);

			parseJSON(json);
		} catch (final JSONException e) {
			Log.e("UserInfo", "JSONException", e);
		}
	}

	public UserInfo(final JSONObject json) {
		parseJSON(json);
	}

	/**
	 * A null object is ignored. Each key is read only if present, and a JSONException partway
	 * through keeps the fields that were already set.
	 */
	private void parseJSON(final JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (json.has(KEY_NICKNAME)) {
				nickname = json.getString(KEY_NICKNAME);
			}
			if (json.has(KEY_USERID)) {
				userId = json.getString(KEY_USERID);
			}
			if (json.has(KEY_PLATFORM_ID)) {
				platform = PlatformType.getPlatfromById(json.getString(KEY_PLATFORM_ID));
			}
		} catch (final JSONException e) {
			Log.e("UserInfo", "JSONException", e);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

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
		UserInfo other = (UserInfo) obj;
		// The platforms are compared by reference with !=, not with equals.
		if (platform != other.platform) {
			return false;
		}
		if (userId == null) {
			if (other.userId != null) {
				return false;
			}
		} else if (!userId.equals(other.userId)) {
			return false;
		}
		return true;
	}

	/**
	 * Returns null instead of a string if a JSONException is caught.
	 */
	public String getJsonString() {
		String jsonStr = null;
		final JSONObject json = new JSONObject();
		try {
			json.put(KEY_NICKNAME, nickname);
			json.put(KEY_USERID, userId);
			// A platform never set leaves the key out, as a null nickname or user id does.
			json.put(KEY_PLATFORM_ID, platform == null ? null : platform.getPlatformId());
			jsonStr = json.toString();
		} catch (final JSONException e) {
			Log.e("UserInfo", "JSONException", e);
		}
		return jsonStr;
	}

	public String getNickname() {
		return nickname;
	}

	public PlatformType getPlatform() {
		return platform;
	}

	public String getUserID() {
		return userId;
	}

	/**
	 * Combines the platform and user id hashes, the same two fields equals compares. Instances
	 * that differ only in nickname therefore hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((platform == null) ? 0 : platform.hashCode());
		result = prime * result + ((userId == null) ? 0 : userId.hashCode());
		return result;
	}

	public void setNickname(final String nickname) {
		this.nickname = nickname;
	}

	public void setPlatform(final PlatformType platform) {
		this.platform = platform;
	}

	public void setUserId(final String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "UserInfo [platform=" + platform + ", nickname=" + nickname + ", userId=" + userId + "]";
	}

	/**
	 * The field order is nickname, user id, platform, and CREATOR reads them back in that same
	 * order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(nickname);
		dest.writeString(userId);
		dest.writeParcelable(platform, flags);
	}

	public static Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {

		@Override
		public UserInfo createFromParcel(Parcel source) {
			UserInfo userInfo = new UserInfo();
			userInfo.setNickname(source.readString());
			userInfo.setUserId(source.readString());
			// The platform is read with PlatformType's class loader, and a parcelled null comes
			// back as null.
			userInfo.setPlatform(source.<PlatformType> readParcelable(PlatformType.class.getClassLoader()));
			return userInfo;
		}

		@Override
		public UserInfo[] newArray(int size) {
			return new UserInfo[size];
		}
		
	};
}
