/*
 * Applies the outcome of the reply screen's background work to its list. Codes 0, 1 and 2 carry a
 * loaded, refreshed or extra page, codes 5, 6 and 7 report their failures, 8 means no data, and 10
 * carries a newly sent reply. Each case updates the activity's replies list and the shared static
 * adapter, then tells the pull-down view which operation ended so its indicator stops. The static
 * isFirstLoad flag set here decides whether the next load-more advances the page.
 */
package com.ralvotec.ui.wxclient;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.model.QSpaceLeaveMsg;
import com.ralvotec.ui.wxclient.main.pulldown.ClassSpaceLeaveMsgReplyPullDownAdapter;
import com.ralvotec.util.ToastUtil;

import java.util.List;

/**
 * @fileName LeaveMsgReplyHandler.java
 * 
 *           留言回复handler
 * 
 */
final class LeaveMsgReplyHandler extends Handler {

	final ClassSpaceLeaveMsgReplyActivitiy activity;

	LeaveMsgReplyHandler(ClassSpaceLeaveMsgReplyActivitiy classSpaceLeaveMsgReplyActivitiy) {
		activity = classSpaceLeaveMsgReplyActivitiy;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 8:// 没有数据
			Log.d(ClassSpaceLeaveMsgReplyActivitiy.TAG, "--case ESchoolConstant.WHAT_DID_LOAD_DATA_NO_DATA-");
			ToastUtil.show(activity.context, activity.context.getResources().getString(R.string.dialog_nodata));
			// Even with no data an adapter is installed over the current replies, so the list is
			// bound while empty.
			ClassSpaceLeaveMsgReplyActivitiy.replyAdapter = new ClassSpaceLeaveMsgReplyPullDownAdapter(activity.context, activity.replies);
			activity.listView.setAdapter(ClassSpaceLeaveMsgReplyActivitiy.replyAdapter);
			activity.pullDownView.enableAutoFetchMore(true, 1);
			activity.pullDownView.notifyDidLoad();
			Log.d(ClassSpaceLeaveMsgReplyActivitiy.TAG, "case WHAT_DID_LOAD_DATA_NO_DATA:");
			break;
		case 10:// 回复成功
			Log.d(ClassSpaceLeaveMsgReplyActivitiy.TAG, "--case ESchoolConstant.WHAT_DID_CLASSSPACE_LEAVEMSG_REPLY_SUCCESS-");
			activity.progressDialog.setMessageText(activity.context.getResources().getString(R.string.dialog_success));
			activity.progressDialog.dismiss();
			// A null object leaves the list and the typed text unchanged, but the dialog is
			// dismissed either way.
			if (msg.obj != null) {
				QSpaceLeaveMsg newReply = (QSpaceLeaveMsg) msg.obj;
				Log.d(ClassSpaceLeaveMsgReplyActivitiy.TAG, "--->>" + newReply.getMessage());
				// Index 0 puts the new reply at the top of the list.
				activity.replies.add(0, newReply);
				// The adapter is static and may not exist yet if no load has finished, so it is
				// created here before being notified.
				if (ClassSpaceLeaveMsgReplyActivitiy.replyAdapter == null) {
					ClassSpaceLeaveMsgReplyActivitiy.replyAdapter = new ClassSpaceLeaveMsgReplyPullDownAdapter(activity.context, activity.replies);
					activity.listView.setAdapter(ClassSpaceLeaveMsgReplyActivitiy.replyAdapter);
				}
				ClassSpaceLeaveMsgReplyActivitiy.replyAdapter.notifyDataSetChanged();
				activity.replyEdit.setText("");
			}
			break;
		case 0:// 加载数据
			Log.d(ClassSpaceLeaveMsgReplyActivitiy.TAG, "--case WHAT_DID_LOAD_DATA");
			// The flag is cleared while the list is replaced and set again only when data arrived.
			// A failed fetch sends a null object and leaves it false.
			ESchoolApplication.initialized = false;
			if (msg.obj != null) {
				List<QSpaceLeaveMsg> temp = (List<QSpaceLeaveMsg>) msg.obj;
				// The received list replaces replies outright, so later load-more results append
				// to this same list.
				activity.replies = temp;
				ClassSpaceLeaveMsgReplyActivitiy.replyAdapter = new ClassSpaceLeaveMsgReplyPullDownAdapter(activity.context, activity.replies);
				activity.listView.setAdapter(ClassSpaceLeaveMsgReplyActivitiy.replyAdapter);
				activity.pullDownView.enableAutoFetchMore(true, 1);
				// An empty first page still binds the adapter, then shows a toast saying there are
				// no replies.
				if (temp.size() == 0) {
					ToastUtil.show(activity.context, activity.context.getResources().getString(R.string.review_no));
				}
				ESchoolApplication.initialized = true;
			}
			// This runs even for a null object, so a failed load still stops the loading
			// indicator.
			activity.pullDownView.notifyDidLoad();
			break;
		case 5:// 加载失败
			activity.pullDownView.enableAutoFetchMore(true, 1);
			activity.pullDownView.notifyDidLoad();
			ToastUtil.show(activity.context, activity.context.getString(R.string.no_network));
			break;
		case 1:// 刷新
			Log.d(ClassSpaceLeaveMsgReplyActivitiy.TAG, "--case WHAT_DID_REFRESH");
			if (msg.obj != null) {// 有数据的刷新
				List<QSpaceLeaveMsg> temp = (List<QSpaceLeaveMsg>) msg.obj;
				Log.d(ClassSpaceLeaveMsgReplyActivitiy.TAG, "--temp.size() refresh->>" + temp.size());
				// An empty refresh clears isFirstLoad and keeps replies as the refresh runnable
				// cleared them, so the next load-more asks for page 1 again.
				if (temp.size() == 0) {
					ClassSpaceLeaveMsgReplyActivitiy.isFirstLoad = false;
					ToastUtil.show(activity.context, activity.context.getResources().getString(R.string.talk_pulldown_nomoredata));
				} else {
					// A set flag makes the next load-more increment page, for example from 1 to 2.
					ClassSpaceLeaveMsgReplyActivitiy.isFirstLoad = true;
					activity.replies = temp;
					ClassSpaceLeaveMsgReplyActivitiy.replyAdapter = new ClassSpaceLeaveMsgReplyPullDownAdapter(activity.context, activity.replies);
					activity.listView.setAdapter(ClassSpaceLeaveMsgReplyActivitiy.replyAdapter);
					activity.pullDownView.enableAutoFetchMore(true, 1);
				}
			}
			activity.pullDownView.notifyDidRefresh();

			break;
		case 6:// 刷新失败
			activity.pullDownView.notifyDidRefresh();
			ToastUtil.show(activity.context, activity.context.getString(R.string.no_network));
			break;
		case 2:// 加载更多
			Log.d(ClassSpaceLeaveMsgReplyActivitiy.TAG, "--case WHAT_DID_MORE");
			if (msg.obj != null) {
				List<QSpaceLeaveMsg> temp = (List<QSpaceLeaveMsg>) msg.obj;
				// An empty page clears the flag, so the page is not bumped again. If page 3 comes
				// back empty, the next request is page 3 again.
				if (temp.size() == 0) {
					ClassSpaceLeaveMsgReplyActivitiy.isFirstLoad = false;
					ToastUtil.show(activity.context, activity.context.getResources().getString(R.string.talk_pulldown_nomoredata));
				} else {
					ClassSpaceLeaveMsgReplyActivitiy.isFirstLoad = true;
					// The adapter from an earlier load or refresh holds this same list, so
					// notifying it shows the appended items.
					activity.replies.addAll(temp);
					ClassSpaceLeaveMsgReplyActivitiy.replyAdapter.notifyDataSetChanged();
				}
			}
			activity.pullDownView.notifyDidMore();
			break;
		case 7:// 加载更多失败
			activity.pullDownView.notifyDidMore();
			ToastUtil.show(activity.context, activity.context.getString(R.string.no_network));
			break;
		}
	}
}
