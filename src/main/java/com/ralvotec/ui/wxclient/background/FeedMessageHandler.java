/*
 * Applies feed outcomes to the fragment's list view by what code: 0 initial load, 1 refresh, 2
 * load-more, 5 to 7 offline errors for load, refresh and more, 8 rebind, 9 like count, 20 no
 * network. Each load, refresh or more outcome ends with the matching PullDownView notify call,
 * which releases the pull indicator.
 */
package com.ralvotec.ui.wxclient.background;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvotec.ui.wxclient.FeedList;
import com.ralvotec.R;
import com.ralvotec.model.QUserFeed;
import com.ralvotec.ui.wxclient.main.pulldown.MainPullDownAdapter;
import com.ralvotec.util.ToastUtil;

final class FeedMessageHandler extends Handler {

	final FeedFragment fragment;
	
	FeedMessageHandler(FeedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (msg.obj != null) {
				FeedFragment.feedList = (FeedList) msg.obj;
				// A new adapter is built around the received list and set on the ListView, because
				// the static reference itself has changed.
				FeedFragment.feedAdapter = new MainPullDownAdapter(this.fragment.client, FeedFragment.feedList);
				this.fragment.pullListView.setAdapter(FeedFragment.feedAdapter);
				this.fragment.pullDownView.enableAutoFetchMore(true, 1);
			} else {
				ToastUtil.show(this.fragment.client, this.fragment.client.getResources().getString(R.string.xlistview_error_init_network), Toast.LENGTH_SHORT);
			}
			this.fragment.pullDownView.notifyDidLoad();
			break;

		case 1:
			if (msg.obj != null) {
				FeedList result = (FeedList) msg.obj;
				// An empty refresh keeps the old list and marks no more pages; a null result
				// changes nothing but still ends the refresh and the loading state.
				if ( result.size() == 0 ) {
					FeedFragment.hasMore = false;
					ToastUtil.show(this.fragment.client, this.fragment.client.getResources().getString(R.string.xlistview_no_more_data));
				} else {
					FeedFragment.hasMore = true;
					FeedFragment.feedList = new FeedList();
					FeedFragment.feedList.clear();
					FeedFragment.feedList = result;
					FeedFragment.feedAdapter = new MainPullDownAdapter(this.fragment.client, FeedFragment.feedList);
					this.fragment.pullListView.setAdapter(FeedFragment.feedAdapter);
					this.fragment.pullDownView.enableAutoFetchMore(true, 1);
				}
			}
			this.fragment.pullDownView.notifyDidRefresh();
			this.fragment.client.setLoading(false);
			break;

		case 5:
			this.fragment.pullDownView.enableAutoFetchMore(true, 1);
			this.fragment.pullDownView.notifyDidLoad();
			ToastUtil.show(this.fragment.client, this.fragment.client.getString(R.string.xlistview_network_error));
			break;

		case 6:
			this.fragment.pullDownView.notifyDidRefresh();
			ToastUtil.show(this.fragment.client, this.fragment.client.getString(R.string.xlistview_network_error));
			break;

		case 7:
			this.fragment.pullDownView.notifyDidMore();
			ToastUtil.show(this.fragment.client, this.fragment.client.getString(R.string.xlistview_network_error));
			break;
		case 8:
			// Rebinds the list already held in the static field without fetching.
			FeedFragment.feedAdapter = new MainPullDownAdapter(this.fragment.client, FeedFragment.feedList);
			this.fragment.pullListView.setAdapter(FeedFragment.feedAdapter);
			this.fragment.pullDownView.enableAutoFetchMore(true, 1);
			this.fragment.pullDownView.notifyDidLoad();
			break;
		case 9:
			if (msg.obj != null) {
				// msg.obj is the boxed Integer from increaseGoodNum, so 3 gives "3" and then 3;
				// the like count at that position rises by one.
				int feedposition = Integer.parseInt(msg.obj.toString());
				int k = ((QUserFeed) FeedFragment.feedList.get(feedposition)).getTargetGoodNum();
				((QUserFeed) FeedFragment.feedList.get(feedposition)).setTargetGoodNum(k+1);
				FeedFragment.feedAdapter.notifyDataSetChanged();
			}
			break;
		case 2:
			if (msg.obj != null) {
				FeedList result = (FeedList) msg.obj;
				if ( result.size() == 0 ) {
					FeedFragment.hasMore = false;
					ToastUtil.show(this.fragment.client, this.fragment.client.getResources().getString(R.string.xlistview_no_more_data));
				} else {
					FeedFragment.hasMore = true;
					// The same list object backs the current adapter, so appending and notifying
					// is enough; feedList must already be non-null.
					FeedFragment.feedList.addAll(result);
					FeedFragment.feedAdapter.notifyDataSetChanged();
				}
			} else {
				ToastUtil.show(this.fragment.client, this.fragment.client.getResources().getString(R.string.xlistview_no_more_data), Toast.LENGTH_SHORT);
			}
			this.fragment.pullDownView.notifyDidMore();
			break;
		case 20:
			ToastUtil.show(this.fragment.client, this.fragment.client.getResources().getString(R.string.network_not_connected));
			break;
		default:
			break;
		}
	}
}
