/*
 * Runs the login flows against a stub server: the splash screen, logging in through Login and
 * LoadingActivity, input and password errors, a password reset by SMS code, a confirmed logout,
 * and a logout forced by a second login. Robolectric only records started activities. So each step
 * takes the recorded intent and builds the next activity from it, and results of activities
 * started for a result are handed back by hand. No test is logged in by setUp; tests that need a
 * session call SchoolHarness.login themselves.
 */
package com.ralvotec.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.testing.SchoolHarness;
import com.ralvotec.ui.Appstart;
import com.ralvotec.ui.Whatsnew_p;
import com.ralvotec.ui.Whatsnew_t;
import com.ralvotec.ui.wxclient.ESchoolClient;
import com.ralvotec.ui.wxclient.LogoutConfirm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.school.SchoolServer;

/** Start screen, log in (both roles, errors, saved accounts), reset password, log out and forced logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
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
	 * Each call builds a new Login activity, so the saved-account list is read again.
	 */
	private static Login openLogin() {
		return Robolectric.buildActivity(Login.class).setup().get();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Runs the LoadingActivity that Login asked for and hands its result back to Login; returns the result code. */
	private static int runLoading(Login login) {
		// Login starts LoadingActivity for a result, and LoadingActivity is built from that same
		// request intent.
		ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
		assertEquals(LoadingActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		final LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, request.intent).setup().get();
		// The login work runs inside LoadingActivity, which finishes on success and on a wrong
		// password alike. The wait therefore ends on finish, and the result code tells the
		// outcome.
		assertTrue("login did not end", SchoolHarness.idleUntil(loading::isFinishing, 30000));
		int code = shadowOf(loading).getResultCode();
		// Hands the code and result intent to Login's onActivityResult, which decides what Login
		// does next.
		shadowOf(login).receiveResult(request.intent, code, shadowOf(loading).getResultIntent());
		return code;
	}

	@Test
	public void startShowsSplashThenLoginScreen() {
		// Appstart must show its state view and then start Login within the wait.
		Appstart start = Robolectric.buildActivity(Appstart.class).setup().get();
		assertNotNull(start.findViewById(R.id.stateContent));
		assertTrue(SchoolHarness.idleUntil(() -> {
			Intent next = shadowOf(start).peekNextStartedActivity();
			return next != null && Login.class.getName().equals(next.getComponent().getClassName());
		}, 15000));
	}

	@Test
	public void teacherAndParentLogInThroughIntroToMainScreen() {
		// Each row holds the account, the password, the intro activity expected for the role, and
		// a contact ID that must be cached after login.
		String[][] users = { { "13900000001", "abc111", Whatsnew_t.class.getName(), "200001" },
				{ "13900000003", "abc333", Whatsnew_p.class.getName(), "100001" } };
		for (String[] user : users) {
			Login login = openLogin();
			type(login, R.id.accountUsername, user[0]);
			type(login, R.id.accountInputPassword, user[1]);
			// Calls the login button's handler directly, with no view.
			login.login_maineschool(null);
			assertEquals(Activity.RESULT_OK, runLoading(login));
			// contacts of the class were stored
			assertNotNull(ESchoolApplication.cacheManager.getContact(user[3]));
			// first login: the intro pages of the user's role, whose start button opens the main screen
			Intent intro = shadowOf(login).getNextStartedActivity();
			assertEquals(user[2], intro.getComponent().getClassName());
			Activity pages;
			if (intro.getComponent().getClassName().equals(Whatsnew_t.class.getName())) {
				pages = Robolectric.buildActivity(Whatsnew_t.class, intro).setup().get();
				((Whatsnew_t) pages).startbutton(null);
			} else {
				pages = Robolectric.buildActivity(Whatsnew_p.class, intro).setup().get();
				((Whatsnew_p) pages).startbutton(null);
			}
			assertEquals(ESchoolClient.class.getName(), shadowOf(pages).getNextStartedActivity().getComponent().getClassName());
			// Login finishes after a successful login, so the next openLogin gets a new instance.
			assertTrue(login.isFinishing());
		}
		// both accounts are listed at the next start
		LinearLayout saved = (LinearLayout) openLogin().findViewById(R.id.accountList);
		// The account list keeps one entry per account that logged in, which is two after the
		// loop.
		assertEquals(2, saved.getChildCount());
	}

	@Test
	public void emptyAccountAndWrongPasswordShowMessageAndStay() {
		Login login = openLogin();
		// An empty account is refused on the device with a toast, and no LoadingActivity request
		// is made.
		type(login, R.id.accountUsername, "");
		type(login, R.id.accountInputPassword, "abc111");
		login.login_maineschool(null);
		assertEquals("您输入的帐号错误，请重新输入！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivityForResult());

		type(login, R.id.accountUsername, "13900000001");
		type(login, R.id.accountInputPassword, "wrong-password");
		login.login_maineschool(null);
		// A wrong password still runs LoadingActivity, which ends with a code other than OK. Login
		// then shows the error and starts nothing.
		assertFalse(runLoading(login) == Activity.RESULT_OK);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void resetPasswordWithSmsTokenLetsNewPasswordLogIn() throws Exception {
		Login login = openLogin();
		type(login, R.id.accountUsername, "13900000002");
		// The password link opens ResetPassword for a result, filled in with the typed account.
		login.findViewById(R.id.password).performClick();
		ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
		final ResetPassword reset = Robolectric.buildActivity(ResetPassword.class, request.intent).setup().get();
		assertEquals("13900000002", ((TextView) reset.findViewById(R.id.account)).getText().toString());
		reset.findViewById(R.id.btnCodeCapture).performClick();
		// The server records the SMS code it sent to the number, and the test types that code
		// back.
		assertTrue(SchoolHarness.idleUntil(() -> server.sms("13900000002") != null, 10000));
		type(reset, R.id.code, server.sms("13900000002"));
		type(reset, R.id.newPassword, "new222");
		type(reset, R.id.confirmPassword, "new222");
		reset.findViewById(R.id.btnNextStep).performClick();
		assertTrue(SchoolHarness.idleUntil(reset::isFinishing, 10000));
		assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
		// Login takes the new password and logs in with it
		shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(reset).getResultIntent());
		assertEquals(Activity.RESULT_OK, runLoading(login));
		// The harness login is separate from the screen's. With a password other than the new one,
		// it must fail.
		assertFalse(SchoolHarness.login("13900000002", "abc222"));
	}

	@Test
	public void logoutConfirmedReturnsToLoginScreen() throws Exception {
		assertTrue(SchoolHarness.lastLoginError(), SchoolHarness.login("13900000001", "abc111"));
		LogoutConfirm confirm = Robolectric.buildActivity(LogoutConfirm.class).setup().get();
		// Confirming starts Logout and finishes the confirm screen. Logout must then send a logout
		// request and return to Login.
		confirm.findViewById(R.id.btnComfirm).performClick();
		Intent intent = shadowOf(confirm).getNextStartedActivity();
		assertTrue(confirm.isFinishing());
		final ActivityController<Logout> logout = Robolectric.buildActivity(Logout.class, intent).setup();
		assertTrue(SchoolHarness.idleUntil(() -> shadowOf(logout.get()).peekNextStartedActivity() != null, 15000));
		assertEquals(Login.class.getName(), shadowOf(logout.get()).getNextStartedActivity().getComponent().getClassName());
		assertFalse(server.received("logout").isEmpty());
	}

	@Test
	public void secondLoginElsewhereOpensForcedLogoutScreen() throws Exception {
		assertTrue(SchoolHarness.lastLoginError(), SchoolHarness.login("13900000003", "abc333"));
		// Clears the intents recorded during the harness login, so the next one seen comes from
		// the forced logout.
		shadowOf(SchoolHarness.app()).clearNextStartedActivities();
		// A second connection through the harness, as user 200001, must make the app start Logout
		// from its application context.
		SchoolHarness.connectAs("200001", "abc333");
		assertTrue(SchoolHarness.idleUntil(() -> {
			Intent next = shadowOf(SchoolHarness.app()).peekNextStartedActivity();
			return next != null && Logout.class.getName().equals(next.getComponent().getClassName());
		}, 15000));
		Intent forced = shadowOf(SchoolHarness.app()).getNextStartedActivity();
		Logout notice = Robolectric.buildActivity(Logout.class, forced).setup().get();
		// Logout started this way shows a progress dialog whose message joins the two multi-login
		// strings.
		assertTrue(notice.progressDialog.isShowing());
		assertEquals(notice.getString(R.string.msg_multi_login) + notice.getString(R.string.msg_multi_login_detail),
				shadowOf(notice.progressDialog).getMessage().toString());
	}
}
