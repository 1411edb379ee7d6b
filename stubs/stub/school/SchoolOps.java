/*
 * Stand-in for the school servers' business logic: the one dispatcher bizOp -> handler behind the XMPP-style
 * socket and the HTTP im-service/route/operate endpoints, plus the school-api REST calls, the upload token and the
 * upload. Answers come from SchoolStore and change it; chats, homework, group changes and read reports are pushed to
 * the recipients through SchoolServer.push.
 */
package stub.school;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.school.SchoolStore.str;

public class SchoolOps {
	/** A failure reply {"success":false,"code":..,"message":..}. */
	public static class Fail extends Exception {
		final String code;

		Fail(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	private static final String BUCKET = "eschool-im-swap-space";
	private final SchoolServer server;
	private final SchoolStore store;

	SchoolOps(SchoolServer server) {
		this.server = server;
		this.store = server.store;
	}

	private static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) {
			Object v = kv[i + 1];
			if (v instanceof JsonElement) {
				o.add((String) kv[i], (JsonElement) v);
			} else if (v instanceof Number) {
				o.addProperty((String) kv[i], (Number) v);
			} else if (v != null) {
				o.addProperty((String) kv[i], v.toString());
			}
		}
		return o;
	}

	private JsonObject userOrFail(String id) throws Fail {
		JsonObject u = store.user(id);
		if (u == null) {
			throw new Fail("1002", "用户不存在");
		}
		return u;
	}

	private JsonObject group(JsonObject data) throws Fail {
		JsonObject g = store.groups.get(Integer.parseInt(str(data, "groupId").trim()));
		if (g == null) {
			throw new Fail("3001", "群组不存在");
		}
		return g;
	}

	private static List<String> ids(JsonArray users) {
		List<String> list = new ArrayList<>();
		for (JsonElement e : users == null ? new JsonArray() : users) {
			list.add(str(e.getAsJsonObject(), "userId"));
		}
		return list;
	}

	private void pushAll(Iterable<String> to, String except, String bizOp, JsonObject data) {
		for (String u : to) {
			if (!u.equals(except)) {
				server.push(u, bizOp, data);
			}
		}
	}

