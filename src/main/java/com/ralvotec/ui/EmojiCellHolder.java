/*
 * Holds the image view of one emoji grid cell so that recycled cells skip the view lookup.
 */
package com.ralvotec.ui;

import android.widget.ImageView;

/**
 * Grid View 页面 item Holder<br />
 */

public final class EmojiCellHolder {
	public ImageView imageView;

	public EmojiCellHolder(EmojiPageAdapter adapter) {
		this.adapter = adapter;
	}

	final EmojiPageAdapter adapter;

}
