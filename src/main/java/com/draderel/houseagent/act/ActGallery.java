/*
 * Shows a house's photo album in a swipeable pager, with tabs for image groups and a
 * "current/total" header label. create reads the position, house type, house id and picture id
 * from the intent and requests MBHouseImgList only when extras exist. disposeMessage builds the
 * pager adapter from the returned images, picks the starting page and adds one indicator tab per
 * image group. The page-change listener then keeps the header count in step with the page on
 * screen.
 */
package com.draderel.houseagent.act;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Gallery;
import android.widget.TextView;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;
import com.draderel.houseagent.adapter.AdaGallery;
import com.draderel.houseagent.widget.HeaderLayout;
import com.draderel.houseagent.widget.MTabPageIndicator;
import com.draderel.houseagent.widget.gallery.HackyViewPager;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBHouseImageList;
import com.alvinor.wifi.fcw.protobuf.MBMapList;

import java.util.List;

public class ActGallery extends MActivity {
	private ViewPager mViewPager;
	private Gallery mGallery;
	private AdaGallery mTablesAdapter;
	private int initialPosition;
	private TextView info;
	private Gallery tables;
	private HeaderLayout head;
	private String groupId = "";
	private MTabPageIndicator indicator;
	private String houseId = "";
	private String houseType = "";
	private String picId;
	private int allCnt;
	private int page = 1;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActGallery");
		setContentView(R.layout.act_gallery);
		initView();
		Bundle extras = getIntent().getExtras();
		// Without extras no request is sent, so the pager stays empty.
		if (extras != null) {
			initialPosition = extras.getInt("position");
			houseType = extras.getString("houseType");
			houseId = extras.getString("houseId");
			picId = extras.getString("picId");
			dataLoad(null);

		}
	}

	private void initView() {
		head = (HeaderLayout) findViewById(R.gallery.head);
		head.setDefultBack(this);
		mViewPager = (HackyViewPager) findViewById(R.gallery.pager);
		indicator = (MTabPageIndicator) findViewById(R.gallery.indicator);
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son != null && son.getMetod().equals("MBHouseImgList")) {
			MBHouseImageList.Msg_HouseImageList.Builder build = (MBHouseImageList.Msg_HouseImageList.Builder) son
					.getBuild();
			allCnt = build.getAllCnt();
			List<MBHouseImageList.Msg_HouseImage> listList = build.getListList();
			// A picture id overrides the passed position: the first image whose id matches becomes
			// the start page; if none matches, the intent's position is kept.
			if (picId != null) {
				for (int i = 0; i < listList.size(); i++) {
					if (listList.get(i).getId().equals(picId)) {
						initialPosition = i;
						break;
					}
				}
			}
			// Labels are 1-based, so start index 2 with 20 images reads "楼盘图库 3/20"; the total is
			// the server's count, not the size of the list.
			head.setLable("楼盘图库 " + (initialPosition+1)  + "/" + allCnt);
			mTablesAdapter = new AdaGallery(this, listList);
			mViewPager.setAdapter(mTablesAdapter);
			List<MBMapList.Msg_Map> list = build.getGroupList().getListList();
			// Each group gets a tab that points at its first image: with images in groups A, A, B,
			// group B's tab targets index 2; a group with no images gets no tab.
			for (MBMapList.Msg_Map msg_Map : list) {
				for (int i = 0; i < listList.size(); i++) {
					if (listList.get(i).getGroupId().equals(msg_Map.getName())) {
						indicator.addTab(i, msg_Map.getValue(),
								R.drawable.btn_selector_indicator);
						break;
					}
				}
			}
			// The indicator is bound only after the adapter and tabs are in place, and it starts
			// at the chosen initialPosition.
			indicator.setViewPager(mViewPager, initialPosition);
			indicator
					.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						@Override
						public void onPageSelected(int position) {
							// The label is kept 1-based here too, so page index 0 shows "1/"
							// followed by the total.
							head.setLable("楼盘图库 " + (position + 1)	+ "/" + allCnt);
						}
						@Override
						public void onPageScrolled(int arg0, float arg1, int arg2) {
						}
						@Override
						public void onPageScrollStateChanged(int arg0) {
						}
					});

		}
		super.disposeMessage(son);
	}

	@Override
	public void dataLoad(int[] index) {
		// The request carries only the house type and id taken from the intent.
		loadData(new Updateone[] { new Updateone("MBHouseImgList",
				new String[][] { { "houseType", houseType },
						{ "houseId", houseId } }) });
		super.dataLoad(index);
	}
}
