/*
 * Pairs a QUserFeed with an action code marking it as added or deleted.
 */
package com.ralvotec.model.event;

import com.ralvotec.model.QUserFeed;

public class FeedEventAction {
	public static final int ACTION_DELETE = 1;
	public static final int ACTION_ADD = 2;
	
	/**
	 * Defaults to 0, matching neither constant.
	 */
	private int action;
	
	private QUserFeed feed;

	public int getAction() {
		return action;
	}

	public QUserFeed getFeed() {
		return feed;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public void setFeed(QUserFeed feed) {
		this.feed = feed;
	}
	
	
}
