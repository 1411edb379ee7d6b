/*
 * Sums unreadNum over the unread sessions that the session DAO returns for the key given as the
 * first argument. It then writes the total onto the message tab label on the UI thread.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.SessionManagerData;

import java.util.List;

/**
 * 统计当前角色的未读消息数，显示在消息选项卡上
 */
final class UnreadCountTask extends AsyncTask<String, Void, Integer> {

	final ESchoolClient client;

	UnreadCountTask(ESchoolClient client) {
		this.client = client;
	}

	@Override
	protected final Integer doInBackground(String... params) {
		int count = 0;
		// execute must receive at least one string, since params[0] is read.
		List<SessionManagerData> sessions = ESchoolApplication.cacheManager.getSessionDao().getUnreadSessions(params[0]);
		for (SessionManagerData session : sessions) {
			count += session.unreadNum;
		}
		return count;
	}

	@Override
	protected final void onPostExecute(Integer count) {
		TextView label = (TextView) client.findViewById(R.id.ac_tab_message_label);
		// Example: sessions with 2 and 5 unread give 消息(7); a total of zero shows the plain label.
		label.setText(count > 0 ? "消息(" + count + ")" : "消息");
	}
}
