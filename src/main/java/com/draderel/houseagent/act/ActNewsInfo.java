/*
 * Shows a news article in a WebView and lets the user share it. create installs StrictMode
 * policies and builds the views. It then reads the "url" and "title" extras: the URL is expanded
 * by F.getFullUrl and loaded, and the title becomes the share text. The header's share button runs
 * share(), which sets up the Frontia share object, fetches an image on a worker thread and shows
 * the share panel back on the UI thread. A flag-3 message carrying a String instead starts an
 * MShareContent share of the article link and title.
 */
package com.draderel.houseagent.act;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.baidu.share.MShareContent;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.log.MLog;
import com.mdx.mobile.manage.Updateone;
import com.draderel.houseagent.F;
import com.draderel.houseagent.pop.PopShare;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

@SuppressLint("NewApi")
public class ActNewsInfo extends MActivity implements View.OnClickListener
{
	private HeaderLayout head;
	private WebView mWebView;
	private WebSettings mWebSettings;
	private String infoUrl;

	private FrontiaSocialShare mSocialShare; // 定义SDK对象
	private FrontiaSocialShareContent mImageContent = new FrontiaSocialShareContent(); // 内容
	private String shareContent;// 分享内容
	private String shareLinkUrl;
	private PopShare popShare;

	@Override
	protected void create(Bundle savedInstanceState)
	{
		setId("ActNewsInfo");
		setContentView(R.layout.act_newsinfo);

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog()
				.build();
		StrictMode.setThreadPolicy(policy);
		// The VM policy uses penaltyDeath, so a leaked SQLite object kills the process, while
		// thread-policy violations are only logged.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());

		initView();

		Bundle bundle = getIntent().getExtras();
		// Without extras nothing is loaded, and infoUrl, shareContent and shareLinkUrl stay null.
		if (bundle != null)
		{
			infoUrl = bundle.getString("url");
			MLog.D("资讯详情————" + F.getFullUrl(infoUrl));
			mWebView.loadUrl(F.getFullUrl(infoUrl));
			shareContent = bundle.getString("title");
			shareLinkUrl = F.getFullUrl(infoUrl);
			// Titles over 120 characters are cut to their first 119: a 150-character title becomes
			// 119 characters, and one of exactly 120 is kept whole.
			if (shareContent != null && shareContent.length() > 120)
			{
				shareContent = shareContent.substring(0, 119);
			}
		}
	}

	@Override
	public void disposeMsg(int flag, Object msg)
	{
		// Only flag 3 with a String payload is acted on; other messages are ignored and are not
		// passed to the base class.
		if (flag == 3)
		{
			if (msg instanceof String)
			{
				new MShareContent(this, (String) msg, shareLinkUrl, shareContent, null, null, BitmapFactory.decodeResource(getResources(), R.drawable.bg_qr)).shareAction(this);
			}
		}
	}

	@Override
	public void onClick(View v)
	{

	}

	public void initView()
	{
		head = (HeaderLayout) findViewById(R.news.head);
		head.setDefultBack(this);
		head.setTitle("资讯详情");
		head.setShare(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				share();
			}
		});

		mWebView = (WebView) findViewById(R.news.content);
		mWebSettings = mWebView.getSettings();
		mWebSettings.setPluginState(WebSettings.PluginState.ON);
		mWebSettings.setAllowFileAccess(true);
		mWebSettings.setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
				super.onPageStarted(view, url, favicon);
				Toast.makeText(ActNewsInfo.this, "加载中……", Toast.LENGTH_SHORT).show();
			}

			// Every followed link loads in this same WebView; returning true tells the WebView
			// that the load has been handled here.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{

				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url)
			{
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
			{
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});

		mWebView.setWebChromeClient(new WebChromeClient()
		{
			@Override
			public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
			{
				super.onShowCustomView(view, callback);
			}
		});
	}

	@Override
	public void dataLoad(int[] load)
	{
		// A null array is ignored, and only load[0] == 1 sends a request, an MBTopicList call
		// keyed by infoUrl.
		if (load != null)
		{
			switch (load[0])
			{
			case 1:// 列表
				loadData(new Updateone[] { new Updateone("MBTopicList", new String[][] { { "id", infoUrl } }) });
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 分享
	 */
	private void share()
	{
		// mImageContent is a single field, so each share call overwrites the title, content, link
		// and image of the same object.
		mSocialShare = Frontia.getSocialShare();
		mSocialShare.setContext(this);
		// 设置微信
		String weixinKey = Frame.INITCONFIG.thridKey.getWeixin_key();
		mSocialShare.setClientId(MediaType.WEIXIN.toString(), weixinKey);

		mImageContent.setTitle("房产网模板");// 标题
		mImageContent.setContent(shareContent);// 内容
		// The link set here is F.SHAREURL, whereas the flag-3 path in disposeMsg shares
		// shareLinkUrl, the article's own address.
		mImageContent.setLinkUrl(F.SHAREURL);// 链接
		// The image is fetched off the UI thread; if it cannot be fetched, the share still goes
		// ahead without image data.
		new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					mImageContent.setImageData(F.getImageBitmap(F.DIMAGEURL));// 图片
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				// The panel opens only after the image fetch has finished or failed.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						mSocialShare.show(getWindow().getDecorView(), mImageContent, FrontiaSocialShare.FrontiaTheme.DARK, new ShareListener());
					}
				});
			}
		}.start();
	}

	/***
	 * 分享回调函数
	 */
	private class ShareListener implements FrontiaSocialShareListener
	{

		@Override
		public void onSuccess()
		{
			Toast.makeText(ActNewsInfo.this, "分享成功", Toast.LENGTH_LONG).show();
			Log.d("Test", "share success");
		}

		@Override
		public void onFailure(int errCode, String errMsg)
		{
			Toast.makeText(ActNewsInfo.this, "分享失败", Toast.LENGTH_LONG).show();
			Log.d("Test", "share errCode " + errCode);
		}

		@Override
		public void onCancel()
		{
			Log.d("Test", "cancel ");
		}

	} // 分享回调函数end
}
