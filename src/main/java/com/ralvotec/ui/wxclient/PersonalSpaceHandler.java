/*
 * Receives task results for PersonalSpaceActivity on the looper of the thread that created it. All
 * list state lives in the activity's static fields feeds, userSpace, adapter and firstLoad, so it
 * is shared across activity instances. A first load goes from message 0 to HeadInfoTask and then
 * to message 11, which binds the adapter. A refresh goes from message 1 to HeadInfoTask and then
 * to message 11 in the same way. Messages 5, 6 and 7 stop the load, refresh and load-more
 * indicators when offline.
 */
package com.ralvotec.ui.wxclient;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralvotec.R;
import com.ralvotec.model.QUserFeed;
import com.ralvotec.model.QUserSpace;
import com.ralvotec.ui.wxclient.main.pulldown.PersonalSpacePullDownAdapter;
import com.ralvotec.util.ToastUtil;

import java.util.List;

final class PersonalSpaceHandler extends Handler
{
	final PersonalSpaceActivity activity;
    PersonalSpaceHandler(PersonalSpaceActivity personalspaceactivity)
    {
        super();
        activity = personalspaceactivity;
        
    }

    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
		// A non-empty page replaces feeds and binds a new adapter. An empty page keeps feeds,
		// which RefreshRunnable has already cleared, so the list stays empty. HeadInfoTask starts
		// on every path, so case 11 rebinds afterwards.
		case 1: 
			Log.d(PersonalSpaceActivity.logTag,
					"--case WHAT_DID_REFRESH");
			if (message.obj != null) {
				List<QUserFeed> temp = (List<QUserFeed>) message.obj;
				Log.d(PersonalSpaceActivity.logTag,
						"--temp.size() refresh->>"
								+ temp.size());
				if (temp.size() == 0) {
					PersonalSpaceActivity.firstLoad = false;
					ToastUtil.show(
							activity.appContext,
							activity.appContext.getResources()
									.getString(
											R.string.no_more_information));
				} else {
					PersonalSpaceActivity.firstLoad = true;
					PersonalSpaceActivity.feeds = temp;
					PersonalSpaceActivity.adapter = new PersonalSpacePullDownAdapter(
							activity.appContext, PersonalSpaceActivity.feeds, PersonalSpaceActivity.userSpace);
					activity.listView.setAdapter(PersonalSpaceActivity.adapter);
					activity.pullDownView
							.enableAutoFetchMore(true, 3);
				}
			}
			activity.pullDownView.notifyDidRefresh();
			new HeadInfoTask(activity).execute(new String[] {activity.uid});
			break;
		// Appends to feeds and notifies the adapter, which must already exist. Setting firstLoad
		// true lets the next LoadMoreRunnable run advance pageIndex; for example, if page 2 had
		// items, the next request is for page 3. An empty page leaves firstLoad false, so the same
		// page is requested again.
		case 2: 
			Log.d(PersonalSpaceActivity.logTag, "--case WHAT_DID_MORE");
			if (message.obj != null) {
				List<QUserFeed> temp = (List<QUserFeed>) message.obj;
				if (temp.size() == 0) {
					PersonalSpaceActivity.firstLoad = false;
					ToastUtil.show(activity.appContext, activity.appContext
							.getResources().getString(R.string.no_more_information));
				} else {
					PersonalSpaceActivity.firstLoad = true;
					PersonalSpaceActivity.feeds.addAll(temp);
					PersonalSpaceActivity.adapter.notifyDataSetChanged();
				}
			}
			activity.pullDownView.notifyDidMore();
			break;
		// Cases 5, 6 and 7 each stop only their own indicator: load, refresh or load-more. Each
		// then shows the connect-network toast.
		case 5:
			activity.pullDownView.enableAutoFetchMore(true, 3);
			activity.pullDownView.notifyDidLoad();
			ToastUtil.show(activity.appContext, activity.appContext
					.getString(R.string.connect_net));
			break;
		case 6:
			activity.pullDownView.notifyDidRefresh();
			ToastUtil.show(activity.appContext, activity.appContext
					.getString(R.string.connect_net));
			break;
		case 7:
			activity.pullDownView.notifyDidMore();
			ToastUtil.show(activity.appContext, activity.appContext
					.getString(R.string.connect_net));
			break;
		// Rebinds the current feeds and userSpace without any payload and finishes only the load
		// indicator.
		case 8:
			PersonalSpaceActivity.adapter = new PersonalSpacePullDownAdapter(activity.appContext,
					PersonalSpaceActivity.feeds, PersonalSpaceActivity.userSpace);
			activity.listView.setAdapter(PersonalSpaceActivity.adapter);
			activity.pullDownView.enableAutoFetchMore(true, 3);
			activity.pullDownView.notifyDidLoad();
			Log.d(PersonalSpaceActivity.logTag, "case WHAT_DID_LOAD_DATA_NO_DATA:");
			break;
		// Rebuilds the adapter from the static state and also calls notifyDataSetChanged on the
		// new instance.
		case 17:
			PersonalSpaceActivity.adapter = new PersonalSpacePullDownAdapter(activity.appContext,
					PersonalSpaceActivity.feeds, PersonalSpaceActivity.userSpace);
			// The new adapter is stored and set on listView here.
			activity.listView.setAdapter(PersonalSpaceActivity.adapter);
			PersonalSpaceActivity.adapter.notifyDataSetChanged();
			Log.d(PersonalSpaceActivity.logTag, "--通知adapter-");
			break;
		case 9:
			Log.d(PersonalSpaceActivity.logTag, "--case WHAT_DID_PRAISE:-");
			if (message.obj != null) {
				// obj's string form is parsed as a feeds index; for example, "4" adds one like to
				// feeds.get(4). Text that is not a number throws NumberFormatException, and an
				// index outside the list throws IndexOutOfBoundsException.
				int position = Integer.parseInt(message.obj.toString());
				int praiseCount = PersonalSpaceActivity.feeds.get(position).getTargetGoodNum();
				PersonalSpaceActivity.feeds.get(position).setTargetGoodNum(
						praiseCount + 1);
				Log.d(PersonalSpaceActivity.logTag,
						"--userFeedList.get(position).getTargetGoodNum()->>"
								+ PersonalSpaceActivity.feeds.get(position)
										.getTargetGoodNum());
				PersonalSpaceActivity.adapter.notifyDataSetChanged();
			}
			break;
		// feeds is replaced only when obj is non-null. Nothing is bound yet; the list appears once
		// HeadInfoTask reaches case 11.
		case 0:
			Log.d(PersonalSpaceActivity.logTag, "--case WHAT_DID_LOAD_DATA");
			if (message.obj != null) {
				PersonalSpaceActivity.feeds = (List<QUserFeed>) message.obj;
			}
			new HeadInfoTask(activity).execute(new String[] {
					activity.uid});
			break;
		// When obj is null the previous userSpace is kept. The adapter is still rebuilt, so the
		// feeds appear either way.
		case 11:
			Log.d(PersonalSpaceActivity.logTag, "--case WHAT_DID_LOAD_HEAD_DATA-");
			if (message.obj != null) {
				PersonalSpaceActivity.userSpace = (QUserSpace) message.obj;
				Log.d(PersonalSpaceActivity.logTag,
						"--mAdapter2.notifyDataSetChanged()-");
			} else {
				Log.d(PersonalSpaceActivity.logTag, "--msg.obj == null-");
			}
			PersonalSpaceActivity.adapter = new PersonalSpacePullDownAdapter(activity.appContext,
					PersonalSpaceActivity.feeds, PersonalSpaceActivity.userSpace);
			activity.listView.setAdapter(PersonalSpaceActivity.adapter);
			activity.pullDownView.enableAutoFetchMore(true, 3);
			activity.pullDownView.notifyDidLoad();
			break;
        }
    }
}
