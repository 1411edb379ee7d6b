package com.ralvotec.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.Looper;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.base.ESchoolService;
import com.ralvotec.service.XmppConnectionAdapter;
import com.ralvotec.ui.async.LoginTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import a.c.b.a.ar;
import a.c.b.a.c.f;
import a.c.b.a.c.j;
import stub.school.SchoolServer;
import stub.school.SchoolStore;

/**
 * Starts the stand-in school server from its seed, points the app at it (system properties eschool.http and
 * eschool.xmpp), binds the real ESchoolService to the application and logs seeded users in through LoginTask.
 */
public final class SchoolHarness {
	private static SchoolServer server;
	private static ESchoolService service;
	private static String lastLoginError;
	private static final List<ar> connections = new ArrayList<>();

	private SchoolHarness() {
	}

	/** Starts a server with a fresh store from stubs/stub/school/seed.json and sets both properties. */
	public static SchoolServer start() throws Exception {
		// AsyncTasks run serially on a thread of this test's own: a task an earlier test left waiting for its reply
		// would otherwise hold up every later AsyncTask in the JVM
		ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
		server = SchoolServer.start();
		System.setProperty("eschool.http", server.httpBase());
		System.setProperty("eschool.xmpp", server.xmppAddress());
		return server;
	}

	public static SchoolServer server() {
		return server;
	}

	/**
	 * Closes the app's and the extra connections and stops the server. The properties stay on this machine, so a task
	 * still running after the test reaches no named address.
	 */
	public static void stop() {
		for (ar c : connections) {
			c.k();
		}
		connections.clear();
		if (service != null) {
			service.getXmppSession().disconnect();
			service = null;
		}
		if (server != null) {
			server.stop();
			server = null;
		}
		// the app keeps its database in statics, which outlive the test: the next test starts from an empty one
		ESchoolApplication.dbHelper = null;
		com.ralvotec.store.SchoolDatabase.close();
	}

	public static ESchoolApplication app() {
		return (ESchoolApplication) RuntimeEnvironment.getApplication();
	}

	/**
	 * Creates the real ESchoolService, registers its binder for bindService and idles the main looper, so the bind
	 * that ESchoolApplication.onCreate posted (and any later one) connects to it. Call after start().
	 */
	public static ESchoolService bindService() {
		ESchoolApplication app = app();
		service = Robolectric.buildService(ESchoolService.class).create().get();
		IBinder binder = service.onBind(new Intent(app, ESchoolService.class));
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ESchoolService.class), binder);
		shadowOf(Looper.getMainLooper()).idle();
		return service;
	}

	public static XmppConnectionAdapter adapter() {
		return service.getXmppSession();
	}

	/** Idles the main looper until the condition holds or ms pass; returns the condition. */
	public static boolean idleUntil(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return false;
			}
		}
	}

	static final class HarnessLoginTask extends LoginTask {
		String error() {
			return errorMessage;
		}
	}

	/**
	 * Logs a seeded user in through the app's LoginTask (HTTP login, contacts, school teachers, XMPP connect and
	 * login), with the password encoded as the login screen does, then opens the user's database as LoadingTask does.
	 * Returns LoginTask's result; lastLoginError() gives its error message.
	 */
	public static boolean login(String account, String password) throws Exception {
		HarnessLoginTask task = new HarnessLoginTask();
		task.setApplication(app());
		task.setService(adapter());
		task.execute((Object[]) new String[] {account, SchoolStore.encode(password)});
		if (!idleUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED, 30000)) {
			throw new AssertionError("login did not finish");
		}
		lastLoginError = task.error();
		boolean ok = Boolean.TRUE.equals(task.get());
		if (ok) {
			ESchoolApplication.openDatabaseForUser();
		}
		return ok;
	}

	public static String lastLoginError() {
		return lastLoginError;
	}

	/**
	 * Another device: a stub XMPP connection logged in as userId, collecting every message the server sends it into
	 * the returned list (thread-safe).
	 */
	public static List<f> connectAs(String userId, String password) throws Exception {
		ar conn = ESchoolApplication.createXmppConnection();
		final List<f> received = java.util.Collections.synchronizedList(new ArrayList<f>());
		conn.v();
		conn.a(new a.c.b.a.q() {
			@Override
			public void a(j packet) {
				received.add((f) packet);
			}
		}, new a.c.b.a.b.f(f.class));
		conn.a(userId, SchoolStore.encode(password));
		connections.add(conn);
		return received;
	}
}
