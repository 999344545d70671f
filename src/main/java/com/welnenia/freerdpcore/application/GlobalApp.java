/*
 * Initializes GlobalSettings from the default shared preferences, then binds TSXConnectService and
 * keeps the bound instance in a static field that any code reads through getTSXConnectService. The
 * binding is asynchronous. The field is set only when Android delivers the binder to
 * onServiceConnected on the main thread, and it is cleared again if the service disconnects.
 */
package com.welnenia.freerdpcore.application;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.tordetra.tsxconnect.TSXConnectService;

/**
 * Sets up the settings and binds the TSX Connect service, which then lives as long as the
 * application.
 */
public class GlobalApp extends Application {

	private static TSXConnectService tsxConnectService = null;

	private final ServiceConnection tsxConnectConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			tsxConnectService = ((TSXConnectService.TSXConnectBinder) binder).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			tsxConnectService = null;
		}
	};

	/**
	 * The bound service, or null until the binding is established.
	 */
	public static TSXConnectService getTSXConnectService() {
		return tsxConnectService;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Settings come first, so the service finds GlobalSettings initialized once it is created
		// and reads its stored values.
		GlobalSettings.init(PreferenceManager.getDefaultSharedPreferences(this));
		// BIND_AUTO_CREATE creates the service if it is not running. The application never unbinds
		// it.
		bindService(new Intent(this, TSXConnectService.class), tsxConnectConnection, Context.BIND_AUTO_CREATE);
	}
}
