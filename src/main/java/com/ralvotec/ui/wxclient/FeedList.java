/*
 * An ArrayList of QUserFeed under its own type name; it adds no behavior.
 */
package com.ralvotec.ui.wxclient;

import com.ralvotec.model.QUserFeed;

import java.util.ArrayList;

public final class FeedList extends ArrayList<QUserFeed>
{
	public FeedList()
	{
		super();
	}
   
}
