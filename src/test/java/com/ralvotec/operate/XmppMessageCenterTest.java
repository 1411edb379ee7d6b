/*
 * Builds f messages by hand, feeds them to XmppMessageCenter.receiveMessageFromServer, and reads
 * back the application broadcasts whose action equals the message's bizOperate. A body without
 * "success" is treated as a server push and broadcast with the parsed data. A body with "success"
 * is a reply, and it is dropped when no request with that id is waiting. The exception is
 * addAssessment while the current user has type 2. The last test covers the broadcast that
 * OnTimeout sends and how MessageParser turns failed bodies into error state, code and
 * description.
 */
package com.ralvotec.operate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvotec.base.AccountManager;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.store.MessageStoreTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import a.c.b.a.c.f;

/** How an incoming s2p message is told apart as a reply or a server push, and what each broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class XmppMessageCenterTest {

	/**
	 * Every test message carries "s2p" and "ChatService"; only the operation, message id and JSON
	 * body vary.
	 */
	static f message(String bizOperate, String msgId, String body) {
		f msg = new f();
		msg.a("s2p");
		msg.c("ChatService");
		msg.e(bizOperate);
		msg.m(msgId);
		msg.l(body);
		return msg;
	}

	/**
	 * Returns the recorded application broadcasts whose action matches, in the order they were
	 * sent.
	 */
	static List<Intent> broadcasts(String action) {
		List<Intent> result = new ArrayList<Intent>();
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				result.add(intent);
			}
		}
		return result;
	}

	static void setUser(long userType) {
		// Writes user id and type to the prefs and clears AccountManager.currentUser, so the
		// cached user of an earlier step does not carry over.
		ESchoolApplication.prefs.edit().putString("user_id", "1").putLong("user_type", userType).commit();
		AccountManager.currentUser = null;
	}

	@Test
	public void pushWithoutSuccessIsParsedAndBroadcast() {
		// The pushed chat is stored in the teacher's database, so one is opened first.
		MessageStoreTest.openTeacherDatabase();
		String body = "{\"data\":{\"id\":\"m1\",\"type\":2,\"sender\":{\"userId\":\"200001\"},"
				+ "\"receiver\":{\"userId\":\"100001\",\"schoolId\":\"500001\"},"
				+ "\"content\":{\"contentType\":\"text\",\"src\":\"你好\"}}}";
		// The body has no "success" key. The broadcast is expected to carry the envelope's msgId
		// x1 and operation "chat", not the data id m1.
		ESchoolApplication.getInstance().getMessageCenter().receiveMessageFromServer(message("chat", "x1", body));
		List<Intent> sent = broadcasts("chat");
		assertEquals(1, sent.size());
		BaseData data = (BaseData) sent.get(0).getSerializableExtra("bundle_key_request_data");
		assertEquals("x1", data.getMsgID());
		assertEquals("chat", data.getBizOperate());
		assertEquals("200001", ((ChatData) data).sender.userId);
	}

	@Test
	public void replyToNoKnownRequestIsDroppedButParentAssessmentWithSuccessIsAPush() {
		setUser(1);
		XmppMessageCenter center = ESchoolApplication.getInstance().getMessageCenter();
		// No request with id "late" is waiting, so this reply is dropped. Under user type 1, the
		// addAssessment with "success" below is dropped too.
		center.receiveMessageFromServer(message("groupChat", "late", "{\"success\":true,\"data\":{}}"));
		center.receiveMessageFromServer(message("addAssessment", "a1", "{\"success\":true,\"data\":{}}"));
		assertEquals(0, broadcasts("groupChat").size());
		assertEquals(0, broadcasts("addAssessment").size());

		// With user type 2, the same addAssessment shape is treated as a push and broadcast once.
		setUser(2);
		center.receiveMessageFromServer(message("addAssessment", "a2", "{\"success\":true,\"data\":{\"assessment\":"
				+ "{\"content\":\"表现很好\",\"createTime\":\"2024-05-01 08:00:00\",\"sender\":\"王老师\",\"bizCode\":1}}}"));
		assertEquals(1, broadcasts("addAssessment").size());
	}

	@Test
	public void timeoutAndFailureRepliesCarryTheirErrors() throws Exception {
		ChatData request = new ChatData();
		request.setMsgID("t1");
		request.setBizOperate("groupChat");
		// OnTimeout is called with a request that was never sent. It still broadcasts under the
		// request's bizOperate, with state "error" and code "90000".
		ESchoolApplication.getInstance().getMessageCenter().OnTimeout(request);
		BaseData sent = (BaseData) broadcasts("groupChat").get(0).getSerializableExtra("bundle_key_request_data");
		assertEquals("error", sent.getResponseData().getState());
		assertEquals("90000", sent.getResponseData().getErrorCode());

		// For success false, "code" and "message" become errorCode and errorDesc. Without them the
		// state is still "error". For success true, errorCode stays null.
		BaseData failed = MessageParser.parseResponseMessage(
				message("chat", "c1", "{\"success\":false,\"code\":\"401\",\"message\":\"无权限\"}"));
		assertEquals("error", failed.getState());
		assertEquals("401", failed.getErrorCode());
		assertEquals("无权限", failed.getErrorDesc());
		assertEquals("error", MessageParser.parseResponseMessage(
				message("chat", "c3", "{\"success\":false}")).getState());
		assertTrue(MessageParser.parseResponseMessage(message("chat", "c2", "{\"success\":true,\"data\":{}}"))
				.getErrorCode() == null);
	}
}
