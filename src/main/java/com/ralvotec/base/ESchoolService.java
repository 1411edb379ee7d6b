/*
 * Runs as a foreground Android service that holds one XMPP session for the user whose id and
 * password are in default preferences. onCreate reads the credentials and server settings, builds
 * the connection and session through getOrCreateXmppSession, and registers the receivers.
 * Connectivity changes reach BeemBroadcastReceiver, which starts a ReconnectThread once a network
 * is available. Minute ticks reach TimeTickReceiver, which starts a TimeTickThread when the
 * session is down and not already reconnecting. Both receivers act only while the app state is
 * appLoadSuccess, which onCreate sets when the id and password are non-empty. The package-private
 * xmppSession and preferences fields are shared with the receivers and threads.
 */
package com.ralvotec.base;

import a.c.b.a.af;
import a.c.b.a.ak;
import a.c.b.a.i;
import a.c.b.a.j;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ralvotec.R;
import com.ralvotec.service.ServiceBinder;
import com.ralvotec.service.XmppConnectionAdapter;
import com.ralvotec.service.xmpp.XmppFacadeStub;
import com.ralvotec.util.ToastUtil;

public class ESchoolService extends Service {

	private static boolean debugEnabled = false;

	/**
	 * 注册了锁屏和待机广播
	 */
	private NetworkStateReceiver screenReceiver = new NetworkStateReceiver(
			this);

	private BeemBroadcastReceiver beemReceiver = null;
	private TimeTickReceiver timeTickReceiver = new TimeTickReceiver(
			this);

	private ESchoolApplication application;
	private XmppFacadeStub serviceBinder;

	/**
	 * Records whether screenReceiver was registered, so that onDestroy unregisters it only in that
	 * case. Unregistering a receiver that was never registered throws IllegalArgumentException.
	 */
	private boolean autoAway;

	private String userId;
	private String userPassword;

	private String xmppServer;
	private int xmppPort;
	private String xmppDomain;

	SharedPreferences preferences;
	private NotificationManager notificationManager;
	private i xmppConnection;
	XmppConnectionAdapter xmppSession;
	/**
	 * Reset at the start of every connectivity broadcast and set once the network-name toast has
	 * been shown.
	 */
	boolean networkNotified = false;

	public final SharedPreferences getPreferences() {
		return preferences;
	}

	public final NotificationManager getNotificationManager() {
		return notificationManager;
	}

	/**
	 * Builds the connection and session on the first call only, then reuses them. It reads
	 * xmppServer, xmppPort, xmppDomain and preferences, so those must already be set, as onCreate
	 * does before calling it.
	 */
	private XmppConnectionAdapter getOrCreateXmppSession() {
		if (xmppSession == null) {
			xmppConnection = new i(xmppServer, xmppPort,
					xmppDomain);

			// 是否开启调试模式
			if (preferences.getBoolean("smack_debug", false)) {
				xmppConnection.u();
			}
			xmppConnection.w();
			xmppConnection.s();
			xmppConnection.v();
			xmppConnection.a(j.enabled);
			xmppConnection.y();
			xmppConnection.C();

			xmppSession = new XmppConnectionAdapter(xmppConnection, userId,
					userPassword, this);
		}
		return xmppSession;
	}

	public final XmppConnectionAdapter getXmppSession() {
		return getOrCreateXmppSession();
	}

	/**
	 * Service接口实现
	 */
	@Override
	public IBinder onBind(Intent intent) {
		Log.d("ESchoolService", "eschool service onBind.");
		return serviceBinder;
	}

