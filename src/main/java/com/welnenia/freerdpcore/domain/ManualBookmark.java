/*
 * Adds a host name and port to the base bookmark, defaulting to an empty host and port 3389. Both
 * are appended to the Parcel after the base fields, in the same order the Parcel constructor reads
 * them back.
 */
package com.welnenia.freerdpcore.domain;

import android.os.Parcel;

/**
 * Bookmark of a server reached directly by host name and port.
 */
public class ManualBookmark extends BookmarkBase {

	private String hostname;
	private int port;

	public ManualBookmark() {
		super();
		hostname = "";
		port = 3389;
	}

	public ManualBookmark(Parcel parcel) {
		super(parcel);
		hostname = parcel.readString();
		port = parcel.readInt();
	}

	public String getHostname() {
		return hostname;
	}

	public int getPort() {
		return port;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(hostname);
		dest.writeInt(port);
	}
}
