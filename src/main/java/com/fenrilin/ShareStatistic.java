/*
 * Reports each share to a fixed statistics endpoint with one HTTP GET, whose query is built from
 * the platform id, the configured publisher UUID, the item URL, the device id cached by
 * BShare.instance and an optional union id. One static HttpClient with a thread-safe pooled
 * connection manager serves every call. postShareStatistic sends the request synchronously on the
 * calling thread, and any exception is logged and swallowed rather than thrown to the caller.
 */
package com.fenrilin;

import android.text.TextUtils;
import android.util.Log;

import com.fenrilin.core.BSShareItem;
import com.fenrilin.core.Config;
import com.fenrilin.core.PlatformType;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public final class ShareStatistic {

	private static final String STATISTIC_URL = "http://api.share-stats.example/share/stats.json";

	/**
	 * Filled by BShare.instance from the stored "uuid" preference; while null or empty the di
	 * parameter is left out.
	 */
	static String deviceId;

	private static final HttpClient httpClient;

	static {
		HttpParams param = new BasicHttpParams();
		// The pool allows at most 20 connections in total across all threads using the shared
		// client.
		ConnManagerParams.setMaxTotalConnections(param, 20);

		HttpProtocolParams.setVersion(param, HttpVersion.HTTP_1_1);

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));

		ClientConnectionManager connManager = new ThreadSafeClientConnManager(
				param, schemeRegistry);

		httpClient = new DefaultHttpClient(connManager, param);
		// Reads and connects wait up to 20 s each, while waiting for a free pooled connection is
		// limited to 4000 ms.
		httpClient.getParams()
				.setParameter(CoreConnectionPNames.SO_TIMEOUT, 20 * 1000);
		httpClient.getParams().setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 20 * 1000);
		httpClient.getParams().setParameter(
				"http.connection-manager.timeout",
				new Long(4000L));
		httpClient.getParams().setParameter(
				"http.protocol.head-body-timeout",
				4000);
	}

	public static void postShareStatistic(PlatformType platformType,
			BSShareItem item, String unionId) {

		// Without a platform or an item there is nothing to report, so no request is made.
		if (platformType == null || item == null) {
			return;
		}

		try {
			String statsUrl = STATISTIC_URL + "?site="
					+ platformType.getPlatformId();
			if (!TextUtils.isEmpty(Config.instance().getPublisherUUID())) {
				statsUrl += "&publisherUuid="
						+ URLEncoder.encode(Config.instance().getPublisherUUID(), "utf-8");
			}
			if (!TextUtils.isEmpty(item.getUrl())) {
				statsUrl += "&url=" + URLEncoder.encode(item.getUrl(), "utf-8");
			}
			if (!TextUtils.isEmpty(deviceId)) {
				statsUrl += "&di=" + URLEncoder.encode(deviceId, "utf-8");
			}
			if (!TextUtils.isEmpty(unionId)) {
				statsUrl += "&ui=" + URLEncoder.encode(unionId, "utf-8");
			}
			statsUrl += "&type=12";

			HttpGet httpget = new HttpGet(statsUrl);
			Log.e("bShare", statsUrl);
			HttpResponse response = httpClient.execute(httpget);
			Log.e("bShare", String.valueOf(response.getStatusLine()));
			// The body is never read; closing its stream hands the connection back to the pool.
			response.getEntity().getContent().close();

		} catch (UnsupportedEncodingException e) {
			Log.e("bShare", "UnsupportedEncodingException", e);
		} catch (ClientProtocolException e) {
			Log.e("bShare", "ClientProtocolException", e);
		} catch (IOException e) {
			Log.e("bShare", "IOException", e);
		} catch (Exception e) {
			Log.e("bShare", "Unknown Exception", e);
		} finally {
			// Runs after success or failure; a zero idle time closes every idle pooled connection,
			// so none is kept alive between reports.
			httpClient.getConnectionManager().closeExpiredConnections();
			httpClient
					.getConnectionManager()
					.closeIdleConnections(0,
							TimeUnit.MILLISECONDS);

		}
	}
}
