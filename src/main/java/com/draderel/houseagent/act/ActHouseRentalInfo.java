/*
 * Shows the detail page of one rental listing. create reads the listing id from the intent extras
 * and requests MBHouseInfo through dataLoad action 1. disposeMessage then fills the views from the
 * reply and attaches the image, call, message, map and share listeners, so none of those handlers
 * can run before a reply arrives. The favourite toggle shares the hascol field with
 * EnshrineClickListener, which chooses dataLoad action 2 (add) or 3 (remove). Calling or texting
 * sends a type 3 MBCollAdd through action 5.
 */
package com.draderel.houseagent.act;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.share.MShareContent;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;
import com.mdx.mobile.widget.MImageView;
import com.draderel.houseagent.F;
import com.draderel.houseagent.pop.PopShare;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBHouse;
import com.alvinor.wifi.fcw.protobuf.MBMapList;

import java.util.List;

/**
 * 租房-房屋详情
 * 
 */
public class ActHouseRentalInfo extends MActivity implements View.OnClickListener {

	private HeaderLayout header;
	private RelativeLayout rl_cover;
	private MImageView imageview;
	private TextView tv_count;
	private TextView tv_title;
	private TextView tv_rent;
	private TextView tv_pType;
	private TextView tv_rType;
	private TextView tv_constructionAre;
	private TextView tv_decoration;
	private TextView tv_orientation;
	private TextView tv_floors;
	private TextView tv_payType;
	private TextView tv_furniture;
	private TextView tv_area;
	private TextView tv_plot;
	private TextView tv_years;
	private TextView tv_address;
	private TextView tv_time;
	private TextView tv_info;
	private TextView tv_around;
	private TextView tv_person;
	private TextView tv_phoneNumber;
	private Button btn_rental_call;
	private Button btn_rental_message;
	private Button btn_map;
	/**
	 * Listing id from the intent extras; the MBHouseInfo reply replaces it, and it is sent with
	 * every request and with the gallery and comments intents.
	 */
	private String id;
	// 租房的houseType为3
	private String houseType = "3";
	/**
	 * Favourite state as the string "0" or "1"; EnshrineClickListener parses it to pick action 2
	 * or 3, and the reply's getHascol overwrites it.
	 */
	private String hascol = "0";
	private String name;
	private String phoneNumber;
	private String shareLinkUrl;
	private String lat;
	private String lng;
	private String shareContent;
	private PopShare popShare;
	private BroadcastReceiver broadcastReceiver;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActHouseRentalInfo");
		setContentView(R.layout.act_houserental_detail);
		Bundle bundle = getIntent().getExtras();
		// Without extras no request is sent, so the views keep the text the layout gives them.
		if (bundle != null) {
			id = bundle.getString("id");
			dataLoad(new int[] { 1 });
		}
		initView();
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		header = (HeaderLayout) findViewById(R.house.head);
		header.setDefultBack(this);
		rl_cover = (RelativeLayout) findViewById(R.house.rl_cover);
		imageview = (MImageView) findViewById(R.house.imageview);
		tv_count = (TextView) findViewById(R.house.tv_count);
		tv_title = (TextView) findViewById(R.house.tv_title);
		tv_rent = (TextView) findViewById(R.house.tv_rent);
		tv_pType = (TextView) findViewById(R.house.tv_pType);
		tv_rType = (TextView) findViewById(R.house.tv_rType);
		tv_constructionAre = (TextView) findViewById(R.house.tv_constructionAre);
		tv_decoration = (TextView) findViewById(R.house.tv_decoration);
		tv_orientation = (TextView) findViewById(R.house.tv_orientation);
		tv_floors = (TextView) findViewById(R.house.tv_floors);
		tv_payType = (TextView) findViewById(R.house.tv_payType);
		tv_furniture = (TextView) findViewById(R.house.tv_furniture);
		tv_area = (TextView) findViewById(R.house.tv_area);
		tv_plot = (TextView) findViewById(R.house.tv_plot);
		tv_years = (TextView) findViewById(R.house.tv_years);
		tv_address = (TextView) findViewById(R.house.tv_address);
		tv_time = (TextView) findViewById(R.house.tv_time);
		tv_info = (TextView) findViewById(R.house.tv_info);
		tv_around = (TextView) findViewById(R.house.tv_around);
		tv_person = (TextView) findViewById(R.house.tv_person);
		tv_phoneNumber = (TextView) findViewById(R.house.tv_phoneNumber);
		btn_rental_call = (Button) findViewById(R.house.btn_rental_call);
		btn_rental_message = (Button) findViewById(R.house.btn_rental_message);
		btn_map = (Button) findViewById(R.house.btn_map);
	}

	@Override
	public void dataLoad(int[] actionMark) {
		if (actionMark != null) {
			switch (actionMark[0]) {
			case 1:
				// houseType is the literal "3" here, the same value the houseType field holds.
				loadData(new Updateone[] { new Updateone("MBHouseInfo",
						new String[][] { { "id", id }, { "houseType", "3" } }) });
				break;
			case 2:
				loadData(new Updateone[] {
						new Updateone(
								"MBCollAdd",
								new String[][] { { "deviceId", F.DEVICEID },
										{ "houseId", id }, { "type", "1" },
										{ "houseType", houseType } }) });
				// hascol and the header star are switched as soon as the request is issued,
				// without waiting for an MBCollAdd reply.
				hascol = "1";
				header.setEnshrine(hascol,  new EnshrineClickListener());
				Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
				break;
			case 3:
				loadData(new Updateone[] {
						new Updateone(
								"MBCollDel",
								new String[][] { { "deviceId", F.DEVICEID },
										{ "houseId", id }, { "type", "1" },
										{ "houseType", houseType } }) });
				hascol = "0";
				Toast.makeText(this, "收藏已取消", Toast.LENGTH_SHORT).show();
				header.setEnshrine(hascol,  new EnshrineClickListener());
				// After a removal, action 1 is passed through Frame.HANDLES to whatever is
				// registered as ActHistoryHouseList.
				Frame.HANDLES.sentAll("ActHistoryHouseList", 1, "");
				break;
			case 5:
				// Both the call button and sendMessage send action 5, so each call or text attempt
				// sends MBCollAdd with type "3" instead of "1", leaving hascol and the header
				// unchanged.
				loadData(new Updateone[] { new Updateone(
						"MBCollAdd",
						new String[][] { { "deviceId", F.DEVICEID },
								{ "houseId", id }, { "type", "3" },
								{ "houseType", houseType } }) });
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son != null && son.metod.equals("MBHouseInfo")) {
			MBHouse.Msg_House.Builder build = (MBHouse.Msg_House.Builder) son.getBuild();
			// A null builder means the reply carried no listing: only a toast is shown, and no
			// button gets a listener.
			if(build == null){
				Toast.makeText(this, "该信息已不存在", Toast.LENGTH_SHORT).show();
			}else{
				// The share text is built from the listing name; disposeMsg reads it together with
				// shareLinkUrl.
				shareContent = "房产中介：" + build.getName();
				shareLinkUrl = F.SHAREURL;
				header.setLable(build.getName());
				id =build.getId();
				// 封面
				if ((build.getCover() != null)
						& (!TextUtils.isEmpty(build.getCover()))) {
					imageview.setObj(build.getCover());
					imageview.setType(9);
					imageview.setOnClickListener(this);
				} else {
					// With no cover, the container and the image are both hidden and the image
					// gets no click listener, so the gallery cannot be opened from this page.
					rl_cover.setVisibility(View.GONE);
					imageview.setVisibility(View.GONE);
				}
				tv_count.setText("共" + build.getImgCnt() + "张");
				tv_title.setText(build.getName());
				// Attributes are read by position, entries 0 to 12 each feeding a fixed view, so
				// the reply must hold at least 13 entries in this order or get throws
				// IndexOutOfBoundsException.
				List<MBMapList.Msg_Map> listList = build.getAttr().getListList();
				tv_rent.setText(listList.get(0).getValue() + "元/月");
				tv_pType.setText(listList.get(1).getValue());
				tv_rType.setText(listList.get(2).getValue());
				tv_constructionAre.setText(listList.get(3).getValue());
				tv_decoration.setText(listList.get(4).getValue());
				tv_orientation.setText(listList.get(5).getValue());
				tv_floors.setText(listList.get(6).getValue());
				tv_payType.setText(listList.get(7).getValue());
				// Furniture, address and open time use append, so the value follows whatever label
				// text the layout already gives those views.
				tv_furniture.append(listList.get(8).getValue());
				tv_area.setText(listList.get(9).getValue());
				tv_plot.setText(listList.get(10).getValue());
				tv_years.setText(listList.get(11).getValue());
				tv_address.append(listList.get(12).getValue());
				tv_time.append(build.getOpenTime());
				tv_info.setText(build.getInfo());
				tv_around.setText(build.getAround());
				phoneNumber = build.getPhone();
				tv_person.setText(build.getPerson());
				tv_phoneNumber.setText(phoneNumber);
				// The call and message buttons get listeners only when a phone number is present;
				// otherwise tapping them does nothing.
				if (!TextUtils.isEmpty(phoneNumber)) {
					btn_rental_call.setOnClickListener(new CallClick(phoneNumber));
					btn_rental_message.setOnClickListener(this);
				}

				lat = build.getLat();
				lng = build.getLng();
				// The map button needs both coordinates; with either one empty it gets no
				// listener.
				if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
					btn_map.setOnClickListener(this);
				}
				hascol = build.getHascol();
				header.setEnshrine(hascol, new EnshrineClickListener());
				// PopShare is built with the same id string create passed to setId; the share
				// button only shows it, and disposeMsg carries out action 3.
				popShare = new PopShare(this, "ActHouseRentalInfo", header);
				header.setShare(new View.OnClickListener() {
					public void onClick(View v) {
						popShare.show();
					}
				});
			}
		} else if (son != null && son.metod.equals("MBCollAdd")) {

		}
	}

	/**
	 * 处理分享消息
	 */
	@Override
	public void disposeMsg(int action, Object obj) {
		// Action 3 carries the chosen share platform as a String; the link is the app's download
		// address.
		if (action == 3 && obj instanceof String) {
			// shareLinkUrl and shareContent stay null until a listing reply has been handled.
			new MShareContent(this, (String) obj, shareLinkUrl, shareContent, null, null, null).shareAction(this);
		}
	}

	@Override
	public void onClick(View arg0) {
		// One intent is prepared and only the matching case fills and starts it; any other view id
		// starts nothing.
		Intent intent = new Intent();
		switch (arg0.getId()) {
		case R.house.imageview: // 媒体库
			intent.setClass(this, ActGallery.class);
			intent.putExtra("position", 0);
			intent.putExtra("houseType", houseType);
			intent.putExtra("houseId", id);
			startActivity(intent);
			break;
		case R.house.btn_map: // 地图
			intent.setClass(this, ActLocationMap.class);
			intent.putExtra("latitude", lat);
			intent.putExtra("longitude", lng);
			startActivity(intent);
			break;
		case R.house.btn_comment: //获取楼盘id,查看评论 
			intent.setClass(this, ActCommentsList.class);
			intent.putExtra("houseId",id);
			// The comments list is opened with houseType "2", not with this page's houseType
			// field.
			intent.putExtra("houseType", "2");
			startActivity(intent);
			break;
		case R.house.btn_rental_message:
			try {
				sendMessage(phoneNumber, "我对您的房源很感兴趣，请速与我联系，谢谢！");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

	}

	// 跳转到发送短信界面
	private void sendMessage(String address, String smsBody) throws Exception {
		// Action 5 is sent before the SMS screen opens; the smsto URI carries the listing's number
		// and sms_body prefills the text.
		dataLoad(new int[] { 5 });
		Uri uri = Uri.parse("smsto://" + address);
		Intent it = new Intent(Intent.ACTION_SENDTO, uri);
		it.putExtra("sms_body", smsBody);
		startActivity(it);
	}

	/**
	 * 调用系统拨打电话
	 */
	class CallClick implements View.OnClickListener {
		/**
		 * Number captured when disposeMessage builds the listener, so later changes to phoneNumber
		 * do not affect it.
		 */
		private String phone;

		public CallClick(String phone) {
			this.phone = phone;
		}

		@Override
		public void onClick(View arg0) {
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ phone));
			startActivity(intent);
			dataLoad(new int[] { 5 });
		}
	}

	@Override
	protected void onPause() {
		// Unregistered only when set, since unregisterReceiver throws IllegalArgumentException for
		// a receiver that was never registered.
		if (broadcastReceiver != null) {
			unregisterReceiver(broadcastReceiver);
		}
		super.onPause();
	}
	/**
	 * 收藏或取消收藏
	 */
	public class EnshrineClickListener implements View.OnClickListener {

		public void onClick(View v) {
			// Example: hascol "0" leads to action 2, which sets "1" and rebuilds the header
			// listener, so the next click leads to action 3; other numbers fall to default, and
			// non-numeric text throws NumberFormatException.
			switch (Integer.parseInt(hascol)) {
			case 0: // 收藏
				dataLoad(new int[] { 2 });
				break;
			case 1: // 取消收藏
				dataLoad(new int[] { 3 });
				break;
			default:
				break;
			}
		}
	}
}
