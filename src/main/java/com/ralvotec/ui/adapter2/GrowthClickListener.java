/*
 * Opens the full-screen picture activity for one growth entry and passes the entry's content as
 * the "fileName" extra.
 */
package com.ralvotec.ui.adapter2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvotec.data.GrowthProcessData;
import com.ralvotec.ui.showBigPic;

final class GrowthClickListener implements View.OnClickListener {

	final GrowthProcessAdapter adapter;
	private final int position;

	/**
	 * @param adapter
	 *            缓存的父类
	 */
	GrowthClickListener(final GrowthProcessAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v0) {
		GrowthProcessData item = adapter.items
				.get(position);

		// For picture entries the content holds the image location, which GrowthProcessAdapter
		// also loads into the row.
		String fileNameFullPath = item.getContent();

		Intent intent = new Intent();
		intent.setClass(adapter.context, showBigPic.class);
		// Required because the adapter's context need not be an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Bundle b = new Bundle();
		b.putString("fileName", fileNameFullPath);

		intent.putExtras(b);

		adapter.context.startActivity(intent);
	}

}