	/** One IM request (either transport); returns the reply data, or throws Fail. */
	public synchronized JsonElement handle(String op, JsonObject d, String caller) throws Fail {
		if (op == null) {
			throw new Fail("400", "缺少业务操作");
		}
		switch (op) {
		case "getNewLoginInfo": {
			JsonObject u = store.userByAccount(str(d, "userAccount"));
			if (u == null) {
				throw new Fail("1002", "帐号不存在");
			}
			if (!str(d, "password").equals(str(u, "password"))) {
				throw new Fail("1001", "密码错误");
			}
			u.addProperty("userTerminal", "50");
			return obj("userInfo", store.userInfo(str(u, "userId")));
		}
		case "getUserById":
			userOrFail(str(d, "userId"));
			return obj("userInfo", store.userInfo(str(d, "userId")));
		case "getClassContactsInfo": {
			JsonArray contacts = new JsonArray();
			for (JsonElement c : d.getAsJsonArray("classIds")) {
				if (store.classes.containsKey(c.getAsString())) {
					contacts.addAll(store.classContacts(c.getAsString()));
				}
			}
			return obj("contacts", contacts);
		}
		case "getSchoolContactsInfo": {
			JsonArray contacts = new JsonArray();
			if (str(store.school, "schoolId").equals(str(d, "schoolId"))) {
				for (String id : store.users.keySet()) {
					if (store.type(id) == 1) {
						contacts.add(store.userInfo(id));
					}
				}
			}
			return obj("contacts", contacts);
		}
		case "getSchoolGradeInfo": {
			JsonArray grades = new JsonArray();
			for (int g = 1; g <= 9; g++) {
				JsonArray list = new JsonArray();
				for (JsonObject c : store.classes.values()) {
					if (c.get("grade").getAsInt() == g) {
						list.add(obj("classId", str(c, "classId"), "className", str(c, "className")));
					}
				}
				if (list.size() > 0) {
					grades.add(obj("grade", g, "gradeClass", list));
				}
			}
			return obj("gradeInfo", grades);
		}
		case "querySchoolDetail":
			return obj("school", obj("schoolId", str(store.school, "schoolId"), "schoolName",
					str(store.school, "schoolName"), "type", store.school.get("type").getAsInt(), "schoolPhotos",
					store.school.get("photos")));
		case "sendAuthToken": {
			JsonObject u = store.userByAccount(str(d, "userAccount"));
			if (u == null) {
				throw new Fail("1002", "帐号不存在");
			}
			String token = String.valueOf(100000 + store.nextId() * 7919 % 900000);
			store.tokens.put(str(u, "userAccount"), token);
			store.sms.put(str(u, "userAccount"), token);
			return null;
		}
		case "resetPassword": {
			JsonObject u = store.userByAccount(str(d, "userAccount"));
			if (u == null || !str(d, "authToken").equals(store.tokens.get(str(u, "userAccount")))) {
				throw new Fail("1003", "验证码错误");
			}
			store.tokens.remove(str(u, "userAccount"));
			u.addProperty("password", str(d, "newPassword"));
			if (server.online(str(u, "userId"))) {
				server.push(str(u, "userId"), "quit", obj("desc", "密码已修改，请重新登录"));
			}
			return null;
		}
		case "requestOrder":
		case "forgetPassword": {
			JsonObject u = store.userByAccount(str(d, "userAccount"));
			if (u == null || store.type(str(u, "userId")) == 3) {
				throw new Fail("1002", "帐号不存在");
			}
			String plain = String.valueOf(100000 + store.nextId() * 104729 % 900000);
			u.addProperty("password", SchoolStore.encode(plain));
			store.sms.put(str(u, "userAccount"), plain);
			return null;
		}
		case "updateUserInfo": {
			JsonObject in = d.getAsJsonObject("user");
			JsonObject u = userOrFail(str(in, "userId"));
			for (Map.Entry<String, JsonElement> e : in.entrySet()) {
				if (!e.getKey().equals("userId") && !e.getKey().equals("userType") && !e.getValue().isJsonNull()
						&& e.getValue().isJsonPrimitive()) {
					u.add(e.getKey(), e.getValue());
				}
			}
			return obj("user", store.userInfo(str(in, "userId")));
		}
		case "updateStudentAndParentRelation": {
			JsonObject p = userOrFail(str(d, "parentId"));
			for (JsonElement c : p.getAsJsonArray("children")) {
				if (str(d, "studentId").equals(str(c.getAsJsonObject(), "studentId"))) {
					c.getAsJsonObject().addProperty("relation", str(d, "relation"));
					return null;
				}
			}
			throw new Fail("1004", "不是该学生的家长");
		}
		case "queryTemplateByUserId": {
			JsonArray list = new JsonArray();
			int size = d.has("pagesize") ? d.get("pagesize").getAsInt() : 100;
			for (JsonObject t : store.templates) {
				if (str(t, "userId").equals(str(d, "userid")) && list.size() < size
						&& (!d.has("type") || d.get("type").getAsString().equals(str(t, "type")))) {
					list.add(obj("actionCode", t.get("actionCode"), "actionId", t.get("actionId"), "content",
							t.get("content")));
				}
			}
			return obj("template", list);
		}
		case "updateUserTemplate": {
			for (JsonObject t : store.templates) {
				if (str(t, "userId").equals(str(d, "teacherId")) && str(t, "actionId").equals(str(d, "actionId"))) {
					t.addProperty("content", str(d, "content"));
					return null;
				}
			}
			store.templates.add(obj("userId", str(d, "teacherId"), "type", 4, "actionCode", 41, "actionId",
					d.has("actionId") && d.get("actionId").getAsInt() > 0 ? d.get("actionId").getAsInt()
							: store.nextId(), "content", str(d, "content")));
			return null;
		}
		case "listDevelopment": {
			String who = str(d, "userid");
			List<String> students = store.type(who) == 2 ? store.children(who) : List.of(who);
			long last = d.has("lastfileid") && !str(d, "lastfileid").isEmpty() ? d.get("lastfileid").getAsLong() : 0;
			int size = d.has("pagesize") ? d.get("pagesize").getAsInt() : 20;
			List<JsonObject> found = new ArrayList<>();
			for (JsonObject r : store.records) {
				if (students.contains(str(r, "userId")) && (last <= 0 || r.get("fileId").getAsLong() < last)) {
					found.add(r);
				}
			}
			found.sort((a, b) -> Long.compare(b.get("fileId").getAsLong(), a.get("fileId").getAsLong()));
			JsonArray list = new JsonArray();
			for (JsonObject r : found.subList(0, Math.min(size, found.size()))) {
				list.add(r);
			}
			return obj("developments", list);
		}
		case "queryNoticeByGroupId": {
			JsonObject n = store.notices.get(str(d, "groupId"));
			if (n == null) {
				throw new Fail("2001", "通知不存在");
			}
			JsonObject message = n.deepCopy();
			message.remove("readBy");
			message.add("receiver", message.remove("receivers").getAsJsonArray().get(0));
			return obj("message", message);
		}
		case "chat":
			return chat(d);
		case "p2pStatusReport": {
			JsonObject m = store.messages.get(str(d, "id"));
			String reader = str(d.getAsJsonObject("sender"), "userId");
			if (m != null) {
				m.getAsJsonObject("readBy").addProperty(reader, str(d, "status"));
			}
			server.push(str(d.getAsJsonObject("receiver"), "userId"), "p2pStatusReport", d);
			return null;
		}
		case "addHomeWorks": {
			store.homeworks.add(d);
			JsonObject sender = d.getAsJsonObject("sender");
			for (JsonElement r : d.getAsJsonArray("receivers")) {
				String classId = str(r.getAsJsonObject(), "classId");
				if (classId == null || !store.classes.containsKey(classId)) {
					classId = str(r.getAsJsonObject(), "userId");
				}
				for (String s : store.studentsOf(classId)) {
					for (String p : store.parentsOf(s)) {
						JsonObject receiver = store.messageUser(p, classId);
						receiver.addProperty("studentId", s);
						receiver.addProperty("receiverType", "classRoom");
						server.push(p, "receiverHomeWork", obj("title", d.get("title"), "time", d.get("time"),
								"sender", sender, "receiver", receiver, "content", d.get("content")));
					}
				}
			}
			return null;
		}
		case "createGroup": {
			int id = store.nextId();
			JsonObject operator = d.getAsJsonObject("operatorUser");
			Set<String> members = new LinkedHashSet<>();
			members.add(str(operator, "userId"));
			JsonArray users = new JsonArray();
			users.add(operator);
			for (JsonElement u : d.getAsJsonArray("groupUsers")) {
				if (members.add(str(u.getAsJsonObject(), "userId"))) {
					users.add(u);
				}
			}
			JsonObject g = obj("groupId", id, "groupType", str(d, "groupType") == null ? "groupChat"
					: str(d, "groupType"), "createUser", operator, "title", d.get("title"), "groupUsers", users);
			store.groups.put(id, g);
			pushAll(members, str(operator, "userId"), "createGroup", g);
			return obj("groupId", id);
		}
		case "addUserToGroup": {
			JsonObject g = group(d);
			List<String> have = ids(g.getAsJsonArray("groupUsers"));
			JsonArray added = new JsonArray();
			for (JsonElement u : d.getAsJsonArray("groupUsers")) {
				if (!have.contains(str(u.getAsJsonObject(), "userId"))) {
					g.getAsJsonArray("groupUsers").add(u);
					added.add(u);
				}
			}
			JsonObject push = obj("groupId", g.get("groupId"), "groupType", g.get("groupType"), "createUser",
					d.get("operatorUser"), "title", g.get("title"), "groupUsers", added);
			pushAll(ids(g.getAsJsonArray("groupUsers")), str(d.getAsJsonObject("operatorUser"), "userId"),
					"addUserToGroup", push);
			return null;
		}
		case "changeGroupTitle": {
			JsonObject g = group(d);
			g.addProperty("title", str(d, "title"));
			pushAll(ids(g.getAsJsonArray("groupUsers")), str(d.getAsJsonObject("operatorUser"), "userId"),
					"changeGroupTitle", obj("groupId", g.get("groupId"), "title", str(d, "title")));
			return null;
		}
		case "quitGroup": {
			JsonObject g = group(d);
			List<String> before = ids(g.getAsJsonArray("groupUsers")), quitting = ids(d.getAsJsonArray("groupUsers"));
			JsonArray left = new JsonArray();
			for (JsonElement u : g.getAsJsonArray("groupUsers")) {
				if (!quitting.contains(str(u.getAsJsonObject(), "userId"))) {
					left.add(u);
				}
			}
			g.add("groupUsers", left);
			pushAll(before, str(d.getAsJsonObject("operatorUser"), "userId"), "quitGroup", obj("groupId",
					g.get("groupId"), "groupUsers", d.get("groupUsers"), "operatorUser", d.get("operatorUser"),
					"quitReason", d.get("quitReason")));
			return null;
		}
		case "dismissGroup": {
			JsonObject g = group(d);
			store.groups.remove(g.get("groupId").getAsInt());
			pushAll(ids(g.getAsJsonArray("groupUsers")), str(d.getAsJsonObject("operatorUser"), "userId"),
					"dismissGroup", obj("groupId", g.get("groupId"), "operatorUser", d.get("operatorUser")));
			return null;
		}
		case "getGroupInfoById":
			return obj("groupInfo", group(d));
		case "oneKeyPush":
			store.invitations.add(d);
			return null;
		case "logout":
			return null;
		default:
			throw new Fail("404", "未知操作: " + op);
		}
	}

