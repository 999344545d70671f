/*
 * Registers the service's binder with Robolectric before GlobalApp.onCreate calls bindService, so
 * the binding delivers that binder once the main looper idles. The service is created only after
 * super.onCreate, when GlobalSettings is already initialized. It is destroyed in onTerminate
 * before the application ends.
 */
package com.tordetra.rdc.application;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.tordetra.tsxconnect.TSXConnectService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * Robolectric's stand-in for the manifest's application. It does Android's part only: it creates
 * the bound service and hands its binder to bindService, then destroys the service when the
 * application ends.
 */
public class TestGlobalApp extends GlobalApp {

	private ServiceController<TSXConnectService> service;

	@Override
	public void onCreate() {
		service = Robolectric.buildService(TSXConnectService.class);
		shadowOf(this).setComponentNameAndServiceForBindService(
				new ComponentName(this, TSXConnectService.class), service.get().onBind(null));
		super.onCreate();
		service.create();
	}

	@Override
	public void onTerminate() {
		service.destroy();
		super.onTerminate();
	}
}
