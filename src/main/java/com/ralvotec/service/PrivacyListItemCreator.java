/*
 * Parcelable creator that rebuilds PrivacyListItem objects from a Parcel through the item's Parcel
 * constructor, and supplies typed arrays of them.
 */
package com.ralvotec.service;

import android.os.Parcel;
import android.os.Parcelable;

final class PrivacyListItemCreator
	implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel paramParcel)
	{
		return new PrivacyListItem(paramParcel);
	}

	@Override
	public final Object[] newArray(int paramInt)
	{
		return new PrivacyListItem[paramInt];
	}
}
