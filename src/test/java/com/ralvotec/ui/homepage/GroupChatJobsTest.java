/*
 * Tests group chat end to end against the stub server as a teacher account. A group is made by
 * ticking a class in the ChatRoom picker; the tests then write in it, rename and dismiss it, and
 * remove and re-add a member. Checks use the server's records: received(op) holds the requests the
 * app sent, and pushed(user, op) holds what the server delivered to one user. Every wait goes
 * through SchoolHarness.idleUntil, which returns whether its condition held within the timeout. A
 * condition that is always false just lets queued work run for that long.
 */
package com.ralvotec.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvotec.R;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.store.MessageStore;
import com.ralvotec.testing.SchoolHarness;
import com.ralvotec.ui.ChatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.school.SchoolServer;

/** A teacher creates a group chat from the class picker and writes in it. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatJobsTest {
	/**
	 * A new stub server is started for each test.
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

	/**
	 * Builds ChatRoom with no extras and idles once, so the caller can read the picker's rows.
	 */
	private static ChatRoom openRoom() {
		ChatRoom room = Robolectric.buildActivity(ChatRoom.class).setup().get();
		SchoolHarness.idleUntil(() -> true, 0); // lets the service bind that onStart asked for connect
		return room;
	}

	/** Ticks class 一年级一班 in the picker and creates the group; returns the intent that opens its chat. */
	private Intent createClassGroup() {
		ChatRoom room = openRoom();
		boolean ticked = false;
		// Rows are made with getView so the checkbox of the matching class can be ticked. If
		// several rows match, all of them are ticked.
		for (int i = 0; i < room.adapter.getCount(); i++) {
			View row = room.adapter.getView(i, null, null);
			if ("一年级一班".equals(((TextView) row.findViewById(R.id.grouped_contact_name_text_view)).getText().toString())) {
				((CheckBox) row.findViewById(R.id.grouped_contact_check_box)).setChecked(true);
				ticked = true;
			}
		}
		// Fails when the class is not among the picker's rows.
		assertTrue(ticked);
		room.findViewById(R.id.btn_select_ok).performClick();
		// First waits for the create request to reach the server, then for the picker to start the
		// new group's chat. The one-slot array lets the lambda keep the intent it pulled.
		assertTrue(SchoolHarness.idleUntil(() -> !server.received("createGroup").isEmpty(), 10000));
		Intent[] chatIntent = new Intent[1];
		assertTrue(SchoolHarness.idleUntil(() -> (chatIntent[0] = shadowOf(room).getNextStartedActivity()) != null, 10000));
		return chatIntent[0];
	}

	@Test
	public void groupOfAClassIsCreatedAndAMessageReachesEveryMember() throws Exception {
		Intent chatIntent = createClassGroup();
		// Collects the group's members from the create notice sent to user 200001. It skips
		// duplicate IDs and 100001, which must later get no chat.
		List<String> members = new ArrayList<>();
		JsonObject group = server.pushed("200001", "createGroup").get(0);
		for (JsonElement u : group.getAsJsonArray("groupUsers")) {
			String id = u.getAsJsonObject().get("userId").getAsString();
			if (!id.equals("100001") && !members.contains(id)) {
				members.add(id);
			}
		}
		assertTrue(members.contains("100002") && members.contains("200001") && members.contains("200002"));
		String groupId = group.get("groupId").getAsString();
		// The new group must also appear in the local session store. Its session type is compared
		// with groupChat's source-number prefix.
		assertTrue(SchoolHarness.idleUntil(() -> {
			for (SessionManagerData s : MessageStore.loadSessions()) {
				if (groupId.equals(s.sessionID) && s.type == MessageType.groupChat.getSourceNumberPrefix()) {
					return true;
				}
			}
			return false;
		}, 10000));

		assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
		// Text is typed only after the chat screen reports its service connected.
		assertTrue(SchoolHarness.idleUntil(chat::isServiceConnected, 10000));
		((EditText) chat.findViewById(R.id.et_chat_input)).setText("大家好");
		chat.findViewById(R.id.btn_chat_mode).performClick();
		// Each collected member must receive the message with this group's ID and with the text in
		// content.src.
		for (String m : members) {
			assertTrue(m, SchoolHarness.idleUntil(() -> !server.pushed(m, "chat").isEmpty(), 10000));
			JsonObject msg = server.pushed(m, "chat").get(0);
			assertEquals(groupId, msg.get("groupId").getAsString());
			assertEquals("大家好", msg.getAsJsonObject("content").get("src").getAsString());
		}
		assertTrue(server.pushed("100001", "chat").isEmpty());
	}

	@Test
	public void choosingNoOneCreatesNoGroup() throws Exception {
		ChatRoom room = openRoom();
		// With nothing ticked, OK shows the group-size toast. The short idle gives any request the
		// click queued time to reach the server before the check that none did.
		room.findViewById(R.id.btn_select_ok).performClick();
		SchoolHarness.idleUntil(() -> false, 300);
		assertEquals("创建群组需要2人以上", ShadowToast.getTextOfLatestToast());
		assertTrue(server.received("createGroup").isEmpty());
		assertNotNull(room);
		assertFalse(room.isFinishing());
	}

	@Test
	public void renamingAndDismissingReachEveryMember() throws Exception {
		Intent chatIntent = createClassGroup();
		// The group ID is read from the create notice pushed to a member.
		String groupId = server.pushed("200001", "createGroup").get(0).get("groupId").getAsString();
		// The manage screen is built from the chat intent, so it works on the same group.
		com.ralvotec.ui.groupchat.GroupChatManManagerActivity manage = Robolectric.buildActivity(
				com.ralvotec.ui.groupchat.GroupChatManManagerActivity.class, chatIntent).setup().get();
		SchoolHarness.idleUntil(() -> true, 0);
		// noticeLayout opens the title editor. Saving a new title there must reach every listed
		// member.
		manage.findViewById(R.id.noticeLayout).performClick();
		Intent edit = shadowOf(manage).getNextStartedActivity();
		com.ralvotec.ui.groupchat.GroupChatTitleEditActivity title = Robolectric.buildActivity(
				com.ralvotec.ui.groupchat.GroupChatTitleEditActivity.class, edit).setup().get();
		SchoolHarness.idleUntil(() -> true, 0);
		((EditText) title.findViewById(R.id.inputtitle)).setText("春游小组");
		title.findViewById(R.id.saveTitle).performClick();
		// These are the same three member IDs that the first test collects.
		for (String m : new String[] {"100002", "200001", "200002"}) {
			assertTrue(m, SchoolHarness.idleUntil(() -> !server.pushed(m, "changeGroupTitle").isEmpty(), 10000));
			assertEquals("春游小组", server.pushed(m, "changeGroupTitle").get(0).get("title").getAsString());
		}

		// Dismiss asks for confirmation; clicking the positive button of the latest dialog
		// confirms it.
		manage.findViewById(R.id.dismiss).performClick();
		android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		for (String m : new String[] {"100002", "200001", "200002"}) {
			assertTrue(m, SchoolHarness.idleUntil(() -> !server.pushed(m, "dismissGroup").isEmpty(), 10000));
			assertEquals(groupId, server.pushed(m, "dismissGroup").get(0).get("groupId").getAsString());
		}
	}

	@Test
	public void dismissingAGroupClosesItsOpenChatAlone() throws Exception {
		// the app is in front: its main screen heads the running task
		android.app.ActivityManager.RunningTaskInfo front = new android.app.ActivityManager.RunningTaskInfo();
		// setTasks makes this the only running task that the system service reports.
		front.baseActivity = new android.content.ComponentName(SchoolHarness.app(), com.ralvotec.ui.wxclient.ESchoolClient.class);
		shadowOf((android.app.ActivityManager) SchoolHarness.app().getSystemService(android.content.Context.ACTIVITY_SERVICE))
				.setTasks(java.util.Collections.singletonList(front));
		// Two groups are made from the same class, and only the first one has an open chat screen.
		Intent first = createClassGroup();
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, first).setup().get();
		assertTrue(SchoolHarness.idleUntil(chat::isServiceConnected, 10000));
		// Both dismissals go to the same server, so the counts are the running totals 1 and then
		// 2.
		dismiss(createClassGroup(), 1);
		assertFalse(chat.isFinishing());
		dismiss(first, 2);
		assertTrue(chat.isFinishing());
	}

	/** Dismisses the group from its manage screen and waits until it is the count-th dismissal the server got. */
	private void dismiss(Intent chatIntent, int count) {
		com.ralvotec.ui.groupchat.GroupChatManManagerActivity manage = Robolectric.buildActivity(
				com.ralvotec.ui.groupchat.GroupChatManManagerActivity.class, chatIntent).setup().get();
		SchoolHarness.idleUntil(() -> true, 0);
		manage.findViewById(R.id.dismiss).performClick();
		org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
				.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(SchoolHarness.idleUntil(() -> server.received("dismissGroup").size() == count, 10000));
		// The extra idle lets the pushed dismissal reach the client before the caller checks the
		// chat screen.
		SchoolHarness.idleUntil(() -> false, 500);
	}

	@Test
	public void aRemovedMemberGetsNothingUntilAddedBack() throws Exception {
		Intent chatIntent = createClassGroup();
		com.ralvotec.ui.groupchat.GroupChatManManagerActivity manage = Robolectric.buildActivity(
				com.ralvotec.ui.groupchat.GroupChatManManagerActivity.class, chatIntent).setup().get();
		SchoolHarness.idleUntil(() -> true, 0);
		android.widget.GridView grid = (android.widget.GridView) manage.findViewById(R.id.memberGrid);
		// Taps the cell with role code 888, then the cell of user 200002. After these two taps
		// every listed member, the removed one included, must get a quit notice.
		tapCell(grid, 888, null);
		tapCell(grid, -1, "200002");
		for (String m : new String[] {"100002", "200001", "200002"}) {
			assertTrue(m, SchoolHarness.idleUntil(() -> !server.pushed(m, "quitGroup").isEmpty(), 10000));
		}

		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
		assertTrue(SchoolHarness.idleUntil(chat::isServiceConnected, 10000));
		((EditText) chat.findViewById(R.id.et_chat_input)).setText("还在吗");
		chat.findViewById(R.id.btn_chat_mode).performClick();
		// Waiting for a remaining member's copy first gives meaning to the check that the removed
		// user got nothing.
		assertTrue(SchoolHarness.idleUntil(() -> !server.pushed("200001", "chat").isEmpty(), 10000));
		assertTrue(server.pushed("200002", "chat").isEmpty());

		// added back from the manage screen: the "+" cell, the class, the person, confirm
		manage = Robolectric.buildActivity(com.ralvotec.ui.groupchat.GroupChatManManagerActivity.class, chatIntent).setup().get();
		SchoolHarness.idleUntil(() -> true, 0);
		tapCell((android.widget.GridView) manage.findViewById(R.id.memberGrid), 777, null);
		android.app.Activity classes = Robolectric.buildActivity(
				com.ralvotec.ui.contact.ContactClassListSelectWithFilterActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
		android.widget.ListView classList = (android.widget.ListView) classes.findViewById(R.id.class_list);
		classList.getAdapter().getView(0, null, classList).performClick();
		android.app.Activity people = Robolectric.buildActivity(
				com.ralvotec.ui.contact.ContactListViewSelectWithFilterActivityOld.class, shadowOf(classes).getNextStartedActivity()).setup().get();
		SchoolHarness.idleUntil(() -> true, 0);
		android.widget.ListView peopleList = (android.widget.ListView) people.findViewById(R.id.contact_list);
		// Clicks every row whose user ID matches; the send button then submits the selection.
		for (int i = 0; i < peopleList.getAdapter().getCount(); i++) {
			if ("200002".equals(((com.ralvotec.data.ContactViewData) peopleList.getAdapter().getItem(i)).userID)) {
				peopleList.getAdapter().getView(i, null, peopleList).performClick();
			}
		}
		people.findViewById(R.id.main_send_button).performClick();
		// Once the add notice reaches the user, a new message in the still-open chat must reach
		// them too.
		assertTrue(SchoolHarness.idleUntil(() -> !server.pushed("200002", "addUserToGroup").isEmpty(), 10000));
		((EditText) chat.findViewById(R.id.et_chat_input)).setText("欢迎回来");
		chat.findViewById(R.id.btn_chat_mode).performClick();
		assertTrue(SchoolHarness.idleUntil(() -> !server.pushed("200002", "chat").isEmpty(), 10000));
	}

	/** Taps the avatar of the member cell with the given role code (or of the given user). */
	private static void tapCell(android.widget.GridView grid, int role, String userId) {
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			com.ralvotec.data.ContactViewData c = (com.ralvotec.data.ContactViewData) grid.getAdapter().getItem(i);
			// Without a user ID, cells are matched by role code; with one, only the user ID
			// counts. Only the first match is tapped.
			if (userId == null ? c.groupChatRoleType == role : userId.equals(c.userID)) {
				grid.getAdapter().getView(i, null, grid).findViewById(R.id.candidate_avatar).performClick();
				return;
			}
		}
		// Names both search keys when no cell matches.
		throw new AssertionError("no cell " + role + " " + userId);
	}
}
