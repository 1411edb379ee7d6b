/*
 * Checks the space screens against a SchoolServer started for each test, with the teacher account
 * logged in. Board messages are created by calling SpaceService.saveLeaveMsg directly. Feed items
 * are opened by placing a QUserFeed in ESchoolApplication.userFeed before building
 * ReviewSharePraiseActivity. Results are read from the screens' adapters, often static fields, and
 * from server.store. Rows are built through adapter.getView with no convert view, so checks do not
 * depend on list layout.
 */
package com.ralvotec.ui.wxclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.model.QSpaceLeaveMsg;
import com.ralvotec.model.QUserFeed;
import com.ralvotec.service.SpaceService;
import com.ralvotec.testing.SchoolHarness;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXTextObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.school.SchoolServer;

/** Class space and its board, school space, personal space and one feed item against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SpaceTest {
	/**
	 * Fresh per test; its store holds the feeds, board messages, comments, praises and blogs the
	 * screens load and change.
	 */
	private SchoolServer server;

	@Before
	public void setUp() throws Exception {
		server = SchoolHarness.start();
		SchoolHarness.bindService();
		assertTrue(SchoolHarness.lastLoginError(), SchoolHarness.login("13900000001", "abc111"));
	}

	@After
	public void tearDown() {
		SchoolHarness.stop();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Saves a text board message from uid to class 600101 through the service and returns the
	 * saved object, which carries the leaveid the reply test needs.
	 */
	private static QSpaceLeaveMsg boardMessage(String uid, String text) {
		QSpaceLeaveMsg m = new QSpaceLeaveMsg();
		m.setUid(uid);
		m.setMessage(text);
		m.setMsgtype(0);
		m.setTargettype("class");
		m.setTargetid("600101");
		return SpaceService.saveLeaveMsg(m).getResultObject();
	}

	@Test
	public void classSpaceShowsTeachersStudentsAndBoard() {
		boardMessage("200001", "老师辛苦了");
		ClassSpaceActivity space = Robolectric.buildActivity(ClassSpaceActivity.class).setup().get();
		// Waits for the class members and a two-row adapter: the header at position 0 and the one
		// board message at position 1.
		assertTrue(SchoolHarness.idleUntil(() -> space.students != null && space.adapter != null
				&& space.adapter.getCount() == 2, 10000));
		ListView list = space.listView;
		View head = space.adapter.getView(0, null, list);
		assertEquals("老师：2", text(head, R.id.tv_teatcher_count));
		assertEquals("班主任：王老师", text(head, R.id.idTVHeadmaster));
		assertEquals("学生：2", text(head, R.id.tv_class_member_count));
		assertEquals("一年级一班的家", text(head, R.id.tv_space_name));
		// white on the header's picture
		assertEquals(0xFFFFFFFF, ((TextView) head.findViewById(R.id.tv_space_name)).getCurrentTextColor());
		assertEquals(0xFFFFFFFF, ((TextView) head.findViewById(R.id.idTVHeadmaster)).getCurrentTextColor());
		assertEquals("老师辛苦了", text(space.adapter.getView(1, null, list), R.id.idTVLeaveMessage));
	}

	@Test
	public void replyToBoardMessageIsPostedAndAnEmptyOneIsNot() {
		QSpaceLeaveMsg msg = boardMessage("200001", "请问明天带什么");
		Intent intent = new Intent(SchoolHarness.app(), ClassSpaceLeaveMsgReplyActivitiy.class);
		// The reply screen finds the board message by its leaveid, passed as a string extra.
		intent.putExtra("bundle_key_class_space_selected_leaveid", String.valueOf(msg.getLeaveid()));
		ClassSpaceLeaveMsgReplyActivitiy reply = Robolectric.buildActivity(ClassSpaceLeaveMsgReplyActivitiy.class, intent)
				.setup().get();
		// Lets the screen load the message before any send.
		SchoolHarness.idleUntil(() -> false, 500);
		int before = server.store.leaveMsgs.size();
		// A send with the reply box empty must post nothing, so the stored board message count
		// stays the same.
		reply.findViewById(R.id.q_space_leave_msg_send_btn).performClick();
		SchoolHarness.idleUntil(() -> false, 500);
		assertEquals(before, server.store.leaveMsgs.size());
		((EditText) reply.findViewById(R.id.replyEdit)).setText("带水彩笔");
		reply.findViewById(R.id.q_space_leave_msg_send_btn).performClick();
		// The reply must then appear in the screen's replies list.
		assertTrue(SchoolHarness.idleUntil(() -> reply.replies.size() == 1, 10000));
		assertEquals("带水彩笔", reply.replies.get(0).getMessage());
		// what a parent of the class reads for that message
		assertEquals("带水彩笔", SpaceService.getLeaveMessages("1/leaveid/" + msg.getLeaveid() + "/1/10")
				.getResultObject().get(0).getMessage());
	}

	@Test
	@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // text with real sizes
	public void schoolSpaceShowsSchoolPhotosAndInfo() {
		SchoolSpaceActivity space = Robolectric.buildActivity(SchoolSpaceActivity.class).setup().get();
		// Waits for the photo gallery to get an adapter holding the school's two photos.
		assertTrue(SchoolHarness.idleUntil(() -> space.adGallery.getAdapter() != null
				&& space.adGallery.getAdapter().getCount() == 2, 10000));
		assertEquals("阳光小学", ((TextView) space.findViewById(R.id.school_space_info)).getText().toString());
		// the photos stay in view: nothing below them takes the focus and scrolls them away
		assertEquals(0, space.scrollView.getScrollY());
	}

	@Test
	public void personalSpaceListsTheUsersFeedAndPraiseAndCommentCountOnce() {
		Intent intent = new Intent(SchoolHarness.app(), PersonalSpaceActivity.class);
		intent.putExtra("bundle_key_personal_space_uid", "100001");
		// The controller is kept so the screen can be paused and resumed later in the test.
		org.robolectric.android.controller.ActivityController<PersonalSpaceActivity> screen =
				Robolectric.buildActivity(PersonalSpaceActivity.class, intent).setup();
		PersonalSpaceActivity space = screen.get();
		// The adapter is a static field of PersonalSpaceActivity; two rows are expected, and row 1
		// holds the user's feed item.
		assertTrue(SchoolHarness.idleUntil(() -> PersonalSpaceActivity.adapter != null
				&& PersonalSpaceActivity.adapter.getCount() == 2, 10000));
		View row = PersonalSpaceActivity.adapter.getView(1, null, space.listView);
		assertEquals("王老师", text(row, R.id.username_tv));
		// As on the home feed: one praise is stored, a repeat is refused, and the summed
		// targetGoodNum over all server feeds stays 1.
		praiseRow(space, "赞成功");
		assertEquals(1, server.store.goods.size());
		praiseRow(space, "你已经赞过了");
		assertEquals(1, server.store.goods.size());
		assertEquals(1, server.store.feeds.stream().mapToInt(f -> f.get("targetGoodNum").getAsInt()).sum());

		// a comment written on the item counts once, though the space came back in between
		screen.pause().resume();
		// Takes the last loaded feed and its comment count before commenting; the item screen
		// reads the feed from ESchoolApplication.userFeed.
		QUserFeed feed = PersonalSpaceActivity.feeds.get(PersonalSpaceActivity.feeds.size() - 1);
		int comments = feed.getTargetCommentNum();
		ESchoolApplication.userFeed = feed;
		ReviewSharePraiseActivity item = Robolectric.buildActivity(ReviewSharePraiseActivity.class).setup().get();
		item.commentInput.setText("写得好");
		item.findViewById(R.id.pulldown_double_reply_button).performClick();
		assertTrue(SchoolHarness.idleUntil(() -> feed.getTargetCommentNum() != comments, 10000));
		// After the count changes, idles another 300 ms so a late second update would show, then
		// requires exactly one more comment.
		SchoolHarness.idleUntil(() -> false, 300);
		assertEquals(comments + 1, feed.getTargetCommentNum());
	}

	/**
	 * Clears toasts, rebuilds row 1 and clicks its praise icon, then waits up to 10 s for the
	 * expected toast.
	 */
	private static void praiseRow(PersonalSpaceActivity space, String toast) {
		ShadowToast.reset();
		PersonalSpaceActivity.adapter.getView(1, null, space.listView).findViewById(R.id.ll_good_iv).performClick();
		assertTrue(SchoolHarness.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 10000));
	}

	private ReviewSharePraiseActivity openFeedItem() {
		// Builds a doid-type item with a fixed target id and JSON feed_data holding the message
		// the share test expects.
		QUserFeed feed = new QUserFeed();
		feed.setUid("100001");
		feed.setUsername("王老师");
		feed.setTargetid(700001L);
		feed.setTargetidtype("doid");
		feed.setFeed_data("{\"message\":\"今天春游\"}");
		feed.setFeedtime("2026-09-03 10:00:00");
		ESchoolApplication.userFeed = feed;
		ReviewSharePraiseActivity item = Robolectric.buildActivity(ReviewSharePraiseActivity.class).setup().get();
		((ViewPager) item.findViewById(R.id.viewPager)).setCurrentItem(1);
		// Switches the item's pager to page 1 and idles 600 ms so that page loads before the
		// caller acts on it.
		SchoolHarness.idleUntil(() -> false, 600);
		return item;
	}

	@Test
	public void blogFeedItemShowsTheBlog() {
		QUserFeed feed = new QUserFeed();
		feed.setUid("100001");
		feed.setUsername("王老师");
		feed.setTargetidtype("blogid");
		// The feed_data carries the id of the first stored blog, which the screen uses to fetch
		// the blog body.
		feed.setFeed_data("{\"title\":\"开学第一天\",\"blogid\":" + server.store.blogs.get(0).get("blogid") + "}");
		feed.setFeedtime("2026-09-01 10:00:00");
		ESchoolApplication.userFeed = feed;
		ReviewSharePraiseActivity item = Robolectric.buildActivity(ReviewSharePraiseActivity.class).setup().get();
		android.webkit.WebView blog = (android.webkit.WebView) item.findViewById(R.id.feed_web_view_blog);
		// Waits until the web view has been given data through loadDataWithBaseURL, then compares
		// that data with the stored blog text.
		assertTrue(SchoolHarness.idleUntil(() -> shadowOf(blog).getLastLoadDataWithBaseURL() != null, 10000));
		assertEquals("同学们好，新学期开始了。", shadowOf(blog).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void feedItemCommentAppearsAndDeletes() {
		ReviewSharePraiseActivity item = openFeedItem();
		item.commentInput.setText("玩得开心");
		item.findViewById(R.id.pulldown_double_reply_button).performClick();
		// The static comment adapter must hold exactly the one new comment.
		assertTrue(SchoolHarness.idleUntil(() -> ReviewSharePraiseActivity.commentAdapter != null
				&& ReviewSharePraiseActivity.commentAdapter.getCount() == 1, 10000));
		// another user's view of the item
		assertEquals(1, server.store.comments.size());
		assertEquals("玩得开心", server.store.comments.get(0).get("message").getAsString());

		View row = ReviewSharePraiseActivity.commentAdapter.getView(0, null, item.listView);
		// The row's more button opens a dialog list whose first entry deletes; that must empty
		// both the server's comments and the adapter.
		row.findViewById(R.id.rl_more).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		ListView choices = (ListView) menu.findViewById(R.id.lv_common_dialog);
		shadowOf(choices).performItemClick(0);
		assertTrue(SchoolHarness.idleUntil(() -> server.store.comments.isEmpty()
				&& ReviewSharePraiseActivity.commentAdapter.getCount() == 0, 10000));
	}

	@Test
	public void shareToWeChatHandsTheItemToWeChat() {
		ReviewSharePraiseActivity item = openFeedItem();
		// sentRequests is a static list, so its size before the click marks where this test's
		// request will land.
		int before = WXAPIFactory.sentRequests.size();
		item.findViewById(R.id.btn_share).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		// Picks entry 1 in the share picker, then waits for one new request.
		shadowOf((ListView) picker.findViewById(R.id.listView1)).performItemClick(1);
		assertTrue(SchoolHarness.idleUntil(() -> WXAPIFactory.sentRequests.size() == before + 1, 10000));
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sentRequests.get(before);
		// The request's text object must carry the message from the item's feed_data.
		assertEquals("今天春游", ((WXTextObject) req.message.mediaObject).text);
	}
}
