/*
 * Gallery image view whose setDefBack forwards the given drawable to the inherited setImage.
 */
package com.draderel.houseagent.widget.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.mdx.mobile.widget.MImageView;

/** 图库中的图片，加载完成前显示默认图 */
public class PhotoView extends MImageView {
	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDefBack(Drawable drawable) {
		setImage(drawable);
	}
}
