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
	private SchoolServer server;

	@Before
	public void setUp() throws Exception {
		server = SchoolHarness.start();
		SchoolHarness.bindService();
		assertTrue(SchoolHarness.login("13900000001", "abc111"));
	}

	@After
	public void tearDown() {
		SchoolHarness.stop();
	}

	private static SendNoticeView openEditor() {
		Intent intent = new Intent(ESchoolApplication.getInstance(), SendNoticeView.class);
		intent.putExtra("KEY_STARTER", "com.ralvotec.ui.homepage.HomeSchoolInfo");
		intent.putExtra("bundle_key_senddata_type", 0);
		SendNoticeView editor = Robolectric.buildActivity(SendNoticeView.class, intent).setup().get();
		SchoolHarness.idleUntil(() -> true, 0);
		return editor;
	}

	private static void pickClass(String className) {
		Intent tab = new Intent(ESchoolApplication.getInstance(), ContactClassListSelectActivity.class);
		tab.putExtra("KEY_NO_TITLE", true);
		ContactClassListSelectActivity classes = Robolectric.buildActivity(ContactClassListSelectActivity.class, tab).setup().get();
		ListView list = (ListView) classes.findViewById(R.id.class_list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (className.equals(((TextView) row.findViewById(R.id.title_text)).getText().toString())) {
				row.findViewById(R.id.checkbox).performClick();
			}
		}
	}

	@Test
	public void noticeToAClassReachesItsParentsAndTheReplyComesBack() throws Exception {
		pickClass("一年级一班");
		SendNoticeView editor = openEditor();
		((EditText) editor.findViewById(R.id.contentEdit)).setText("明天春游");
		editor.findViewById(R.id.mo_common_layout_head_right).performClick();

		String[] groupId = new String[1];
		for (String parent : new String[] {"200001", "200002"}) {
			assertTrue(SchoolHarness.idleUntil(() -> !server.pushed(parent, "chat").isEmpty(), 10000));
			JsonObject notice = server.pushed(parent, "chat").get(0);
			assertEquals(MessageType.eduToHome.getSourceNumberPrefix(), notice.get("type").getAsInt());
			assertEquals("明天春游", notice.getAsJsonObject("content").get("src").getAsString());
			groupId[0] = notice.get("groupId").getAsString();
		}

		String key = "chat_" + ESchoolApplication.getCurrentRoleId() + "_TO_" + groupId[0];
		// the sent notice is filed under the group id the server gave it
		assertTrue(SchoolHarness.idleUntil(() -> {
			List<ChatData> stored = ESchoolApplication.cacheManager.getChatRecordsByTag(key);
			return stored != null && !stored.isEmpty();
		}, 10000));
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
		server.ops.handle("chat", reply, "200001");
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

		// the notice thread as the conversation list opens it
		SessionManagerData session = new SessionManagerData();
		session.sessionID = groupId[0];
		session.type = MessageType.eduToHome.getSourceNumberPrefix();
		Intent intent = new Intent(ESchoolApplication.getInstance(), NoticeSessionView.class);
		intent.putExtra("noticeChatSession", session);
		NoticeSessionView thread = Robolectric.buildActivity(NoticeSessionView.class, intent).setup().get();
		boolean shown = false;
		for (ChatData d : thread.chatList) {
			shown |= d.contentClient.textContent.contains("收到");
		}
		assertTrue(shown);
	}

	@Test
	public void noticeWithoutTextShowsThePromptAndSendsNothing() throws Exception {
		pickClass("一年级一班");
		SendNoticeView editor = openEditor();
		editor.findViewById(R.id.mo_common_layout_head_right).performClick();
		SchoolHarness.idleUntil(() -> false, 300);
		assertEquals("请输入消息内容！", shadowMessage());
		assertTrue(server.received("chat").isEmpty());
	}

	private static String shadowMessage() {
		return org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
