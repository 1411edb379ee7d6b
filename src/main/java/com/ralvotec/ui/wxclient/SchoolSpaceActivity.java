/*
 * Shows school pictures in a gallery with a dot indicator, the school name, and a grid of contact
 * avatars. onCreate wires the views, registers a receiver for the new-message and scene-switch
 * broadcasts, then calls loadData and refreshPages. loadData starts a school-info task only when
 * the application has no picture list, and always starts a contact task. refreshPages rebuilds
 * both adapters from classNames, sessions and contactCache. onResume starts a poll thread and a
 * repeating timer, which onPause cancels.
 */
package com.ralvotec.ui.wxclient;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.ui.view.AdGallery;
import com.ralvotec.ui.view.DotIndicator;
import com.ralvotec.ui.webapp.CommonHtml5ContainerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 校园空间: 学校图片, 学校信息, 最近联系人头像
 */
public class SchoolSpaceActivity extends Activity {
	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this screen, so an
	 * older screen's teardown cannot clear a newer one.
	 */
	static SchoolSpaceActivity instance = null;
	Activity activity;
	AdGallery adGallery;
	DotIndicator dotIndicator;
	ScrollView scrollView;
	Handler handler = new SchoolSpaceHandler(this);
	int currentPage = 0;
	int pageCount = 0;
	/** 加载学校信息失败时的提示 */
	String pendingUrl = "";
	int sceneIndex = 0;
	List<SessionManagerData> sessions = new ArrayList<SessionManagerData>();
	/** 学校图片地址 */
	ArrayList<String> classNames;
	/**
	 * Keyed by index into sessions; refreshPages reads keys 0 to sessions.size()-1 and skips
	 * missing entries and entries without an avatar.
	 */
	Map<Integer, ContactViewData> contactCache = new HashMap<Integer, ContactViewData>();
	private GridView avatarGrid;
	private TextView infoText;
	private Timer timer;
	private SchoolSpaceReceiver receiver = new SchoolSpaceReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.school_space_activity);
		instance = this;
		activity = this;
		scrollView = (ScrollView) findViewById(R.id.school_space_scroll);
		adGallery = (AdGallery) findViewById(R.id.school_space_gallery);
		adGallery.setOnItemClickListener(new SchoolSpaceItemClickListener(this));
		adGallery.setOnItemSelectedListener(new SchoolSpaceItemSelectedListener(this));
		dotIndicator = (DotIndicator) findViewById(R.id.school_space_dots);
		infoText = (TextView) findViewById(R.id.school_space_info);
		infoText.setOnClickListener(new SchoolSpaceNavClickListener(this));
		avatarGrid = (GridView) findViewById(R.id.school_space_avatars);
		((Button) findViewById(R.id.school_space_home)).setOnClickListener(new SchoolSpaceBackClickListener(this));
		((Button) findViewById(R.id.school_space_refresh)).setOnClickListener(new SchoolSpaceClickListener(this));
		IntentFilter filter = new IntentFilter("RefresHomePageNewMsg");
		filter.addAction("on_user_scenes_switch");
		registerReceiver(receiver, filter);
		loadData();
		refreshPages();
	}

	@Override
	protected void onResume() {
		super.onResume();
		sceneIndex = ESchoolApplication.getInstance().pendingNotifyCount;
		new SchoolSpacePollThread(this).start();
		timer = new Timer();
		// First run after 3000 ms, then every 3000 ms. A new Timer is made on each resume because
		// a cancelled java.util.Timer cannot schedule again.
		timer.schedule(new SchoolSpaceTimerTask(this), 3000, 3000);
	}

	@Override
	protected void onPause() {
		timer.cancel();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	void loadData() {
		classNames = ESchoolApplication.getSchoolPicList();
		if (classNames == null || classNames.size() == 0) {
			new SchoolInfoLoadTask(this).execute();
		}
		new ContactLoadTask2(this).execute();
	}

	void refreshPages() {
		infoText.setText(ESchoolApplication.getUserInfo().getSchoolName());
		// A null picture list falls back to an empty one, so the gallery and dots show zero pages.
		List<String> pics = classNames == null ? new ArrayList<String>() : classNames;
		adGallery.setAdapter(new AvatarAdapter(this, this, pics));
		pageCount = pics.size();
		currentPage = 0;
		dotIndicator.setCount(pageCount);
		List<String> avatars = new ArrayList<String>();
		// Example: with three sessions and cache entries only at 0 and 2, the grid shows two
		// avatars in that order.
		for (int i = 0; i < sessions.size(); i++) {
			ContactViewData contact = contactCache.get(i);
			if (contact != null && contact.contactAvatar != null) {
				avatars.add(contact.contactAvatar);
			}
		}
		avatarGrid.setAdapter(new AvatarAdapter(this, this, avatars));
	}

	void openWebApp() {
		Intent intent = new Intent(this, CommonHtml5ContainerActivity.class);
		intent.putExtra("web_app_url", com.ralvotec.base.ServerSetting.url("http://mobile.campus-app.example/mobile/trends/list"));
		startActivity(intent);
	}

	void handleActionClick() {
		loadData();
		refreshPages();
	}

	void refreshHomePageNewMsg() {
		new ContactLoadTask2(this).execute();
	}

	static ContactViewData createContactViewData(SessionManagerData data) {
		// Point-to-point sessions look up the contact by session id; all other types use the
		// sender.
		String id = data.type == MessageType.ptp.getSourceNumberPrefix() ? data.sessionID : data.sender;
		return ESchoolApplication.cacheManager.getContact(id);
	}

	/**
	 * Clears the live screen's sessions and contact cache so the next refreshPages shows no
	 * avatars from the old scene. Does nothing when no screen exists.
	 */
	static void onUserScenesSwitch() {
		if (instance != null) {
			instance.sessions.clear();
			instance.contactCache.clear();
		}
	}

	static void refreshCurrentItem() {
		if (instance != null) {
			instance.refreshPages();
		}
	}
}
