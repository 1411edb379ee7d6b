/*
 * Static storage front end over the shared AccountManager's DAOs and the application database.
 * saveMessage writes each message into a chat table for one role and one session, creating that
 * table on demand. It then creates or updates the matching session record with a preview, time,
 * sender and unread count. The contact helpers build school and class member lists from
 * distinct-id queries, drop the current user where asked, and resolve each id to a contact view.
 * Every method reads ESchoolApplication's static state, so that state must be set up before any
 * call.
 */
package com.ralvotec.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotec.base.AccountManager;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.dao.GroupChatContactDao;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.InfantInformationData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.ContactUserInfo;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.datainfo.School;
import com.ralvotec.datainfo.Student;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.util.DateTimeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 消息、会话和联系人的存储入口：消息存入"chat_<角色ID>_TO_<会话ID>"表，并更新tmsg_manage中的会话记录；
 * 用户、学生、学校和班级经由各DAO存取。
 */
public final class MessageStore {

	/**
	 * Every DAO comes from the application-wide cache manager, so each call fails if that manager
	 * is null.
	 */
	private static AccountManager daos() {
		return ESchoolApplication.cacheManager;
	}

	/**
	 * 存入当前角色的会话
	 */
	public static long saveMessage(ChatData data, String sessionId, String title) {
		// Targets the current role, so sessions of different roles of one user land in separate
		// tables and session rows.
		return saveMessage(data, sessionId, title, ESchoolApplication.getCurrentRoleId());
	}

	/**
	 * 存入指定角色（老师为学校ID，家长为学生ID）的会话：消息写入聊天表，会话的最后内容、时间和发送人随之更新，
	 * 别人发来的消息使未读数加一。
	 *
	 * @param title 新会话的标题（消息自带标题时用消息的；一对一会话的标题是对方的名称）
	 * @return 消息行号，失败为-1
	 */
	public static long saveMessage(ChatData data, String sessionId, String title, String targetId) {
		// Example: target 12 and session 34 give the table chat_12_TO_34. Both ids go straight
		// into the name, so they may contain only characters valid in a table name.
		String table = "chat_" + targetId + "_TO_" + sessionId;
		SQLiteDatabase db = ESchoolApplication.dbHelper.getDatabase(true);
		// Creates the per-session table the first time a message arrives for it.
		if (!SchoolDatabase.tableExists(table)) {
			db.execSQL(SessionTableSql.createTableSql(table));
		}
		long row = daos().getChatDao().saveMessage(data, table);

		String senderId = (data.sender != null) ? data.sender.userId : null;
		// A message counts as incoming only when it names a sender other than the logged-in user,
		// so a message without a sender never raises the unread count.
		boolean incoming = senderId != null && !senderId.equals(ESchoolApplication.getUserInfo().userId);
		Date time = DateTimeHelper.parseCtime(data.time);
		// Falls back to the current time when parsing yields null, so the session still gets a
		// date.
		if (time == null) {
			time = new Date();
		}
		ContentValues values = new ContentValues();
		values.put("text", previewText(data));
		values.put("last_chat_date", SchoolDatabase.dateFormat.format(time));
		values.put("sender", senderId);
		values.put("state", 0);
		// Existing session: only an incoming message bumps unread_num, which is read and rewritten
		// as the old count plus one. Example: 2 unread plus one incoming message stores 3, and
		// outgoing messages keep the count.
		if (daos().getSessionDao().sessionExists(sessionId, targetId)) {
			if (incoming) {
				values.put("unread_num", daos().getSessionDao().getUnreadNum(sessionId, targetId) + 1);
			}
			daos().getSessionDao().updateSessionByTarget(targetId, sessionId, values);
		} else {
			// New session: the unread count starts at 1 for an incoming message and at 0 for the
			// user's own, and both creation and last-chat time are the message time.
			SessionManagerData session = new SessionManagerData();
			session.sessionID = sessionId;
			session.targetId = targetId;
			session.unreadNum = incoming ? 1 : 0;
			session.creatDate = time;
			session.lastChatDate = time;
			session.contentText = values.getAsString("text");
			session.sender = senderId;
			session.type = data.type;
			session.noticeTitle = (data.title != null && data.title.length() > 0) ? data.title : title;
			// For one-to-one messages the partner's name replaces both the message's title and the
			// caller's title.
			if (data.type == MessageType.ptp.getSourceNumberPrefix()) {
				session.noticeTitle = partnerName(data, sessionId, incoming);
			}
			session.receiverType = (data.receiver != null) ? data.receiver.receiverType : null;
			daos().getSessionDao().insertSession(session);
		}
		return row;
	}

