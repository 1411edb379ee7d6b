/*
 * Stand-in for the school's servers: the XMPP-style IM server (service account 10000, one JSON object per line),
 * the HTTP im-service and route/operate endpoints, the school-api REST server, the upload
 * token service and the Qiniu upload/CDN hosts. Both endpoints listen on 127.0.0.1 (ports chosen by the OS) and share
 * one dispatcher (SchoolOps) over one in-memory store (SchoolStore). It keeps every request it received and every push
 * it sent, and lets tests and the start push what the school's staff side would send.
 */
package stub.school;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class SchoolServer {
	public static final File SEED = new File("stubs/stub/school/seed.json");

	/** A request the server received. */
	public static class Request {
		public String via, user, bizOp, msgId;
		public JsonObject data;

		public String toString() {
			return via + " " + user + " " + bizOp + " " + data;
		}
	}

	/** One XMPP-style connection. */
	class Session implements Runnable {
		final Socket socket;
		final Writer out;
		String user, jid;

		Session(Socket socket) throws IOException {
			this.socket = socket;
			this.out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
		}

		synchronized void send(JsonObject line) {
			try {
				out.write(line.toString() + "\n");
				out.flush();
			} catch (IOException e) {
				close();
			}
		}

		void close() {
			try {
				socket.close();
			} catch (IOException ignored) {
			}
		}

		public void run() {
			try (BufferedReader in = new BufferedReader(
					new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null; ) {
					JsonObject p = JsonParser.parseString(line).getAsJsonObject();
					String t = SchoolStore.str(p, "t");
					if ("auth".equals(t)) {
						auth(this, p);
					} else if ("message".equals(t)) {
						JsonObject h = p.has("h") ? p.getAsJsonObject("h") : new JsonObject();
						JsonObject reply = dispatch("xmpp", user, SchoolStore.str(h, "bizOperate"),
								SchoolStore.str(h, "msgId"), SchoolStore.str(p, "body"));
						send(message(jid, SchoolStore.str(h, "bizType"), SchoolStore.str(h, "bizOperate"),
								SchoolStore.str(h, "msgId"), reply));
					}
				}
			} catch (Exception ignored) {
			} finally {
				if (user != null) {
					sessions.remove(user, this);
				}
				close();
			}
		}
	}

	public final SchoolStore store;
	public final SchoolOps ops;
	private final ServerSocket serverSocket;
	private final HttpServer http;
	private final File seed;
	private final Map<String, Session> sessions = new ConcurrentHashMap<>();
	private final Map<String, List<JsonObject>> pending = new LinkedHashMap<>();
	private final List<Request> requests = new ArrayList<>();
	private final List<JsonObject> pushes = new ArrayList<>();

	public SchoolServer(File seed) throws Exception {
		this.seed = seed;
		InetAddress local = InetAddress.getByName("127.0.0.1");
		serverSocket = new ServerSocket(0, 50, local);
		http = HttpServer.create(new InetSocketAddress(local, 0), 0);
		store = new SchoolStore(seed, "http://127.0.0.1:" + http.getAddress().getPort());
		ops = new SchoolOps(this);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "school-http");
			t.setDaemon(true);
			return t;
		}));
		http.createContext("/", this::serve);
		http.start();
		Thread accept = new Thread(() -> {
			try {
				while (true) {
					Thread t = new Thread(new Session(serverSocket.accept()), "school-xmpp");
					t.setDaemon(true);
					t.start();
				}
			} catch (IOException ignored) {
			}
		}, "school-accept");
		accept.setDaemon(true);
		accept.start();
	}

	public static SchoolServer start() throws Exception {
		return new SchoolServer(SEED);
	}

	/** Value for the system property eschool.http. */
	public String httpBase() {
		return store.httpBase;
	}

	/** Value for the system property eschool.xmpp. */
	public String xmppAddress() {
		return "127.0.0.1:" + serverSocket.getLocalPort();
	}

	public void stop() {
		http.stop(0);
		try {
			serverSocket.close();
		} catch (IOException ignored) {
		}
		for (Session s : sessions.values()) {
			s.close();
		}
	}

	public boolean online(String userId) {
		return sessions.containsKey(userId);
	}

	public synchronized List<Request> received(String bizOp) {
		List<Request> list = new ArrayList<>();
		for (Request r : requests) {
			if (bizOp == null || bizOp.equals(r.bizOp)) {
				list.add(r);
			}
		}
		return list;
	}

	/** The data of every push to userId with that bizOp (null: all), delivered or still queued. */
	public synchronized List<JsonObject> pushed(String userId, String bizOp) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject p : pushes) {
			if (userId.equals(SchoolStore.str(p, "to")) && (bizOp == null || bizOp.equals(SchoolStore.str(p, "bizOp")))) {
				list.add(p.getAsJsonObject("data"));
			}
		}
		return list;
	}

	/** Last SMS text sent to an account (reset token, or a new password). */
	public String sms(String account) {
		return store.sms.get(account);
	}

	private void auth(Session s, JsonObject p) {
		String user = SchoolStore.str(p, "user"), resource = SchoolStore.str(p, "resource");
		JsonObject reply = new JsonObject();
		if (user == null || user.isEmpty()) {
			s.jid = "anonymous@" + store.domain + "/" + resource;
		} else {
			JsonObject u = store.user(user);
			if (u == null || !SchoolStore.str(p, "password").equals(SchoolStore.str(u, "password"))) {
				reply.addProperty("t", "auth-fail");
				reply.addProperty("condition", "not-authorized");
				s.send(reply);
				return;
			}
			s.user = user;
			s.jid = user + "@" + store.domain + "/" + resource;
		}
		reply.addProperty("t", "auth-ok");
		reply.addProperty("jid", s.jid);
		s.send(reply);
		if (user == null || user.isEmpty()) {
			return;
		}
		Session old;
		List<JsonObject> queued;
		synchronized (this) {
			old = sessions.put(user, s);
			queued = pending.remove(user);
		}
		if (old != null && old != s) {
			JsonObject quit = new JsonObject();
			quit.addProperty("desc", "您的帐号已在其他设备登录");
			old.send(pushMessage(old.jid, user, "quit", quit));
			JsonObject error = new JsonObject();
			error.addProperty("t", "error");
			error.addProperty("text", "stream:error (conflict)");
			old.send(error);
			old.close();
		}
		if (queued != null) {
			for (JsonObject m : queued) {
				m.addProperty("to", s.jid);
				s.send(m);
			}
		}
	}

	private static int msgSeq;

	private static synchronized String newMsgId() {
		return String.valueOf(System.currentTimeMillis()) + (++msgSeq);
	}

	private JsonObject message(String to, String bizType, String bizOp, String msgId, JsonObject body) {
		JsonObject m = new JsonObject(), h = new JsonObject();
		m.addProperty("t", "message");
		m.addProperty("to", to);
		m.addProperty("from", "10000@" + store.domain + "/server");
		m.addProperty("id", msgId);
		m.addProperty("type", "chat");
		h.addProperty("channel", "s2p");
		h.addProperty("bizType", bizType);
		h.addProperty("bizOperate", bizOp);
		h.addProperty("version", "3");
		h.addProperty("contentType", "text");
		h.addProperty("encrypted", "false");
		h.addProperty("msgId", msgId);
		h.addProperty("sender", "10000@" + store.domain + "/server");
		h.addProperty("recipient", to);
		m.add("h", h);
		m.addProperty("body", body.toString());
		return m;
	}

	/** A push message (logged): body {"data":..}, no "success", a new msgId. */
	private JsonObject pushMessage(String jid, String userId, String bizOp, JsonObject data) {
		JsonObject body = new JsonObject(), log = new JsonObject();
		body.add("data", data);
		log.addProperty("to", userId);
		log.addProperty("bizOp", bizOp);
		log.add("data", data);
		synchronized (this) {
			pushes.add(log);
		}
		return message(jid, "chat".equals(bizOp) || "p2pStatusReport".equals(bizOp) ? "ChatService" : "message",
				bizOp, newMsgId(), body);
	}

	/** Sends a push (body {"data":..}, no "success") to a user; queued while the user is offline. */
	public void push(String userId, String bizOp, JsonObject data) {
		Session s;
		JsonObject m;
		synchronized (this) {
			s = sessions.get(userId);
			m = pushMessage(s == null ? userId + "@" + store.domain : s.jid, userId, bizOp, data);
			if (s == null) {
				pending.computeIfAbsent(userId, k -> new ArrayList<>()).add(m);
			}
		}
		if (s != null) {
			s.send(m);
		}
	}

	/** Logs a request, runs it through the dispatcher and returns the reply body. */
	JsonObject dispatch(String via, String user, String bizOp, String msgId, String bodyText) {
		Request r = new Request();
		r.via = via;
		r.user = user;
		r.msgId = msgId;
		JsonObject reply = new JsonObject();
		try {
			JsonObject body = JsonParser.parseString(bodyText).getAsJsonObject();
			JsonElement data = body.has("head") && body.has("data") ? body.get("data") : body;
			r.data = data.isJsonPrimitive() ? JsonParser.parseString(data.getAsString()).getAsJsonObject()
					: data.getAsJsonObject();
			if (bizOp == null && body.has("head")) {
				bizOp = SchoolStore.str(body.getAsJsonObject("head"), "bizOp");
			}
			r.bizOp = bizOp;
			synchronized (this) {
				requests.add(r);
			}
			JsonElement result = ops.handle(bizOp, r.data.deepCopy(), user);
			reply.addProperty("success", true);
			reply.add("data", result == null ? new JsonObject() : result);
		} catch (SchoolOps.Fail f) {
			reply.addProperty("success", false);
			reply.addProperty("code", f.code);
			reply.addProperty("message", f.getMessage());
		} catch (Exception e) {
			reply.addProperty("success", false);
			reply.addProperty("code", "500");
			reply.addProperty("message", String.valueOf(e));
		}
		return reply;
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
			byte[] in = readAll(ex.getRequestBody());
			String text = new String(in, StandardCharsets.UTF_8);
			if (path.equals("/qiniu/put")) {
				Map<String, String> query = new LinkedHashMap<>();
				String raw = ex.getRequestURI().getRawQuery();
				for (String kv : raw == null ? new String[0] : raw.split("&")) {
					int i = kv.indexOf('=');
					query.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
							i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
				}
				JsonObject reply = ops.upload(query, in);
				respond(ex, reply == null ? 401 : 200, "application/json",
						reply == null ? "{\"error\":\"bad token\"}" : reply.toString());
			} else if (method.equals("GET") && path.matches("/[0-9a-f]{40}")) {
				byte[] blob = store.blobs.get(path.substring(1));
				String type = blob == null ? null : URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(blob));
				respond(ex, blob == null ? 404 : 200, type == null ? "application/octet-stream" : type,
						blob == null ? new byte[0] : blob);
			} else if (method.equals("GET") && path.matches("/\\w+_banner\\.jpg")) {
				respond(ex, 200, "image/png", java.nio.file.Files.readAllBytes(new File(seed.getParentFile(), path).toPath()));
			} else if (method.equals("POST") && text.trim().startsWith("<message")) {
				int a = text.indexOf("<body>"), b = text.lastIndexOf("</body>");
				String body = text.substring(a + 6, b).replace("&lt;", "<").replace("&gt;", ">")
						.replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
				respond(ex, 200, "application/json", dispatch("http", null, null, null, body).toString());
			} else {
				Object reply = ops.rest(method, path, text);
				if (reply == null) {
					respond(ex, 404, "text/plain", "not found");
				} else if (reply instanceof JsonElement) {
					respond(ex, 200, "application/json", reply.toString());
				} else {
					respond(ex, 200, "text/plain", reply.toString());
				}
			}
		} catch (Exception e) {
			respond(ex, 500, "text/plain", String.valueOf(e));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	private static void respond(HttpExchange ex, int code, String type, String text) throws IOException {
		respond(ex, code, type + "; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
	}

	private static void respond(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	// ---- staff-side events, through the same push path ----

	private JsonObject record(String key, String studentId, String teacherId, String content, int code) {
		JsonObject r = new JsonObject(), inner = new JsonObject();
		r.addProperty("fileId", store.nextId());
		r.addProperty("userId", studentId);
		r.addProperty("sender", teacherId);
		r.addProperty("content", content);
		r.addProperty("createTime", SchoolStore.now());
		r.addProperty("actionCode", code);
		synchronized (ops) {
			store.records.add(r);
		}
		inner.addProperty("content", content);
		inner.addProperty("createTime", SchoolStore.str(r, "createTime"));
		inner.addProperty("sender", teacherId);
		inner.addProperty("bizCode", code);
		JsonObject data = new JsonObject();
		data.add(key, inner);
		return data;
	}

	/** An assessment of a student by its class's first teacher, pushed to its parents (addAssessment). */
	public void assessment(String studentId, String content, int bizCode) {
		JsonObject data = record("assessment", studentId, firstTeacher(studentId), content, bizCode);
		for (String p : store.parentsOf(studentId)) {
			push(p, "addAssessment", data);
		}
	}

	/** An attendance record of a student, pushed to its parents (addAttendance). */
	public void attendance(String studentId, String content, int bizCode) {
		JsonObject data = record("attendance", studentId, firstTeacher(studentId), content, bizCode);
		for (String p : store.parentsOf(studentId)) {
			push(p, "addAttendance", data);
		}
	}

	/** A score published for a student, pushed to its parents (publishScore). */
	public void score(String studentId, String content, int type) {
		JsonObject r = record("score", studentId, firstTeacher(studentId), content, type), data = new JsonObject();
		data.addProperty("fileId", store.nextId());
		data.addProperty("content", content);
		data.addProperty("publishTime", SchoolStore.now());
		data.addProperty("type", type);
		data.addProperty("senderId", SchoolStore.str(r.getAsJsonObject("score"), "sender"));
		for (String p : store.parentsOf(studentId)) {
			push(p, "publishScore", data);
		}
	}

	private String firstTeacher(String studentId) {
		return store.teachersOf(SchoolStore.str(store.user(studentId), "classId")).get(0);
	}

	/**
	 * A contacts change by the school office (updateContactsNotice, operate e.g. "update", "addParent",
	 * "deleteTeacherFromClass"), pushed to every member of the class (or of the school when classId is null).
	 */
	public void contactsChange(String operate, String subjectUserId, String classId) {
		JsonObject data = new JsonObject();
		data.addProperty("operate", operate);
		data.add("userInfo", store.userInfo(subjectUserId));
		data.addProperty("schoolId", SchoolStore.str(store.school, "schoolId"));
		data.addProperty("schoolName", SchoolStore.str(store.school, "schoolName"));
		if (classId != null) {
			data.addProperty("classId", classId);
			data.addProperty("className", SchoolStore.str(store.classes.get(classId), "className"));
		}
		for (String u : classId == null ? schoolUsers(false) : store.membersOf(classId)) {
			push(u, "updateContactsNotice", data);
		}
	}

	/** A school announcement (chat type 8 from 10000) to every teacher and parent. */
	public void announcement(String title, String text) throws Exception {
		systemChat(8, title, text, schoolUsers(false));
	}

	/** A parenting article (chat type 9 from 10000) to every parent. */
	public void article(String title, String text) throws Exception {
		systemChat(9, title, text, schoolUsers(true));
	}

	private List<String> schoolUsers(boolean parentsOnly) {
		List<String> list = new ArrayList<>();
		for (String id : store.users.keySet()) {
			if (store.type(id) == 2 || (!parentsOnly && store.type(id) == 1)) {
				list.add(id);
			}
		}
		return list;
	}

	/**
	 * A system message with a page: src is the page's address (an HTML page stored as an upload), the elements are
	 * its title (top), a picture (middle, the school's first photo) and its summary (bottom).
	 */
	private void systemChat(int type, String title, String text, List<String> to) throws Exception {
		String page = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
				+ "</h1><p>" + text + "</p></body></html>";
		JsonArray elements = new JsonArray();
		String[][] regions = { { "top", title },
				{ "middle", store.school.getAsJsonArray("photos").get(0).getAsString() }, { "bottom", text } };
		for (String[] region : regions) {
			JsonObject element = new JsonObject();
			element.addProperty("regionId", region[0]);
			element.addProperty("src", region[1]);
			elements.add(element);
		}
		JsonObject content = new JsonObject();
		content.addProperty("contentType", "mix");
		content.addProperty("src", store.url(store.putBlob(page.getBytes(StandardCharsets.UTF_8))));
		content.add("elements", elements);
		JsonObject msg = new JsonObject();
		msg.addProperty("id", newMsgId());
		msg.addProperty("type", type);
		msg.addProperty("title", title);
		msg.addProperty("time", SchoolStore.now());
		msg.addProperty("status", "S");
		msg.add("sender", store.messageUser("10000", null));
		msg.add("content", content);
		synchronized (ops) {
			store.messages.put(SchoolStore.str(msg, "id"), msg);
		}
		for (String u : to) {
			JsonObject m = msg.deepCopy();
			JsonObject receiver = store.messageUser(u, null);
			receiver.addProperty("receiverType", "other");
			m.add("receiver", receiver);
			push(u, "chat", m);
		}
	}

	static JsonArray array(List<String> list) {
		JsonArray a = new JsonArray();
		for (String s : list) {
			a.add(s);
		}
		return a;
	}
}
