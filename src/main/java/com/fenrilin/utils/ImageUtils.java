package com.fenrilin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageUtils {

	// Decodes the image scaled so that its longer side is at most maxSize pixels.
	public static Bitmap decodeFile(byte[] data, int maxSize) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, o);
		int longer = Math.max(o.outWidth, o.outHeight);
		o.inJustDecodeBounds = false;
		o.inSampleSize = 1;
		// Doubles while the next step still leaves the longer side at least maxSize. For example,
		// 3000 px and maxSize 500 give inSampleSize 4, which decodes at 750 px.
		while (longer / (o.inSampleSize * 2) >= maxSize) {
			o.inSampleSize *= 2;
		}
		Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length, o);
		// A null bmp means the data did not decode.
		if (bmp == null || Math.max(bmp.getWidth(), bmp.getHeight()) <= maxSize) {
			return bmp;
		}
		// Scales the rest of the way exactly. For example, 750 px and maxSize 500 give a scale of
		// 0.667.
		float scale = (float) maxSize / Math.max(bmp.getWidth(), bmp.getHeight());
		Bitmap scaled = Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(bmp.getWidth() * scale)),
				Math.max(1, Math.round(bmp.getHeight() * scale)), true);
		bmp.recycle();
		return scaled;
	}
}
