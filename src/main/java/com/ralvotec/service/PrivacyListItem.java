/*
 * Parcelable pair of an int type and a string value, written and read in the same order.
 */
package com.ralvotec.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 隐私列表项。
 */
public final class PrivacyListItem implements Parcelable {

	public static final Parcelable.Creator CREATOR = new PrivacyListItemCreator();

	private int type;
	private String value;

	/**
	 * Reads the fields in the exact order writeToParcel writes them; reordering either side would
	 * misread the parcel.
	 */
	public PrivacyListItem(Parcel in) {
		type = in.readInt();
		value = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type);
		dest.writeString(value);
	}
}
