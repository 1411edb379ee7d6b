/*
 * A long press on a comment row only logs its position; returning false leaves the long press
 * unconsumed, so the list may still treat it as a normal click.
 */
package com.ralvotec.ui.wxclient;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class ReviewCommentLongClickListener implements AdapterView.OnItemLongClickListener
{
    final ReviewSharePraiseActivity activity;

    ReviewCommentLongClickListener(ReviewSharePraiseActivity activity)
    {
        this.activity = activity;
    }
	public final boolean onItemLongClick(AdapterView<?> parent, View v,
			int position, long id) {
		Log.d(ReviewSharePraiseActivity.TAG, "--删除评论的索引 arg2->>"+position);
		return false;
	}
}
