/*
 * Drives the class contact list screen against a stub school server. Each test logs in a teacher
 * account and opens the list for one class through intent extras. The helpers read rows back from
 * the list adapter, so assertions see what the screen currently shows. The tests then search the
 * list, open a contact card and its chat, start the invite screen, or push contact changes from
 * the server and wait for the list to follow.
 */
package com.ralvotec.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.ralvotec.R;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.testing.SchoolHarness;
import com.ralvotec.ui.ChatActivity;
import com.ralvotec.ui.ContactDetail;
import com.ralvotec.ui.homepage.KeyInviteActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.school.SchoolServer;

/** Contacts: a class's members, search, the contact card, invite and pushed contact changes. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
	/**
	 * A new stub server is started in setUp for each test. Tests read the requests it received and
	 * make it push changes.
	 */
	private SchoolServer server;
	private ContactListViewActivity list;

	@Before
	public void setUp() throws Exception {
		server = SchoolHarness.start();
		SchoolHarness.bindService();
		// Login must succeed before the list is built. When it fails, the assertion message is the
		// harness's last login error.
		assertTrue(SchoolHarness.lastLoginError(), SchoolHarness.login("13900000001", "abc111"));
		Intent intent = new Intent(SchoolHarness.app(), ContactListViewActivity.class);
		intent.putExtra("bundle_key_ui_address_classid", "600101");
		intent.putExtra("bundle_key_ui_address_classname", "一年级一班");
		// setup() takes the activity through create, start and resume, so its views exist before
		// any test reads them.
		list = Robolectric.buildActivity(ContactListViewActivity.class, intent).setup().get();
	}

	@After
	public void tearDown() {
		SchoolHarness.stop();
	}

	/**
	 * Reads every item of the list's current adapter. A null adapter gives an empty list rather
	 * than an exception, so a screen without an adapter counts as showing nothing.
	 */
	private List<ContactViewData> shown() {
		ListAdapter adapter = ((ListView) list.findViewById(R.id.contact_list)).getAdapter();
		List<ContactViewData> rows = new ArrayList<ContactViewData>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			rows.add((ContactViewData) adapter.getItem(i));
		}
		return rows;
	}

	/**
	 * Puts a comma after each name, so rows A and B give "A,B," and no rows give an empty string.
	 * Search assertions compare against this exact form.
	 */
	private static String names(List<ContactViewData> rows) {
		StringBuilder b = new StringBuilder();
		for (ContactViewData c : rows) {
			b.append(c.contactName).append(',');
		}
		return b.toString();
	}

	/**
	 * Returns the index of the first row whose name matches exactly. When no row matches, it fails
	 * with the shown names, so tests can also use it as a check that a contact is present.
	 */
	private int rowOf(String name) {
		List<ContactViewData> rows = shown();
		for (int i = 0; i < rows.size(); i++) {
			if (name.equals(rows.get(i).contactName)) {
				return i;
			}
		}
		throw new AssertionError(name + " not in " + names(rows));
	}

	@Test
	public void classMembersAreSortedByLetterAndSearchFilters() {
		List<ContactViewData> rows = shown();
		String all = names(rows);
		assertTrue(all, all.contains("王老师") && all.contains("李老师") && all.contains("张妈妈") && all.contains("刘爸爸"));
		// Each adjacent pair must be in non-descending order of its first letter, as
		// getFirstLetter maps it. This keeps rows with the same letter together.
		for (int i = 1; i < rows.size(); i++) {
			String a = ContactListViewActivity.getFirstLetter(rows.get(i - 1).contactFirstLetter);
			String b = ContactListViewActivity.getFirstLetter(rows.get(i).contactFirstLetter);
			assertTrue(all, a.compareTo(b) <= 0);
		}
		EditText search = (EditText) list.findViewById(R.id.contact_search);
		// The adapter is filtered as the text changes. One character matches a single contact, an
		// unknown name empties the list, and clearing the text restores the first count.
		search.setText("妈");
		assertEquals("张妈妈,", names(shown()));
		search.setText("没有这个人");
		assertEquals(0, shown().size());
		search.setText("");
		assertEquals(rows.size(), shown().size());
	}

	@Test
	public void contactCardShowsParentAndChatOpensChatWithThem() {
		ListView view = (ListView) list.findViewById(R.id.contact_list);
		// The click only records a ContactDetail start. The test then builds that activity itself
		// from the captured intent.
		shadowOf(view).performItemClick(rowOf("张妈妈"));
		Intent card = shadowOf(list).getNextStartedActivity();
		assertEquals(ContactDetail.class.getName(), card.getComponent().getClassName());
		ContactDetail detail = Robolectric.buildActivity(ContactDetail.class, card).setup().get();
		assertTrue(((TextView) detail.findViewById(R.id.contactNametext)).getText().toString().startsWith("张妈妈"));
		assertEquals("13900000003", ((TextView) detail.findViewById(R.id.mobileTextCoatact)).getText().toString());
		// The card's chat button must start ChatActivity with a session whose ID is the contact's
		// user ID.
		detail.findViewById(R.id.chatBackButton).performClick();
		Intent chat = shadowOf(detail).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("200001", ((com.ralvotec.data.SessionManagerData) chat
				.getSerializableExtra("bundle_key_chat_session_manager_data")).sessionID);
	}

	@Test
	public void inviteSendsOneRequestNamingTheParents() {
		// The menu button opens the invite screen. The idle after building it lets the screen's
		// loading settle before the send.
		list.findViewById(R.id.menu_button).performClick();
		Intent invite = shadowOf(list).getNextStartedActivity();
		assertEquals(KeyInviteActivity.class.getName(), invite.getComponent().getClassName());
		KeyInviteActivity screen = Robolectric.buildActivity(KeyInviteActivity.class, invite).setup().get();
		SchoolHarness.idleUntil(() -> false, 300);
		screen.findViewById(R.id.key_invite_send_button).performClick();
		// The test waits for the first request, then idles again, so a duplicate send would break
		// the count of exactly one.
		assertTrue(SchoolHarness.idleUntil(() -> server.received("oneKeyPush").size() > 0, 10000));
		SchoolHarness.idleUntil(() -> false, 300);
		assertEquals(1, server.received("oneKeyPush").size());
		JsonArray receivers = server.received("oneKeyPush").get(0).data.getAsJsonArray("receivers");
		String ids = receivers.toString();
		// Each receiver pairs a parent's user ID with a student ID. The pairs are matched as raw
		// JSON text, so key order matters.
		assertTrue(ids, ids.contains("\"userId\":\"200001\",\"studentId\":\"300001\"")
				&& ids.contains("\"userId\":\"200002\",\"studentId\":\"300002\""));
	}

	@Test
	public void pushedContactChangesShowInTheList() {
		// Checks that the parent is listed before the server pushes the parent's removal from this
		// class.
		rowOf("刘爸爸");
		server.contactsChange("deleteParent", "200002", "600101");
		assertTrue(names(shown()), SchoolHarness.idleUntil(() -> !names(shown()).contains("刘爸爸"), 10000));
		assertTrue(names(shown()).contains("张妈妈"));
		// Pushing an add for the same user and class must bring the row back.
		server.contactsChange("addParent", "200002", "600101");
		assertTrue(names(shown()), SchoolHarness.idleUntil(() -> names(shown()).contains("刘爸爸"), 10000));
	}
}
