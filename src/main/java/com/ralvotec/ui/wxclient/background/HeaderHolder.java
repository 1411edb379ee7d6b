package com.ralvotec.ui.wxclient.background;

import com.ralvotec.ui.base.TTImageView;

/**
 * Caches a banner row's image view so getView can skip findViewById on reuse.
 */
final class HeaderHolder {

	final ImageListAdapter adapter;

	HeaderHolder(ImageListAdapter adapter) {
		this.adapter = adapter;
	}

	TTImageView imageView;
}
