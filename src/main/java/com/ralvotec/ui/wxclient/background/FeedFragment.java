/*
 * Home-page fragment that shows a pull-down feed list, a banner gallery, a session list and a row
 * of menu shortcuts. Feed pages are requested from worker threads, and outcomes come back as
 * numbered messages to feedHandler, which replaces or extends the static feedList and its adapter.
 * The list and adapter are static, so the receivers, listeners and later instances of this
 * fragment all share them. onAttach must run first, because onCreate and onViewCreated use client.
 * A 3-second Timer drives banner ticks and is started and stopped with hiding, pausing and
 * resuming.
 */
package com.ralvotec.ui.wxclient.background;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.ralvotec.ui.wxclient.FeedList;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.model.QUserFeed;
import com.ralvotec.service.business.messaging.UserInfoFetcher;
import com.ralvotec.service.business.messaging.SessionNavigator;
import com.ralvotec.ui.EditHomework;
import com.ralvotec.ui.adapter2.SessionListAdapter;
import com.ralvotec.ui.view.AdGallery;
import com.ralvotec.ui.view.DotIndicator;
import com.ralvotec.ui.wxclient.ESchoolClient;
import com.ralvotec.ui.wxclient.main.pulldown.MainPullDownAdapter;
import com.ralvotec.ui.wxclient.main.pulldown.PullDownView;
import com.ralvotec.ui.wxclient.main.pulldown.PullDownView.OnPullDownListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class FeedFragment extends Fragment implements
		AdapterView.OnItemClickListener, OnPullDownListener {

	static final String TAG = FeedFragment.class.getSimpleName();

	/**
	 * Set in onViewCreated to the feed URL plus the user id and a slash; requesters append the
	 * page and "/10", so page 2 gives prefix + "2/10".
	 */
	String feedUrlPrefix;

	private String schoolInfoUrl = com.ralvotec.base.ServerSetting.url("http://mobile.campus-app.example/mobile/school/info?schoolId=");

	ESchoolClient client;

	/**
	 * Null whenever no auto-scroll timer runs; a cancelled Timer cannot be rescheduled, so
	 * stopTimer drops it and startTimer makes a new one.
	 */
	private Timer scrollTimer = null;

	private int bannerPosition = 0;

	private int bannerCount = 0;

	private ImageListAdapter bannerAdapter;

	private SessionListAdapter sessionAdapter;

	private SessionNavigator sessionService = new SessionNavigator();

	ListView sessionListView;

	List<String> bannerTitles = null;

	List<SessionManagerData> sessions = new ArrayList<SessionManagerData>();

	private RefreshReceiver2 homeReceiver = new RefreshReceiver2(this);

	String sessionTitle = "";

	boolean hidden = false;

	PullDownView pullDownView;

	ListView pullListView;

	/**
	 * 1-based feed page last requested; refresh and reload set it back to 1 and load-more raises
	 * it.
	 */
	int page = 1;

	public static MainPullDownAdapter feedAdapter;

	/**
	 * Static, so it outlives the view and is shared with the receiver, the item click listener and
	 * the handler; it is replaced on load and refresh, appended to on load-more and cleared on
	 * destroy.
	 */
	static FeedList feedList;

	public static QUserFeed currentFeed = new QUserFeed();

	private AdGallery adGallery;

	private ViewGroup emptyView;

	private ImageView emptyImage;

	DotIndicator dotIndicator;

	float heightRatio;

	Handler timerHandler = new ImageHeightHandler(this);

	/**
	 * Last pending-notification count seen by UnreadPollThread, which compares against it every
	 * second.
	 */
	int lastUnread = 0;

	/**
	 * bindViews returns at once while this is false.
	 */
	boolean visible = false;

	// 通讯录联系人信息缓存
	SparseArray<ContactViewData> contactCache = new SparseArray<ContactViewData>();

	/**
	 * True from onCreate until the next onViewCreated; a later view creation rebinds the existing
	 * static list through message 8 instead of fetching.
	 */
	private static boolean firstLoad;

	/**
	 * Load-more clears it before a request and the handler sets it again when a page comes back
	 * with items; an empty page leaves it false.
	 */
	static boolean hasMore = true;

	private View.OnClickListener menuClickListener = new MenuClickListener(this);

	/**
	 * Receives the what codes handled in FeedMessageHandler, so list and adapter changes run on
	 * that handler's thread.
	 */
	Handler feedHandler = new FeedMessageHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {

		firstLoad = true;
		this.loadData();
		// 广播注册
		IntentFilter intentFilter = new IntentFilter(
				"RefresHomePageNewMsg");
		// One receiver instance is registered under three separate filters, one per action.
		client.registerReceiver(this.homeReceiver, intentFilter);

		intentFilter = new IntentFilter(
				"RefresHomePageScrollBar");
		client.registerReceiver(this.homeReceiver, intentFilter);

		intentFilter = new IntentFilter(
				"on_user_scenes_switch");
		client.registerReceiver(this.homeReceiver, intentFilter);

		// Both comment actions reach commentReceiver, which edits counts in the static feedList.
		registerAction("comment_del_success_main");

		registerAction("comment_add_success_main");

		// 如果应用不是在即时状态，则开启一个消息数监控线程
		if (!ESchoolApplication.getInstance().inForeground) {
			this.lastUnread = ESchoolApplication.getInstance().pendingNotifyCount;
			// The thread ends by itself once the pending count stops rising.
			Thread t = new UnreadPollThread(this);
			t.start();
		}

		super.onCreate(savedInstanceState);
	}

	private void registerAction(String action) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(action);
		client.registerReceiver(commentReceiver, intentFilter);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		feedUrlPrefix = com.ralvotec.base.ServerSetting.url("http://api.campus-app.example/app-api/feed/")
				+ ESchoolApplication.getUserInfo().userId + "/";

		// 下拉列表初始化构建

		pullDownView = (PullDownView) view.findViewById(R.id.feedListView);
		pullDownView.setOnPullDownListener(this);
		pullListView = pullDownView.getListView();
		feedAdapter = new MainPullDownAdapter(client, feedList);
		pullListView.setAdapter(feedAdapter);
		pullDownView.enableAutoFetchMore(true, 1);
		pullListView.setOnItemClickListener(new FeedItemClickListener(this));

		// Clearing the flag here makes any later onViewCreated reuse the static list rather than
		// fetch page 1 again.
		if ( firstLoad ) {
			firstLoad = false;
			new Thread(new LoadDataRunnable(this)).start();
		} else {
			feedHandler.obtainMessage(8).sendToTarget();
		}
		client.actionButton.setOnClickListener(new ReloadClickListener(this));
		// All five shortcut views share one MenuClickListener, which switches on the view id.
		for (int id : new int[] { R.id.linear_top, R.id.linear_top1, R.id.linear_top2, R.id.linear_center, R.id.linear_bottom1 }) {
			view.findViewById(id).setOnClickListener(menuClickListener);
		}

		try {
			feedAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onViewCreated(view, savedInstanceState);
	}

	private void stopTimer() {
		if (this.scrollTimer != null) {
			this.scrollTimer.cancel();
			this.scrollTimer = null;
		}
	}

	private void startTimer() {
		// Skipped while hidden or already running, so repeated calls from onResume,
		// onHiddenChanged and bindViews never stack timers.
		if (!hidden && this.scrollTimer == null) {
			this.scrollTimer = new Timer();
			// The first tick also comes 3000 ms after scheduling, not at once.
			this.scrollTimer.schedule(new AutoScrollTask(this), 3000, 3000);// 每间隔3秒钟发送一次消息
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		int type = ESchoolApplication.getUserInfo().userType;
		UserType.patriarch.getCode();
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.main_feed, null);

		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		this.hidden = hidden;
		// The hidden flag is passed in, so updateTitle sets the title when the fragment is shown
		// (hidden false) and does nothing when it is hidden.
		this.updateTitle(this.hidden);
		if (this.hidden) {
			this.stopTimer();

		} else {
			this.startTimer();

		}
		super.onHiddenChanged(hidden);
	}

	/**
	 * Only a false argument has an effect: it sets the school-name title and clears the activity's
	 * loading state.
	 */
	void updateTitle(boolean visible) {
		if (!visible) {
			client.setTitle2(ESchoolApplication.getUserInfo().getSchoolName() + "·E校通");
			client.setLoading(false);
			return;
		}
	}

	/**
	 * Builds the banner and session views from bannerTitles and sessions, and touches every banner
	 * and session view field when visible is true.
	 */
	void bindViews() {

		if (!this.visible)
			return;

		// A null or empty title list counts as no banner: the empty view shows and no timer is
		// started here.
		boolean show = bannerTitles != null && bannerTitles.size() > 0;

		if (show) {

			this.bannerAdapter = new ImageListAdapter(this, client, bannerTitles);

			this.adGallery.setAdapter(this.bannerAdapter);
			this.adGallery
					.setOnItemSelectedListener(new DotSelectListener(this));

			this.startTimer();

			// bannerPosition restarts at 0 and bannerCount takes the adapter's count, so an
			// adapter count of 4 gives 4 dots and bannerCount 4.
			this.dotIndicator.setCount(this.bannerAdapter.getCount());
			this.bannerPosition = 0;
			this.bannerCount = this.bannerAdapter.getCount();
			this.emptyView.setVisibility(View.GONE);
		} else {
			this.emptyView.setVisibility(View.VISIBLE);
		}

		if ( this.sessions.size() == 0) {
			this.emptyImage.setVisibility(View.VISIBLE);
		} else {
			this.emptyImage.setVisibility(View.GONE);
		}
		this.sessionAdapter = new SessionListAdapter(this.client,
				this.sessions, this.contactCache);

		this.sessionAdapter.setSessions(sessions);
		sessionListView.setAdapter(this.sessionAdapter);

		// Message 2 lets timerHandler size the session list to its row count, so 3 sessions give a
		// height of 3 × heightRatio.
		if (this.sessions.size() > 0) {
			Message msg = this.timerHandler.obtainMessage();
			msg.what = 2;
			msg.obj = this.sessions.size();
			this.timerHandler.sendMessage(msg);
		}
	}

	/**
	 * Starts the async loads and then binds at once with whatever data is already present; results
	 * of the tasks started here are not awaited.
	 */
	void refreshView() {
		Log.d(TAG, "refreshView loaddata");
		this.loadData();
		this.bindViews();
	}

	// 本地缓存中没有该联系人时向服务器查询
	static ContactViewData getContactViewData(SessionManagerData data) {
		// The system sender is looked up in the cache only and never fetched remotely;
		// point-to-point sessions are keyed by session id, others by sender id.
		ContactViewData contact;
		if (data.sender.equals(String.valueOf(UserType.sysESchool.getCode()))) {
			contact = ESchoolApplication.cacheManager.getContact(data.sender);
		} else {
			String sessionID;
			if (data.type == MessageType.ptp.getSourceNumberPrefix()) {
				sessionID = data.sessionID;
			} else {
				sessionID = data.sender;
			}
			contact = ESchoolApplication.cacheManager.getContact(sessionID);
			if (contact == null) {
				Log.d("NoticeSessionAdapter", "本地不存在该人:" + sessionID);
				UserInfo info = UserInfoFetcher.fetchUserInfo(sessionID);
				if (info == null) {
					Log.e("NoticeSessionAdapter",
							"远程没有找到该用户，用户ID:" + sessionID);
				} else {
					// The fetched contact is returned but not stored in cacheManager here; null is
					// returned when neither source knows the id.
					contact = info.toContactViewData();
				}
			}
		}
		return contact;
	}

	public void loadData() {
		// 获取滚动图片新闻, 学校类型
		bannerTitles = ESchoolApplication.getSchoolPicList();
		int schoolType = ESchoolApplication.getSchoolType();
		// School info is fetched only when there are no banner pictures and the school type is
		// still -1; contacts are loaded on every call.
		if ((bannerTitles == null || bannerTitles.size() <= 0)
				&& schoolType == -1) {
			new SchoolInfoTask(this, (byte) 0).execute(new String[0]);
		}
		new ContactLoadTask(this, (byte) 0).execute(new String[0]);

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		this.client = (ESchoolClient) activity;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is handled; every request still reaches the superclass.
		switch (requestCode) {
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				// 待发作业
				Bundle bundle = data.getExtras();
				ArrayList classList = (ArrayList) bundle
						.getSerializable("bundle_key_ui_homework_class_list");
				// A null or empty class list shows a toast instead of opening the editor.
				if (classList != null && classList.size() > 0) {
					// 条转到编辑界面
					Intent intent = new Intent(client, EditHomework.class);
					Bundle temp = new Bundle();
					temp.putSerializable(
							"bundle_key_ui_homework_class_list",
							classList);
					intent.putExtras(temp);
					this.startActivity(intent);
					client.overridePendingTransition(R.anim.in_from_right,
							R.anim.out_to_left);
				} else {
					Toast.makeText(client, "没有选择发送人！", Toast.LENGTH_LONG)
							.show();
				}
			}
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Posts what 9 with the boxed position, so the count change and the adapter refresh run in
	 * feedHandler.
	 */
	public final void increaseGoodNum(int position) {
		Message msg = feedHandler.obtainMessage(9);
		msg.obj = position;
		msg.sendToTarget();
	}

	/**
	 * Like every field initializer, this runs before onCreate registers it.
	 */
	private BroadcastReceiver commentReceiver = new CommentBroadcastReceiver(this);

	@Override
	public void onDestroy() {
		this.client.unregisterReceiver(this.homeReceiver);
		this.client.unregisterReceiver(this.commentReceiver);
		this.stopTimer();
		// 释放缓存
		if (feedList != null) {
			// This empties the static list that other holders share, not only this view's copy.
			feedList.clear();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {

		// Stopped on pause; onResume restarts it unless the fragment is hidden.
		this.stopTimer();
		super.onPause();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		Log.d(TAG, "item override");
	}

	@Override
	public void onResume() {
		Log.d(TAG, "--onResume()-");
		try {
			feedAdapter.notifyDataSetChanged();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (!hidden) {
			this.startTimer();
		}
		super.onResume();
	}

	/**
	 * Refresh and load-more each run on a new thread; when offline, they report to feedHandler as
	 * what 6 or what 7.
	 */
	@Override
	public void onRefresh() {
		// 下拉刷新
		new Thread(new RefreshRunnable(this)).start();
	}

	@Override
	public void onMore() {
		// 上拉加载更多
		new Thread(new LoadMoreRunnable(this)).start();
	}

}
