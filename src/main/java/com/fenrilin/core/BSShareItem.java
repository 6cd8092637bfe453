/*
 * Carries one share's content: title, summary, link, image URL or bytes, and target platform type.
 * It passes between components as a Parcelable. Equality and hashing depend on the URL alone.
 * getTrackUrl wraps the link in a tracking URL template. writeToParcel and CREATOR must keep the
 * same field order.
 */
package com.fenrilin.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BSShareItem implements Parcelable {

	private String title;
	private String url;
	private String imageUrl;
	private String content;
	/**
	 * An empty array counts as no image: getImg returns null for both.
	 */
	private byte[] img;
	private PlatformType platform;

	/**
	 * The placeholders ^1, ^2 and ^3 are filled by TextUtils.expandTemplate in getTrackUrl.
	 */
	private static final String BURL_PATTERN = "http://www.bshare.cn/burl?url=^1&publisherUuid=^2&site=^3";

	public BSShareItem() {
	}

	public BSShareItem(PlatformType platform, String title, String summary, String url) {
		this();
		this.platform = platform;
		this.title = title;
		this.content = summary;
		this.url = url;
	}

	public BSShareItem(String title, String summary, String url) {
		this(PlatformType.UNKNOWN, title, summary, url);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Another way to reach CREATOR.
	 */
	public static Parcelable.Creator<BSShareItem> getCreate() {
		return CREATOR;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Only url is compared, so two items with the same url but different titles are equal.
		// This matches hashCode.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BSShareItem other = (BSShareItem) obj;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		return true;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public byte[] getImg() {
		if (img == null || img.length == 0)
			return null;
		return img;
	}

	/**
	 * @return the platform
	 */
	public PlatformType getPlatform() {
		return platform;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * An empty url becomes "" in the field itself. The site argument wins; if it is empty, the
	 * platform's id is used, or "" when there is none. Only the url is URL-encoded: "a b&c"
	 * becomes "a+b%26c" in ^1, while the uuid and site go in as given.
	 */
	public String getTrackUrl(String site) {
		String publisherUuid = Config.instance().getPublisherUUID();
		if (TextUtils.isEmpty(url)) {
			url = "";
		}
		if (TextUtils.isEmpty(publisherUuid)) {
			publisherUuid = "";
		}
		String s = "";
		if (TextUtils.isEmpty(site)) {
			if (platform != null) {
				s = platform.getPlatformId();
			}
		} else {
			s = site;
		}
		String trackUrl = null;
		try {
			trackUrl = TextUtils.expandTemplate(BURL_PATTERN, URLEncoder.encode(url, "UTF-8"), publisherUuid, s)
			        .toString();
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported on the platform, so this fallback to the raw url should
			// not occur.
			trackUrl = url;
		}
		return trackUrl;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		// Null is replaced by "" and stored, so later reads see "" too.
		if (url == null)
			url = "";
		return url;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash comes from url alone, keeping it consistent with equals.
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		return result;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setImg(byte[] img) {
		this.img = img;
	}

	/**
	 * @param platform
	 *            the platform to set
	 */
	public void setPlatform(PlatformType platform) {
		this.platform = platform;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "BSShareItem [platform=" + platform + ", title=" + title + ", summary=" + content + ", url=" + url
		        + ", img=" + img + "]";
	}

	/**
	 * At least url not empty, and platform not null.
	 * 
	 * @return
	 */
	public boolean validate() {
		return !TextUtils.isEmpty(url) && platform != null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeString(title);
		// The platform is written as its ordinal, or -1 for null. Reading it back indexes
		// PlatformType.values(), so both sides need the same enum order.
		dest.writeInt(platform == null ? -1 : platform.ordinal());
		dest.writeString(imageUrl);
		dest.writeString(content);
		// The length goes first so createFromParcel can size the array before reading. A null
		// image is written as zero length and comes back as an empty array, which getImg reports
		// as null.
		dest.writeInt((img == null ? 0 : img.length));
		dest.writeByteArray((img == null ? new byte[] {} : img));
	}

	public static final Parcelable.Creator<BSShareItem> CREATOR = new Parcelable.Creator<BSShareItem>() {
		@Override
		public BSShareItem createFromParcel(Parcel in) {
			BSShareItem item = new BSShareItem();
			// Fields must be read in exactly the order writeToParcel wrote them.
			item.url = in.readString();
			item.title = in.readString();
			int ord = in.readInt();
			// -1 marks a null platform, so the field stays null.
			if (ord != -1) {
				item.platform = PlatformType.values()[ord];
			}
			item.imageUrl = in.readString();
			item.content = in.readString();

			item.img = new byte[in.readInt()];
			in.readByteArray(item.img);
			return item;
		}

		@Override
		public BSShareItem[] newArray(int size) {
			return new BSShareItem[size];
		}
	};

}
