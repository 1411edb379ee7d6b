/*
 * Keeps the comment counts in PersonalSpaceActivity's static feeds list in step with broadcasts
 * about comments being added or deleted. The intent action picks the direction, and a long extra
 * names the feed. A missing extra reads as the -1 default and is ignored. No adapter is notified,
 * so a changed count shows only when the list next redraws.
 */
package com.ralvotec.ui.wxclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CommentBroadcastReceiver extends BroadcastReceiver
{
	final PersonalSpaceActivity activity;
    CommentBroadcastReceiver(PersonalSpaceActivity personalspaceactivity)
    {
        super();
        activity = personalspaceactivity;
        
    }

    public final void onReceive(Context context, Intent i)
    {
        String action = i.getAction();
        if(action.equals("comment_del_success"))
        {
        	long feedID = i.getLongExtra("bundle_key_comment_del_feedid", -1L);
        	if(feedID != -1L)
        	{
				for(int j = 0; j < PersonalSpaceActivity.feeds.size(); j++)
				{
					if(feedID == PersonalSpaceActivity.feeds.get(j).getFeedid())
					{
						int commentNum = PersonalSpaceActivity.feeds.get(j).getTargetCommentNum();
						// The count never goes below zero; a feed at 0 stays at 0.
						if(commentNum > 0)
							PersonalSpaceActivity.feeds.get(j).setTargetCommentNum(commentNum - 1);
						// A delete changes only the first feed with a matching id, because of this
						// return. An add has no return, so it increments every feed with that id.
						return;
					}
				}
        	}
        }
        else
        if(action.equals("comment_add_success"))
        {
        	long feedID = i.getLongExtra("bundle_key_comment_add_feedid", -1L);
        	if(feedID != -1L)
        	{
				for(int j = 0; j < PersonalSpaceActivity.feeds.size(); j++)
				{
					if(feedID == PersonalSpaceActivity.feeds.get(j).getFeedid())
					{
						// The count is read into a long and cast back to int before adding one;
						// for example, 4 becomes 5.
						long commentNum = PersonalSpaceActivity.feeds.get(j).getTargetCommentNum();
						PersonalSpaceActivity.feeds.get(j).setTargetCommentNum((int)commentNum + 1);
					}
				}
        	}
        }
    }
}
