// Stand-in for the obfuscated XMPP client library's XMPPConnection (a.c.b.a.ar): a socket client of the
// stand-in school server, one JSON object per line (see the protocol notes of stubs/stub/school).
package a.c.b.a;

import a.c.b.a.c.f;
import a.c.b.a.c.j;
import a.c.b.a.c.z;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ar {
	private static final int TIMEOUT = 10000;
	private final i config;
	private final Map<q, a.c.b.a.b.f> packetListeners = new LinkedHashMap<q, a.c.b.a.b.f>();
	private final List<l> connectionListeners = new CopyOnWriteArrayList<l>();
	private final BlockingQueue<JSONObject> authReplies = new LinkedBlockingQueue<JSONObject>();
	private final n chatManager = new n(this);
	private Socket socket;
	private Writer out;
	private volatile boolean connected;
	private volatile boolean authenticated;
	private volatile String user;

	public ar(i config) { this.config = config; }

	/** getConfiguration */
	public i a() { return config; }

	/** connect: opens the socket and starts reading stanzas. */
	public void v() throws as {
		Socket s = new Socket();
		try {
			// Opens a plain TCP socket and exchanges one JSON object per line. Smack's
			// XMPPConnection opens an XML stream and may negotiate TLS and SASL instead; the host
			// and port are the only configuration values this connect reads.
			s.connect(new InetSocketAddress(config.host, config.port), TIMEOUT);
			out = new OutputStreamWriter(s.getOutputStream(), "UTF-8");
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
			socket = s;
			authReplies.clear();
			connected = true;
			Thread reader = new Thread(() -> read(s, in), "xmpp-reader " + config.host + ":" + config.port);
			reader.setDaemon(true);
			reader.start();
		} catch (IOException e) {
			try {
				s.close();
			} catch (IOException ignored) {
			}
			throw new as("XMPPError connecting to " + config.host + ":" + config.port + ".", null, e);
		}
	}

	/** login; an empty user logs in anonymously. */
	public void a(String username, String password) throws as {
		if (!connected) {
			throw new IllegalStateException("Not connected to server.");
		}
		if (authenticated) {
			throw new IllegalStateException("Already logged in to server.");
		}
		JSONObject reply;
		try {
			send(new JSONObject().put("t", "auth").put("user", username == null ? "" : username)
					.put("password", password).put("resource", "Smack"));
			reply = authReplies.poll(TIMEOUT, TimeUnit.MILLISECONDS);
		} catch (Exception e) {
			throw new as(e.getMessage(), null, e);
		}
		if (reply == null) {
			throw new as("No response from the server.");
		}
		if (!"auth-ok".equals(reply.optString("t"))) {
			String condition = reply.optString("condition", null);
			throw condition == null ? new as("Connection closed") : new as(condition, new z(condition), null);
		}
		user = reply.optString("jid");
		authenticated = true;
	}

	/** sendPacket */
	public void a(j packet) {
		if (!connected) {
			throw new IllegalStateException("Not connected to server.");
		}
		try {
			send(packet.toJson());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void send(JSONObject stanza) throws IOException {
		synchronized (this) {
			out.write(stanza.toString() + "\n");
			out.flush();
		}
	}

	/** addPacketListener */
	public void a(q listener, a.c.b.a.b.f filter) {
		synchronized (packetListeners) {
			packetListeners.put(listener, filter);
		}
	}

	/** getChatManager */
	public n i() { return chatManager; }

	/** isConnected */
	public boolean g() { return connected; }

	/** isAuthenticated */
	public boolean r() { return authenticated; }

	/** getUser: the full JID after login. */
	public String e() { return user; }

	/** addConnectionListener */
	public void a(l listener) {
		if (!connectionListeners.contains(listener)) {
			connectionListeners.add(listener);
		}
	}

	/** removeConnectionListener */
	public void b(l listener) { connectionListeners.remove(listener); }

	/** disconnect */
	public void k() {
		if (shutdown(socket)) {
			for (l listener : connectionListeners) {
				listener.a();
			}
		}
	}

	private synchronized boolean shutdown(Socket s) {
		if (s == null || s != socket || !connected) {
			return false;
		}
		connected = false;
		authenticated = false;
		try {
			s.close();
		} catch (IOException ignored) {
		}
		authReplies.offer(new JSONObject());
		return true;
	}

	private void read(Socket s, BufferedReader in) {
		String closed = "Connection closed by the server";
		try {
			for (String line; (line = in.readLine()) != null;) {
				JSONObject stanza = new JSONObject(line);
				String t = stanza.optString("t");
				if (t.startsWith("auth")) {
					authReplies.offer(stanza);
				} else if ("message".equals(t)) {
					// Only message stanzas reach packet listeners here; Smack also passes presence
					// and IQ packets to any listener whose filter accepts them.
					deliver(f.fromJson(stanza));
				} else if ("error".equals(t)) {
					closed = stanza.optString("text");
					break;
				}
			}
		} catch (Exception e) {
			closed = e.getMessage() == null ? e.toString() : e.getMessage();
		}
		if (shutdown(s)) {
			for (l listener : connectionListeners) {
				listener.a(new Exception(closed));
			}
		}
	}

	private void deliver(f message) {
		List<Map.Entry<q, a.c.b.a.b.f>> listeners;
		synchronized (packetListeners) {
			listeners = new ArrayList<Map.Entry<q, a.c.b.a.b.f>>(packetListeners.entrySet());
		}
		for (Map.Entry<q, a.c.b.a.b.f> entry : listeners) {
			try {
				if (entry.getValue() == null || entry.getValue().a(message)) {
					entry.getKey().a(message);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