	/**
	 * chat: stores the message and pushes it to each recipient with that recipient's receiver; a class (or grade,
	 * school) receiver expands to its members, a custom group (numeric groupId) to the group's members; a notice gets
	 * a new numeric groupId, and a reply to a notice goes to the notice's sender.
	 */
	private JsonObject chat(JsonObject d) throws Fail {
		int type = d.get("type").getAsInt();
		JsonObject sender = d.getAsJsonObject("sender");
		String from = str(sender, "userId"), groupId = str(d, "groupId");
		if (!d.has("time")) {
			d.addProperty("time", SchoolStore.now());
		}
		d.add("readBy", new JsonObject());
		store.messages.put(str(d, "id"), d);
		List<JsonObject> to = new ArrayList<>();     // receivers, one per recipient
		JsonArray receivers = d.has("receivers") ? d.getAsJsonArray("receivers") : new JsonArray();
		if (type == 12 || type == 13) {
			groupId = String.valueOf(store.nextId());
			store.notices.put(groupId, d);
		} else if (type == 121 || type == 131) {
			JsonObject notice = store.notices.get(groupId);
			if (notice == null) {
				throw new Fail("2001", "通知不存在");
			}
			receivers = new JsonArray();
			receivers.add(notice.getAsJsonObject("sender"));
		} else if (type == 3 && groupId != null && groupId.matches("\\d+") && store.groups.containsKey(
				Integer.parseInt(groupId))) {
			for (JsonElement u : store.groups.get(Integer.parseInt(groupId)).getAsJsonArray("groupUsers")) {
				JsonObject r = fill(u.getAsJsonObject(), null);
				r.addProperty("receiverType", "other");
				to.add(r);
			}
			receivers = new JsonArray();
		}
		for (JsonElement e : receivers) {
			JsonObject r = e.getAsJsonObject();
			String kind = str(r, "receiverType"), id = str(r, "userId");
			List<String> members = new ArrayList<>();
			String classId = str(r, "classId");
			if ("classRoom".equals(kind)) {
				classId = classId != null && store.classes.containsKey(classId) ? classId : id;
				if (!store.classes.containsKey(classId)) {
					throw new Fail("2002", "班级不存在");
				}
				members.addAll(store.membersOf(classId));
				if (groupId == null) {
					groupId = classId;
				}
			} else if ("grade".equals(kind) || "school".equals(kind)) {
				for (JsonObject c : store.classes.values()) {
					if ("school".equals(kind) || c.get("grade").getAsString().equals(id)) {
						members.addAll(store.membersOf(str(c, "classId")));
					}
				}
			}
			if (members.isEmpty()) {
				to.add(fill(r, classId));
			}
			for (String m : members) {
				JsonObject one = store.messageUser(m, classId);
				one.addProperty("receiverType", kind);
				if (to.stream().noneMatch(x -> m.equals(str(x, "userId")))) {
					to.add(one);
				}
			}
		}
		if (groupId != null) {
			d.addProperty("groupId", groupId);
		}
		for (JsonObject r : to) {
			String id = str(r, "userId");
			if (id == null || id.equals(from) || store.user(id) == null) {
				continue;
			}
			JsonObject push = d.deepCopy();
			push.remove("receivers");
			push.remove("readBy");
			push.add("receiver", r);
			server.push(id, "chat", push);
		}
		return groupId == null ? new JsonObject() : obj("groupId", groupId);
	}

