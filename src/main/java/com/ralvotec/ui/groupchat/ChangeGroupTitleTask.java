/*
 * Sends a request to change a group chat's title on a background task and reflects the result in
 * the local session cache and in the title-editing activity. On a "success" response,
 * handleResponse writes the new title into the cached session row and reloads that session into
 * sessionData. onPostExecute reads sessionData when its result is true and opens the
 * member-manager screen with it. The activity's uiHandler gets message 1 before the request,
 * message 3 with a status text for each progress step, and message 2 when the task finishes.
 */
package com.ralvotec.ui.groupchat;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.groupchat.ChangeGroupTitleData;
import com.ralvotec.ui.async.AsyncInvokeRemoteServiceTask;

/**
 * 修改聊天室标题<br>
 */
final class ChangeGroupTitleTask extends AsyncInvokeRemoteServiceTask {

	/**
	 * Filled only by a successful handleResponse and otherwise left null; onPostExecute hands it
	 * to the next screen.
	 */
	private SessionManagerData sessionData = null;

	final GroupChatTitleEditActivity activity;

	private ChangeGroupTitleTask(GroupChatTitleEditActivity groupChatTitleEditActivity) {
		super();
		this.activity = groupChatTitleEditActivity;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	ChangeGroupTitleTask(GroupChatTitleEditActivity groupChatTitleEditActivity, byte unused) {
		this(groupChatTitleEditActivity);
	}

	/* (non-Javadoc)
	 * @see com.ralvotec.ui.async.AsyncInvokeRemoteServiceTask#handleResponse(com.ralvotec.data.BaseData)
	 */
	@Override
	public final boolean handleResponse(BaseData data) {
		ChangeGroupTitleData o = (ChangeGroupTitleData)data;
		BaseData responseData = o.getResponseData();
		// Only the state "success" updates the cache; "error", any other state or a null response
		// all return false.
		if (responseData != null && "success".equals(responseData.getState())) {

			// Concatenating with an empty string gives the String id that the session DAO calls
			// below take.
			final String groupId = o.groupId + "";
			final String title = o.title;

			ContentValues values = new ContentValues();
			values.put("notice_title", title);
			// updatedCount is only logged, so a zero count still ends in a true result.
			int updatedCount = ESchoolApplication.cacheManager.getSessionDao().updateSession(groupId, values);

			Log.d("AsyncInvokeRemoteServiceTask", "发起修改聊天室标题，修改" + (updatedCount > 0 ? "成功" : "失败"));

			// Re-reading after the update means the session passed to the next screen already
			// carries the new title.
			this.sessionData = ESchoolApplication.cacheManager.getSessionDao().findSessionById(groupId);

			return true;
		} else if (responseData != null && "error".equals(responseData.getState())) {
			return false;
		} else {
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see com.ralvotec.ui.async.AsyncInvokeRemoteServiceTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected final void onPostExecute(Boolean result) {
		super.onPostExecute((Boolean)result);
		// Message 2 is sent in both branches, so the activity always receives it; on success it is
		// sent before the manager screen starts.
		if ((Boolean)result) {
			Intent newIntent = new Intent(this.activity, GroupChatManManagerActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("bundle_key_chat_session_manager_data", sessionData);
			newIntent.putExtras(bundle);
			newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.activity.uiHandler.sendEmptyMessage(2);
			this.activity.startActivity(newIntent);
		} else {
			this.activity.uiHandler.sendEmptyMessage(2);
		}
	}

	/* (non-Javadoc)
	 * @see com.ralvotec.ui.async.AsyncInvokeRemoteServiceTask#onPreExecute()
	 */
	@Override
	protected final void onPreExecute() {
		this.activity.uiHandler.sendEmptyMessage(1);
		super.onPreExecute();
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onProgressUpdate(Progress[])
	 */
	@Override
	protected final void onProgressUpdate(Integer... values) {
		Integer[] progress = (Integer[]) values;
		super.onProgressUpdate(progress);

		int progressStep = progress[0];

		Message message = new Message();

		// Steps 1 to 5 each map to a status text sent as message 3; steps 2 and 5 share the
		// failure text, and any other value sends nothing.
		switch (progressStep) {
        case 1:
        	message.what = 3;
			message.obj = "准备修改群标题";
			this.activity.uiHandler.sendMessage(message);
        	break;
        case 2:
        	message.what = 3;
			message.obj = "修改群标题失败";
			this.activity.uiHandler.sendMessage(message);
        	break;
        case 3:
        	message.what = 3;
			message.obj = "正在修改群标题";
			this.activity.uiHandler.sendMessage(message);
            break;
        case 4:
        	message.what = 3;
			message.obj = "修改群标题成功";
			this.activity.uiHandler.sendMessage(message);
        	break;
        case 5:
        	message.what = 3;
			message.obj = "修改群标题失败";
			this.activity.uiHandler.sendMessage(message);
        	break;
		}
	}

}
