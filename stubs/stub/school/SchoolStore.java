/*
 * Stand-in for the school servers' database (users, school, classes, groups, messages, notices, growth records,
 * templates, the social space and the upload storage): in memory, seeded from seed.json in this folder.
 */
package stub.school;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SchoolStore {
	public final String domain;
	public final JsonObject school;
	public final Map<String, JsonObject> users = new LinkedHashMap<>();
	public final Map<String, JsonObject> classes = new LinkedHashMap<>();
	public final Map<Integer, JsonObject> groups = new LinkedHashMap<>();
	public final Map<String, JsonObject> messages = new LinkedHashMap<>();   // chat id -> message (+ "readBy")
	public final Map<String, JsonObject> notices = new LinkedHashMap<>();    // notice groupId -> notice message
	public final Map<String, String> sms = new ConcurrentHashMap<>();         // account -> last SMS text
	public final Map<String, String> tokens = new LinkedHashMap<>();          // account -> reset token
	public final Map<String, byte[]> blobs = new ConcurrentHashMap<>();       // sha1 hex -> bytes
	public final List<JsonObject> homeworks = new ArrayList<>(), records = new ArrayList<>(),
			templates = new ArrayList<>(), invitations = new ArrayList<>(), feeds = new ArrayList<>(),
			comments = new ArrayList<>(), goods = new ArrayList<>(), leaveMsgs = new ArrayList<>(),
			blogs = new ArrayList<>();
	public final Map<String, JsonObject> spaces = new LinkedHashMap<>(), classSpaces = new LinkedHashMap<>();
	public final String httpBase;
	private final AtomicInteger seq = new AtomicInteger(1000);

	public SchoolStore(File seedFile, String httpBase) throws Exception {
		this.httpBase = httpBase;
		JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()),
				StandardCharsets.UTF_8)).getAsJsonObject();
		File dir = seedFile.getParentFile();
		domain = seed.get("domain").getAsString();
		school = seed.getAsJsonObject("school");
		JsonArray photos = new JsonArray();
		for (JsonElement p : school.getAsJsonArray("photos")) {
			photos.add(url(putBlob(Files.readAllBytes(new File(dir, p.getAsString()).toPath()))));
		}
		school.add("photos", photos);
		String icon = url(putBlob(Files.readAllBytes(new File(dir, "icon.png").toPath())));
		for (JsonElement e : seed.getAsJsonArray("classes")) {
			JsonObject c = e.getAsJsonObject();
			classes.put(str(c, "classId"), c);
			JsonObject space = c.getAsJsonObject("space");
			space.addProperty("classid", str(c, "classId"));
			space.addProperty("picurl", photos.get(0).getAsString());
			space.addProperty("visitnum", 0);
			space.addProperty("dateline", System.currentTimeMillis());
			classSpaces.put(str(c, "classId"), space);
		}
		for (JsonElement e : seed.getAsJsonArray("users")) {
			JsonObject u = e.getAsJsonObject();
			if (u.has("password")) {
				u.addProperty("password", encode(str(u, "password")));
			}
			u.addProperty("userIcon", icon);
			u.addProperty("status", 1);
			u.addProperty("userTerminal", "");
			users.put(str(u, "userId"), u);
			JsonObject space = new JsonObject();
			space.addProperty("uid", str(u, "userId"));
			space.addProperty("domain", str(u, "userAccount"));
			space.addProperty("picurl", icon);
			space.addProperty("dateline", System.currentTimeMillis());
			space.addProperty("visitnum", 0);
			spaces.put(str(u, "userId"), space);
		}
		for (JsonElement e : seed.getAsJsonArray("templates")) {
			templates.add(e.getAsJsonObject());
		}
		for (JsonElement e : seed.getAsJsonArray("records")) {
			JsonObject r = e.getAsJsonObject();
			r.addProperty("fileId", nextId());
			records.add(r);
		}
		for (JsonElement e : seed.getAsJsonArray("feeds")) {
			JsonObject f = e.getAsJsonObject();
			f.addProperty("feedid", nextId());
			f.addProperty("targetid", f.get("feedid").getAsLong());
			f.addProperty("feedicon", icon);
			f.addProperty("targetGoodNum", 0);
			f.addProperty("targetCommentNum", 0);
			feeds.add(f);
		}
		for (JsonElement e : seed.getAsJsonArray("blogs")) {
			JsonObject b = e.getAsJsonObject();
			b.addProperty("blogid", nextId());
			b.addProperty("blogtime", System.currentTimeMillis());
			blogs.add(b);
		}
	}

	public int nextId() {
		return seq.incrementAndGet();
	}

	public String url(String hash) {
		return httpBase + "/" + hash;
	}

	public String putBlob(byte[] bytes) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
			sb.append(String.format("%02x", b));
		}
		blobs.put(sb.toString(), bytes);
		return sb.toString();
	}

	/**
	 * The password as the app sends it: the app's CryptoUtil.encrypt of the plain text.
	 */
	public static String encode(String plain) {
		return com.ralvotec.util.CryptoUtil.encrypt(plain);
	}

	public static String now() {
		return time(System.currentTimeMillis());
	}

	public static String time(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	public JsonObject user(String userId) {
		return userId == null ? null : users.get(userId);
	}

	public JsonObject userByAccount(String account) {
		for (JsonObject u : users.values()) {
			if (account != null && (account.equals(str(u, "userAccount")) || account.equals(str(u, "userMobile")))) {
				return u;
			}
		}
		return null;
	}

	public int type(String userId) {
		JsonObject u = user(userId);
		return u == null ? -1 : u.get("userType").getAsInt();
	}

	public List<String> teachersOf(String classId) {
		List<String> list = new ArrayList<>();
		for (JsonElement t : classes.get(classId).getAsJsonArray("teachers")) {
			list.add(t.getAsString());
		}
		return list;
	}

	/** The first teacher listed for a class is its head teacher (UserRole.headTeacher, 7). */
	public int classUserType(String teacherId, String classId) {
		return teacherId.equals(teachersOf(classId).get(0)) ? 7 : 0;
	}

	public List<String> studentsOf(String classId) {
		List<String> list = new ArrayList<>();
		for (JsonObject u : users.values()) {
			if (classId.equals(str(u, "classId"))) {
				list.add(str(u, "userId"));
			}
		}
		return list;
	}

	public List<String> children(String parentId) {
		List<String> list = new ArrayList<>();
		JsonObject p = user(parentId);
		if (p != null && p.has("children")) {
			for (JsonElement c : p.getAsJsonArray("children")) {
				list.add(str(c.getAsJsonObject(), "studentId"));
			}
		}
		return list;
	}

	public List<String> parentsOf(String studentId) {
		List<String> list = new ArrayList<>();
		for (JsonObject u : users.values()) {
			if (children(str(u, "userId")).contains(studentId)) {
				list.add(str(u, "userId"));
			}
		}
		return list;
	}

	public List<String> classesOfTeacher(String teacherId) {
		List<String> list = new ArrayList<>();
		for (String c : classes.keySet()) {
			if (teachersOf(c).contains(teacherId)) {
				list.add(c);
			}
		}
		return list;
	}

	/** Teachers and parents of a class: who a class chat reaches. */
	public List<String> membersOf(String classId) {
		List<String> list = new ArrayList<>(teachersOf(classId));
		for (String s : studentsOf(classId)) {
			list.addAll(parentsOf(s));
		}
		return list;
	}

	/** The child of a parent in a class, or the first child when classId is null or not theirs. */
	public String childIn(String parentId, String classId) {
		List<String> kids = children(parentId);
		for (String k : kids) {
			if (classId != null && classId.equals(str(user(k), "classId"))) {
				return k;
			}
		}
		return kids.isEmpty() ? null : kids.get(0);
	}

	/** A user as a chat participant (MessageUser), seen in the given class (may be null). */
	public JsonObject messageUser(String userId, String classId) {
		JsonObject m = new JsonObject();
		JsonObject u = user(userId);
		m.addProperty("userId", userId);
		m.addProperty("userNick", str(u, "userNick"));
		m.addProperty("userIcon", str(u, "userIcon"));
		m.addProperty("schoolId", str(school, "schoolId"));
		if (type(userId) == 2) {
			String child = childIn(userId, classId);
			m.addProperty("studentId", child);
			classId = classId != null ? classId : str(user(child), "classId");
		}
		m.addProperty("classId", classId);
		return m;
	}

	private JsonObject classInfo(String classId, int classUserType) {
		JsonObject c = classes.get(classId), o = new JsonObject();
		o.addProperty("classId", classId);
		o.addProperty("className", str(c, "className"));
		o.addProperty("grade", c.get("grade").getAsInt());
		o.addProperty("classUserType", classUserType);
		return o;
	}

	/** The user graph of getNewLoginInfo/getUserById/contacts (UserInfo JSON). */
	public JsonObject userInfo(String userId) {
		JsonObject u = user(userId), o = new JsonObject();
		for (String k : new String[] {"userId", "userAccount", "userNick", "userType", "userMobile", "userEmail",
				"userIcon", "sex", "birthday", "status", "userTerminal", "personalSignature", "firstIndex"}) {
			if (u.has(k)) {
				o.add(k, u.get(k));
			}
		}
		int type = type(userId);
		if (type == 1) {
			JsonObject s = new JsonObject();
			s.addProperty("schoolId", str(school, "schoolId"));
			s.addProperty("schoolName", str(school, "schoolName"));
			s.addProperty("type", str(school, "type"));
			s.add("roles", u.has("roles") ? u.get("roles") : new JsonArray());
			JsonArray infos = new JsonArray();
			for (String c : classesOfTeacher(userId)) {
				infos.add(classInfo(c, classUserType(userId, c)));
			}
			s.add("classInfos", infos);
			JsonArray schools = new JsonArray();
			schools.add(s);
			o.add("schools", schools);
		} else if (type == 2) {
			JsonArray students = new JsonArray();
			for (JsonElement ce : u.getAsJsonArray("children")) {
				String sid = str(ce.getAsJsonObject(), "studentId");
				JsonObject st = user(sid), c = classes.get(str(st, "classId")), s = new JsonObject();
				s.addProperty("userId", sid);
				s.addProperty("userNick", str(st, "userNick"));
				s.addProperty("relation", str(ce.getAsJsonObject(), "relation"));
				s.addProperty("schoolId", str(school, "schoolId"));
				s.addProperty("schoolName", str(school, "schoolName"));
				s.addProperty("schoolType", str(school, "type"));
				s.addProperty("classId", str(c, "classId"));
				s.addProperty("className", str(c, "className"));
				s.addProperty("grade", str(c, "grade"));
				s.addProperty("userIcon", str(st, "userIcon"));
				s.addProperty("parentId", userId);
				students.add(s);
			}
			o.add("students", students);
		}
		return o;
	}

	/** Class contacts: its teachers (with that class only) and the parents of its students. */
	public JsonArray classContacts(String classId) {
		JsonArray list = new JsonArray();
		for (String t : teachersOf(classId)) {
			JsonObject info = userInfo(t);
			JsonArray infos = new JsonArray();
			infos.add(classInfo(classId, classUserType(t, classId)));
			info.getAsJsonArray("schools").get(0).getAsJsonObject().add("classInfos", infos);
			list.add(info);
		}
		for (String s : studentsOf(classId)) {
			for (String p : parentsOf(s)) {
				JsonObject info = userInfo(p);
				JsonArray kids = new JsonArray();
				for (JsonElement k : info.getAsJsonArray("students")) {
					if (classId.equals(str(k.getAsJsonObject(), "classId"))) {
						kids.add(k);
					}
				}
				info.add("students", kids);
				list.add(info);
			}
		}
		return list;
	}
}