	/**
	 * 一对一会话的对方名称：别人发来的取发送人昵称，否则取联系人名称
	 */
	private static String partnerName(ChatData data, String userId, boolean incoming) {
		// Incoming implies a non-null sender, so data.sender is set here. Otherwise the name comes
		// from the contact whose id equals the session id passed in.
		if (incoming && data.sender.userNick != null) {
			return data.sender.userNick;
		}
		ContactViewData contact = findContact(userId);
		return (contact != null) ? contact.contactName : null;
	}

	/**
	 * Builds the session preview. Notices and infant articles show their parsed title, images and
	 * voice show fixed labels, mixed content shows its text part, and anything else goes through
	 * getContentText. A missing contentClient is treated as plain empty text.
	 */
	private static String previewText(ChatData data) {
		int type = (data.contentClient != null) ? data.contentClient.textType : ContentType.text.getCode();
		String text = (data.contentClient != null) ? data.contentClient.textContent : "";
		if (data.type == MessageType.schoolNotice.getSourceNumberPrefix()
				|| data.type == MessageType.infantInformation.getSourceNumberPrefix()) {
			// 公告和育儿文章：内容是一页（src为地址），预览取其标题
			InfantInformationData info = InfantInformationData.parseInfantInformationJSon(text);
			// A parse failure or a missing title gives an empty preview rather than null.
			return (info != null && info.getMsgTtile() != null) ? info.getMsgTtile() : "";
		}
		if (type == ContentType.image.getCode()) {
			return "图片";
		} else if (type == ContentType.voice.getCode()) {
			return "语音";
		} else if (type == ContentType.mix.getCode()) {
			return ChatContentUtil.parseMixContent(text).text;
		}
		return ChatContentUtil.getContentText(text);
	}

	/**
	 * 会话对方：表中最后一条消息的发送人，最后一条是自己发出的则取其第一个接收人
	 */
	public static MessageUser getMessageUser(String table) {
		// A missing table means no conversation, so null is returned without querying.
		if (!SchoolDatabase.tableExists(table)) {
			return null;
		}
		ChatData last = daos().getChatDao().getLastMessage(table);
		if (last == null) {
			return null;
		}
		// The last message came from someone else, so its sender is the partner.
		if (last.sender != null && !ESchoolApplication.getUserInfo().userId.equals(last.sender.userId)) {
			return last.sender;
		}
		ArrayList<MessageUser> receivers = last.parseReceivers();
		// For the user's own message or one without a sender, returns the first parsed receiver,
		// falling back to the single receiver field when the list is null or empty.
		return (receivers != null && receivers.size() > 0) ? receivers.get(0) : last.receiver;
	}

	/* ---------------- 用户 ---------------- */

	public static void saveUsers(List<UserInfo> users) {
		daos().getContactDao().saveContacts(users);
	}

	public static UserInfo loadUser(String userId) {
		return daos().getContactDao().loadContact(userId);
	}

	/**
	 * 更新联系人的昵称、账号、手机、签名和介绍
	 */
	public static void updateUser(ContactUserInfo user) {
		// Only these five columns change; the contact's other columns keep their values.
		ContentValues values = new ContentValues();
		values.put("contact_name", user.userNick);
		values.put("user_account", user.userAccount);
		values.put("contact_mobile", user.userMobile);
		values.put("motto", user.personalSignature);
		values.put("introduce", user.introduction);
		daos().getContactDao().updateContact(user.userId, values);
	}

	public static void deleteUser(String userId) {
		daos().getContactDao().deleteContact(userId);
	}

	/**
	 * 更新联系人及孩子的头像
	 */
	public static void updateUserIcon(String userId, String iconUrl) {
		ContentValues values = new ContentValues();
		values.put("contact_avatar", iconUrl);
		daos().getContactDao().updateContact(userId, values);
		// The same icon goes to the child record with this id, so a user stored both as contact
		// and as child shows one avatar.
		ContentValues child = new ContentValues();
		child.put("userIcon", iconUrl);
		daos().getChildrenDao().updateChild(userId, child);
	}

	/* ---------------- 学生 ---------------- */

	public static void saveStudents(String parentId, List<Student> students) {
		daos().getChildrenDao().insertChildren(parentId, students);
	}

	/**
	 * 家长的孩子
	 */
	public static ArrayList<Student> getStudents(String parentId) {
		ArrayList<Student> result = new ArrayList<Student>();
		// Loads every child and filters in memory; equals is called on parentId, so it must be
		// non-null whenever any child exists.
		for (Student student : daos().getChildrenDao().getAllChildren()) {
			if (parentId.equals(student.parentId)) {
				result.add(student);
			}
		}
		return result;
	}

