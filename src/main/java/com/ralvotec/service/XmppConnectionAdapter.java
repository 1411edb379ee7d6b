/*
 * Wraps an a.c.b.a.ar connection behind the remote XmppConnectionStub interface. It keeps the
 * credentials, the last status text and code, and the last error message across connection
 * replacements. Callers run connect() before login(). disconnect() and reconnect() each swap in a
 * fresh ar built from the same config and message listener. ConnectionEventListener drives
 * reconnect() from connection events, and a process-wide flag lets only one reconnect run at a
 * time.
 */
package com.ralvotec.service;

import a.c.b.a.ar;
import a.c.b.a.as;
import a.c.b.a.b_2;
import a.c.b.a.i;
import a.c.b.a.q;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.RemoteCallbackList;
import android.util.Log;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.base.ESchoolService;
import com.ralvotec.service.business.BusinessWorkerManager;
import com.ralvotec.service.xmpp.IConnectionListener;
import com.ralvotec.service.xmpp.IXmppCallback;
import com.ralvotec.service.xmpp.XmppConnectionStub;

import java.io.Serializable;

/**
 * XMPP连接适配器.
 */
public final class XmppConnectionAdapter extends XmppConnectionStub implements
		Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Static, so it is shared by every adapter in the process. It is volatile so isReconnecting()
	 * sees the latest value without locking, while beginReconnect does its check-and-set under the
	 * class lock.
	 */
	private static volatile boolean reconnecting = false;

	/**
	 * The logging tag.
	 */
	private static final String LOG_TAG = "XmppConnectionAdapter";
	private final ESchoolService service;
	private ESchoolApplication application;

	/**
	 * Registered on each connection together with a new a.c.b.a.b.f built from the a.c.b.a.c.f
	 * class. This happens in the constructor, in createConnection() and after a successful login.
	 */
	q messageListener = new MessageReceiver(this);
	ar connection;
	private i config;

	/**
	 * 连接出错时的错误信息.
	 */
	private String errorMessage;

	/**
	 * User name.
	 */
	private String username;
	/**
	 * Password.
	 */
	private String password;
	/**
	 * 最后一次设定的状态.
	 */
	private String lastMessage;
	private int lastNotifyId;
	private int connectionPriority;
	private String connectionResource;
	private SharedPreferences preferences;
	private BusinessWorkerManager dispatcher;
	/**
	 * Filled by register/unregisterConnectionListener and broadcast to by ConnectionEventListener;
	 * RemoteCallbackList drops entries whose hosting process dies.
	 */
	final RemoteCallbackList<IConnectionListener> listeners = new RemoteCallbackList<IConnectionListener>();
	private final ConnectionEventListener connectionListener = new ConnectionEventListener(
			this);

	/**
	 * The constructor.
	 * 
	 * @param connection
	 *            connection
	 * @param username
	 *            Account
	 * @param password
	 *            Password.
	 * @param service
	 *            service
	 */
	private XmppConnectionAdapter(ar connection,
			String username, String password, ESchoolService service) {
		this.connection = connection;
		// config is kept so that createConnection() can build replacement connections with the
		// same settings.
		config = this.connection.a();
		a.c.b.a.aa.a(this.connection);
		this.username = username;
		this.password = password;
		this.service = service;
		Context context = this.service.getApplicationContext();
		if (context instanceof ESchoolApplication) {
			application = (ESchoolApplication) context;
		}
		preferences = this.service.getPreferences();

		// A stored value that is not an integer falls back to 0, e.g. "abc" gives 0 and "5" gives
		// 5. Out-of-range values are only clamped later, when sendMessage runs.
		try {
			connectionPriority = Integer.parseInt(preferences.getString(
					"connection_priority", "0"));
		} catch (NumberFormatException e) {
			connectionPriority = 0;
		}
		connectionResource = preferences.getString("connection_resource",
				"ESCHOOL_ANDROID");

		a.c.b.a.b.f factory = new a.c.b.a.b.f(
				a.c.b.a.c.f.class);
		this.connection.a(messageListener, factory);
	}

	/**
	 * The constructor.
	 * 
	 * @param config
	 *            Config
	 * @param username
	 *            Account
	 * @param password
	 *            Password.
	 * @param service
	 *            service
	 */
	public XmppConnectionAdapter(i config, String username,
			String password, ESchoolService service) {
		this(new ar(config), username, password, service);
	}

	/**
	 * 是否正在重连.
	 */
	public static boolean isReconnecting() {
		return reconnecting;
	}

	/**
	 * Synchronized on the class, so the test and the set happen together and only one of two
	 * concurrent reconnect() calls gets true.
	 */
	private static synchronized boolean beginReconnect() {
		if (reconnecting) {
			return false;
		}
		reconnecting = true;
		return true;
	}

	/**
	 * connectionListener is not attached here; connect() adds it after connection.v() succeeds on
	 * the new instance.
	 */
	private ar createConnection() {
		ar connection = new ar(config);
		a.c.b.a.b.f factory = new a.c.b.a.b.f(
				a.c.b.a.c.f.class);
		connection.a(messageListener, factory);
		return connection;
	}

	@Override
	public final void changeStatus(int pstatus, String pstatusText) {
		// Reuses the stored priority, so only the status code and text change.
		sendMessage(pstatus, pstatusText, connectionPriority);
	}

	@Override
	public final void sendMessage(int pstatus, String pstatusText, int priority) {
		a.c.b.a.c.l message = new a.c.b.a.c.l(a.c.b.a.c.n.available);
		// A null text resends the previous one, and the text actually sent becomes the new
		// fallback.
		if (pstatusText == null) {
			pstatusText = lastMessage;
		}
		message.a(pstatusText);
		lastMessage = pstatusText;

		// lastNotifyId is updated only when the code maps to a mode, so an unmapped code resends
		// the mode of the last code that did map.
		a.c.b.a.c.m modes = com.ralvotec.selection.PresenceModeUtils.toPresenceMode(pstatus);
		if (modes != null) {
			message.a(modes);
			lastNotifyId = pstatus;
		} else {
			message.a(com.ralvotec.selection.PresenceModeUtils
					.toPresenceMode(lastNotifyId));
		}

		// Clamps to -128..128, e.g. 200 becomes 128 and -300 becomes -128. The clamped value
		// becomes the priority that later changeStatus calls reuse.
		if (priority < -128) {
			priority = -128;
		} else if (priority > 128) {
			priority = 128;
		}

		connectionPriority = priority;
		message.a(priority);
		String m = pstatusText;
		connection.a(message);
		long time = System.currentTimeMillis();
		// The notification ID is fixed at 100, so each call replaces the same ongoing,
		// non-clearable notification showing the status text.
		Notification notification = new Notification(
				R.drawable.bg_notiflycation_three, m, time);
		notification.defaults = Notification.DEFAULT_LIGHTS;
		notification.flags = Notification.FLAG_NO_CLEAR
				| Notification.FLAG_ONGOING_EVENT;
		NotificationManager nm = this.service.getNotificationManager();
		nm.notify(100, notification);
	}

	/**
	 * Gets a b_2 from connection.i().a(packet.k(), ...) and, when not connected, throws an as
	 * saying the network connection has dropped. Every throwable leaves unwrapped through
	 * sneakyThrow, so callers can receive checked exceptions this method does not declare.
	 */
	public final void sendPacket(a.c.b.a.c.f packet) {
		try {
			b_2 callback = connection.i()
					.a(packet.k(), new ResponseCallback(this));
			try {
				if (!isConnected()) {
					throw new as("网络连接已经断开");
				}
				callback.a(packet);
			} catch (Exception e) {
				throw e;
			}
		} catch (Throwable t) {
			throw XmppConnectionAdapter.<RuntimeException> sneakyThrow(t);
		}
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable is rethrown as is. The
		// RuntimeException return type only lets the caller write throw before the call.
		throw (T) thrown;
	}

	@Override
	public final void registerConnectionListener(IConnectionListener listener) {
		// Null listeners are ignored instead of being handed to RemoteCallbackList.
		if (listener != null) {
			listeners.register(listener);
		}
	}

	public final void setCredentials(String username, String password) {
		this.username = username;
		this.password = password;
	}

	/**
	 * Only updates the stored values; they are used on the next login().
	 */
	public final void changePassword(String username, String password) {
		setCredentials(username, password);
	}

	/**
	 * Credentials are cleared before disconnecting, so a later login() passes a null username and
	 * password.
	 */
	public final void logout() {
		setCredentials(null, null);
		disconnect();
	}

	@Override
	public final boolean connect() {
		// If the connection already passes the same check that isConnected() reads, no attempt is
		// made and the method returns true.
		if (!connection.g()) {
			try {
				connection.v();
				// connectionListener is added only when connection.v() returns without throwing,
				// so a failed attempt attaches nothing.
				connection.a(connectionListener);
			} catch (as e) {
				Log.e(LOG_TAG, "Error while connecting", e);
				Log.e(LOG_TAG, "网络异常 false;");
				try {

					// Maps the error's a().a() key to a string resource name by turning hyphens
					// into underscores, e.g. remote-server-not-found becomes
					// remote_server_not_found. An unknown name makes getIdentifier return 0, and
					// getString then throws into the fallback below.
					Resources resources = this.service.getResources();
					String key = e.a().a();
					int identifier = resources.getIdentifier(key.replace("-", "_"),
							"string", "com.ralvotec");
					String localizedMessage = resources.getString(identifier);
					this.errorMessage = localizedMessage;
				} catch (RuntimeException error) {
					// A failed lookup keeps the raw message; an empty message falls back
					// to toString().
					if (!"".equals(e.getMessage())) {
						this.errorMessage = e.getMessage();
					} else {
						this.errorMessage = e.toString();
					}
				}
				return false;
			}
		}
		return true;
	}

	@Override
	public final void unregisterConnectionListener(final IConnectionListener listener) {
		if (listener != null) {
			listeners.unregister(listener);
		}
	}

	@Override
	public final boolean login() {
		// An already authenticated connection returns true without sending the credentials again.
		// An unconnected one returns false without trying, so connect() has to succeed first.
		if (!connection.r()) {
			if (!connection.g()) {
				return false;
			} else {
				try {
					Log.e(LOG_TAG, "当前登录的账号 " + username);
					this.connection.a(username, password);
					Log.d(LOG_TAG,
							"Authenticated State = "
									+ this.connection.r() + " : "
									+ this.connection.e());
					a.c.b.a.b.f factory = new a.c.b.a.b.f(
							a.c.b.a.c.f.class);
					this.connection.a(messageListener, factory);
				} catch (as e) {
					Log.e(LOG_TAG, "Error while connecting.", e);
					this.errorMessage = e.getLocalizedMessage();
					return false;
				} catch (Exception e) {
					// Only an as error updates errorMessage; any other exception leaves the
					// previous message in place.
					Log.e(LOG_TAG, "login error.", e);
					return false;
				}
			}
		}
		return true;
	}

	public final String getLastMessage() {
		return lastMessage;
	}

	public final int getLastNotifyId() {
		return lastNotifyId;
	}

	public final ESchoolService getService() {
		return service;
	}

	@Override
	public final boolean disconnect() {
		// After b(connectionListener) and k() are called on the old instance, the field is
		// replaced by a fresh connection from createConnection(), so connect() can be called on it
		// afterwards.
		if (this.connection != null) {
			this.connection.b(this.connectionListener);
			this.connection.k();
			this.connection = null;
			this.connection = createConnection();
			Log.e(LOG_TAG, "断开当前的socket连接");
		}
		return true;
	}

	/**
	 * Returns false instead of throwing when connection is null.
	 */
	@Override
	public final boolean isConnected() {
		boolean result = false;
		if (connection != null) {
			result = connection.g();
		} else {
			Log.e(LOG_TAG, "xmppConnection is null!!!");
			result = false;
		}
		return result;
	}

	@Override
	public final boolean isAuthenticated() {
		return connection.r();
	}

	@Override
	public final String getErrorMessage() {
		return this.errorMessage;
	}

	/**
	 * Blocks the calling thread for at least 3000 ms once it passes the checks, and does nothing
	 * while another reconnect holds the flag. The finally block clears the flag on every exit,
	 * including the early returns for no network or no stored account.
	 */
	public final void reconnect() {
		if (beginReconnect()) {
			try {
				XmppConnectionAdapter.reconnecting = true;
				
				// 判断网络是否有效
				if(!ESchoolApplication.isNetworkConnected()){
					Log.d(LOG_TAG, "网络无效");
					
					return;
				}
				
				// 判断是否有登录信息
				if(!ESchoolApplication.isAccountConfigured2()){
					Log.d(LOG_TAG, "找不到登录账号信息");
					
					return;
				}
					
				// The old connection is replaced even if it still passes the connected check.
				connection.b(connectionListener);
				connection.k();
				connection = createConnection();
				try {
					// Waits 3000 ms between closing the old connection and connecting the new one.
					Thread.sleep(3000);
				} catch (Exception e) {

				}
				// connect() also attaches connectionListener, so ConnectionEventListener is hooked
				// to the new instance as well.
				boolean connected = isConnected();
				if(!connected){
					connected = connect();
				}
				
				// A failed connect or login is only logged with getErrorMessage(); this method
				// schedules no retry.
				if (connected) {
					boolean loggedIn = login();
					if(!loggedIn){
						Log.d(LOG_TAG, "登录不上服务器 : " + getErrorMessage());
					}

				}
				else{
					Log.d(LOG_TAG, "链接不上服务器 : " + getErrorMessage());
				}
			} catch (Exception e) {
				Log.e(LOG_TAG, "login to server error : " + e.toString());
			} finally {
				XmppConnectionAdapter.reconnecting = false;
			}
		}
	}

	@Override
	public final IXmppCallback getXmppCallback() {
		return dispatcher;
	}
}
