/*
 * Keeps the inflated page's grid view on the view's tag, so recycled pages skip the lookup.
 */
package com.ralvotec.ui;

import com.ralvotec.ui.view.MyGridView;

/**
 * Grid View 页面 Holder<br />
 */

public final class GridPageHolder {
	public MyGridView gridView;

	public GridPageHolder(ChatBottomPanelGridAdapter adapter) {
		this.adapter = adapter;
	}

	final ChatBottomPanelGridAdapter adapter;
}
