/*
 * Exercises home-school and office notices under Robolectric against a stub school server started
 * in setUp and stopped in tearDown. A teacher checks a class in ContactClassListSelectActivity,
 * then types and sends in SendNoticeView; the tests read the server's pushes to each parent and
 * the cache records filed under a key built from the role id and the group id the server assigned.
 * Replies and incoming notices are injected through server.ops.handle with a sender id and then
 * looked for in the cache, in HomeNoticeActivity and in NoticeSessionView. Further tests cover
 * grade and school notices, the office contact screen with zero, one and two chosen, a teacher
 * without classes, and the prompt for empty text.
 */
package com.ralvotec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.testing.SchoolHarness;
import com.ralvotec.ui.contact.ContactClassListSelectActivity;
import com.ralvotec.ui.contact.ContactGradeListSelectActivity;
import com.ralvotec.ui.contact.ContactSchoolListSelectActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.school.SchoolServer;

/** A home-school notice to one class, its arrival at the parents, and a parent's reply coming back. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {
	/**
	 * Set by setUp per test; the tests poll server.pushed per user and server.received per request
	 * name.
	 */
	private SchoolServer server;

	@Before
	public void setUp() throws Exception {
		server = SchoolHarness.start();
		SchoolHarness.bindService();
	}

	@After
	public void tearDown() {
		SchoolHarness.stop();
	}

	/**
	 * Opens the notice editor with kind 0, the class notice used after pickClass;
	 * sendAndExpectParents passes 1 for a grade and 2 for a school.
	 */
	private static SendNoticeView openEditor() {
		Intent intent = new Intent(ESchoolApplication.getInstance(), SendNoticeView.class);
		intent.putExtra("KEY_STARTER", "com.ralvotec.ui.homepage.HomeSchoolInfo");
		intent.putExtra("bundle_key_senddata_type", 0);
		SendNoticeView editor = Robolectric.buildActivity(SendNoticeView.class, intent).setup().get();
		SchoolHarness.idleUntil(() -> true, 0);
		return editor;
	}

	/**
	 * Scans every row of the class tab and clicks the checkbox of each row whose title equals the
	 * name; a name that matches no row clicks nothing, and duplicates are each clicked. The tests
	 * call it before openEditor so the editor finds the class already chosen.
	 */
	private static void pickClass(String className) {
		Intent tab = new Intent(ESchoolApplication.getInstance(), ContactClassListSelectActivity.class);
		tab.putExtra("KEY_NO_TITLE", true);
		ContactClassListSelectActivity classes = Robolectric.buildActivity(ContactClassListSelectActivity.class, tab).setup().get();
		ListView list = (ListView) classes.findViewById(R.id.class_list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convert view makes the adapter build a fresh row for each position.
			View row = list.getAdapter().getView(i, null, list);
			if (className.equals(((TextView) row.findViewById(R.id.title_text)).getText().toString())) {
				row.findViewById(R.id.checkbox).performClick();
			}
		}
	}

	@Test
	public void noticeToAClassReachesItsParentsAndTheReplyComesBack() throws Exception {
		assertTrue(SchoolHarness.login("13900000001", "abc111"));
		// before any notice the notice list opens empty
		assertEquals(0, ((ListView) Robolectric.buildActivity(com.ralvotec.ui.wxclient.HomeNoticeActivity.class)
				.setup().get().findViewById(R.id.mListView)).getAdapter().getCount());
		// The class is chosen before the editor opens; the editor reads the choice when it starts.
		pickClass("一年级一班");
		SendNoticeView editor = openEditor();
		((EditText) editor.findViewById(R.id.contentEdit)).setText("明天春游");
		// The header's right-hand button is the send action.
		editor.findViewById(R.id.mo_common_layout_head_right).performClick();

		// Keeps the group id from the last push read; the cache key and the reply below are both
		// built from it.
		String[] groupId = new String[1];
		for (String parent : new String[] {"200001", "200002"}) {
			// Both parents of the class must get a chat push whose type is the eduToHome prefix
			// and whose src is the typed text.
			assertTrue(SchoolHarness.idleUntil(() -> !server.pushed(parent, "chat").isEmpty(), 10000));
			JsonObject notice = server.pushed(parent, "chat").get(0);
			assertEquals(MessageType.eduToHome.getSourceNumberPrefix(), notice.get("type").getAsInt());
			assertEquals("明天春游", notice.getAsJsonObject("content").get("src").getAsString());
			groupId[0] = notice.get("groupId").getAsString();
		}

		// The tag format is "chat_" + role id + "_TO_" + group id, so role R and group G give
		// "chat_R_TO_G".
		String key = "chat_" + ESchoolApplication.getCurrentRoleId() + "_TO_" + groupId[0];
		// the sent notice is filed under the group id the server gave it
		assertTrue(SchoolHarness.idleUntil(() -> {
			List<ChatData> stored = ESchoolApplication.cacheManager.getChatRecordsByTag(key);
			return stored != null && !stored.isEmpty();
		}, 10000));
		// The reply is built as the parent would send it: eduToHomeResponse type, the notice's
		// group id, and a single receiver of type other whose userId is that group id.
		JsonObject reply = new JsonObject();
		reply.addProperty("id", "reply-1");
		reply.addProperty("type", MessageType.eduToHomeResponse.getSourceNumberPrefix());
		reply.addProperty("groupId", groupId[0]);
		reply.addProperty("time", "2026-12-17 09:10:00");
		JsonObject sender = new JsonObject();
		sender.addProperty("userId", "200001");
		sender.addProperty("studentId", "300001");
		sender.addProperty("userNick", "张妈妈");
		reply.add("sender", sender);
		JsonArray receivers = new JsonArray();
		JsonObject to = new JsonObject();
		to.addProperty("userId", groupId[0]);
		to.addProperty("receiverType", "other");
		receivers.add(to);
		reply.add("receivers", receivers);
		JsonObject content = new JsonObject();
		content.addProperty("contentType", "text");
		content.addProperty("src", "收到");
		reply.add("content", content);
		// Handled on the server with the parent's id as sender, so it reaches the teacher as a
		// real reply would.
		server.ops.handle("chat", reply, "200001");
		// The reply must be filed under the same key as the sent notice, found by its id among the
		// stored records.
		assertTrue(SchoolHarness.idleUntil(() -> {
			List<ChatData> stored = ESchoolApplication.cacheManager.getChatRecordsByTag(key);
			if (stored != null) {
				for (ChatData d : stored) {
					if ("reply-1".equals(d.id)) {
						return true;
					}
				}
			}
			return false;
		}, 10000));

		// the notice conversations list it; the thread shows the reply
		com.ralvotec.ui.wxclient.HomeNoticeActivity notices = Robolectric.buildActivity(com.ralvotec.ui.wxclient.HomeNoticeActivity.class).setup().get();
		ListView noticeList = (ListView) notices.findViewById(R.id.mListView);
		// The first conversation in the notice list must be the one with the server's group id.
		assertEquals(groupId[0], ((SessionManagerData) noticeList.getAdapter().getItem(0)).sessionID);
		// The session is built by hand with just the group id and the eduToHome type, which is
		// what the thread is opened with under the noticeChatSession extra.
		SessionManagerData session = new SessionManagerData();
		session.sessionID = groupId[0];
		session.type = MessageType.eduToHome.getSourceNumberPrefix();
		Intent intent = new Intent(ESchoolApplication.getInstance(), NoticeSessionView.class);
		intent.putExtra("noticeChatSession", session);
		NoticeSessionView thread = Robolectric.buildActivity(NoticeSessionView.class, intent).setup().get();
		boolean shown = false;
		for (ChatData d : thread.chatList) {
			// The OR passes if any entry in the thread contains the reply text, wherever it sits.
			shown |= d.contentClient.textContent.contains("收到");
		}
		assertTrue(shown);
	}

	/** Sends the typed notice of the given kind (1 grade, 2 school) and waits for it at both parents. */
	private void sendAndExpectParents(int kind, String text) {
		Intent intent = new Intent(ESchoolApplication.getInstance(), SendNoticeView.class);
		intent.putExtra("KEY_STARTER", "com.ralvotec.ui.homepage.HomeSchoolInfo");
		intent.putExtra("bundle_key_senddata_type", kind);
		SendNoticeView editor = Robolectric.buildActivity(SendNoticeView.class, intent).setup().get();
		SchoolHarness.idleUntil(() -> true, 0);
		((EditText) editor.findViewById(R.id.contentEdit)).setText(text);
		editor.findViewById(R.id.mo_common_layout_head_right).performClick();
		for (String parent : new String[] {"200001", "200002"}) {
			assertTrue(parent, SchoolHarness.idleUntil(() -> server.pushed(parent, "chat").stream().anyMatch(
					n -> text.equals(n.getAsJsonObject("content").get("src").getAsString())), 10000));
		}
		// the server's answer closes the editor
		assertTrue(SchoolHarness.idleUntil(editor::isFinishing, 10000));
	}

	@Test
	public void noticesToAGradeAndToTheSchoolReachTheParents() throws Exception {
		assertTrue(SchoolHarness.login("13900000010", "abc100"));
		// the roles for which HomeSchoolInfo shows the grade and school tabs
		assertTrue(ESchoolApplication.getUserInfo().getSchoolRoleMap().keySet().containsAll(java.util.Arrays.asList("5", "6")));
		ContactGradeListSelectActivity grades = Robolectric.buildActivity(ContactGradeListSelectActivity.class,
				new Intent(ESchoolApplication.getInstance(), ContactGradeListSelectActivity.class).putExtra("KEY_NO_TITLE", true)).setup().get();
		ListView list = (ListView) grades.findViewById(R.id.contact_list);
		// The grade list fills in later, so the test waits until the adapter exists and holds two
		// grades before clicking.
		assertTrue(SchoolHarness.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
		// Clicking the first row's view selects that grade for the kind 1 send that follows.
		list.getAdapter().getView(0, null, list).performClick();
		sendAndExpectParents(1, "一年级家长会");

		ContactSchoolListSelectActivity schools = Robolectric.buildActivity(ContactSchoolListSelectActivity.class,
				new Intent(ESchoolApplication.getInstance(), ContactSchoolListSelectActivity.class).putExtra("KEY_NO_TITLE", true)).setup().get();
		ListView schoolList = (ListView) schools.findViewById(R.id.contact_list);
		// The school list is clicked without a wait, so its first row must already be present once
		// setup returns.
		schoolList.getAdapter().getView(0, null, schoolList).performClick();
		sendAndExpectParents(2, "全校放假通知");
	}

	@Test
	public void officeInfoWithNoOneChosenPromptsWithOneOpensTheChatAndWithTwoSendsANotice() throws Exception {
		assertTrue(SchoolHarness.login("13900000001", "abc111"));
		// With nobody chosen, send shows the prompt and starts no activity, which the null
		// next-started check confirms.
		com.ralvotec.ui.homepage.OfficeInfo office = Robolectric.buildActivity(com.ralvotec.ui.homepage.OfficeInfo.class).setup().get();
		office.findViewById(R.id.contact_text_send_button).performClick();
		assertEquals("没有选择办公信息联系人", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertTrue(org.robolectric.Shadows.shadowOf(office).getNextStartedActivity() == null);

		ListView list = (ListView) office.findViewById(R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Contacts are found by userID among the adapter items, and the row view at that
			// position is clicked to select it.
			if ("100002".equals(((com.ralvotec.data.ContactViewData) list.getAdapter().getItem(i)).userID)) {
				list.getAdapter().getView(i, null, list).performClick();
			}
		}
		office.findViewById(R.id.contact_text_send_button).performClick();
		// With exactly one contact chosen, send opens ChatActivity with a session whose sessionID
		// is that contact's user id.
		Intent next = org.robolectric.Shadows.shadowOf(office).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("100002", ((SessionManagerData) next.getSerializableExtra("bundle_key_chat_session_manager_data")).sessionID);

		// a second colleague: the office notice reaches both
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// The first choice stays selected, so after this click two colleagues are chosen.
			if ("100003".equals(((com.ralvotec.data.ContactViewData) list.getAdapter().getItem(i)).userID)) {
				list.getAdapter().getView(i, null, list).performClick();
			}
		}
		office.findViewById(R.id.contact_text_send_button).performClick();
		next = org.robolectric.Shadows.shadowOf(office).getNextStartedActivity();
		// The intent started by the send is used as-is to build the notice editor, so its extras
		// set up the office notice.
		SendNoticeView editor = Robolectric.buildActivity(SendNoticeView.class, next).setup().get();
		SchoolHarness.idleUntil(() -> true, 0);
		((EditText) editor.findViewById(R.id.contentEdit)).setText("下午三点开会");
		editor.findViewById(R.id.mo_common_layout_head_right).performClick();
		for (String colleague : new String[] {"100002", "100003"}) {
			assertTrue(colleague, SchoolHarness.idleUntil(() -> server.pushed(colleague, "chat").stream().anyMatch(
					n -> "下午三点开会".equals(n.getAsJsonObject("content").get("src").getAsString())), 10000));
		}
	}

	@Test
	public void teacherWithoutClassesOpensTheAddresseesAndIsAskedToChoose() throws Exception {
		// This account has no classes, so nothing is chosen and the OK button prompts instead of
		// going on.
		assertTrue(SchoolHarness.login("13900000007", "abc777"));
		com.ralvotec.ui.homepage.HomeSchoolInfo addressees =
				Robolectric.buildActivity(com.ralvotec.ui.homepage.HomeSchoolInfo.class).setup().get();
		addressees.findViewById(R.id.btn_select_ok).performClick();
		assertEquals("没有选择班级联系人", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void parentReadsTheNoticeAndReplies() throws Exception {
		assertTrue(SchoolHarness.login("13900000003", "abc333"));
		// The notice is built as a teacher's, addressed to one parent for one student and class.
		JsonObject notice = new JsonObject();
		notice.addProperty("id", "notice-1");
		notice.addProperty("type", MessageType.eduToHome.getSourceNumberPrefix());
		notice.addProperty("time", "2026-12-17 08:00:00");
		JsonObject sender = new JsonObject();
		sender.addProperty("userId", "100001");
		sender.addProperty("schoolId", "500001");
		sender.addProperty("userNick", "王老师");
		notice.add("sender", sender);
		JsonArray receivers = new JsonArray();
		JsonObject to = new JsonObject();
		to.addProperty("userId", "200001");
		to.addProperty("studentId", "300001");
		to.addProperty("classId", "600101");
		to.addProperty("receiverType", "other");
		receivers.add(to);
		notice.add("receivers", receivers);
		JsonObject content = new JsonObject();
		content.addProperty("contentType", "text");
		content.addProperty("src", "周五开家长会");
		notice.add("content", content);
		// The server's answer to the handled notice carries the group id that names this
		// conversation.
		String groupId = server.ops.handle("chat", notice, "100001").getAsJsonObject().get("groupId").getAsString();

		// Same tag format as in the class notice test, built from the parent's own role id.
		String key = "chat_" + ESchoolApplication.getCurrentRoleId() + "_TO_" + groupId;
		assertTrue(SchoolHarness.idleUntil(() -> {
			List<ChatData> stored = ESchoolApplication.cacheManager.getChatRecordsByTag(key);
			return stored != null && !stored.isEmpty();
		}, 10000));
		SessionManagerData session = new SessionManagerData();
		session.sessionID = groupId;
		session.type = MessageType.eduToHome.getSourceNumberPrefix();
		Intent intent = new Intent(ESchoolApplication.getInstance(), NoticeSessionView.class);
		intent.putExtra("noticeChatSession", session);
		NoticeSessionView thread = Robolectric.buildActivity(NoticeSessionView.class, intent).setup().get();
		// Lets the thread finish loading before its first entry is read.
		SchoolHarness.idleUntil(() -> true, 0);
		assertTrue(thread.chatList.get(0).contentClient.textContent.contains("周五开家长会"));
		// tapping the teacher's notice opens the teacher's contact page
		thread.messageList.getOnItemClickListener().onItemClick(thread.messageList, null, 0, 0);
		assertEquals(ContactDetail.class.getName(),
				org.robolectric.Shadows.shadowOf(thread).getNextStartedActivity().getComponent().getClassName());

		((EditText) thread.findViewById(R.id.input_msg)).setText("一定参加");
		thread.findViewById(R.id.button_send).performClick();
		// The teacher gets the parent's reply as a chat push of the eduToHomeResponse type with
		// the typed text.
		assertTrue(SchoolHarness.idleUntil(() -> !server.pushed("100001", "chat").isEmpty(), 10000));
		JsonObject reply = server.pushed("100001", "chat").get(0);
		assertEquals(MessageType.eduToHomeResponse.getSourceNumberPrefix(), reply.get("type").getAsInt());
		assertEquals("一定参加", reply.getAsJsonObject("content").get("src").getAsString());
	}

	@Test
	public void noticeWithoutTextShowsThePromptAndSendsNothing() throws Exception {
		assertTrue(SchoolHarness.login("13900000001", "abc111"));
		// A class is chosen but no text is typed, so only the empty-text check can stop the send.
		pickClass("一年级一班");
		SendNoticeView editor = openEditor();
		editor.findViewById(R.id.mo_common_layout_head_right).performClick();
		// The condition never holds, so the call runs to its limit, giving any wrongly sent
		// request time to reach the server.
		SchoolHarness.idleUntil(() -> false, 300);
		// Here the prompt comes as an alert dialog rather than a toast, so it is read through
		// shadowMessage.
		assertEquals("请输入消息内容！", shadowMessage());
		assertTrue(server.received("chat").isEmpty());
	}

	/**
	 * Reads the message of the latest alert dialog through its Robolectric shadow.
	 */
	private static String shadowMessage() {
		return org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
