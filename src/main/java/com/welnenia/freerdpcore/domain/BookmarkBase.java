/*
 * Holds a bookmark's type and label and carries them through a Parcel and through clone.
 * Subclasses extend both paths: their Parcel constructor reads their own fields after calling
 * super, and their writeToParcel writes them after super.writeToParcel. The stream order therefore
 * stays type, label, then subclass fields.
 */
package com.welnenia.freerdpcore.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of all bookmarks: the type and the label shown to the user.
 */
public class BookmarkBase implements Parcelable, Cloneable {

	protected int type;
	private String label;

	public BookmarkBase() {
		type = 0;
		label = "";
	}

	public BookmarkBase(Parcel parcel) {
		// The read order must match writeToParcel.
		type = parcel.readInt();
		label = parcel.readString();
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type);
		dest.writeString(label);
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// cannot happen: this class is Cloneable
			throw new AssertionError(e);
		}
	}
}
