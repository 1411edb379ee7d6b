package com.ralvotec.school;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.service.business.messaging.ChatSender;
import com.ralvotec.testing.SchoolHarness;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import a.c.b.a.c.f;
import stub.school.SchoolServer;

/** The app's login, chat and upload paths against the stand-in school server. */
@RunWith(RobolectricTestRunner.class)
public class SchoolServerTest {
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

	@Test
	public void loginTaskLogsTeacherInOverHttpAndXmpp() throws Exception {
		assertTrue(SchoolHarness.lastLoginError(), SchoolHarness.login("13900000001", "abc111"));
		assertEquals("100001", ESchoolApplication.getUserInfo().userId);
		assertEquals("600101", ESchoolApplication.getUserInfo().schools.get(0).classInfos.get(0).classId);
		assertEquals(1, server.received("getNewLoginInfo").size());
		assertEquals("600101", server.received("getClassContactsInfo").get(0).data.getAsJsonArray("classIds")
				.get(0).getAsString());
		assertEquals(1, server.received("getSchoolContactsInfo").size());
		assertTrue(server.online("100001"));
	}

	@Test
	public void wrongPasswordAndStudentAccountAreRefused() throws Exception {
		assertFalse(SchoolHarness.login("13900000001", "abc222"));
		assertEquals("密码错误", SchoolHarness.lastLoginError());
		assertFalse(SchoolHarness.login("13900000005", "abc555"));
		assertEquals("此帐号为学生，学生不允许登录！", SchoolHarness.lastLoginError());
		assertFalse(server.online("100001") || server.online("300001"));
	}

	private static ChatData chat(String text, MessageType type, MessageUser to) {
		ArrayList<MessageUser> receivers = new ArrayList<MessageUser>();
		receivers.add(to);
		return ChatSender.buildChatData(ChatContentUtil.buildContent(text, ContentType.text), ContentType.text,
				receivers, type);
	}

	private static JSONObject data(f message) throws Exception {
		return new JSONObject(message.e()).getJSONObject("data");
	}

	@Test
	public void chatsReachTheOtherUsersConnections() throws Exception {
		assertTrue(SchoolHarness.login("13900000001", "abc111"));
		List<f> mum = SchoolHarness.connectAs("200001", "abc333");
		List<f> dad = SchoolHarness.connectAs("200002", "abc444");

		MessageUser parent = new MessageUser();
		parent.userId = "200001";
		parent.studentId = "300001";
		parent.schoolId = "500001";
		parent.receiverType = "other";
		ChatSender.sendToServer(SchoolHarness.adapter(), chat("明天开家长会", MessageType.ptp, parent));
		assertTrue(SchoolHarness.idleUntil(() -> !mum.isEmpty(), 10000));
		JSONObject got = data(mum.get(0));
		assertEquals("chat", mum.get(0).c());
		assertEquals("100001", got.getJSONObject("sender").getString("userId"));
		assertEquals("300001", got.getJSONObject("receiver").getString("studentId"));
		assertTrue(got.getJSONObject("content").toString().contains("明天开家长会"));

		MessageUser klass = new MessageUser();
		klass.userId = "600101";
		klass.classId = "600101";
		klass.receiverType = "classRoom";
		ChatSender.sendToServer(SchoolHarness.adapter(), chat("全班同学好", MessageType.groupChat, klass));
		assertTrue(SchoolHarness.idleUntil(() -> mum.size() == 2 && dad.size() == 1, 10000));
		assertEquals("600101", data(dad.get(0)).getString("groupId"));
		assertEquals("300002", data(dad.get(0)).getJSONObject("receiver").getString("studentId"));
		assertEquals(1, server.pushed("100002", "chat").size());
		assertTrue(server.pushed("100001", "chat").isEmpty());
	}

	@Test
	public void uploadComesBackByteForByte() throws Exception {
		assertTrue(SchoolHarness.login("13900000003", "abc333"));
		byte[] bytes = new byte[70000];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) (i * 31 + i / 256);
		}
		File file = File.createTempFile("upload", ".jpg");
		Files.write(file.toPath(), bytes);
		AtomicReference<String> url = new AtomicReference<String>();
		Thread t = new Thread(() -> url.set(ESchoolApplication.getStorage().upload(file)));
		t.start();
		assertTrue(SchoolHarness.idleUntil(() -> !t.isAlive(), 15000));
		assertNotNull(url.get());
		assertTrue(url.get(), url.get().startsWith(server.httpBase() + "/"));
		try (InputStream in = new URL(url.get()).openStream()) {
			assertArrayEquals(bytes, in.readAllBytes());
		}
	}
}
