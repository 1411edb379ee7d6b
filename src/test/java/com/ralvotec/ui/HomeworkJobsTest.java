/*
 * Exercises the homework screens under Robolectric against a stub school server that setUp starts
 * and tearDown stops, so each test sees fresh server state. The sending test runs the whole
 * teacher path: it checks two classes in ClassListCheckView, feeds that activity's result intent
 * into EditHomework, attaches a photo through the album and crop results, sends, and then checks
 * what the server received and pushed to each parent. The empty-selection test feeds EditHomework
 * an empty class list and expects a prompt with no request. The reading test injects a homework on
 * the server as a teacher, waits for the matching session in MessageStore, and opens HomeWorkView
 * with it.
 */
package com.ralvotec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.store.MessageStore;
import com.ralvotec.testing.SchoolHarness;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.school.SchoolServer;

/** Homework: a teacher picks classes and sends; a parent reads what arrived. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkJobsTest {
	/**
	 * Set by setUp for each test; tests read server.received for requests the app made and
	 * server.pushed for what each user was sent.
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
	 * Copies only the extras of the given intent into one aimed at EditHomework, so the editor
	 * sees exactly the class list the caller supplies; both callers put an extra in, so getExtras
	 * is not empty.
	 */
	private static EditHomework openEditor(Intent picked) {
		Intent intent = new Intent(ESchoolApplication.getInstance(), EditHomework.class);
		intent.putExtras(picked.getExtras());
		EditHomework editor = Robolectric.buildActivity(EditHomework.class, intent).setup().get();
		SchoolHarness.idleUntil(() -> true, 0);
		return editor;
	}

	@Test
	public void homeworkForTwoClassesReachesTheParents() throws Exception {
		assertTrue(SchoolHarness.login("13900000002", "abc222"));
		Intent in = new Intent(ESchoolApplication.getInstance(), ClassListCheckView.class);
		in.putExtra("bundle_key_class_list_data", new ArrayList<>());
		ClassListCheckView picker = Robolectric.buildActivity(ClassListCheckView.class, in).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.contact_list);
		// The logged-in teacher account has two classes in the stub data, and the loop checks both
		// rows by position.
		assertEquals(2, list.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		}
		picker.findViewById(R.id.btn_select_ok).performClick();
		// The picker's result intent carries the checked classes and becomes the editor's input
		// through openEditor.
		Intent picked = shadowOf(picker).getResultIntent();

		EditHomework editor = openEditor(picked);
		// a photo from the album, through the crop step
		java.io.File png = new java.io.File(editor.getCacheDir(), "homework.png");
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
			android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		editor.findViewById(R.id.attachButton).performClick();
		editor.takePhotoPopup.getContentView().findViewById(R.id.select_from_album_btn).performClick();
		Intent pick = shadowOf(editor).getNextStartedActivity();
		// Answering the album pick with the file's Uri makes the editor start the crop step next,
		// which the following lines read and check.
		shadowOf(editor).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
		Intent crop = shadowOf(editor).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// the cropper works on a copy in shared storage, which it can read and write
		assertTrue(crop.getData().getPath().startsWith(editor.getExternalCacheDir().getPath()));
		// The crop result carries no data; the editor shows the preview from the copy it handed
		// the cropper.
		shadowOf(editor).receiveResult(crop, android.app.Activity.RESULT_OK, new Intent());
		assertEquals(android.view.View.VISIBLE, editor.findViewById(R.id.previewImage).getVisibility());

		((EditText) editor.findViewById(R.id.chatContentEditText)).setText("背诵第一课");
		editor.findViewById(R.id.photoButton).performClick();
		// One addHomeWorks request per checked class, so two in all.
		assertTrue(SchoolHarness.idleUntil(() -> server.received("addHomeWorks").size() == 2, 10000));
		// The three parent ids are the parents of the two classes in the stub data; each must get
		// a receiverHomeWork push with the typed text under src and a url that downloads a
		// non-empty photo.
		for (String parent : new String[] {"200001", "200002", "200003"}) {
			assertTrue(SchoolHarness.idleUntil(() -> !server.pushed(parent, "receiverHomeWork").isEmpty(), 10000));
			JsonObject content = server.pushed(parent, "receiverHomeWork").get(0).getAsJsonObject("content");
			assertEquals("背诵第一课", content.get("src").getAsString());
			java.io.InputStream photo = new java.net.URL(content.get("url").getAsString()).openStream();
			assertTrue(photo.readAllBytes().length > 0);
			photo.close();
		}
		// all replies in: the editor stores the homework and closes
		assertTrue(SchoolHarness.idleUntil(editor::isFinishing, 10000));
	}

	@Test
	public void noClassPickedShowsThePromptAndSendsNothing() throws Exception {
		assertTrue(SchoolHarness.login("13900000002", "abc222"));
		// This key differs from the one given to the picker: it is the key openEditor's caller
		// must fill for the editor, here with an empty list.
		Intent picked = new Intent();
		picked.putExtra("bundle_key_ui_homework_class_list", new ArrayList<>());
		EditHomework editor = openEditor(picked);
		((EditText) editor.findViewById(R.id.chatContentEditText)).setText("背诵第一课");
		editor.findViewById(R.id.photoButton).performClick();
		// The condition never holds, so the call runs to its limit, giving any wrongly started
		// request time to reach the server before the checks.
		SchoolHarness.idleUntil(() -> false, 300);
		assertEquals("请选择要发送的班级！", ShadowToast.getTextOfLatestToast());
		assertTrue(server.received("addHomeWorks").isEmpty());
	}

	@Test
	public void parentReadsReceivedHomework() throws Exception {
		assertTrue(SchoolHarness.login("13900000003", "abc333"));
		JsonObject hw = new JsonObject();
		JsonObject sender = new JsonObject();
		sender.addProperty("userId", "100002");
		sender.addProperty("userNick", "李老师");
		sender.addProperty("schoolId", "500001");
		hw.add("sender", sender);
		JsonArray receivers = new JsonArray();
		JsonObject cls = new JsonObject();
		cls.addProperty("receiverType", "classRoom");
		cls.addProperty("classId", "600101");
		receivers.add(cls);
		hw.add("receivers", receivers);
		JsonObject content = new JsonObject();
		content.addProperty("contentType", "text");
		content.addProperty("src", "抄写生字");
		hw.add("content", content);
		hw.addProperty("title", "一年级一班的作业");
		hw.addProperty("time", "2026-12-17 09:00:00");
		// Handling the payload on the server with the teacher's id as sender makes the server
		// deliver it to the class's parents as if the teacher had sent it.
		server.ops.handle("addHomeWorks", hw, "100002");

		// A one-element array lets the polling lambda record the session it finds.
		SessionManagerData[] session = new SessionManagerData[1];
		assertTrue(SchoolHarness.idleUntil(() -> {
			for (SessionManagerData s : MessageStore.loadSessions()) {
				// Sessions are matched by their type number; if several match, the last one in the
				// list is kept.
				if (s.type == MessageType.sendHomeWork.getSourceNumberPrefix()) {
					session[0] = s;
				}
			}
			return session[0] != null;
		}, 10000));
		Intent intent = new Intent(ESchoolApplication.getInstance(), HomeWorkView.class);
		intent.putExtra("HomeworkSessionData", session[0]);
		HomeWorkView view = Robolectric.buildActivity(HomeWorkView.class, intent).setup().get();
		// Only the one injected homework is expected in the thread.
		assertEquals(1, view.chatAdapter.getCount());
		assertTrue(view.chatList.get(0).contentClient.textContent.contains("抄写生字"));
	}
}
