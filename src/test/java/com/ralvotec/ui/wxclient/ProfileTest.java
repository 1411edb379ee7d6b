/*
 * Checks profile editing against a SchoolServer started for each test, where every test logs in on
 * its own. The teacher account edits its nick, motto, birthday and avatar, and the parent account
 * edits a child's relation, birthday and avatar. Each test fills views, clicks save or feeds
 * onActivityResult, then waits with SchoolHarness.idleUntil for the screen to finish or the server
 * to change. It then reads server.store and the application's cached user info to see that both
 * agree.
 */
package com.ralvotec.ui.wxclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.testing.SchoolHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.school.SchoolServer;

/** Editing the own profile (teacher) and a child's (parent) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	private SchoolServer server;

	@Before
	public void setUp() throws Exception {
		server = SchoolHarness.start();
		// No login here: each test signs in with the account its case needs.
		SchoolHarness.bindService();
	}

	@After
	public void tearDown() {
		SchoolHarness.stop();
	}

	/**
	 * Reads a TextView's shown text by id, used to check what a reopened screen loaded.
	 */
	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void teacherChangesNickMottoAndBirthday() throws Exception {
		assertTrue(SchoolHarness.login("13900000001", "abc111"));
		ProfileTeacher profile = Robolectric.buildActivity(ProfileTeacher.class).setup().get();
		((EditText) profile.findViewById(R.id.nick)).setText("王大明");
		((EditText) profile.findViewById(R.id.signature)).setText("桃李满天下");
		((TextView) profile.findViewById(R.id.birthday_text)).setText("1980-03-02");
		profile.findViewById(R.id.benefit_save).performClick();
		// Saving ends with the screen finishing, and the server record is read only after that.
		assertTrue(SchoolHarness.idleUntil(profile::isFinishing, 10000));
		JsonObject user = server.store.user("100001");
		assertEquals("王大明", user.get("userNick").getAsString());
		assertEquals("桃李满天下", user.get("personalSignature").getAsString());
		assertEquals("1980-03-02", user.get("birthday").getAsString());
		// A new profile screen must load the saved values, not the earlier ones.
		ProfileTeacher again = Robolectric.buildActivity(ProfileTeacher.class).setup().get();
		assertEquals("王大明", text(again, R.id.nick));
		assertEquals("桃李满天下", text(again, R.id.signature));
		assertEquals("1980-03-02", text(again, R.id.birthday_text));
	}

	@Test
	public void mottoEditedInSettingsIsSavedOnTheServer() throws Exception {
		assertTrue(SchoolHarness.login("13900000001", "abc111"));
		com.ralvotec.ui.setting.EditMottoView edit =
				Robolectric.buildActivity(com.ralvotec.ui.setting.EditMottoView.class).setup().get();
		((EditText) edit.findViewById(R.id.edit_text)).setText("学而不厌");
		// Confirming must store the motto as personalSignature on the server and close the editor.
		edit.findViewById(R.id.edit_ok).performClick();
		assertTrue(SchoolHarness.idleUntil(edit::isFinishing, 10000));
		assertEquals("学而不厌", server.store.user("100001").get("personalSignature").getAsString());
		// the editor opens again on the saved motto
		assertEquals("学而不厌", text(Robolectric.buildActivity(com.ralvotec.ui.setting.EditMottoView.class).setup().get(),
				R.id.edit_text));
	}

	/** An 8x8 picture in the activity's cache, as the album hands it back. */
	private static Intent albumAnswer(android.app.Activity profile) throws Exception {
		// Writes an 8x8 ARGB PNG into the activity's cache directory; the returned intent carries
		// its file URI as data.
		java.io.File picked = new java.io.File(profile.getCacheDir(), "album.png");
		java.io.FileOutputStream out = new java.io.FileOutputStream(picked);
		android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
				.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return new Intent().setData(android.net.Uri.fromFile(picked));
	}

	/** Waits until userId's icon on the server is no longer before; returns it, checked to be an uploaded picture. */
	private String newIcon(String userId, String before) {
		// icon gives an empty string for a user with no icon, so this wait also works for such a
		// user.
		assertTrue(SchoolHarness.idleUntil(() -> !icon(userId).equals(before), 10000));
		String icon = icon(userId);
		// The icon's last path segment must name a blob the server stored; for a/b/xyz the key is
		// xyz. A failure message lists the icon and every stored blob key.
		assertTrue(icon + " " + server.store.blobs.keySet(),
				server.store.blobs.containsKey(icon.substring(icon.lastIndexOf('/') + 1)));
		return icon;
	}

	private String icon(String userId) {
		JsonObject user = server.store.user(userId);
		return user.has("userIcon") ? user.get("userIcon").getAsString() : "";
	}

	@Test
	public void avatarPickedFromTheAlbumIsUploadedAndShows() throws Exception {
		assertTrue(SchoolHarness.login("13900000001", "abc111"));
		// a picture that cannot be read fails alone; the next upload still goes through
		assertNull(ESchoolApplication.getStorage().upload(new java.io.InputStream() {
			public int read() throws java.io.IOException {
				throw new java.io.IOException("unreadable");
			}
		}));
		String before = icon("100001");
		ProfileTeacher profile = Robolectric.buildActivity(ProfileTeacher.class).setup().get();
		// Request 2 hands over the picked picture and request 3 the crop result with an empty
		// intent, in that order.
		profile.onActivityResult(2, android.app.Activity.RESULT_OK, albumAnswer(profile));
		profile.onActivityResult(3, android.app.Activity.RESULT_OK, new Intent());   // the crop's answer
		String icon = newIcon("100001", before);
		// The logged-in user's cached info must show the same icon the server now has.
		assertTrue(SchoolHarness.idleUntil(() -> icon.equals(ESchoolApplication.getUserInfo().userIcon), 10000));
	}

	@Test
	public void childAvatarPickedByTheParentIsUploaded() throws Exception {
		assertTrue(SchoolHarness.login("13900000003", "abc333"));
		String before = icon("300001");
		Intent intent = new Intent(SchoolHarness.app(), ProfileStudent.class);
		// Opens the profile for child 300001 of the logged-in parent.
		intent.putExtra("KEY_STUDENT_ID", "300001");
		ProfileStudent profile = Robolectric.buildActivity(ProfileStudent.class, intent).setup().get();
		profile.onActivityResult(2, android.app.Activity.RESULT_OK, albumAnswer(profile));
		profile.onActivityResult(3, android.app.Activity.RESULT_OK, new Intent());
		String icon = newIcon("300001", before);
		// The new icon must reach the child entry with id 300001 in the parent's cached student
		// list.
		assertTrue(SchoolHarness.idleUntil(() -> ESchoolApplication.getUserInfo().students.stream()
				.anyMatch(child -> child.userId.equals("300001") && icon.equals(child.userIcon)), 10000));
	}

	@Test
	public void invalidAccountShowsTheMessageAndSavesNothing() throws Exception {
		assertTrue(SchoolHarness.login("13900000001", "abc111"));
		ProfileTeacher profile = Robolectric.buildActivity(ProfileTeacher.class).setup().get();
		((EditText) profile.findViewById(R.id.nick)).setText("王大明");
		((EditText) profile.findViewById(R.id.account)).setText("wang");
		profile.findViewById(R.id.benefit_save).performClick();
		// Waits the full 500 ms with a condition that never holds, giving any request time to be
		// sent before the checks.
		SchoolHarness.idleUntil(() -> false, 500);
		assertEquals("请输入至少6位的帐号", ShadowToast.getTextOfLatestToast());
		// No updateUserInfo request reached the server, and both the server record and the cached
		// user keep the old nick.
		assertEquals(0, server.received("updateUserInfo").size());
		assertEquals("王老师", server.store.user("100001").get("userNick").getAsString());
		assertEquals("王老师", ESchoolApplication.getUserInfo().userNick);
	}

	@Test
	public void parentChangesChildRelationAndBirthday() throws Exception {
		assertTrue(SchoolHarness.login("13900000003", "abc333"));
		Intent intent = new Intent(SchoolHarness.app(), ProfileStudent.class);
		intent.putExtra("KEY_STUDENT_ID", "300001");
		ProfileStudent profile = Robolectric.buildActivity(ProfileStudent.class, intent).setup().get();
		profile.findViewById(R.id.relation_text).performClick();
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		// Picks the second entry of the relation dialog, which the relation view must then show.
		shadowOf(choice).clickOnItem(1);
		assertEquals("爸爸", text(profile, R.id.relation_text));
		((TextView) profile.findViewById(R.id.birthday_text)).setText("2019-05-01");
		profile.findViewById(R.id.benefit_save).performClick();
		assertTrue(SchoolHarness.idleUntil(profile::isFinishing, 10000));
		// The birthday lands on the child's own record, while the relation is stored on the first
		// child entry of the parent record 200001.
		assertEquals("2019-05-01", server.store.user("300001").get("birthday").getAsString());
		assertEquals("爸爸", server.store.user("200001").getAsJsonArray("children").get(0).getAsJsonObject()
				.get("relation").getAsString());
	}
}
