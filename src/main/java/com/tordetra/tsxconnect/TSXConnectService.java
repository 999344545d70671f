/*
 * Android service that owns the native client's lifecycle, logs on with stored credentials, and
 * turns native events into bookmarks, tunnels and UI notifications. onCreate loads the library,
 * registers itself as the library's listener and creates the client; onDestroy stops and frees it.
 * An announced server is stored as a bookmark if unknown and a tunnel is requested on a free local
 * port; tunnel status events then fill or clear tunnelMap, which isServerOnline, hasActiveTunnel
 * and getPort read. Events for the UI are posted to the main thread for one EventListener, and
 * bound clients reach the instance through TSXConnectBinder.
 */
package com.tordetra.tsxconnect;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.welnenia.freerdpcore.R;
import com.welnenia.freerdpcore.application.GlobalSettings;
import com.welnenia.freerdpcore.domain.BookmarkBase;
import com.tordetra.rdc.domain.TSXConnectBookmark;
import com.tordetra.rdc.services.TSXConnectBookmarkDB;
import com.tordetra.rdc.services.TSXConnectBookmarkGateway;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TSXConnectService extends Service implements LibTSXConnect.EventListener {

	private static final String TAG = "TSXConnectSvc";
	
	public interface EventListener {
		void OnServiceStatusChanged(int status, int reason, int error);
		void OnServerStatusChanged(String id, boolean online);
	}
	
	private EventListener mListener = null;
	private final IBinder mBinder = new TSXConnectBinder();
	private Handler mainHandler;
	/**
	 * Latest status, reason and error from the native side, kept for the getLast* methods; they
	 * read offline, none and none until the first event arrives.
	 */
	private int mServiceStatus = LibTSXConnect.STATUS_OFFLINE;
	private int mServiceReason = LibTSXConnect.REASON_NONE;
	private int mServiceError = LibTSXConnect.ERROR_NONE;
	
	private TSXConnectBookmarkDB bookmarkDB;
	private TSXConnectBookmarkGateway bookmarkGateway;
	
	/**
	 * Maps server id to the local port of its open tunnel; synchronized because native callbacks
	 * write it off the main thread while callers read it.
	 */
	private Map<String, Integer> tunnelMap;
	
	public void setListener(EventListener listener) {
		if (listener == null) {
			// Queued events are discarded before the listener is cleared; one posted meanwhile
			// finds no listener when it runs and is dropped.
			mainHandler.removeCallbacksAndMessages(null);
		}
		mListener = listener;
	}
	
	public void Logon(String username, String password) {
		LibTSXConnect.start(username, password);
	}
	
	public void Logoff() {
		LibTSXConnect.stop();
	}
	
	public TSXConnectBookmarkGateway getBookmarkGateway() {
		return bookmarkGateway;
	}
	
	public boolean isServerOnline(String id) {
		return tunnelMap.containsKey(id);
	}
	
	public boolean hasActiveTunnel(BookmarkBase bookmark) {
		// The cast is unchecked, so any other BookmarkBase subtype throws ClassCastException.
		return tunnelMap.containsKey(((TSXConnectBookmark) bookmark).getServerId());
	}
	
	public int getPort(BookmarkBase bookmark) {
		Integer port = tunnelMap.get(((TSXConnectBookmark) bookmark).getServerId());
		// Gives -1 when the bookmark's server has no open tunnel.
		if (port != null)
			return port;
		else
			return -1;
	}
	
	public int getLastStatus() {
		return mServiceStatus;
	}
	
	public int getLastReason() {
		return mServiceReason;
	}
	
	public int getLastError() {
		return mServiceError;
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		return mBinder;
	}

	@Override
	public void onCreate() {

		loadLibrary();
		// Created before the library listener is registered below, since every event path posts to
		// this handler.
		mainHandler = new Handler(Looper.getMainLooper());
		tunnelMap = Collections.synchronizedMap(new HashMap<String, Integer>());
		
		bookmarkDB = new TSXConnectBookmarkDB(this);
		bookmarkGateway = new TSXConnectBookmarkGateway(bookmarkDB);

		// Registered before the client is created so its first events reach this service instead
		// of being dropped by the relays.
		LibTSXConnect.setEventListener(this);
		
		LibTSXConnect.create();

		// Auto logon if enabled and credentials are not empty
		if (GlobalSettings.getTSXConnectAutoConnect()) {
			String username = GlobalSettings.getTSXConnectUsername();
			String password = GlobalSettings.getTSXConnectPassword();
			// Auto logon is skipped when either stored credential is empty.
			if (username.length() > 0 && password.length() > 0)
				LibTSXConnect.start(username, password);
		}
	}

	@Override
	public void onDestroy() {
		// Stopped before being freed, so the logoff runs while the handle is still valid.
		LibTSXConnect.stop();
		LibTSXConnect.destroy();
	}
	
	private void loadLibrary() {
		Log.v(TAG, "Trying to load library tsxconnect from LD_PATH: " + System.getProperty("java.library.path"));
		try {
			System.loadLibrary("tsxconnect");
		} catch (UnsatisfiedLinkError e) {
			Log.e(TAG, e.toString());
		}
	}

	@Override
	public void OnStatusChanged(int status, int reason, int error) {
		mServiceStatus = status;
		mServiceReason = reason;
		mServiceError = error;
		// The event is delivered on the main thread. The listener is checked when posting and
		// again when the post runs, and setListener(null) drops the queued posts.
		if (mListener != null) mainHandler.post(new ServiceStatusRunnable(status, reason, error));
	}

	@Override
	public void OnServerAdded(String id, String jid, String name) {

		// Add bookmark if the server is not yet known
		TSXConnectBookmark bookmark = (TSXConnectBookmark) bookmarkGateway.findByServerId(id);
		// The server id is the key, so a server announced again reuses its existing bookmark and
		// its stored label is kept.
		if (bookmark == null) {
			bookmark = new TSXConnectBookmark();
			bookmark.setServerId(id);
			bookmark.setJID(jid);
			bookmark.setLabel(name);
			bookmarkGateway.insert(bookmark);
		}
		
		// Create tunnel
		int port = LibTSXConnect.getFreePort();
		if (port > 0) {
			LibTSXConnect.createTunnel(id, port);
		} else {
			Log.e("TSXConnect", "Failed to find a suitable port to create tunnel");
		}
	}

	@Override
	public void OnServerRemoved(String id, String jid) {
		// Clearing the entry makes isServerOnline and hasActiveTunnel return false and getPort
		// return -1 for this id.
		tunnelMap.remove(id);
		if (mListener != null) mainHandler.post(new ServerStatusRunnable(id, false));
	}

	@Override
	public void OnTunnelError(int errorCode) {
		// The integer code is formatted into the localized message.
		String text = String.format(getResources().getString(R.string.error_tsxconnect_tunnel_error), errorCode);
		showToast(text);
	}

	@Override
	public void OnTunnelStatusChanged(String id, String tunnelName, int port, int status) {
		// Any status other than open, closed or invalid alike, counts as offline and clears the
		// entry. For example, OPEN with port 35001 stores the id with 35001, and getPort then
		// returns 35001 for its bookmark.
		if (status == LibTSXConnect.TUNNEL_STATUS_OPEN) {
			tunnelMap.put(id, port);
			if (mListener != null) mainHandler.post(new ServerStatusRunnable(id, true));
		} else {
			tunnelMap.remove(id);
			if (mListener != null) mainHandler.post(new ServerStatusRunnable(id, false));
		}
	}

	@Override
	public void OnIncompatibleServer(String id, String serverVersion, String clientVersion) {
		// Only the server's version is placed in the message.
		String text = String.format(getResources().getString(R.string.info_tsxconnect_incompatible_server), serverVersion);
		showToast(text);
	}
	
	/** Native events arrive on a thread without a looper, so the toast is shown on the main thread. */
	private void showToast(final String text) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(TSXConnectService.this, text, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	/* Helper class to fire events on UI thread */
	private class ServiceStatusRunnable implements Runnable {
		/**
		 * Values are captured at post time, so a later event cannot change what this run delivers.
		 */
		private int mStatus;
		private int mReason;
		private int mError;
		
		public ServiceStatusRunnable(int status, int reason, int error) {
			mStatus = status;
			mReason = reason;
			mError = error;
		}

		@Override
		public void run() {
			if (mListener != null) mListener.OnServiceStatusChanged(mStatus, mReason, mError);
		}
	}
	
	private class ServerStatusRunnable implements Runnable {
		private String mId;
		private boolean mOnline;

		public ServerStatusRunnable(String id, boolean online) {
			mId = id;
			mOnline = online;
		}
		
		@Override
		public void run() {
			if (mListener != null) mListener.OnServerStatusChanged(mId, mOnline);
		}
	}
	
	/**
	 * Returned from onBind; a caller in the same process gets the service object itself and calls
	 * it directly.
	 */
	public class TSXConnectBinder extends Binder {
		public TSXConnectService getService() {
			return TSXConnectService.this;
		}
	}
}
