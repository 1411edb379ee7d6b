package com.ralvotec.service.business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.service.business.messaging.ChatSender;
import com.ralvotec.service.business.messaging.SendChatTask;
import com.ralvotec.store.MessageStore;
import com.ralvotec.testing.SchoolHarness;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import a.c.b.a.c.f;
import stub.school.SchoolServer;

/** Against the stand-in server: a chat pushed to a logged-in teacher lands in the session list, and a notice the
 * teacher sends is answered (reply matched by message id) and reaches the parent. */
@RunWith(RobolectricTestRunner.class)
public class ChatWorkerPathTest {
	SchoolServer server;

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

	static SessionManagerData session(String sessionId) {
		for (SessionManagerData s : MessageStore.loadSessions()) {
			if (sessionId.equals(s.sessionID)) {
				return s;
			}
		}
		return null;
	}

	@Test
	public void pushedChatIsStoredAndSentChatReachesParent() throws Exception {
		JsonObject data = JsonParser.parseString("{\"id\":\"p1\",\"type\":2,\"time\":\"2024-05-01 08:00:00\","
				+ "\"sender\":{\"userId\":\"200001\",\"userNick\":\"张妈妈\",\"studentId\":\"300001\"},"
				+ "\"receiver\":{\"userId\":\"100001\",\"schoolId\":\"500001\"},"
				+ "\"content\":{\"contentType\":\"text\",\"src\":\"你好\"}}").getAsJsonObject();
		server.push("100001", "chat", data);
		assertTrue(SchoolHarness.idleUntil(
				() -> session("200001") != null && "你好".equals(session("200001").contentText), 10000));
		assertTrue(session("200001").unreadNum >= 1);

		List<f> parent = SchoolHarness.connectAs("200001", "abc333");
		MessageUser to = new MessageUser();
		to.userId = "200001";
		to.studentId = "300001";
		to.schoolId = "500001";
		to.classId = "600101";
		to.receiverType = "other";
		ArrayList<MessageUser> receivers = new ArrayList<MessageUser>();
		receivers.add(to);
		ChatData chat = ChatSender.buildChatData(ChatContentUtil.buildContent("明天放假", ContentType.text),
				ContentType.text, receivers, MessageType.eduToHome);
		final SendChatTask task = new SendChatTask();
		task.setApplication(ESchoolApplication.getInstance());
		task.setRemoteService(SchoolHarness.adapter());
		task.execute(chat);
		assertTrue(SchoolHarness.idleUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED, 10000));
		assertTrue(task.get());
		assertTrue(SchoolHarness.idleUntil(() -> !parent.isEmpty(), 10000));
		assertNotNull(server.pushed("200001", "chat").get(0));
		assertTrue(parent.get(0).e().contains("明天放假"));
		boolean stored = false;
		for (SessionManagerData s : MessageStore.loadSessions()) {
			stored |= "明天放假".equals(s.contentText);
		}
		assertTrue(stored);
	}
}
