/*
 * Stores the account's user name, password and auto-connect flag in the SharedPreferences passed
 * to init, which every accessor reads through one static field. Getters fall back to an empty
 * string or false when nothing is stored. Setters commit each change synchronously, so a get right
 * after a set already sees the new value.
 */
package com.welnenia.freerdpcore.application;

import android.content.SharedPreferences;

/**
 * Application-wide settings, kept in SharedPreferences so they survive restarts. init() must run
 * before any getter or setter.
 */
public class GlobalSettings {

	private static final String PREF_TSXCONNECT_USERNAME = "tsxconnect.username";
	private static final String PREF_TSXCONNECT_PASSWORD = "tsxconnect.password";
	private static final String PREF_TSXCONNECT_AUTO_CONNECT = "tsxconnect.auto_connect";

	private static SharedPreferences settings;

	public static void init(SharedPreferences preferences) {
		settings = preferences;
	}

	public static String getTSXConnectUsername() {
		return settings.getString(PREF_TSXCONNECT_USERNAME, "");
	}

	public static void setTSXConnectUsername(String username) {
		// commit() writes before it returns; its success result is ignored.
		settings.edit().putString(PREF_TSXCONNECT_USERNAME, username).commit();
	}

	public static String getTSXConnectPassword() {
		return settings.getString(PREF_TSXCONNECT_PASSWORD, "");
	}

	public static void setTSXConnectPassword(String password) {
		settings.edit().putString(PREF_TSXCONNECT_PASSWORD, password).commit();
	}

	public static boolean getTSXConnectAutoConnect() {
		return settings.getBoolean(PREF_TSXCONNECT_AUTO_CONNECT, false);
	}

	public static void setTSXConnectAutoConnect(boolean autoConnect) {
		settings.edit().putBoolean(PREF_TSXCONNECT_AUTO_CONNECT, autoConnect).commit();
	}
}
