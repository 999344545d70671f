/*
 * Posts a body to a URL without blocking the caller. Each sendPost starts a new thread that opens
 * the connection, writes the body as UTF-8, reads the response code and disconnects. The caller
 * gets no result back; success and failure reach only the log, under the tag HttpRequest.
 */
package com.tordetra.rdc.utils;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends HTTP requests on a thread of their own, so it may be used from the main thread. A failed
 * request is logged, never thrown.
 */
public class HttpRequest {

	private static final String TAG = "HttpRequest";

	public void sendPost(final String url, final String body) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					try {
						connection.setRequestMethod("POST");
						connection.setDoOutput(true);
						OutputStream out = connection.getOutputStream();
						out.write(body.getBytes("UTF-8"));
						out.close();
						// Reading the response code makes the request complete; the code itself is
						// only logged.
						Log.v(TAG, "POST " + url + ": " + connection.getResponseCode());
					} finally {
						connection.disconnect();
					}
				} catch (IOException e) {
					Log.e(TAG, "POST " + url + " failed: " + e);
				}
			}
		}).start();
	}
}
