/*
 * Drives ChatActivity as the teacher of account 13900000001 against the school server. Each test
 * starts the server, binds the real service, and logs in through LoginTask before running;
 * tearDown stops everything. Messages sent from the screen are checked through server.pushed(user,
 * operation) and server.received(operation). The parent's side is played by server.ops.handle,
 * given the JSON that the parent's app would send and the parent's user id. The helpers open a
 * chat for a SessionManagerData, read the last bubble, and build user objects and one-to-one
 * messages to teacher 100001.
 */
package com.ralvotec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.chat.ReceiverType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.store.MessageStore;
import com.ralvotec.testing.SchoolHarness;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.school.SchoolServer;

/** One-to-one chat between a teacher (the app) and a parent (the stand-in server's other side). */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
	private SchoolServer server;

	@Before
	public void setUp() throws Exception {
		server = SchoolHarness.start();
		SchoolHarness.bindService();
		// The login error is the assertion message, so a failed setup shows why the login was
		// refused.
		assertTrue(SchoolHarness.lastLoginError(), SchoolHarness.login("13900000001", "abc111"));
	}

	@After
	public void tearDown() {
		SchoolHarness.stop();
	}

	/** Opens the chat with parent 200001 as the contact card does. */
	static ChatActivity openChatWithParent() {
		// A one-to-one session with parent 200001. targetId 300001 matches the studentId that the
		// parent helpers put in the sender object.
		SessionManagerData session = new SessionManagerData();
		session.sessionID = "200001";
		session.type = MessageType.ptp.getSourceNumberPrefix();
		session.receiverType = ReceiverType.other.getType();
		session.targetId = "300001";
		return openChat(session);
	}

	static ChatActivity openChat(SessionManagerData session) {
		Intent intent = new Intent(ESchoolApplication.getInstance(), ChatActivity.class);
		intent.putExtra("bundle_key_chat_session_manager_data", session);
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
		// Waits up to 10 s for the activity's service connection, because sending goes through the
		// bound service.
		assertTrue(SchoolHarness.idleUntil(chat::isServiceConnected, 10000));
		return chat;
	}

	/**
	 * Takes the newest bubble; on an empty list, get(-1) throws.
	 */
	static ChatData last(ChatActivity chat) {
		List<ChatData> list = chat.chatAdapter.getChatBubbleDataList();
		return list.get(list.size() - 1);
	}

	/**
	 * Builds {"userId": userId, key: value}, the shape used for both senders and receivers.
	 */
	static JsonObject user(String userId, String key, String value) {
		JsonObject u = new JsonObject();
		u.addProperty("userId", userId);
		u.addProperty(key, value);
		return u;
	}

	@Test
	public void textGoesOutIsReadAndTheAnswerComesBack() throws Exception {
		ChatActivity chat = openChatWithParent();
		((EditText) chat.findViewById(R.id.et_chat_input)).setText("你好[微笑]");
		// With text in the box, the mode button sends. With an empty box, the voice test uses the
		// same button to reach the hold-to-talk button.
		chat.findViewById(R.id.btn_chat_mode).performClick();

		ChatData sent = last(chat);
		// The bubble is added with status "S" at once, then the test waits for "SD". Finally the
		// box must be empty and the server must have pushed exactly one chat to 200001 with the
		// text unchanged.
		assertEquals("S", sent.status);
		assertTrue(SchoolHarness.idleUntil(() -> "SD".equals(last(chat).status), 10000));
		List<JsonObject> pushed = server.pushed("200001", "chat");
		assertEquals(1, pushed.size());
		assertEquals("你好[微笑]", pushed.get(0).getAsJsonObject("content").get("src").getAsString());
		assertEquals("", ((EditText) chat.findViewById(R.id.et_chat_input)).getText().toString());

		// the parent reads it: the report goes back through the server to the sender's bubble
		JsonObject report = new JsonObject();
		// Uses the id of the bubble just sent, so the server routes the read report back to that
		// bubble, whose status becomes "R".
		report.addProperty("id", sent.id);
		report.addProperty("status", "R");
		report.add("sender", user("200001", "studentId", "300001"));
		report.add("receiver", user("100001", "schoolId", "500001"));
		server.ops.handle("p2pStatusReport", report, "200001");
		assertTrue(SchoolHarness.idleUntil(() -> "R".equals(last(chat).status), 10000));

		// the parent answers: it shows in the open chat, in the conversation list, and is reported read
		parentSays("answer-1", "收到，谢谢");
		// The answer shows as the newest bubble. The app then sends its own p2pStatusReport, and a
		// ptp session for 200001 appears in the session list.
		assertTrue(SchoolHarness.idleUntil(() -> "answer-1".equals(last(chat).id), 10000));
		assertTrue(last(chat).contentClient.textContent.contains("收到，谢谢"));
		assertTrue(SchoolHarness.idleUntil(() -> !server.received("p2pStatusReport").isEmpty(), 10000));
		assertTrue(SchoolHarness.idleUntil(() -> {
			for (SessionManagerData s : MessageStore.loadSessions()) {
				if ("200001".equals(s.sessionID) && s.type == MessageType.ptp.getSourceNumberPrefix()) {
					return true;
				}
			}
			return false;
		}, 10000));
	}

	/** Parent 200001 writes to teacher 100001 through the stand-in server. */
	void parentSays(String id, String text) throws Exception {
		JsonObject content = new JsonObject();
		content.addProperty("contentType", "text");
		content.addProperty("src", text);
		parentSends(id, content);
	}

	void parentSends(String id, JsonObject content) throws Exception {
		parentSends(user("200001", "studentId", "300001"), id, content);
	}

	/** A one-to-one message from sender (as its app writes it) to teacher 100001. */
	void parentSends(JsonObject sender, String id, JsonObject content) throws Exception {
		// The time is fixed and the only receiver is teacher 100001 at school 500001. The message
		// is handled as coming from the sender's own userId.
		JsonObject answer = new JsonObject();
		answer.addProperty("id", id);
		answer.addProperty("type", MessageType.ptp.getSourceNumberPrefix());
		answer.addProperty("status", "S");
		answer.addProperty("time", "2026-12-17 09:00:00");
		answer.add("sender", sender);
		JsonArray receivers = new JsonArray();
		receivers.add(user("100001", "schoolId", "500001"));
		answer.add("receivers", receivers);
		answer.add("content", content);
		server.ops.handle("chat", answer, sender.get("userId").getAsString());
	}

	@Test
	public void messageFromANewContactMakesASessionNamedAfterTheSender() throws Exception {
		// parent 200003 (class 600201) is not among the teacher's contacts
		JsonObject sender = user("200003", "studentId", "300003");
		sender.addProperty("userNick", "陈妈妈");
		JsonObject content = new JsonObject();
		content.addProperty("contentType", "text");
		content.addProperty("src", "王老师您好");
		parentSends(sender, "new-1", content);
		assertTrue(SchoolHarness.idleUntil(() -> MessageStore.loadSessions().stream()
				.anyMatch(s -> "200003".equals(s.sessionID) && "陈妈妈".equals(s.noticeTitle)), 10000));
		// the teacher answers in that session
		SessionManagerData session = new SessionManagerData();
		// This session has only an id and a type, with no receiverType or targetId. The reply must
		// still be pushed to 200003.
		session.sessionID = "200003";
		session.type = MessageType.ptp.getSourceNumberPrefix();
		ChatActivity chat = openChat(session);
		((EditText) chat.findViewById(R.id.et_chat_input)).setText("陈妈妈您好");
		chat.findViewById(R.id.btn_chat_mode).performClick();
		assertTrue(SchoolHarness.idleUntil(() -> !server.pushed("200003", "chat").isEmpty(), 10000));
	}

	@Test
	public void olderMessagesLoadOnPullDown() throws Exception {
		// Twelve messages arrive before the chat opens. The test waits until all twelve are stored
		// under the current role's table key. The chat then opens showing 10. A drag from y 0 down
		// to y 1000 over 100 ms triggers a pull-down that loads the other 2.
		for (int i = 1; i <= 12; i++) {
			parentSays("old-" + i, "第" + i + "条");
		}
		String key = "chat_" + ESchoolApplication.getCurrentRoleId() + "_TO_200001";
		assertTrue(SchoolHarness.idleUntil(() -> {
			List<ChatData> stored = ESchoolApplication.cacheManager.getChatRecordsByTag(key);
			return stored != null && stored.size() == 12;
		}, 10000));
		ChatActivity chat = openChatWithParent();
		assertEquals(10, chat.chatAdapter.getCount());
		long t = android.os.SystemClock.uptimeMillis();
		chat.pullDownView.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 0, 0));
		chat.pullDownView.onTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10, 1000, 0));
		assertTrue(SchoolHarness.idleUntil(() -> chat.chatAdapter.getCount() == 12, 10000));
	}

	@Test
	public void classChatReachesEveryMemberOfTheClass() throws Exception {
		SessionManagerData session = new SessionManagerData();
		session.sessionID = "600101";
		session.type = MessageType.groupChat.getSourceNumberPrefix();
		session.receiverType = ReceiverType.classRoom.getType();
		session.noticeTitle = "一年级一班";
		ChatActivity chat = openChat(session);
		((EditText) chat.findViewById(R.id.et_chat_input)).setText("明天带水彩笔");
		chat.findViewById(R.id.btn_chat_mode).performClick();
		// The test expects members 100002, 200001 and 200002 of class 600101 to each get the
		// message, tagged with groupId 600101.
		for (String member : new String[] {"100002", "200001", "200002"}) {
			assertTrue(member, SchoolHarness.idleUntil(() -> !server.pushed(member, "chat").isEmpty(), 10000));
			assertEquals("600101", server.pushed(member, "chat").get(0).get("groupId").getAsString());
		}
	}

	@Test
	public void emptyTextIsNotSent() throws Exception {
		ChatActivity chat = openChatWithParent();
		EditText input = (EditText) chat.findViewById(R.id.et_chat_input);
		// The box is filled and then emptied, so the send sees text that was typed and removed
		// rather than a box never touched.
		input.setText("a");
		input.setText("");
		int before = chat.chatAdapter.getCount();
		chat.findViewById(R.id.btn_chat_mode).performClick();
		// A condition that never holds simply idles the looper for about 300 ms, so a send, if
		// any, would have reached the server.
		SchoolHarness.idleUntil(() -> false, 300);
		assertEquals(before, chat.chatAdapter.getCount());
		assertTrue(server.received("chat").isEmpty());
		// Sending nothing must not close the chat screen.
		assertFalse(chat.isFinishing());
	}

	@Test
	public void quickReplyIsEditedSavedAndSent() throws Exception {
		ChatActivity chat = openChatWithParent();
		// btn_info shows the quick-reply templates, loaded asynchronously; the test waits until
		// there is at least one.
		chat.findViewById(R.id.btn_info).performClick();
		assertTrue(SchoolHarness.idleUntil(() -> chat.templateAdapter != null && chat.templateAdapter.getCount() > 0, 10000));

		chat.findViewById(R.id.btnEdit).performClick();
		// Robolectric only records the started ChatInfoEdit intent. The test builds that activity
		// itself and passes its result intent back to the chat with receiveResult.
		Intent started = shadowOf(chat).getNextStartedActivity();
		ChatInfoEdit edit = Robolectric.buildActivity(ChatInfoEdit.class, started).setup().get();
		((EditText) edit.findViewById(R.id.editBox)).setText("请按时到校");
		edit.findViewById(R.id.btn_select_ok).performClick();
		shadowOf(chat).receiveResult(started, android.app.Activity.RESULT_OK, shadowOf(edit).getResultIntent());
		// Saving sends updateUserTemplate with the new content. The template is then looked up in
		// the adapter by its text, since its position is not fixed.
		assertTrue(SchoolHarness.idleUntil(() -> !server.received("updateUserTemplate").isEmpty(), 10000));
		assertEquals("请按时到校", server.received("updateUserTemplate").get(0).data.get("content").getAsString());
		int saved = -1;
		for (int i = 0; i < chat.templateAdapter.getCount(); i++) {
			if ("请按时到校".equals(((com.ralvotec.data.template.MessageTemplate) chat.templateAdapter.getItem(i)).getContent())) {
				saved = i;
			}
		}
		assertTrue(saved >= 0);

		// Tapping the saved template fills the box, so the mode button sends its text to 200001.
		chat.templateList.performItemClick(chat.templateAdapter.getView(saved, null, chat.templateList), saved, saved);
		chat.findViewById(R.id.btn_chat_mode).performClick();
		assertTrue(SchoolHarness.idleUntil(() -> !server.pushed("200001", "chat").isEmpty(), 10000));
		assertEquals("请按时到校", server.pushed("200001", "chat").get(0).getAsJsonObject("content").get("src").getAsString());
	}

	@Test
	public void photoFromTheAlbumIsUploadedSentAndOpensFullScreen() throws Exception {
		ChatActivity chat = openChatWithParent();
		// A 40×30 PNG in the cache directory serves as the album file returned by the picker.
		java.io.File png = new java.io.File(chat.getCacheDir(), "album.png");
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
			android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		chat.findViewById(R.id.btn_chat_attach).performClick();
		chat.takePhotoPopup.getContentView().findViewById(R.id.select_from_album_btn).performClick();
		Intent pick = shadowOf(chat).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// After the pick comes a crop request. Its EXTRA_OUTPUT path is the local copy that gets
		// uploaded, so the downloaded image must match that file's length, not the original PNG.
		shadowOf(chat).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
		// the picked picture goes through the crop step, which writes back to a local copy
		Intent crop = shadowOf(chat).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		java.io.File sent = new java.io.File(((android.net.Uri) crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath());
		shadowOf(chat).receiveResult(crop, android.app.Activity.RESULT_OK, new Intent());

		assertTrue(SchoolHarness.idleUntil(() -> !server.pushed("200001", "chat").isEmpty(), 10000));
		JsonObject content = server.pushed("200001", "chat").get(0).getAsJsonObject("content");
		assertEquals("img", content.get("contentType").getAsString());
		String url = content.get("src").getAsString();
		java.io.InputStream in = new java.net.URL(url).openStream();
		assertEquals(sent.length(), in.readAllBytes().length);
		in.close();

		// The tap is made only after the image URL is in ImageCache, because the bubble opens
		// showBigPic only once its picture has loaded.
		assertTrue(SchoolHarness.idleUntil(() -> "SD".equals(last(chat).status), 10000));
		int row = chat.chatAdapter.getCount() - 1;
		android.view.View bubble = chat.chatAdapter.getView(row, null, chat.listView);
		// a tap opens the picture once the bubble has loaded it
		assertTrue(SchoolHarness.idleUntil(() -> com.ralvotec.cache.ImageCache.getInstance().isCached(url), 10000));
		bubble.findViewById(R.id.imageview).performClick();
		Intent big = shadowOf(chat).getNextStartedActivity();
		assertEquals(showBigPic.class.getName(), big.getComponent().getClassName());
		Robolectric.buildActivity(showBigPic.class, big).setup();
	}

	@Test
	public void recordedVoiceIsSentAndAVoiceAnswerPlays() throws Exception {
		// the microphone gives a steady tone in real time (2048 bytes per 64 ms at 16 kHz)
		org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				// Each read fills the buffer with 0x35 and takes 64 ms. At 16 kHz, 2048 bytes per
				// 64 ms works out to 2 bytes per sample.
				java.util.Arrays.fill(data, offset, offset + size, (byte) 0x35);
				android.os.SystemClock.sleep(64);
				return size;
			}
		});
		ChatActivity chat = openChatWithParent();
		chat.findViewById(R.id.btn_chat_mode).performClick();
		android.view.View hold = chat.findViewById(R.id.btn_voice_send);
		long t = android.os.SystemClock.uptimeMillis();
		hold.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Holding for 1.5 s gives about 23 reads at 64 ms each. The upload check below asks only
		// for 10 reads' worth (20480 bytes), a length of at least 1, and a final byte of 0x35.
		SchoolHarness.idleUntil(() -> false, 1500);
		hold.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1500, android.view.MotionEvent.ACTION_UP, 5, 5, 0));

		assertTrue(SchoolHarness.idleUntil(() -> !server.pushed("200001", "chat").isEmpty(), 10000));
		JsonObject content = server.pushed("200001", "chat").get(0).getAsJsonObject("content");
		assertEquals("voice", content.get("contentType").getAsString());
		assertTrue(content.get("length").getAsInt() >= 1);
		String url = content.get("src").getAsString();
		java.io.InputStream in = new java.net.URL(url).openStream();
		byte[] voice = in.readAllBytes();
		in.close();
		assertTrue(voice.length >= 2048 * 10);
		assertEquals(0x35, voice[voice.length - 1]);

		// the parent answers with the same clip: a tap downloads it and the player plays it to the end
		parentSends("voice-1", content);
		assertTrue(SchoolHarness.idleUntil(() -> "voice-1".equals(last(chat).id), 10000));
		int row = chat.chatAdapter.getCount() - 1;
		// A tap on the newest bubble downloads and plays the clip. The test waits for the "lihua"
		// log line that starts with this row's index, then expects the player to report that row
		// and the bubble's status to be "A".
		chat.chatAdapter.getView(row, null, chat.listView).findViewById(R.id.bubble_layout).performClick();
		assertTrue(SchoolHarness.idleUntil(() -> {
			for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("lihua")) {
				if ((row + " 完成").equals(item.msg)) {
					return true;
				}
			}
			return false;
		}, 10000));
		assertTrue(chat.getVoicePlayer().isPlaying(row));
		assertEquals("A", last(chat).status);
	}
}
