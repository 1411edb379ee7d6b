/*
 * Waits, checking once a second, until the pending-notification count stops rising. It then marks
 * the app as in foreground and, if any notifications are pending, resets the count and calls
 * notifyNewMessage.
 */
package com.ralvotec.ui.wxclient.background;

import com.ralvotec.base.ESchoolApplication;

final class UnreadPollThread extends Thread {

	final FeedFragment fragment;
	
	UnreadPollThread(FeedFragment feedFragment) {
		this.fragment = feedFragment;
	}
	
	@Override
public final void run() {
        // Example: with lastUnread 3 and a count of 5 after one second, lastUnread becomes 5; if
        // it is still 5 a second later, the loop ends. An interrupt only skips one check.
        while(true) {
                try {
                        // 1秒时间间隔
                        Thread.sleep(1 * 1000);
                        // 最后数目
                        if (ESchoolApplication.getInstance().pendingNotifyCount <= this.fragment.lastUnread) {
                                break;
                        }
                        this.fragment.lastUnread = ESchoolApplication.getInstance().pendingNotifyCount;
                } catch (InterruptedException e) {
                        e.printStackTrace();
                }
        }
        // 翻转标识
        ESchoolApplication.getInstance().inForeground = true;

        // 有未读消息
        if (ESchoolApplication.getInstance().pendingNotifyCount > 0) {
                ESchoolApplication.getInstance().pendingNotifyCount = 0;
                ESchoolApplication.getInstance().notifyNewMessage();
        }
	}
}