	/** A copy of a receiver with the schoolId/studentId/userNick it lacks taken from the store. */
	private JsonObject fill(JsonObject r, String classId) {
		JsonObject one = r.deepCopy();
		String id = str(r, "userId");
		if (store.user(id) != null) {
			JsonObject known = store.messageUser(id, classId);
			for (String k : new String[] {"schoolId", "studentId", "userNick"}) {
				if (!one.has(k) && known.has(k)) {
					one.add(k, known.get(k));
				}
			}
		}
		return one;
	}

	/** Qiniu put: checks the upload token, stores the bytes, answers their hash and echoes the x: params. */
	public synchronized JsonObject upload(Map<String, String> query, byte[] bytes) throws Exception {
		// Qiniu's own upload tokens have three colon-separated parts (access key, signature,
		// encoded put policy) and a deadline in Unix seconds. This stub instead accepts only the
		// two-part form that rest issues for /token/qiniu/: this bucket name and an expiry in
		// milliseconds. For any other token it returns null, where Qiniu answers with an HTTP 401
		// error.
		String token = query.get("token");
		String[] parts = token == null ? new String[0] : token.split(":");
		if (parts.length != 2 || !parts[0].equals(BUCKET) || Long.parseLong(parts[1]) < System.currentTimeMillis()) {
			return null;
		}
		if (query.containsKey("crc32")) {
			java.util.zip.CRC32 crc = new java.util.zip.CRC32();
			crc.update(bytes);
			if (crc.getValue() != Long.parseLong(query.get("crc32"))) {
				throw new Fail("406", "crc32 mismatch");
			}
		}
		String hash = store.putBlob(bytes);
		String key = query.get("key");
		JsonObject reply = obj("hash", hash, "key", key == null || key.isEmpty() ? hash : key);
		// Without a returnBody in its put policy, Qiniu answers only with hash and key. This stub
		// always adds every x: parameter of the query to the reply.
		for (Map.Entry<String, String> e : query.entrySet()) {
			if (e.getKey().startsWith("x:")) {
				reply.addProperty(e.getKey(), e.getValue());
			}
		}
		return reply;
	}