	public static Student getStudent(String studentId) {
		return daos().getChildrenDao().findChild(studentId);
	}

	public static void deleteStudent(String studentId) {
		daos().getChildrenDao().deleteByUser(studentId);
	}

	public static void deleteParentStudents(String parentId) {
		daos().getChildrenDao().deleteByParent(parentId);
	}

	public static void updateStudentClassId(String studentId, String classId) {
		ContentValues values = new ContentValues();
		values.put("classId", classId);
		daos().getChildrenDao().updateChild(studentId, values);
	}

	/**
	 * 家长的孩子姓名，多个用顿号分隔；没有孩子时返回null
	 */
	public static String getStudentNames(String parentId) {
		StringBuilder names = new StringBuilder();
		for (Student student : getStudents(parentId)) {
			// Example: children named A and B give "A、B"; the separator is added only before the
			// second and later names.
			names.append(names.length() > 0 ? "、" : "").append(student.userNick);
		}
		return (names.length() > 0) ? names.toString() : null;
	}

	public static void updateProfile(String studentId, String nick, String signature, String birthday) {
		ContentValues values = new ContentValues();
		values.put("userNick", nick);
		values.put("motto", signature);
		values.put("birthday", birthday);
		daos().getChildrenDao().updateChild(studentId, values);
	}

	public static void updateRelation(String studentId, String relation) {
		ContentValues values = new ContentValues();
		values.put("relation", relation);
		daos().getChildrenDao().updateChild(studentId, values);
	}

	/* ---------------- 联系人 ---------------- */

	public static ContactViewData findContact(String userId) {
		return daos().getContactDao().loadContactView(userId);
	}

	/**
	 * 学校的老师（excludeSelf为true时不含当前用户）
	 */
	public static List<ContactViewData> getSchoolContacts(String schoolId, boolean excludeSelf) {
		// Takes the distinct user ids linked to the school and resolves them to contact views; ids
		// without a contact record are dropped.
		return toContacts(queryIds("userId", "t_user_school_info", "schoolId = ?", schoolId),
				excludeSelf);
	}

	/**
	 * 班级成员：任课老师，然后是班上学生的家长
	 */
	public static List<UserInfo> getClassUsers(String classId) {
		// Teacher ids for the class, skipping rows whose contact_id is the literal all_grade_info.
		ArrayList<String> ids = queryIds("contact_id", "t_class_info",
				"class_id = ? AND contact_id != ?", classId, "all_grade_info");
		// Parents are appended after the teachers and skipped if already listed, so a teacher who
		// is also a parent appears once, in the teacher part.
		for (String parentId : queryIds("parent_id", "t_user_children_info", "classId = ?", classId)) {
			if (!ids.contains(parentId)) {
				ids.add(parentId);
			}
		}
		ArrayList<UserInfo> users = new ArrayList<UserInfo>();
		for (String id : ids) {
			// Ids with no stored user are left out without notice.
			UserInfo user = loadUser(id);
			if (user != null) {
				users.add(user);
			}
		}
		return users;
	}

	/**
	 * 每个班级一组成员（不含当前用户）
	 */
	public static ArrayList<List<ContactViewData>> getClassContacts(List<ClassInfo> classes) {
		ArrayList<List<ContactViewData>> groups = new ArrayList<List<ContactViewData>>();
		for (ClassInfo classInfo : classes) {
			ArrayList<String> ids = new ArrayList<String>();
			// The ids come from getClassUsers, so each group keeps its teacher-then-parent order.
			for (UserInfo user : getClassUsers(classInfo.classId)) {
				ids.add(user.userId);
			}
			List<ContactViewData> group = toContacts(ids, true);
			for (ContactViewData contact : group) {
				// Stamps each contact with the class it is grouped under, so rows can show their
				// class.
				contact.classID = classInfo.classId;
				contact.className = classInfo.className;
			}
			groups.add(group);
		}
		return groups;
	}

	public static List<ContactViewData> getContactsByClassIds(List<String> classIds) {
		ArrayList<ContactViewData> contacts = new ArrayList<ContactViewData>();
		for (String classId : classIds) {
			// Unlike getClassContacts, this keeps the current user and does not deduplicate, so
			// someone in two classes appears twice.
			for (UserInfo user : getClassUsers(classId)) {
				contacts.add(user.toContactViewData());
			}
		}
		return contacts;
	}