	/**
	 * Returning true asks Android to call onRebind when new clients bind later.
	 */
	@Override
	public boolean onUnbind(Intent intent) {
		Log.d("ESchoolService", "eschool service onUnBind.");
		return true;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		Log.d("ESchoolService", "eschool service onStart , startId:" + startId);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs the service in the foreground with notification id 1; onDestroy removes it with
		// stopForeground(true).
		startForeground(1, new Notification());

		Context ctx = getApplicationContext();
		// application stays null when the application context is of another type.
		if (ctx instanceof ESchoolApplication) {
			application = (ESchoolApplication) ctx;
		}

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		if (preferences.getBoolean("use_auto_away", false)) {
			autoAway = true;
			registerReceiver(screenReceiver, new IntentFilter(
					Intent.ACTION_SCREEN_OFF));
			registerReceiver(screenReceiver, new IntentFilter(
					Intent.ACTION_SCREEN_ON));
		}

		// The user id is trimmed, but the password is used exactly as stored.
		this.userId = preferences.getString("user_id", "").trim();
		this.userPassword = preferences.getString("user_password", "");

		// Starts from the port ServerSetting gives for 5222. It changes only when
		// settings_key_specific_server is true and the configured port parses.
		xmppPort = Integer.parseInt(ServerSetting.port("5222"));
		xmppDomain = "chat.example";
		if (this.preferences.getBoolean("settings_key_specific_server", false)) {
			xmppServer = ServerSetting.host(this.preferences.getString(
					"settings_key_xmpp_server_address", "").trim());
			// An empty configured address falls back to the built-in server address.
			if ("".equals(xmppServer)) {
				// xmppServer by default points to the ESchool server
				xmppServer = "203.0.113.10";
			}
			// A blank or non-numeric port keeps 5222.
			String port = ServerSetting.port(this.preferences.getString("settings_key_xmpp_port",
					"5222"));
			if (!"".equals(port)) {
				try {
					xmppPort = Integer.parseInt(port);
				} catch (NumberFormatException e) {
					Log.w("ESchoolService", "invalid xmpp port setting: " + port);
				}
			}
		}

		// The return value is discarded; the call is made for its effect on the object passed in.
		configure(a.c.b.a.d.c.a());

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		af.a(ak.manual);
		// Created before the session; onBind hands this same object to every client.
		serviceBinder = new ServiceBinder(this);
		xmppSession = getOrCreateXmppSession();

		// One receiver object takes the connectivity action and the three service-specific
		// actions.
		beemReceiver = new BeemBroadcastReceiver(this);
		registerReceiver(beemReceiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
		registerReceiver(beemReceiver, new IntentFilter(
				"XMPP_ERROR"));
		registerReceiver(beemReceiver, new IntentFilter(
				"ESchoolConnectionClosed"));
		registerReceiver(beemReceiver, new IntentFilter(
				"ESchoolConnectionClosedError"));
		registerReceiver(timeTickReceiver, new IntentFilter(
				Intent.ACTION_TIME_TICK));

		Log.i("ESchoolService", "eschool service onCreate successful.");
		// This state gates both BeemBroadcastReceiver and TimeTickReceiver, so without stored
		// credentials neither one reconnects.
		if (userId != null && userId.length() > 0 && userPassword != null
				&& userPassword.length() > 0) {
			ESchoolApplication.setAppState(AppState.appLoadSuccess);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopForeground(true);
		notificationManager.cancelAll();

		unregisterReceiver(beemReceiver);
		unregisterReceiver(timeTickReceiver);
		if (autoAway) {
			unregisterReceiver(screenReceiver);
		}

		// Disconnects only when the session is authenticated and an active network is connected;
		// otherwise the session is left as it is.
		if (xmppSession != null) {
			if (xmppSession.isAuthenticated()) {
				final ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
				boolean isConnected = activeNetwork != null
						&& activeNetwork.isConnected();
				if (isConnected) {
					xmppSession.disconnect();
				}
			}
		}

		Log.i("ESchoolService", "eschool service onDestroy.");
	}

	/**
	 * Passes each element-name and namespace pair, with a handler object, to pm. One chat-state
	 * object is shared by all five chat-state element names. Returns the same pm it was given.
	 */
	private static a.c.b.a.d.c configure(a.c.b.a.d.c pm) {
		Log.d("ESchoolService", "configure");

		pm.a("query", "http://jabber.org/protocol/disco#items",
				new a.c.b.b.b.e());
		pm.a("query", "http://jabber.org/protocol/disco#info",
				new a.c.b.b.b.d());

		pm.b("delay", "urn:xmpp:delay", new a.c.b.b.b.a_2());
		pm.a("query", "http://jabber.org/protocol/disco#items",
				new a.c.b.b.b.e());
		pm.a("query", "http://jabber.org/protocol/disco#info",
				new a.c.b.b.b.d());

		a.c.b.b.a.b chatStateManager = new a.c.b.b.a.b();
		pm.b("active", "http://jabber.org/protocol/chatstates",
				chatStateManager);
		pm.b("composing", "http://jabber.org/protocol/chatstates",
				chatStateManager);
		pm.b("paused", "http://jabber.org/protocol/chatstates",
				chatStateManager);
		pm.b("inactive", "http://jabber.org/protocol/chatstates",
				chatStateManager);
		pm.b("gone", "http://jabber.org/protocol/chatstates", chatStateManager);

		pm.a("pubsub", "http://jabber.org/protocol/pubsub",
				new a.c.b.b.c.b.d());
		pm.b("items", "http://jabber.org/protocol/pubsub",
				new a.c.b.b.c.b.c());
		pm.b("items", "http://jabber.org/protocol/pubsub",
				new a.c.b.b.c.b.c());
		pm.b("item", "http://jabber.org/protocol/pubsub",
				new a.c.b.b.c.b.b());
		pm.b("items", "http://jabber.org/protocol/pubsub#event",
				new a.c.b.b.c.b.c());
		pm.b("item", "http://jabber.org/protocol/pubsub#event",
				new a.c.b.b.c.b.b());
		pm.b("event", "http://jabber.org/protocol/pubsub#event",
				new a.c.b.b.c.b.a_2());
		return pm;
	}

	/**
	 * Of the actions it receives, only a connectivity change leads to work, and only while the app
	 * state is appLoadSuccess.
	 */
	static class BeemBroadcastReceiver extends BroadcastReceiver {

		final ESchoolService service;

		BeemBroadcastReceiver(ESchoolService service) {
			this.service = service;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ESchoolApplication.getAppState() == AppState.appLoadSuccess
					&& !action
							.equals("ESchoolConnectionClosed")
					&& !action
							.equals("ESchoolConnectionClosedError")) {
				if (action
						.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
					service.networkNotified = false;
					ESchoolApplication app = ESchoolApplication.getInstance();
					boolean isBackground = app.isClientInBackground();
					// When the broadcast reports no connectivity, a toast appears only if the
					// client is in the foreground, and no reconnect is attempted.
					if (intent.getBooleanExtra(
							ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
						if (!isBackground) {
							ToastUtil.show(context,
									context.getString(R.string.NetworkErrorInfo));
						}
					} else {
						final NetworkInfo info = ((ConnectivityManager) service
								.getSystemService(Context.CONNECTIVITY_SERVICE))
								.getActiveNetworkInfo();
						if (null == info || !info.isAvailable()) {
							Log.d("ESchoolService", "没有可用网络");
						} else {
							String name = info.getTypeName();
							Log.d("ESchoolService", "当前网络名称：" + name);

							// The network-name toast is skipped while the client is in the
							// background; the reconnect below runs either way.
							if (!isBackground && !service.networkNotified) {
								String network = context
										.getString(R.string.NetworkCurrent)
										+ name;
								ToastUtil.show(context, network);
								service.networkNotified = true;
							}
							// onReceive runs on the main thread, so the blocking reconnect runs on
							// its own thread.
							new ReconnectThread(this).start();

						}
					}
				} else if (action.endsWith("XMPP_ERROR")) {
				}
			}
		}
	}

	// 每分钟检查一次连接，未连接或未认证时重新连接
	static class TimeTickReceiver extends BroadcastReceiver {

		final ESchoolService service;

		TimeTickReceiver(ESchoolService service) {
			this.service = service;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (AppState.appLoadSuccess == ESchoolApplication.getAppState()) {
				// Ticks are skipped while a reconnect is in progress, so minute ticks don't start
				// overlapping reconnect threads. xmppSession is set in onCreate before this
				// receiver is registered.
				if (!service.xmppSession.isReconnecting()) {
					if (!service.xmppSession.isConnected()
							|| !service.xmppSession.isAuthenticated()) {

						new TimeTickThread(this).start();
					}
				}
			}
		}
	}
}
