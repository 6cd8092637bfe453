package com.mdx.mobile.manage;

import android.content.Context;

import com.mdx.mobile.mcommons.NetFile;

import java.io.File;

/** Downloads NetFiles into the app's external files directory, each on its own thread. */
public class DownloadFile {
	private Context context;

	public DownloadFile(Context context, boolean notify, int threads) {
		this.context = context;
	}

	public void download(NetFile net) {
		File dir = context.getExternalFilesDir(null);
		// getExternalFilesDir gives null when external storage is not available; the internal
		// files directory then holds the file.
		if (dir == null) {
			dir = context.getFilesDir();
		}
		net.setApk(new File(dir, net.getFileName()));
		// Each call starts its own thread.
		new Thread(net.getFile()).start();
	}
}
