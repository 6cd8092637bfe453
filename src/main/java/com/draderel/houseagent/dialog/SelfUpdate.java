/*
 * Self-update dialog that either asks the server whether a newer build exists or, given an update
 * message, offers to download and install it. init stores the type, builds the NetFile through
 * setNetFile and lays out the views. Type 100 starts a version check whose reply reaches
 * disposeMessage, which may rebuild the NetFile. Submit starts the download, and each progress
 * callback posts setProcess to the handler, which moves the bar and, at state 4, installs the apk
 * and closes the dialog. The type also decides what cancel does after closing.
 */
package com.draderel.houseagent.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.mobile.Frame;
import com.mdx.mobile.dialogs.MDialog;
import com.mdx.mobile.manage.DownloadFile;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.mcommons.NetFile;
import com.mdx.mobile.server.FileDwonRead;
import com.mdx.mobile.server.Son;
import com.tcz.apkfactory.data.Update;
import com.draderel.houseagent.F;
import com.draderel.houseagent.act.ActWelcome;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

import java.util.ArrayList;
import java.util.List;

public class SelfUpdate extends MDialog {
	private Button submit, cancel;
	private TextView text;
	private View mProgressBar, mPress,mshowText;
	@SuppressLint("HandlerLeak")
	private Handler handle = new Handler();
	private DownloadFile down;
	private ProgressBar mProgress;
	private String url = "";
	/**
	 * 100 runs a server version check at startup; on cancel, 1 calls F.close and 4 calls
	 * ActWelcome.moveNext; other values only close the dialog.
	 */
	private int type;
	/**
	 * Stays null when no update message was given and no check reply has arrived yet.
	 */
	private NetFile net ;
	private setProcess setp = new setProcess();
	private ActWelcome startact;
	public SelfUpdate(Activity activity ,int type) {
		super(activity, R.style.Dialog);
		init(activity,null,type);
		if(activity instanceof ActWelcome){
			startact = (ActWelcome)activity;
		}
	}
	public SelfUpdate(Activity activity, Update.Msg_Update msg_update){
		super(activity, R.style.Dialog);
		init(activity, msg_update,0);
		if(activity instanceof ActWelcome){
			startact = (ActWelcome) activity;
		}
	}
	public SelfUpdate(Activity activity, Update.Msg_Update msg_update,int type) {
		super(activity, R.style.Dialog);
		init(activity, msg_update,type);
		if(activity instanceof ActWelcome){
			startact = (ActWelcome) activity;
		}
	}
	private void init(Activity activity ,Update.Msg_Update msg_update,int type) {
		setNetFile(msg_update);
		this.type=type;
		mcreate();
	}
	private void setNetFile(Update.Msg_Update msg_update) {
		// A fresh DownloadFile is created on every call, including the call disposeMessage makes
		// after a check reply.
		down = new DownloadFile(getContext(), false, 1);
		if (msg_update != null) {
			url = msg_update.getApkdownloadurl();
			net = new NetFile(msg_update.getApkversionstr(), url, msg_update.getApkid(),
              msg_update.getApkversionstr(),msg_update.getApkversion(), null,
              new FileDwonRead.ProgressListener() {
		
		public void onProgress(long submit, long count, int pro) {
			handle.post(setp);
		}
		
		private static final long serialVersionUID = 1L;
	});
		}
	}
	public void mcreate() {
		setContentView(R.layout.update);
		submit = (Button) findViewById(R.update.bt_submit);
		text = (TextView) findViewById(R.update.text);
		cancel = (Button) findViewById(R.update.bt_cancel);
		mProgressBar = findViewById(R.update.progressBar);
		mPress = findViewById(R.update.updatepress);
		mProgress=(ProgressBar)findViewById(R.update.progress);
		mshowText = findViewById(R.update.showText);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The download starts only when external storage is mounted; otherwise a toast is
				// shown and submit stays visible for another try.
				if(Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
					mshowText.setVisibility(View.GONE);
					mPress.setVisibility(View.VISIBLE);
					submit.setVisibility(View.INVISIBLE);
					down.download(net);
				}else{
					Toast.makeText(getContext(), "当前SD卡不可用", Toast.LENGTH_LONG).show();
				}
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SelfUpdate.this.cancel();
				SelfUpdate.this.dismiss();
				if (net != null) {
					net.stop();
				}
				if(type==1){
					F.close();
				}else if(type==4){
					startact.moveNext();
				}
			}
		});
		if (type == 100) {
			DataLoad(null);
		} else {
			text.setText("有新版本,是否更新!");
		}
	}
	/**
	 * Sends method L100011 with this build's apk id and version, and disposeMessage recognises the
	 * reply by the same method name.
	 */
	public void DataLoad(int[] invalidKey) {
		List<String[]> param = new ArrayList<String[]>();
		param.add(new String[] { "apkid", F.APKID });
		param.add(new String[] { "apkversion", F.version + "" });
		Updateone update = new Updateone("L100011", param.toArray(new String[][] {}), 0, Update.Msg_Update.newBuilder());
		loadData(new Updateone[] { update });
	}
	@Override
	public void showLoad() {
		mProgressBar.setVisibility(View.VISIBLE);
		text.setText("正在检测版本,请稍候!");
		// Submit stays hidden until disposeMessage reports an update, because net has no download
		// URL before then.
		submit.setVisibility(View.INVISIBLE);
	}
	@Override
	public void closeLoad() {
		mProgressBar.setVisibility(View.GONE);
	}
	@Override
	public void disposeMessage(Son msg) {
		if (msg.mgetmethod.equals("L100011")) {
			@SuppressWarnings("unchecked")
			Update.Msg_Update.Builder build = (Update.Msg_Update.Builder) msg.build;
			// Error code 0 means no update. Cancel is rebound to only close the dialog, so the
			// type-based F.close or moveNext no longer runs.
			if (build.getErrorcode() == 0) {
				text.setText("已经是最新版本!");
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SelfUpdate.this.cancel();
						SelfUpdate.this.dismiss();
					}
				});
			} else {
				text.setText("有新版本,是否更新!");
				submit.setVisibility(View.VISIBLE);
				setNetFile(((Update.Msg_Update.Builder) msg.build).build());
			}
		}
	}
	public class setProcess implements Runnable{
		public void run() {
			mProgress.setMax(100);
			// The 1.0 forces floating-point division: 512 of 2048 bytes gives 0.25 * 100 = 25,
			// while integer division would show 0 until the end.
			mProgress.setProgress((int) ((net.getFile().getNlength()*1.0/net.getFile().getLength())*100));
			// download state 4: finished, install the apk
			if(net.getFile().getDownstate()==4 && isShowing()){
				// The isShowing check lets the install run only once: after the dismiss below,
				// later posted runs find the dialog hidden and skip it.
				Frame.install(getContext(),net.getApk().getPath());
				SelfUpdate.this.cancel();
				SelfUpdate.this.dismiss();
				if(startact != null){
					startact.moveNext();
				}
			}
		}
	}
	@Override
	public void create() {
	}
}
