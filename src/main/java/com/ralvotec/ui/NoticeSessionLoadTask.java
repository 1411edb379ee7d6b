/*
 * Resolves the sender of every message in NoticeSessionView's chat list in the background, then
 * builds the notice adapter from the messages and the resolved senders and attaches it to the
 * message list. The sender data is held in a sparse array keyed by message position, filled in
 * doInBackground and read in onPostExecute on the main thread.
 */
package com.ralvotec.ui;

import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.service.business.messaging.UserInfoFetcher;

final class NoticeSessionLoadTask extends AsyncTask {
	final NoticeSessionView view;
	
    protected final Object doInBackground(Object aobj[])
    {
        for(int i = 0; i < view.chatList.size(); i++)
        {
            ChatData chatdata = (ChatData)view.chatList.get(i);
            ContactViewData contactviewdata;
            // The current user's own messages are built from the logged-in user info rather than
            // looked up.
            if(chatdata.sender.userId.equals(ESchoolApplication.getUserInfo().userId))
            {
                contactviewdata = new ContactViewData();
                contactviewdata.contactAvatar = ESchoolApplication.getUserInfo().userIcon;
                contactviewdata.userID = ESchoolApplication.getUserInfo().userId;
                contactviewdata.contactName = ESchoolApplication.getUserInfo().userNick;
                contactViews.put(i, contactviewdata);
            } else
            {
                String s = chatdata.sender.userId;
                contactviewdata = ESchoolApplication.cacheManager.getContact(s);
                // Fall back to the server when the sender is not cached locally
                if(contactviewdata == null)
                {
                    Log.d("NoticeSessionAdapter", (new StringBuilder("\u672C\u5730\u4E0D\u5B58\u5728\u8BE5\u4EBA:")).append(s).toString());
                    UserInfo userinfo = UserInfoFetcher.fetchUserInfo(s);
                    if(userinfo != null)
                        contactviewdata = userinfo.toContactViewData();
                    else
                        Log.e("NoticeSessionAdapter", (new StringBuilder("\u8FDC\u7A0B\u6CA1\u6709\u627E\u5230\u8BE5\u7528\u6237\uFF0C\u7528\u6237ID:")).append(s).toString());
                }
                // A sender found neither in the cache nor on the server leaves no entry, so that
                // position has no sender data in the adapter.
                if(contactviewdata != null)
                    contactViews.put(i, contactviewdata);
            }
        }

        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        String s = (String)obj;
        view.noticeAdapter = new com.ralvotec.ui.adapter2.NoticeMessageAdapter(view, view.chatList, contactViews);
        view.messageList.setAdapter(view.noticeAdapter);
        super.onPostExecute(s);
    }

    private NoticeSessionLoadTask(NoticeSessionView schoolnoticeview)
    {
    	view = schoolnoticeview;
        contactViews = new SparseArray();
    }
    /**
     * Keyed by chat list position; e.g. messages 0 and 2 from known senders and message 1
     * unresolved give keys 0 and 2 only.
     */
    private SparseArray contactViews;
    /**
     * The byte parameter is unused; this overload just delegates.
     */
    NoticeSessionLoadTask(NoticeSessionView schoolnoticeview, byte byte0)
    {
        this(schoolnoticeview);
    }
}
