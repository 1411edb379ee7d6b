/*
 * Keeps the comment counts in the shared static feed list in step with comment broadcasts. A
 * delete broadcast lowers, and an add broadcast raises, the count of the feed whose id the intent
 * carries.
 */
package com.ralvotec.ui.wxclient.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvotec.model.QUserFeed;

final class CommentBroadcastReceiver extends BroadcastReceiver {

	final FeedFragment fragment;
	
	CommentBroadcastReceiver(FeedFragment feedFragment) {
		this.fragment = feedFragment;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		// Broadcasts can arrive before the first page is loaded or after the list is gone; with no
		// list there is nothing to update.
		if (FeedFragment.feedList == null) {
			return;
		}
		String action = intent.getAction();
		if (action.equals("comment_del_success_main")) {
			long feedid = intent.getLongExtra("bundle_key_comment_del_feedid", -1);
			// Only the first feed with a matching id is changed, because the loop breaks on it.
			for ( int i = 0; i < FeedFragment.feedList.size(); i++) {
				if (feedid == ((QUserFeed) FeedFragment.feedList.get(i)).getFeedid()) {
					int commentNum = ((QUserFeed) FeedFragment.feedList.get(i)).getTargetCommentNum();
					// The count never goes below zero: a feed showing 0 still shows 0 after a
					// delete.
					if ( commentNum > 0 ) {
						commentNum--;
						((QUserFeed) FeedFragment.feedList.get(i)).setTargetCommentNum(commentNum);
					}
					break;
				}
			}
		} else if (action.equals("comment_add_success_main")) {
			long feedid = intent.getLongExtra("bundle_key_comment_add_feedid", -1);
			// An intent without the extra yields -1 and is ignored.
			if ( feedid != -1 ) {
				for ( int i = 0; i< FeedFragment.feedList.size(); i++) {
					if (feedid == ((QUserFeed) FeedFragment.feedList.get(i)).getFeedid()) {
						long commentNum = ((QUserFeed) FeedFragment.feedList.get(i)).getTargetCommentNum();
						((QUserFeed) FeedFragment.feedList.get(i)).setTargetCommentNum((int)commentNum+1);
						break;
					}
				}
		
			}
		}
	}
}