	private static JsonObject apiResult(JsonElement result) {
		return obj("resultCode", "0", "resultDesc", "成功", "resultObject", result);
	}

	private static JsonObject apiError(String desc) {
		return obj("resultCode", "1", "resultDesc", desc);
	}

	private JsonObject feed(long targetId) {
		for (JsonObject f : store.feeds) {
			if (f.get("targetid").getAsLong() == targetId) {
				return f;
			}
		}
		return null;
	}

	/** A page of feeds, comments or board messages, each with its author's userName and userIcon. */
	private JsonArray page(List<JsonObject> list, int from, int size) {
		JsonArray a = new JsonArray();
		for (int i = Math.max(0, from); i < Math.min(list.size(), from + size); i++) {
			JsonObject author = store.user(str(list.get(i), "uid"));
			if (author != null) {
				list.get(i).addProperty("userName", str(author, "userNick"));
				list.get(i).addProperty("userIcon", str(author, "userIcon"));
			}
			a.add(list.get(i));
		}
		return a;
	}

	/** The school-api REST calls, the feeds and comments, and the upload token; null when the path is unknown. */
	public synchronized Object rest(String method, String path, String body) {
		String[] seg = path.split("/");
		String last = seg[seg.length - 1];
		JsonElement in = body.isEmpty() || method.equals("DELETE") ? null : JsonParser.parseString(body);
		if (path.contains("/token/qiniu/")) {
			return BUCKET + ":" + (System.currentTimeMillis() + 3600 * 1000L);
		} else if (path.contains("/userspace/get/")) {
			JsonObject space = store.spaces.get(last);
			if (space == null) {
				return apiError("用户不存在");
			}
			space.addProperty("visitnum", space.get("visitnum").getAsInt() + 1);
			return apiResult(space);
		} else if (path.contains("/user/savefield")) {
			String[] keys = {null, "userAccount", "userNick", "userMobile", "birthday", null, null, null, "userIcon",
					null, "personalSignature"};
			for (JsonElement e : in.getAsJsonArray()) {
				JsonObject f = e.getAsJsonObject();
				JsonObject u = store.user(str(f, "uid"));
				int p = f.get("propertyid").getAsInt();
				if (u == null || p >= keys.length || keys[p] == null) {
					return apiError("无法保存");
				}
				u.addProperty(keys[p], str(f, "property_value"));
			}
			return apiResult(new com.google.gson.JsonPrimitive(true));
		} else if (path.contains("/social/save/leavemsg")) {
			JsonObject m = in.getAsJsonObject();
			m.addProperty("leaveid", store.nextId());
			m.addProperty("leavetime", SchoolStore.now());
			store.leaveMsgs.add(0, m);
			return apiResult(m);
		} else if (path.contains("/social/get/leavemsgs/")) {
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject m : store.leaveMsgs) {   // .../{msgtype}/{targettype}/{targetid}/{page}/{size}
				if (seg[seg.length - 3].equals(str(m, "targetid"))) {
					list.add(m);
				}
			}
			int size = Integer.parseInt(last);
			return apiResult(page(list, Math.max(0, Integer.parseInt(seg[seg.length - 2]) - 1) * size, size));
		} else if (path.contains("/goodandcomment/savegood")) {
			JsonObject g = in.getAsJsonObject();
			long target = g.get("targetid").getAsLong();
			JsonObject earlier = null;
			int count = 0;
			for (JsonObject o : store.goods) {
				if (o.get("targetid").getAsLong() == target) {
					count++;
					earlier = str(g, "uid").equals(str(o, "uid")) ? o : earlier;
				}
			}
			if (earlier != null) {
				// a repeat is not stored: result code 200000 with the count, and the earlier praise's date as text,
				// which the app's reader of a saved praise refuses, so that it reads the reply as a result
				return obj("resultCode", "200000", "resultDesc", "已经赞过了", "resultObject", count, "gooddate",
						SchoolStore.time(earlier.get("gooddate").getAsLong()));
			}
			g.addProperty("goodid", store.nextId());
			g.addProperty("gooddate", System.currentTimeMillis());
			store.goods.add(g);
			JsonObject f = feed(target);
			if (f != null) {
				f.addProperty("targetGoodNum", count + 1);
			}
			return g;
		} else if (path.contains("/goodandcomment/savecomment")) {
			JsonObject c = in.getAsJsonObject();
			c.addProperty("commentid", store.nextId());
			c.addProperty("commentdate", System.currentTimeMillis());
			store.comments.add(c);
			JsonObject f = feed(c.get("targetid").getAsLong());
			if (f != null) {
				f.addProperty("targetCommentNum", f.get("targetCommentNum").getAsInt() + 1);
			}
			return c;
		} else if (path.contains("/goodandcomment/getcomment/")) {
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject c : store.comments) {
				if (seg[seg.length - 3].equals(str(c, "targetid"))) {
					list.add(c);
				}
			}
			return page(list, Integer.parseInt(last), 20);
		} else if (path.contains("/goodandcomment/deletecomment/") && method.equals("DELETE")) {
			return String.valueOf(store.comments.removeIf(c -> last.equals(str(c, "commentid"))));
		} else if (path.contains("/userspace/getmyfeeds/")) {   // .../getmyfeeds/{uid}/{viewer}/{page}/{size}
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject f : store.feeds) {
				if (seg[seg.length - 4].equals(str(f, "uid"))) {
					list.add(f);
				}
			}
			int size = Integer.parseInt(last);
			return apiResult(page(list, Math.max(0, Integer.parseInt(seg[seg.length - 2]) - 1) * size, size));
		} else if (path.matches(".*/feed/[^/]+/\\d+/\\d+")) {
			int pageNo = Integer.parseInt(seg[seg.length - 2]), size = Integer.parseInt(last);
			List<JsonObject> list = new ArrayList<>(store.feeds);
			list.sort((a, b) -> str(b, "feedtime").compareTo(str(a, "feedtime")));
			return page(list, Math.max(0, pageNo - 1) * size, size);
		} else if (path.contains("/classspace/get/")) {
			JsonObject space = store.classSpaces.get(last);
			if (space == null) {
				return apiError("班级不存在");
			}
			space.addProperty("visitnum", space.get("visitnum").getAsInt() + 1);
			return apiResult(space);
		} else if (path.contains("/classspace/getteachers/") || path.contains("/classspace/getstudents/")) {
			if (!store.classes.containsKey(last)) {
				return apiError("班级不存在");
			}
			boolean teachers = path.contains("getteachers");
			JsonArray list = new JsonArray();
			for (String id : teachers ? store.teachersOf(last) : store.studentsOf(last)) {
				JsonObject u = store.user(id);
				list.add(obj("userId", id, "userNick", str(u, "userNick"), "userIcon", str(u, "userIcon"),
						"userType", u.get("userType"), "classUserType", teachers ? String.valueOf(store.classUserType(id, last)) : null, "classId", last,
						"className", str(store.classes.get(last), "className"), "studentId", teachers ? null
								: Integer.valueOf(id), "schoolId", str(store.school, "schoolId")));
			}
			return apiResult(list);
		} else if (path.contains("/user/getuserinfo/")) {
			JsonObject u = store.user(last);
			return u == null ? null : obj("userId", last, "userNick", str(u, "userNick"), "userAccount",
					str(u, "userAccount"), "userType", u.get("userType"), "userIcon", str(u, "userIcon"),
					"personalSignature", str(u, "personalSignature"), "userMobile", str(u, "userMobile"),
					"email", str(u, "userEmail"), "firstIndex", str(u, "firstIndex"), "status", u.get("status"));
		} else if (path.contains("/blog/get/")) {
			for (JsonObject b : store.blogs) {
				if (last.equals(str(b, "blogid"))) {
					b.addProperty("viewnum", b.has("viewnum") ? b.get("viewnum").getAsInt() + 1 : 1);
					return b;
				}
			}
			return null;
		}
		return null;
	}
}
