/*
 * Stores TSX Connect bookmarks in their own table through the base gateway, supplying the bookmark
 * factory, the table name and three extra columns. The column list, the write method and the read
 * method name the same columns. The three lookups are limited to rows whose jid equals the stored
 * TSX Connect username and return nothing when that username is empty, so each account sees only
 * its own bookmarks.
 */
package com.tordetra.rdc.services;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;

import com.welnenia.freerdpcore.application.GlobalSettings;
import com.welnenia.freerdpcore.domain.BookmarkBase;
import com.welnenia.freerdpcore.services.BookmarkBaseGateway;
import com.tordetra.rdc.domain.TSXConnectBookmark;

import java.util.ArrayList;

public class TSXConnectBookmarkGateway extends BookmarkBaseGateway {
	
	public TSXConnectBookmarkGateway(SQLiteOpenHelper bookmarkDB)
	{
		super(bookmarkDB);
	}

	@Override
	protected BookmarkBase createBookmark() {
		return new TSXConnectBookmark();
	}

	@Override
	protected String getBookmarkTableName() {
		return "tbl_tsxconnect_bookmarks";
	}

	@Override
	protected void addBookmarkSpecificColumns(ArrayList<String> columns) {
		columns.add("serverid");
		columns.add("jid");
		columns.add("tunnel");
	}

	@Override
	protected void addBookmarkSpecificColumns(BookmarkBase bookmark, ContentValues columns) {
		// Assumes every bookmark passed here is a TSXConnectBookmark; any other type throws
		// ClassCastException.
		TSXConnectBookmark tsxBookmark = (TSXConnectBookmark)bookmark;

		columns.put("serverid", tsxBookmark.getServerId());
		columns.put("jid", tsxBookmark.getJID());
        columns.put("tunnel", tsxBookmark.getTunnel());
	}

	@Override
	protected void readBookmarkSpecificColumns(BookmarkBase bookmark, Cursor cursor) {
		TSXConnectBookmark tsxBookmark = (TSXConnectBookmark)bookmark;

		tsxBookmark.setServerId(cursor.getString(cursor.getColumnIndex("serverid")));
		// setJID drops anything after a slash, so a stored jid containing one is read back
		// shortened.
		tsxBookmark.setJID(cursor.getString(cursor.getColumnIndex("jid")));
		tsxBookmark.setTunnel(cursor.getString(cursor.getColumnIndex("tunnel")));
	}
	
	@Override
	public ArrayList<BookmarkBase> findByLabelLike(String name) {
		Cursor cursor;
		
		String username = GlobalSettings.getTSXConnectUsername();
		
		// bookmarks are only listed for a logged-in account
		if(username.length() == 0)
			return new ArrayList<BookmarkBase>(0);
		
        // Both values are quoted by sqlEscapeString, and the name is wrapped in % so it matches
        // anywhere in the label, e.g. "lab" matches "My lab PC"; % or _ typed in the name still
        // act as LIKE wildcards.
        cursor = queryBookmarks("label LIKE " + DatabaseUtils.sqlEscapeString("%" + name + "%")
                + " AND jid = " + DatabaseUtils.sqlEscapeString(username), "label");

        ArrayList<BookmarkBase> rc = new ArrayList<BookmarkBase>(cursor.getCount());

		if (cursor.moveToFirst()) {
			do {
				rc.add(getBookmarkFromCursor(cursor));
			} while (cursor.moveToNext());
		}
		
		cursor.close();

		return rc;
	}
	
	@Override
	public ArrayList<BookmarkBase> findAll() {
		Cursor cursor;
		
		String username = GlobalSettings.getTSXConnectUsername();
		
		if(username.length() == 0)
			return new ArrayList<BookmarkBase>(0);
		
        // Same account filter as findByLabelLike, without the label match, sorted by label.
        cursor = queryBookmarks("jid = " + DatabaseUtils.sqlEscapeString(username), "label");

        ArrayList<BookmarkBase> rc = new ArrayList<BookmarkBase>(cursor.getCount());

		if (cursor.moveToFirst()) {
			do {
				rc.add(getBookmarkFromCursor(cursor));
			} while (cursor.moveToNext());
		}
		
		cursor.close();

		return rc;
	}
	
	public BookmarkBase findByServerId(String serverId) {
		BookmarkBase rc = null;
        Cursor cursor;
		String username = GlobalSettings.getTSXConnectUsername();
		
		if(username.length() == 0)
			return null;
		
        // "serverId" matches the "serverid" column because SQLite column names ignore case;
        // String.valueOf turns a null serverId into the text "null", which is then searched for
        // literally.
        cursor = queryBookmarks("serverId = " + DatabaseUtils.sqlEscapeString(String.valueOf(serverId))
                + " AND jid = " + DatabaseUtils.sqlEscapeString(username), "label");

		// When several rows match, only the first in label order is returned.
		if (cursor.moveToFirst()) {
			rc = getBookmarkFromCursor(cursor);
		}
		
		cursor.close();

		return rc;
	}

}
