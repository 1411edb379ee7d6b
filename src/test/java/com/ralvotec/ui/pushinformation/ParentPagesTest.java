/*
 * Checks a parent's screens against the stub server after logging in a parent account. It covers
 * the default sessions made at first login, growth records on the home page, parenting articles
 * and school announcements pushed by the server, and the web container with its JavaScript bridge.
 * Pushed content is awaited by polling what the screens or the session store show, and list rows
 * are read through their adapters. Opened pages are fetched over HTTP from the server to confirm
 * they are served.
 */
package com.ralvotec.ui.pushinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.GrowthProcessData;
import com.ralvotec.service.business.messaging.SessionNavigator;
import com.ralvotec.testing.SchoolHarness;
import com.ralvotec.ui.ChatActivity;
import com.ralvotec.ui.HomePagePatriarchView;
import com.ralvotec.ui.webapp.CommonHtml5ContainerActivity;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.school.SchoolServer;

/** A parent's home page, parenting articles, school announcements and the web container. */
@RunWith(RobolectricTestRunner.class)
public class ParentPagesTest {
	private SchoolServer server;

	@Before
	public void setUp() throws Exception {
		server = SchoolHarness.start();
		SchoolHarness.bindService();
		assertTrue(SchoolHarness.lastLoginError(), SchoolHarness.login("13900000003", "abc333"));
	}

	@After
	public void tearDown() {
		SchoolHarness.stop();
	}

	/**
	 * True when at least one growth-record row has exactly this content.
	 */
	private static boolean hasRecord(HomePagePatriarchView page, String content) {
		return records(page, content) > 0;
	}

	/**
	 * Counts growth-record rows with exactly this content. Other row types and a missing adapter
	 * count as none, and the count catches a record shown twice.
	 */
	private static int records(HomePagePatriarchView page, String content) {
		android.widget.ListAdapter rows = ((com.ralvotec.ui.wxclient.main.pulldown.PullDownView) page.findViewById(R.id.pull_down_view)).getListView()
				.getAdapter();
		int found = 0;
		for (int i = 0; rows != null && i < rows.getCount(); i++) {
			Object row = rows.getItem(i);
			if (row instanceof GrowthProcessData && content.equals(((GrowthProcessData) row).getContent())) {
				found++;
			}
		}
		return found;
	}

	@Test
	public void firstLoginCreatesTheParentsDefaultSessions() {
		// Each default session is looked up by its name and the child's student ID.
		com.ralvotec.dao.SessionDao sessions = ESchoolApplication.cacheManager.getSessionDao();
		assertTrue(sessions.sessionExists("SchoolNotice", "300001"));
		assertTrue(sessions.sessionExists("Parentingknowledge", "300001"));
		assertTrue(sessions.sessionExists("HomeWorks", "300001"));
	}

	@Test
	public void homePageListsGrowthRecordsLoadsOlderAndShowsPushedOnes() {
		HomePagePatriarchView page = Robolectric.buildActivity(HomePagePatriarchView.class).setup().get();
		// onMore loads the records, and both of this child's records must show.
		page.onMore();
		assertTrue(SchoolHarness.idleUntil(() -> hasRecord(page, "课堂发言积极") && hasRecord(page, "准时到校"), 10000));
		assertFalse(hasRecord(page, "作业工整"));   // another child's record
		// A second onMore must send another list request, counted from the total before it.
		int asked = server.received("listDevelopment").size();
		page.onMore();
		assertTrue(SchoolHarness.idleUntil(() -> server.received("listDevelopment").size() > asked, 10000));
		// A pushed assessment must show exactly once. The idle after it appears gives a second
		// copy time to arrive before the count.
		server.assessment("300001", "乐于助人", 1);
		assertTrue(SchoolHarness.idleUntil(() -> hasRecord(page, "乐于助人"), 10000));
		SchoolHarness.idleUntil(() -> false, 300);
		assertEquals(1, records(page, "乐于助人"));
		server.score("300001", "数学 95", 1);
		assertTrue(SchoolHarness.idleUntil(() -> hasRecord(page, "数学 95"), 10000));
	}

