/*
 * Opens the feed detail screen for a tapped row. The chosen feed is handed over through the static
 * ESchoolApplication.userFeed, since the Intent carries no extras.
 */
package com.ralvotec.ui.wxclient.background;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.model.QUserFeed;
import com.ralvotec.ui.wxclient.ReviewSharePraiseActivity;

final class FeedItemClickListener implements AdapterView.OnItemClickListener {

	final FeedFragment fragment;
	
	FeedItemClickListener(FeedFragment feedFragment) {
		this.fragment = feedFragment;
	}
	
	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes the static feedList directly, so it must be within that list's
		// range.
		ESchoolApplication.userFeed = (QUserFeed) FeedFragment.feedList.get(position);
		Intent intent = new Intent();
		intent.setClass(this.fragment.client, ReviewSharePraiseActivity.class);
		this.fragment.startActivity(intent);
		this.fragment.client.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
		
	}
}
