/*
 * Maps bookmarks to rows of one table through template methods: a subclass names the table,
 * creates its bookmark object, and lists, writes and reads its own columns. insert puts the label
 * and the subclass values into a ContentValues and adds the row. queryBookmarks selects the label
 * plus the subclass columns, and getBookmarkFromCursor turns the cursor's current row back into a
 * bookmark. The column list a subclass gives must therefore include every column its
 * readBookmarkSpecificColumns reads by name.
 */
package com.welnenia.freerdpcore.services;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welnenia.freerdpcore.domain.BookmarkBase;

import java.util.ArrayList;

/**
 * Stores bookmarks in one table of the given database: the base columns (the label) and the
 * columns that each subclass adds for its own bookmark type.
 */
public abstract class BookmarkBaseGateway {

	private final SQLiteOpenHelper bookmarkDB;

	protected abstract BookmarkBase createBookmark();

	protected abstract String getBookmarkTableName();

	protected abstract void addBookmarkSpecificColumns(ArrayList<String> columns);

	protected abstract void addBookmarkSpecificColumns(BookmarkBase bookmark, ContentValues columns);

	protected abstract void readBookmarkSpecificColumns(BookmarkBase bookmark, Cursor cursor);

	public abstract ArrayList<BookmarkBase> findAll();

	public abstract ArrayList<BookmarkBase> findByLabelLike(String name);

	public BookmarkBaseGateway(SQLiteOpenHelper bookmarkDB) {
		this.bookmarkDB = bookmarkDB;
	}

	/**
	 * Returns the row id of the new bookmark.
	 */
	public long insert(BookmarkBase bookmark) {
		ContentValues values = new ContentValues();
		values.put("label", bookmark.getLabel());
		addBookmarkSpecificColumns(bookmark, values);
		// insertOrThrow raises an SQLException when the row cannot be added, instead of returning
		// -1. No _id is put, so SQLite assigns it.
		return bookmarkDB.getWritableDatabase().insertOrThrow(getBookmarkTableName(), null, values);
	}

	/**
	 * Returns a cursor over the base and specific columns of the rows that match the where clause.
	 * The caller closes it.
	 */
	protected Cursor queryBookmarks(String whereClause, String orderBy) {
		ArrayList<String> columns = new ArrayList<String>();
		columns.add("label");
		addBookmarkSpecificColumns(columns);
		return bookmarkDB.getReadableDatabase().query(getBookmarkTableName(),
				columns.toArray(new String[columns.size()]), whereClause, null, null, null, orderBy);
	}

	protected BookmarkBase getBookmarkFromCursor(Cursor cursor) {
		BookmarkBase bookmark = createBookmark();
		bookmark.setLabel(cursor.getString(cursor.getColumnIndex("label")));
		readBookmarkSpecificColumns(bookmark, cursor);
		return bookmark;
	}
}
