/*
 * Creates the SQLite table that holds one row per bookmark: an automatically numbered _id, the
 * label, and text columns for the server id, JID and tunnel. SQLiteOpenHelper opens the file on
 * first use and calls onCreate only when the file does not exist yet.
 */
package com.tordetra.rdc.services;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of TSX Connect bookmarks: the base bookmark columns and the TSX Connect ones that
 * TSXConnectBookmarkGateway reads and writes.
 */
public class TSXConnectBookmarkDB extends SQLiteOpenHelper {

	private static final String DB_NAME = "tsxconnect_bookmarks.db";
	private static final int DB_VERSION = 1;

	public TSXConnectBookmarkDB(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE tbl_tsxconnect_bookmarks ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "label TEXT, "
				+ "serverid TEXT, "
				+ "jid TEXT, "
				+ "tunnel TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// only one version exists so far
	}
}
