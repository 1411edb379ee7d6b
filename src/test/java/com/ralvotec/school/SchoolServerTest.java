/*
 * Starts the school server and binds the real service before each test, and stops both after it.
 * The test logs in with the seeded student account through LoginTask. It expects the login to
 * return false, expects LoginTask's error message to be the refusal text, and expects the server
 * to report user 300001 as not online.
 */
package com.ralvotec.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ralvotec.testing.SchoolHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.school.SchoolServer;

/** LoginTask against the stand-in school server: a student's account is refused. */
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
	public void studentAccountIsRefused() throws Exception {
		assertFalse(SchoolHarness.login("13900000005", "abc555"));
		assertEquals("此帐号为学生，学生不允许登录！", SchoolHarness.lastLoginError());
		assertFalse(server.online("300001"));
	}
}
