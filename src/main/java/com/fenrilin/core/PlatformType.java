/*
 * Lists the share platforms, each with an id string and a boolean passed to the constructor.
 * getPlatfromById maps an id back to its constant by a linear search over values(). Parcelling
 * writes only the ordinal, so reordering or inserting constants changes what an already-written
 * parcel decodes to.
 */
package com.fenrilin.core;

import android.os.Parcel;
import android.os.Parcelable;

public enum PlatformType implements Parcelable {
	EMAIL("email", false), SINAMINIBLOG("sinaminiblog", true), SOHUMINIBLOG("sohuminiblog", true), QQMB("qqmb", true),
	KAIXIN("kaixin001", true), RENREN("renren", true), SMS("sms", false), MORE("more", false), WECHAT("weixin", false),
	WECHAT_PENGYOU("weixinpengyou", false), UNKNOWN("unknown", false), QZONE("qzone", false), QQXIAQYOU("qqxiaoyou", false),
	NETEASEMB("neteasemb", false), BAIDUCANG("baiducang", false), BAIDUHI("baiduhi", false), IFENGMB("ifengmb", false),
	TWITTER("twitter", false), FACEBOOK("facebook", false), BGOOGLE("bgoogle", false), DELICIOUS("delicious", false),
	EVERNOTE("evernote", false);

	private final String id;
	private final boolean oauth;

	PlatformType(String id, boolean oauth) {
		this.id = id;
		this.oauth = oauth;
	}

	public String getPlatformId() {
		return id;
	}

	public String getPlatfromName() {
		// Example: RENREN gives bshare_pn_renren.
		return "bshare_pn_" + id;
	}

	public boolean isOauth() {
		return oauth;
	}

	/**
	 * Matching is exact and case-sensitive. An unknown id, a null id or an id in a different case
	 * matches nothing and returns null.
	 */
	public static PlatformType getPlatfromById(String id) {
		for (PlatformType t : values()) {
			if (t.id.equals(id)) {
				return t;
			}
		}
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ordinal());
	}

	public static final Parcelable.Creator<PlatformType> CREATOR = new Parcelable.Creator<PlatformType>() {
		@Override
		public PlatformType createFromParcel(Parcel in) {
			// Reads back the ordinal written by writeToParcel; an out-of-range value throws
			// ArrayIndexOutOfBoundsException.
			return values()[in.readInt()];
		}

		@Override
		public PlatformType[] newArray(int size) {
			return new PlatformType[size];
		}
	};
}
