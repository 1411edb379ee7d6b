/*
 * Drives the logged-in main screen through Robolectric against a SchoolServer started for each
 * test. setUp starts the server, binds the service, logs in the teacher account and builds
 * ESchoolClient opened on page 1, and tearDown stops everything. Tests reach tab pages through the
 * pager's fragment tags, set up or inspect data through server.store and server.ops, and wait for
 * asynchronous work with SchoolHarness.idleUntil, which polls a condition up to a millisecond
 * limit. Started screens are checked through the intent queue of the activity's shadow, and toasts
 * and dialogs through the latest ones Robolectric recorded.
 */
package com.ralvotec.ui.wxclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.testing.SchoolHarness;
import com.ralvotec.ui.ChatActivity;
import com.ralvotec.ui.contact.ContactClassListActivity;
import com.ralvotec.ui.setting.AboutMeView;
import com.ralvotec.ui.setting.RemindView;
import com.ralvotec.ui.view.MySlipSwitch;
import com.ralvotec.ui.webapp.CommonHtml5ContainerActivity;
import com.ralvotec.ui.wxclient.background.FeedFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.school.SchoolServer;

/** The main screen (tabs, feed, conversations, apps, side menu, back twice) and the settings screens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Started anew in setUp for each test; tests edit its store to plant data and read it back to
	 * check what the app sent.
	 */
	private SchoolServer server;
	private ESchoolClient client;

	@Before
	public void setUp() throws Exception {
		server = SchoolHarness.start();
		SchoolHarness.bindService();
		// The login must succeed before the activity is built; if it fails, the assertion message
		// carries the harness's last login error.
		assertTrue(SchoolHarness.lastLoginError(), SchoolHarness.login("13900000001", "abc111"));
		// The extra picks the pager page the screen opens on, here index 1, so the home tab is not
		// the starting page.
		Intent intent = new Intent(SchoolHarness.app(), ESchoolClient.class).putExtra("ui_maineschool_page_index", 1);
		// setup() takes the activity through create, start, resume and visible, so its views and
		// pager fragments exist when a test begins.
		client = Robolectric.buildActivity(ESchoolClient.class, intent).setup().get();
		// The condition never becomes true, so the call only lets queued work run until the 200 ms
		// limit before any test starts.
		SchoolHarness.idleUntil(() -> false, 200);
	}

	@After
	public void tearDown() {
		SchoolHarness.stop();
	}

	/**
	 * Finds a pager page by the tag FragmentPagerAdapter gives its fragments: "android:switcher:",
	 * the pager id, a colon and the position.
	 */
	private Fragment page(int index) {
		return client.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.ac_main_viewpager + ":" + index);
	}

	/**
	 * Builds the minimal user reference a pushed chat carries: the user id and the fixed school
	 * 500001.
	 */
	private static JsonObject person(String userId) {
		JsonObject u = new JsonObject();
		u.addProperty("userId", userId);
		u.addProperty("schoolId", "500001");
		return u;
	}

	/**
	 * Sends only a key-up event, so these tests need the screen to react to the release of the
	 * back key.
	 */
	private void back() {
		client.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void tabsSwitchPagesAndBackTwiceLeaves() {
		ViewPager pager = (ViewPager) client.findViewById(R.id.ac_main_viewpager);
		int[] tabs = { R.id.ac_tab_home, R.id.ac_tab_classspace, R.id.ac_tab_message, R.id.ac_tab_more };
		int[] labels = { R.id.ac_tab_home_label, R.id.ac_tab_classspace_label, R.id.ac_tab_message_label, R.id.ac_tab_more_label };
		int selected = client.getResources().getColor(R.color.highlighted_icon_color);
		// Walks the tabs from last to first, checking after each click that the pager moved to
		// that index and that the tab's label took the highlight color; the loop ends on the home
		// page.
		for (int i = 3; i >= 0; i--) {
			client.findViewById(tabs[i]).performClick();
			assertEquals(i, pager.getCurrentItem());
			assertEquals(selected, ((TextView) client.findViewById(labels[i])).getCurrentTextColor());
		}
		// The first back press only shows the exit hint and keeps the activity; the second one
		// finishes it.
		back();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(client.isFinishing());
		back();
		assertTrue(client.isFinishing());
	}

	@Test
	public void homeFeedListsSchoolFeedRefreshesAndReloads() {
		// Waits up to 15 s for the static feed adapter to exist and hold exactly as many rows as
		// the server has feeds.
		assertTrue(SchoolHarness.idleUntil(() -> FeedFragment.feedAdapter != null && FeedFragment.feedAdapter.getCount() == server.store.feeds.size(), 15000));
		android.view.ViewGroup home = (android.view.ViewGroup) page(0).getView();
		// getView with a null convert view builds a fresh row, so the check reads what the adapter
		// renders for positions 0 and 1 without any list layout.
		assertEquals("小明今天画了一幅画", ((TextView) FeedFragment.feedAdapter.getView(0, null, home)
				.findViewById(R.id.tv_message)).getText().toString());
		assertEquals("开学第一天", ((TextView) FeedFragment.feedAdapter.getView(1, null, home)
				.findViewById(R.id.tv_blogid_title)).getText().toString());
		// Copies an existing feed and gives it new feed and target ids and a later time, so the
		// refresh must bring one more row rather than a duplicate.
		JsonObject fresh = server.store.feeds.get(0).deepCopy();
		fresh.addProperty("feedid", 990001);
		fresh.addProperty("targetid", 990001);
		fresh.addProperty("feedtime", "2099-01-01 08:00:00");
		server.store.feeds.add(fresh);
		((FeedFragment) page(0)).onRefresh();
		assertTrue(SchoolHarness.idleUntil(() -> FeedFragment.feedAdapter.getCount() == server.store.feeds.size(), 15000));
		// a reload that gets nothing ends the loading state
		server.stop();
		client.actionButton.performClick();
		assertEquals(android.view.View.GONE, client.actionButton.getVisibility());
		assertTrue(SchoolHarness.idleUntil(() -> client.actionButton.getVisibility() == android.view.View.VISIBLE, 15000));
	}

	/** Praises the first feed row and waits for the toast. */
	private void praiseFirstRow(String toast) {
		// Clears recorded toasts so a toast from an earlier praise cannot satisfy the wait.
		ShadowToast.reset();
		FeedFragment.feedAdapter.getView(0, null, (android.view.ViewGroup) page(0).getView()).findViewById(R.id.ll_goodnum).performClick();
		assertTrue(SchoolHarness.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 10000));
	}

	@Test
	public void firstPraiseCountsOnceAndARepeatIsRefused() {
		assertTrue(SchoolHarness.idleUntil(() -> FeedFragment.feedAdapter != null && FeedFragment.feedAdapter.getCount() > 0, 15000));
		praiseFirstRow("赞成功");
		assertEquals(1, server.store.goods.size());
		// Waits until the adapter's first item shows one praise, so the app updated its own copy
		// as well as the server.
		assertTrue(SchoolHarness.idleUntil(() -> FeedFragment.feedAdapter.getItem(0) instanceof com.ralvotec.model.QUserFeed
				&& ((com.ralvotec.model.QUserFeed) FeedFragment.feedAdapter.getItem(0)).getTargetGoodNum() == 1, 5000));
		praiseFirstRow("你已经赞过了");
		assertEquals(1, server.store.goods.size());
		// Sums targetGoodNum over all server feeds: the total stays 1, so the refused praise
		// raised no count.
		assertEquals(1, server.store.feeds.stream().mapToInt(f -> f.get("targetGoodNum").getAsInt()).sum());
	}

	@Test
	public void homeTilesOpenTheirScreensSchoolNoticeRightAfterTheFirstLogin() {
		// Tiles and expected screens pair up by index; two of the tiles open the HTML5 container.
		int[] tiles = { R.id.linear_top, R.id.linear_top1, R.id.linear_top2, R.id.linear_center, R.id.linear_bottom1 };
		Class<?>[] screens = { com.ralvotec.ui.pushinformation.SchoolNoticeListActivity.class,
				ContactClassListActivity.class, CommonHtml5ContainerActivity.class, CommonHtml5ContainerActivity.class,
				com.ralvotec.ui.homepage.HomeSchoolInfo.class };
		for (int i = 0; i < tiles.length; i++) {
			page(0).getView().findViewById(tiles[i]).performClick();
			// getNextStartedActivity takes the intent off the shadow's queue, so each pass sees
			// only the activity its own click started, and null means the tile started nothing.
			Intent started = shadowOf(client).getNextStartedActivity();
			assertNotNull(screens[i].getName(), started);
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void conversationListShowsOpensAndDeletesSessions() throws Exception {
		// a colleague writes twice: the chat arrives as a push and becomes a session with two unread
		for (int n = 1; n <= 2; n++) {
			JsonObject chat = new JsonObject();
			chat.addProperty("id", "hello-" + n);
			chat.addProperty("type", MessageType.ptp.getSourceNumberPrefix());
			chat.addProperty("status", "S");
			chat.addProperty("time", "2026-12-17 09:0" + n + ":00");
			chat.add("sender", person("100002"));
			JsonArray receivers = new JsonArray();
			receivers.add(person("100001"));
			chat.add("receivers", receivers);
			JsonObject content = new JsonObject();
			content.addProperty("contentType", "text");
			content.addProperty("src", "你好" + n);
			chat.add("content", content);
			server.ops.handle("chat", chat, "100002");
		}
		// The session is keyed by the sender's id and read from the local cache, so this waits
		// until both pushes were received and counted as unread.
		assertTrue(SchoolHarness.idleUntil(() -> {
			SessionManagerData s = ESchoolApplication.cacheManager.getSessionDao().findSessionById("100002");
			return s != null && s.unreadNum == 2;
		}, 10000));

		client.findViewById(R.id.ac_tab_message).performClick();
		// Calling onResume directly makes the conversation page reload its sessions after the tab
		// switch.
		page(2).onResume();
		ListView list = (ListView) page(2).getView().findViewById(R.id.message_list);
		// Position of the session for user 100002; it stays -1 when the list lacks it, which the
		// assertion below rejects.
		int row = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if ("100002".equals(((SessionManagerData) list.getAdapter().getItem(i)).sessionID)) {
				row = i;
			}
		}
		assertTrue(row >= 0);
		// populateItems lays out the rows so getChildAt can return the row whose unread badge is
		// read.
		shadowOf(list).populateItems();
		assertEquals("2", ((TextView) list.getChildAt(row).findViewById(R.id.sessionUnreadNum)).getText().toString());

		shadowOf(list).performItemClick(row);
		assertEquals(ChatActivity.class.getName(), shadowOf(client).getNextStartedActivity().getComponent().getClassName());

		// The long click opens a confirm dialog whose positive button must remove the session,
		// dropping the list by one row and clearing it from the cache.
		int before = list.getAdapter().getCount();
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(SchoolHarness.idleUntil(() -> list.getAdapter().getCount() == before - 1, 5000));
		assertEquals(null, ESchoolApplication.cacheManager.getSessionDao().findSessionById("100002"));
	}

	@Test
	public void spaceTabOpensSpacesAndMoreTabOpensAnApp() {
		client.findViewById(R.id.ac_tab_classspace).performClick();
		int[] rows = { R.id.rl_personal, R.id.rl_class, R.id.rl_school };
		Class<?>[] spaces = { PersonalSpaceActivity.class, ClassSpaceActivity.class, SchoolSpaceActivity.class };
		for (int i = 0; i < rows.length; i++) {
			page(1).getView().findViewById(rows[i]).performClick();
			assertEquals(spaces[i].getName(), shadowOf(client).getNextStartedActivity().getComponent().getClassName());
		}

		client.findViewById(R.id.ac_tab_more).performClick();
		GridView grid = (GridView) page(3).getView().findViewById(R.id.app_grid);
		shadowOf(grid).populateItems();
		// Finds the contacts app by its title instead of a fixed grid position.
		int contacts = -1;
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if ("通讯录".equals(((com.ralvotec.ui.menu.MenuItem) grid.getAdapter().getItem(i)).title)) {
				contacts = i;
			}
		}
		shadowOf(grid).performItemClick(contacts);
		assertEquals(ContactClassListActivity.class.getName(), shadowOf(client).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sideMenuShowsTheNewNickAfterASave() {
		// Opens the side menu first, so its name view exists before the profile save lands.
		client.toggle();
		// The profile runs as a separate activity; the wait below checks that the main screen,
		// still open, picks up the saved nick.
		ProfileTeacher profile = Robolectric.buildActivity(ProfileTeacher.class).setup().get();
		((android.widget.EditText) profile.findViewById(R.id.nick)).setText("王大明");
		profile.findViewById(R.id.benefit_save).performClick();
		assertTrue(SchoolHarness.idleUntil(() -> "王大明".equals(
				((TextView) client.findViewById(R.id.user_center_name)).getText().toString()), 10000));
	}

	@Test
	public void sideMenuOpensProfileAndSettingsWhoseRowsWork() {
		client.toggle();
		client.findViewById(R.id.user_center_profile).performClick();
		assertEquals(ProfileTeacher.class.getName(), shadowOf(client).getNextStartedActivity().getComponent().getClassName());
		client.findViewById(R.id.user_center_setting).performClick();
		// Each row click is checked by taking the next started intent, and the settings intent is
		// then used to build SettingView.
		Intent settings = shadowOf(client).getNextStartedActivity();
		assertEquals(SettingView.class.getName(), settings.getComponent().getClassName());

		SettingView setting = Robolectric.buildActivity(SettingView.class, settings).setup().get();
		setting.findViewById(R.id.setting_help).performClick();
		Intent help = shadowOf(setting).getNextStartedActivity();
		assertEquals(CommonHtml5ContainerActivity.class.getName(), help.getComponent().getClassName());
		assertNotNull(help.getStringExtra("web_app_url"));

		// remind on/off persists
		setting.findViewById(R.id.setting_remind).performClick();
		Intent remindIntent = shadowOf(setting).getNextStartedActivity();
		// Reads the setting before the switch is touched, so the test works whichever way it
		// starts.
		boolean wasOn = ESchoolApplication.isRemindOn();
		RemindView remind = Robolectric.buildActivity(RemindView.class, remindIntent).setup().get();
		MySlipSwitch slip = (MySlipSwitch) remind.findViewById(R.id.slip_switch);
		slip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// The press is at x 1; the release is at x 1 when remind was on and at width - 1 when it
		// was off, which must flip the stored setting.
		slip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, wasOn ? 1 : slip.getWidth() - 1, 1, 0));
		assertEquals(!wasOn, ESchoolApplication.isRemindOn());

		// about shows the version
		setting.findViewById(R.id.setting_about).performClick();
		AboutMeView about = Robolectric.buildActivity(AboutMeView.class, shadowOf(setting).getNextStartedActivity()).setup().get();
		// The label must read the fixed prefix followed by the version name the application
		// reports.
		assertEquals("当前版本：" + ESchoolApplication.getInstance().getAppVersionName(),
				((TextView) about.findViewById(R.id.text_current_version)).getText().toString());
	}
}
