/*
 * Saves ChatData rows through MessageStore into a fresh database for each test. It checks how the
 * chat table is named (chat_, the role id, _TO_, the peer id), how the session row counts unread
 * messages and keeps the last text, and that a repeated message id replaces its row.
 * removeUnreadTag should clear the count whether it is given the session id or the table name.
 * openTeacherDatabase is also called from XmppMessageCenterTest to get the same teacher setup.
 */
package com.ralvotec.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvotec.base.AccountManager;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.operate.MsgHandleOperate;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat tables and session rows that the chat worker and the session list share. */
@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {

	/** Opens a new database of teacher 100001 whose current role is school 500001. */
	public static void openTeacherDatabase() {
		// Sets teacher 100001 (user type 1) with current school 500001 and clears the cached user
		// so these prefs are the ones read.
		ESchoolApplication.prefs.edit().putString("user_id", "100001").putString("user_password", "pw")
				.putLong("user_type", 1).putString("current_school_id", "500001").commit();
		AccountManager.currentUser = null;
		// The nanoTime suffix gives every call a new database file, so rows from earlier tests
		// never show up.
		ESchoolApplication.openDatabase("eschool_100001_" + System.nanoTime() + ".db");
	}

	/**
	 * The same string serves as row id and message id, so saving with a repeated id later hits the
	 * same row.
	 */
	static ChatData chat(String id, String senderId, String text) {
		ChatData data = new ChatData();
		data.id = id;
		data.setMsgID(id);
		data.type = 2;
		data.time = "2024-05-01 08:00:00";
		data.sender.userId = senderId;
		data.sender.userNick = "张妈妈";
		data.content = ChatContentUtil.buildContent(text, ContentType.text);
		data.parseContent();
		return data;
	}

	/**
	 * A linear scan over the current role's sessions; it returns null when no session has that id.
	 */
	static SessionManagerData session(String sessionId) {
		for (SessionManagerData s : MessageStore.loadSessions()) {
			if (s.sessionID.equals(sessionId)) {
				return s;
			}
		}
		return null;
	}

	@Before
	public void setUp() {
		openTeacherDatabase();
	}

	@Test
	public void incomingMessagesCountUnreadAndOwnMessagesDoNot() {
		// The sender 200001 is not the logged-in user, so each save adds one unread. With no role
		// given, the message is filed under the current role 500001.
		MessageStore.saveMessage(chat("m1", "200001", "你好"), "200001", "");
		MessageStore.saveMessage(chat("m2", "200001", "在吗"), "200001", "");
		assertTrue(SchoolDatabase.tableExists("chat_500001_TO_200001"));
		SessionManagerData s = session("200001");
		assertEquals(2, s.unreadNum);
		assertEquals("在吗", s.contentText);

		// This message is from the user itself, so the last text changes but unread stays at 2.
		MessageStore.saveMessage(chat("m3", "100001", "在"), "200001", "");
		s = session("200001");
		assertEquals(2, s.unreadNum);
		assertEquals("在", s.contentText);
		List<ChatData> rows = ESchoolApplication.cacheManager.getChatDao().getAllMessages("chat_500001_TO_200001");
		assertEquals(3, rows.size());

		// the same message id again replaces the row
		MessageStore.saveMessage(chat("m3", "100001", "在的"), "200001", "");
		assertEquals(3, ESchoolApplication.cacheManager.getChatDao().getAllMessages("chat_500001_TO_200001").size());

		// opening the chat clears the count; callers name the session or its chat table
		MsgHandleOperate.removeUnreadTag("500001", "200001");
		assertEquals(0, session("200001").unreadNum);
		MessageStore.saveMessage(chat("m4", "200001", "好"), "200001", "");
		MsgHandleOperate.removeUnreadTag("500001", "chat_500001_TO_200001");
		assertEquals(0, session("200001").unreadNum);
	}

	@Test
	public void messageForAnotherRoleStaysOutOfTheCurrentSessionList() {
		// The fourth argument names role 500002, so the table is created under that role and not
		// under 500001.
		MessageStore.saveMessage(chat("m1", "200001", "你好"), "200001", "", "500002");
		assertTrue(SchoolDatabase.tableExists("chat_500002_TO_200001"));
		assertFalse(SchoolDatabase.tableExists("chat_500001_TO_200001"));
		// loadSessions lists only the current role's sessions, yet the unread count is kept under
		// role 500002.
		assertEquals(null, session("200001"));
		assertEquals(1, ESchoolApplication.cacheManager.getSessionDao().getUnreadNum("200001", "500002"));
	}
}