	/**
	 * The row of a pushed page shows its title, picture and summary, and a tap opens the page, which the server serves.
	 */
	private static void rowShowsAndOpensItsPage(Activity list, ListView rows, String title, String summary) throws Exception {
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			android.view.View row = rows.getAdapter().getView(i, null, rows);
			// Rows come from getView and are matched on title. Only the first match is checked and
			// clicked; no match fails the test.
			if (title.equals(((TextView) row.findViewById(R.id.infantViewTitle)).getText().toString())) {
				assertEquals(summary, ((TextView) row.findViewById(R.id.infantViewContent)).getText().toString());
				assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.infantViewPic).getVisibility());
				shadowOf(rows).performItemClick(i);
				Intent web = shadowOf(list).getNextStartedActivity();
				assertEquals(CommonHtml5ContainerActivity.class.getName(), web.getComponent().getClassName());
				// Opens the URL from the started intent's web_app_url extra and expects the title
				// as its heading. try-with-resources closes the stream.
				try (java.io.InputStream page = new java.net.URL(web.getStringExtra("web_app_url")).openStream()) {
					assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<h1>" + title + "</h1>"));
				}
				return;
			}
		}
		throw new AssertionError("no row " + title);
	}

	private static void touch(android.view.View v, int action, float x) {
		// Sends one touch event at x with y fixed at 1 and no meta state; the same time is used as
		// down time and event time.
		v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 1, 0));
	}

	@Test
	public void parentingArticlesArriveOpenAndDeleteAndTheSwitchPersists() throws Exception {
		ParentingknowledgeMain main = Robolectric.buildActivity(ParentingknowledgeMain.class).setup().get();
		android.view.View slip = main.findViewById(R.id.slipswitch);
		// A down and an up at the same spot make a tap, which must turn parenting knowledge off.
		touch(slip, MotionEvent.ACTION_DOWN, 1);
		touch(slip, MotionEvent.ACTION_UP, 1);
		assertFalse(ESchoolApplication.isParentingKnowledgeOn());

		// Articles are still stored while the switch is off.
		server.article("春季育儿", "多喝水");
		// the session row previews the article's title
		assertTrue(SchoolHarness.idleUntil(() -> "春季育儿".equals(ESchoolApplication.cacheManager.getSessionDao()
				.findSessionById("Parentingknowledge").contentText), 10000));
		main.findViewById(R.id.checkPanel).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(ParentingknowledgeListActivity.class.getName(), open.getComponent().getClassName());
		ParentingknowledgeListActivity list = Robolectric.buildActivity(ParentingknowledgeListActivity.class, open)
				.setup().get();
		// Takes the row count before the next push, which must add exactly one row.
		int shown = list.chatAdapter.getCount();
		assertTrue(shown >= 1);
		server.article("夏季育儿", "防晒");
		assertTrue(SchoolHarness.idleUntil(() -> list.chatAdapter.getCount() == shown + 1, 10000));

		ListView rows = list.listView;
		rowShowsAndOpensItsPage(list, rows, "夏季育儿", "防晒");

		// Long-pressing row 0 opens a dialog. Clicking the item at deleteIndex removes one row,
		// back to the earlier count.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(list.deleteIndex);
		assertEquals(shown, list.chatAdapter.getCount());

		// A new screen reads the saved setting, so the switch stays off.
		ParentingknowledgeMain reopened = Robolectric.buildActivity(ParentingknowledgeMain.class).setup().get();
		assertFalse(ESchoolApplication.isParentingKnowledgeOn());
		assertTrue(reopened.slipSwitch != null);
	}

	@Test
	public void schoolAnnouncementsArriveOpenAndDelete() throws Exception {
		server.announcement("放假通知", "明天放假");
		assertTrue(SchoolHarness.idleUntil(() -> "放假通知".equals(ESchoolApplication.cacheManager.getSessionDao()
				.findSessionById("SchoolNotice").contentText), 10000));
		// A bare Activity gives openSession something to start from. The intent it records must
		// target SchoolNoticeListActivity.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		SessionManagerData session = ESchoolApplication.cacheManager.getSessionDao().findSessionById("SchoolNotice");
		SessionNavigator.openSession(host, session, true);
		Intent open = shadowOf(host).getNextStartedActivity();
		assertEquals(SchoolNoticeListActivity.class.getName(), open.getComponent().getClassName());
		SchoolNoticeListActivity list = Robolectric.buildActivity(SchoolNoticeListActivity.class, open).setup().get();
		int shown = list.noticeAdapter.getCount();
		assertTrue(shown >= 1);
		server.announcement("运动会", "下周运动会");
		assertTrue(SchoolHarness.idleUntil(() -> list.noticeAdapter.getCount() == shown + 1, 10000));
		rowShowsAndOpensItsPage(list, list.listView, "运动会", "下周运动会");
		list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, null, 0, 0);
		// In this dialog, item 1 is clicked, and one row must go away.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(shown, list.noticeAdapter.getCount());
	}

	@Test
	public void webAppKeepsItsPageGivesCredentialsToItsHostAloneAndOpensAChat() throws Exception {
		Intent intent = new Intent(SchoolHarness.app(), CommonHtml5ContainerActivity.class);
		intent.putExtra("web_app_url", server.httpBase() + "/mobile/trends/list");
		org.robolectric.android.controller.ActivityController<CommonHtml5ContainerActivity> screen =
				Robolectric.buildActivity(CommonHtml5ContainerActivity.class, intent).setup();
		CommonHtml5ContainerActivity web = screen.get();
		android.webkit.WebView view = (android.webkit.WebView) web.findViewById(R.id.containerWebContent);
		// coming back to the screen keeps the page the web app went on to
		view.loadUrl(server.httpBase() + "/mobile/trends/list?page=2");
		// Pausing and resuming again must not reload the first URL; the view keeps the page it
		// moved to.
		screen.pause().stop().restart().start().resume();
		assertEquals(server.httpBase() + "/mobile/trends/list?page=2", view.getUrl());
		// the user's credentials go to the web app's host alone
		String[] answer = new String[1];
		// Records which callback the WebView client chose: the user name passed to proceed, or
		// "cancel".
		android.webkit.HttpAuthHandler auth = new android.webkit.HttpAuthHandler() {
			@Override public void proceed(String user, String password) { answer[0] = user; }
			@Override public void cancel() { answer[0] = "cancel"; }
		};
		// A host other than the server's is refused.
		shadowOf(view).getWebViewClient().onReceivedHttpAuthRequest(view, auth, "other.example", "");
		assertEquals("cancel", answer[0]);
		shadowOf(view).getWebViewClient().onReceivedHttpAuthRequest(view, auth,
				android.net.Uri.parse(server.httpBase()).getHost(), "");
		// For the server's host, proceed receives the logged-in user's ID as the user name.
		assertEquals(ESchoolApplication.getUserInfo().userId, answer[0]);
		// The bridge registered as ESchoolModule is called through reflection, the way a page
		// calls it.
		Object bridge = shadowOf(view).getJavascriptInterface("ESchoolModule");
		Method doChat = bridge.getClass().getMethod("doChat", String.class);
		// a page reaches only the methods marked for JavaScript
		assertTrue(doChat.isAnnotationPresent(JavascriptInterface.class));
		// doChat with a user ID must open a chat whose session ID is that ID.
		doChat.invoke(bridge, "100001");
		Intent chat = shadowOf(web).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("100001", ((SessionManagerData) chat.getSerializableExtra("bundle_key_chat_session_manager_data"))
				.sessionID);
	}
}