	public static List<ClassInfo> getClassesOfUser(String schoolId, String userId) {
		return daos().getContactManager().loadClassesBySchoolContact(userId, schoolId);
	}

	/**
	 * 表中满足条件的某列的不同值；表不存在时为空
	 */
	private static ArrayList<String> queryIds(String column, String table, String where, String... args) {
		// Example: column userId, table t_user_school_info, where "schoolId = ?" and argument "7"
		// run SELECT DISTINCT userId FROM t_user_school_info WHERE schoolId = ? with "7" bound.
		// Only the arguments are bound; the other parts are concatenated, and null values are
		// skipped.
		ArrayList<String> ids = new ArrayList<String>();
		if (!SchoolDatabase.tableExists(table)) {
			return ids;
		}
		Cursor cursor = ESchoolApplication.dbHelper.getDatabase(false).rawQuery(
				"SELECT DISTINCT " + column + " FROM " + table + " WHERE " + where, args);
		try {
			while (cursor.moveToNext()) {
				if (cursor.getString(0) != null) {
					ids.add(cursor.getString(0));
				}
			}
		} finally {
			// Closing in finally releases the cursor even if reading throws.
			cursor.close();
		}
		return ids;
	}

	private static ArrayList<ContactViewData> toContacts(List<String> ids, boolean excludeSelf) {
		String self = ESchoolApplication.getUserInfo().userId;
		ArrayList<ContactViewData> contacts = new ArrayList<ContactViewData>();
		for (String id : ids) {
			// With excludeSelf set, the current user is skipped before lookup; ids missing from
			// contacts yield null and are dropped.
			ContactViewData contact = (excludeSelf && id.equals(self)) ? null : findContact(id);
			if (contact != null) {
				contacts.add(contact);
			}
		}
		return contacts;
	}

	/* ---------------- 会话 ---------------- */

	/**
	 * 当前角色的会话，按最后消息时间倒序
	 */
	public static List<SessionManagerData> loadSessions() {
		return daos().getSessionDao().getSessionsByTarget(ESchoolApplication.getCurrentRoleId());
	}

	/* ---------------- 学校、班级 ---------------- */

	public static void saveSchools(String userId, List<School> schools) {
		daos().getSchoolDao().saveSchools(userId, schools);
	}

	public static ArrayList<School> getUserSchools(String userId) {
		// Copies the DAO list into a new ArrayList and then attaches each school's classes for
		// this user.
		ArrayList<School> schools = new ArrayList<School>(daos().getSchoolDao().loadSchools(userId));
		for (School school : schools) {
			school.classInfos = new ArrayList<ClassInfo>(getClassesOfUser(school.schoolId, userId));
		}
		return schools;
	}

	public static void saveClassInfos(String schoolId, String userId, List<ClassInfo> classes) {
		daos().getContactManager().saveClassInfos(schoolId, userId, classes);
	}

	public static void deleteUserSchools(String userId) {
		daos().getSchoolDao().deleteByUser(userId);
	}

	public static void deleteTeacherSchool(String userId, String schoolId) {
		daos().getSchoolDao().deleteUserSchool(userId, schoolId);
	}

	public static void deleteUserClasses(String userId) {
		daos().getContactManager().deleteByContact(userId);
	}

	public static void deleteTeacherClassesInSchool(String userId, String schoolId) {
		daos().getContactManager().deleteByContactSchool(userId, schoolId);
	}

	/**
	 * 删除班级的会话（按班级名称）
	 */
	public static void deleteClassData(String className) {
		daos().getSessionDao().deleteNotices(className);
	}

	/**
	 * 从所有群聊成员表中移除该老师
	 */
	public static void deleteTeacherGroups(String userId) {
		SQLiteDatabase db = ESchoolApplication.dbHelper.getDatabase(true);
		// Lists every table in the SQLite catalogue whose name matches GroupChatMember_% and
		// removes the user from each. In LIKE the underscore matches any single character.
		Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name LIKE ?",
				new String[] { "table", "GroupChatMember_%" });
		try {
			while (cursor.moveToNext()) {
				GroupChatContactDao.removeContact(cursor.getString(0), userId);
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * 老师已不在任何学校时删除其联系人记录
	 */
	public static void deleteTeacherContactsInSchool(String userId, String schoolId) {
		// Deletes only when no school rows remain for the user, so call it after the school link
		// is removed, for example with deleteTeacherSchool.
		if (daos().getSchoolDao().loadSchools(userId).isEmpty()) {
			deleteUser(userId);
		}
	}
}
