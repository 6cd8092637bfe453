/*
 * A shared title bar that inflates its own layout. Each setter makes one part visible and, where
 * that part has one, attaches the given click listener. setDefultBack must run before the built-in
 * back handling can work, because it stores the activity that onClick finishes. It also reads the
 * F.goIndex flag set when a page is opened from a notification, so back then leads to the index
 * screen instead of closing the page.
 */
package com.draderel.houseagent.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.MImageView;
import com.draderel.houseagent.F;
import com.draderel.houseagent.act.ActIndex;
import com.draderel.houseagent.data.Data;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

/** 公用头部
 */
public class HeaderLayout extends LinearLayout implements View.OnClickListener{
	
	private RelativeLayout rl_content;//头部布局
	private LinearLayout ll_back_logo;//返回按钮和LOGO布局
	private MImageView img_logo;//LOGO
	private Button btn_back;//返回按钮
	private TextView tv_title;//标题
	private TextView tv_lable;//状态标签
	private LinearLayout ll_comment_share;//发表评论和分享布局
	private Button btn_location;//定位按钮
	
	private Button btn_delete;//删除按钮
	
	private Button btn_enshrine;//收藏按钮
	private Button btn_share;//分享按钮
	private Button btn_search;//搜索按钮
	
	
	private Data mData;
	
	/**
	 * Set only by setDefultBack. onClick calls finish on it, so back clicks depend on that call
	 * having come first.
	 */
	private Activity mActivity;
	
	private String mActivityID;
	
	

	
	public HeaderLayout(Context context) {
		super(context);
		this.initView(context);
	}
	
	public HeaderLayout(Context context, AttributeSet attrs){
        super(context, attrs );
        this.initView(context);
	}
	
	private void initView(Context context){
		mData=new Data(getContext());
		//加载布局
		View view =LayoutInflater.from(context).inflate(R.layout.header_veiw,this);
		rl_content=(RelativeLayout)view.findViewById(R.head.rl_content);
		ll_back_logo=(LinearLayout)view.findViewById(R.head.ll_back_logo);
		img_logo=(MImageView)view.findViewById(R.head.img_logo);
		
		ll_comment_share=(LinearLayout)view.findViewById(R.head.ll_comment_share);
		
		btn_search=(Button)view.findViewById(R.head.btn_search);
		
		btn_back=(Button)view.findViewById(R.head.btn_back);
		tv_lable=(TextView)view.findViewById(R.head.tv_lable);
		
		btn_delete=(Button)view.findViewById(R.head.btn_delete);
		btn_enshrine=(Button)view.findViewById(R.head.btn_enshrine);
		btn_share=(Button)view.findViewById(R.head.btn_share);
		btn_location=(Button)view.findViewById(R.head.btn_location);
		tv_title=(TextView)view.findViewById(R.head.tv_title);

	}
	
	/**
	 * 默认返回按钮
	 * @param activity	本活动
	 */
	public void setDefultBack(final Activity activity){
		mActivity=activity;
		btn_back.setVisibility(View.VISIBLE);
		//判断是否是从通知跳转来的
		if(F.goIndex){
			// When the page was opened from a notification, back starts the index screen instead
			// of finishing. Clearing the flag first keeps later pages from redirecting again.
			btn_back.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//防止回退循环
					F.goIndex = false;
					//跳转至主页
					Intent intent = new Intent(activity,ActIndex.class);
					activity.startActivity(intent);
				}
			});
		}else{
			// In the normal case, the shared onClick hides the keyboard and finishes the stored
			// activity.
			btn_back.setOnClickListener(this);
		}
	}
	
	//定位方法
		public void setLocation(OnClickListener onlcklEvent){
			btn_location.setVisibility(View.VISIBLE);
			btn_location.setOnClickListener(onlcklEvent);
		}
		
	/**
	 * 设置页面为主页页面
	 * @param indexLogo 页面logo图片地址
	 */
	public void setIndexLogo(String indexLogo){
		//隐藏返回按钮
		btn_back.setVisibility(View.GONE);
		//显示logo图片
		img_logo.setVisibility(View.VISIBLE);
		//设置logo显示d对象
		img_logo.setObj(indexLogo);
		//移除返回事件
		btn_back.setOnClickListener(null);
	}
	
	/**
	 * 设置页面标题
	 * @param titleName 页面标题
	 */	
	public void setTitle(String titleName){
		// A null title leaves the title view as it was; it is neither hidden nor cleared.
		if(titleName!=null){
			tv_title.setVisibility(View.VISIBLE);
			tv_title.setText(titleName);
		}
	}
	
	/**
	 * 设置页面状态标签
	 * @param lableName 页面标签名称
	 */	
	public void setLable(String lableName){
		// A null label likewise leaves the label view untouched.
		if(lableName!=null){
			//显示状态标签
			tv_lable.setText(lableName);
			tv_lable.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 设置收藏
	 * @param type  收藏类型
	 * @param onlcklEvent	提交收藏监听
	 */
	public void setEnshrine(String type,OnClickListener onlcklEvent){		
		//显示评论和分享
		ll_comment_share.setVisibility(View.VISIBLE);
		//设置收藏按钮提示图标是否已收藏
		if(type!=null&&"0".equals(type))btn_enshrine.setBackgroundResource(R.drawable.ic_coll_h);
		else btn_enshrine.setBackgroundResource(R.drawable.ic_coll_n);
		//显示收藏按钮
		btn_enshrine.setVisibility(View.VISIBLE);
		// Each call replaces any earlier listener. The icon chosen above is ic_coll_h only for
		// type "0"; any other value, null included, gives ic_coll_n.
		btn_enshrine.setOnClickListener(onlcklEvent);
	}
	
	/**
	 * 分享
	 * @param onlcklEvent 分享监听
	 */
	public void setShare(OnClickListener onlcklEvent){
		//显示评论和分享
		ll_comment_share.setVisibility(View.VISIBLE);
		//显示分享按钮
		btn_share.setVisibility(View.VISIBLE);
		btn_share.setOnClickListener(onlcklEvent);	
	}
	

	
	//搜索
	public void setSearch(OnClickListener onlcklEvent){
		// Each call replaces any earlier search listener; this view never hides the search button
		// again.
		btn_search.setVisibility(View.VISIBLE);
		btn_search.setOnClickListener(onlcklEvent);	
	}
	
	//删除
	public void setDelete(OnClickListener onlcklEvent){
		btn_delete.setVisibility(View.VISIBLE);
		btn_delete.setOnClickListener(onlcklEvent);	
	}

	@Override
	public void onClick(View v) {
		// Both the logo area and the back button close the keyboard and finish the activity stored
		// by setDefultBack.
		switch (v.getId()) {
		case R.head.ll_back_logo:
			closeSoftInputWindow(mActivity);
			mActivity.finish();
			break;
		//返回	
		case R.head.btn_back:
			closeSoftInputWindow(mActivity);
			mActivity.finish();
			break;
		}
	}
	
	/**
	 * 关闭键盘
	 */
	protected void closeSoftInputWindow(Activity activity) {
		// A null activity, a missing input service or no focused view each make this a no-op. The
		// window token comes from the focused view.
		if(activity!=null){
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			if (imm != null) {
				View focusView = activity.getCurrentFocus();
				if(focusView!=null){
					imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}
	}
}
