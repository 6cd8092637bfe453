/*
 * Supplies pages for a ViewPager, one per Msg_HouseImage, each holding a PhotoView and a caption.
 * instantiateItem builds and attaches a fresh page view and returns that same view as the page
 * key. isViewFromObject matches that key by identity, and destroyItem later removes it.
 */
package com.draderel.houseagent.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draderel.houseagent.F;
import com.draderel.houseagent.widget.gallery.PhotoView;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImage;

import java.util.List;

public class AdaGallery extends PagerAdapter {
	private List<Msg_HouseImage> imgList;
	private LayoutInflater inflater;
	private Activity context;

	public AdaGallery(Activity context, List<Msg_HouseImage> imgList) {
		this.context = context;
		this.imgList = imgList;
		this.inflater = context.getLayoutInflater();
	}

	@Override
	public int getCount() {
		return imgList.size();
	}
	
	@Override
	public int getItemPosition(Object object) {
		// Defers to PagerAdapter's default, which reports every page as unchanged, so pages
		// already built are kept after notifyDataSetChanged.
		return super.getItemPosition(object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = inflater.inflate(R.layout.item_gallery_img, null);
		PhotoView photoView = (PhotoView) v.findViewById(R.gallery.img);
		TextView info = (TextView) v.findViewById(R.gallery.info);
		// The placeholder drawable is set first, then the stored path is passed through
		// F.getFullUrl and handed to setObj.
		photoView.setDefBack(context.getResources().getDrawable(R.drawable.df_03));
		photoView.setObj(F.getFullUrl(imgList.get(position).getPath()));
		// Caption parts are skipped when null; with both present the text is the type, two spaces,
		// then the area. The view is freshly inflated, so append never adds to an older caption.
		if (imgList.get(position).getRType() != null) {
			info.append(imgList.get(position).getRType() + "  ");
		}
		if (imgList.get(position).getArea() != null) {
			info.append(imgList.get(position).getArea());
		}
		container.addView(v, 0);
		return v;

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return imgList.get(position).getGroupId();
	}
}
