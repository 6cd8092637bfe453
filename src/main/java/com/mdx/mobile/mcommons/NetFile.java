package com.mdx.mobile.mcommons;

import com.mdx.mobile.server.FileDwonRead;

import java.io.File;

/** A file to download (an app build): where it comes from, what it is, where it goes. */
public class NetFile {
	private String apkid;
	private int version;
	private File apk;
	private FileDwonRead file;

	public NetFile(String name, String url, String apkid, String versionName, int version, Object obj,
			FileDwonRead.ProgressListener listener) {
		this.apkid = apkid;
		this.version = version;
		this.file = new FileDwonRead(url, listener);
	}

	/** The local file name: apkid_version.apk. */
	public String getFileName() {
		// For example, apkid "app" and version 12 give "app_12.apk", so each version gets its own
		// file.
		return apkid + "_" + version + ".apk";
	}

	/**
	 * The download target must be set before the FileDwonRead runs.
	 */
	public void setApk(File apk) {
		this.apk = apk;
		file.setFile(apk);
	}

	public File getApk() {
		return apk;
	}

	public FileDwonRead getFile() {
		return file;
	}

	public void stop() {
		file.stop();
	}
}
