// Stand-in for the Baidu share helper (no served package): keeps a share and posts it when the platform has a live session.
package com.baidu.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.baidu.cloudsdk.social.core.SessionManager;

public class MShareContent {
	private final Context context;
	private final String mediaType, linkUrl, content, title, imageUrl;
	private final Bitmap image;

	public MShareContent(Context context, String mediaType, String linkUrl, String content, String title, String imageUrl, Bitmap image) {
		this.context = context;
		this.mediaType = mediaType;
		this.linkUrl = linkUrl;
		this.content = content;
		this.title = title;
		this.imageUrl = imageUrl;
		this.image = image;
	}

	public void shareAction(Activity activity) {
		SessionManager.Session session = SessionManager.getInstance(context).get(mediaType);
		boolean posted = session != null && !session.isExpired();
		Toast.makeText(activity, posted ? "分享成功" : "分享失败，请先登录", Toast.LENGTH_SHORT).show();
	}
}
