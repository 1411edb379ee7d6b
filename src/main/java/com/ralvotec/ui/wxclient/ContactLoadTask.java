package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.datainfo.ChatData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Looks up the senders of a notice session's messages on a worker thread and puts their avatars
 * on the visible sessions.
 */
final class ContactLoadTask extends AsyncTask<Void, Void, Map<String, String>> {

	final HomeNoticeActivity activity;
	private final List<ChatData> items;

	ContactLoadTask(HomeNoticeActivity activity, List<ChatData> items) {
		this.activity = activity;
		// The caller refills its list for every session, so the items are copied here.
		this.items = new ArrayList<ChatData>(items);
	}

	@Override
	protected Map<String, String> doInBackground(Void... params) {
		Map<String, String> avatars = new HashMap<String, String>();
		for (ChatData data : items) {
			ContactViewData contact = ESchoolApplication.cacheManager.getContact(data.sender.userId);
			if (contact != null && contact.contactAvatar != null)
				avatars.put(data.sender.userId, contact.contactAvatar);
		}
		return avatars;
	}

	@Override
	protected void onPostExecute(Map<String, String> avatars) {
		for (Map.Entry<String, String> entry : avatars.entrySet()) {
			HomeNoticeActivity.updateHeadPic(activity, entry.getKey(), entry.getValue());
		}
		activity.adapter.notifyDataSetChanged();
	}
}
