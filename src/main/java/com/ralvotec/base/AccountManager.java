/*
 * Keeps per-context data for the signed-in user: the DAO objects for contacts, sessions, chats,
 * classes and other records, the saved account map, and the data staged for sending. initManagers
 * must run before the plain DAO getters and before saveUserAccount, because it creates the DAOs
 * and loads accountMap; getUserAccounts also loads accountMap. releaseManagers drops most DAO
 * references again. Accounts are kept in one default-preference string holding a Base64,
 * Java-serialized map keyed by user id; loadAccounts reads it and saveUserAccount rewrites it in
 * full. The chat readers build a per-role table name and read it through chatDao.
 */
package com.ralvotec.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.ralvotec.dao.ChatDao;
import com.ralvotec.dao.ChildrenInfoDao;
import com.ralvotec.dao.ClassInfoDao;
import com.ralvotec.dao.AssessmentDao;
import com.ralvotec.dao.ContactDao;
import com.ralvotec.dao.GroupChatContactDao;
import com.ralvotec.dao.GrowthRecordDao;
import com.ralvotec.dao.ParentDao;
import com.ralvotec.dao.SchoolDao;
import com.ralvotec.dao.SessionDao;
import com.ralvotec.dao.UserRoleFunctionDao;
import com.ralvotec.dao.UserRoleInfoDao;
import com.ralvotec.store.SchoolDatabase;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.SendClassInfo;
import com.ralvotec.data.SendGradeInfo;
import com.ralvotec.data.SendSchoolInfo;
import com.ralvotec.data.UserAccountData;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.operate.MsgHandleOperate;
import com.ralvotec.service.RequestCache;
import com.ralvotec.util.Base64Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AccountManager {

	private static RequestCache dataService = new RequestCache();

	private Context context;

	public static UserInfo currentUser;

	/**
	 * Null until loadAccounts runs, and saveUserAccount dereferences it without a check.
	 */
	private Map<String, UserAccountData> accountMap;

	private ContactDao contactDao;
	private SessionDao sessionDao;
	private ChatDao chatDao;
	private ClassInfoDao classInfoDao;

	private GrowthRecordDao growthRecordDao;
	private AssessmentDao assessmentDao;
	private GroupChatContactDao groupChatContactDao;
	private UserRoleInfoDao userRoleInfoDao;
	private UserRoleFunctionDao userRoleFunctionDao;
	private ParentDao parentDao;
	private ChildrenInfoDao childrenInfoDao;
	private SchoolDao schoolDao;

	// 群组
	private List<ClassInfo> classInfoList = null;

	// 发送传递的数据
	private String currentTitle = "";
	private Uri currentUri = null;
	private String currentTag = null;
	/**
	 * The getters return these live lists, so callers fill them in place and clearSendData empties
	 * them.
	 */
	private ArrayList<SendClassInfo> sendClassList = new ArrayList<SendClassInfo>();
	private ArrayList<SendGradeInfo> sendGradeList = new ArrayList<SendGradeInfo>();
	private ArrayList<SendSchoolInfo> sendSchoolList = new ArrayList<SendSchoolInfo>();
	private ArrayList<ContactViewData> contactList = new ArrayList<ContactViewData>();

	public AccountManager(Context ctx) {
		this.context = ctx;
	}

	/**
	 * Returns true unless the current user's stored account has the running app's version name and
	 * guidePageGoneType 2. For example, a stored version 1.2 against app version 1.3 gives true
	 * even when the type is 2. A user with no stored account also gives true.
	 */
	public static boolean needGuidePage() {
		Map<String, UserAccountData> accountMap = ESchoolApplication.cacheManager
				.getUserAccounts();
		String versionName = ESchoolApplication.getInstance()
				.getAppVersionName();
		UserAccountData currentUserAccount = accountMap
				.get(ESchoolApplication.getUserInfo().userId);
		if (currentUserAccount == null) {
			return true;
		} else if (!versionName.equals(currentUserAccount.getVersions())) {
			return true;
		} else if (currentUserAccount.getGuidePageGoneType() != 2) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The account map is stored as a Java-serialized map, Base64-encoded in one preference. With
	 * no stored value a new empty map is used. On a read error the trace is printed and accountMap
	 * keeps its earlier value, or a new empty map if it had none.
	 */
	private void loadAccounts() {
		String userAccountManager = ESchoolApplication.getStringPref(
				"eschoolAccountManager", "");
		// The default for a missing key is the empty string, so no saved accounts leads to the
		// else branch and a new empty map.
		if (userAccountManager.length() > 0) {
			try {
				byte[] base64Bytes = Base64Util.decode(userAccountManager.getBytes());
				ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
				ObjectInputStream ois = new ObjectInputStream(bais);
				// Because generics are erased, only the Map type is checked at this cast, not the
				// key and value types.
				accountMap = (Map<String, UserAccountData>) ois.readObject();
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			if (accountMap == null) {
				accountMap = new HashMap<String, UserAccountData>();
			}
		} else {
			accountMap = new HashMap<String, UserAccountData>();
		}
	}

	public final ArrayList<SendClassInfo> getSendClassList() {
		return sendClassList;
	}

	public final ArrayList<SendGradeInfo> getSendGradeList() {
		return sendGradeList;
	}

	public final ArrayList<SendSchoolInfo> getSendSchoolList() {
		return sendSchoolList;
	}

	public final ArrayList<ContactViewData> getContactList() {
		return contactList;
	}

	/**
	 * Turns a null title set through setCurrentTitle into the empty string, so callers never get
	 * null.
	 */
	public final String getCurrentTitle() {
		if (currentTitle == null) {
			currentTitle = "";
		}
		return currentTitle;
	}

	public final Uri getCurrentUri() {
		return currentUri;
	}

	public final String getCurrentTag() {
		return currentTag;
	}

	public final void setCurrentUri(Uri uri) {
		currentUri = uri;
	}

	public final void setCurrentTag(String tag) {
		currentTag = tag;
	}

	public final void setCurrentTitle(String title) {
		currentTitle = title;
	}

	/**
	 * Restores the same values as the field initializers. The lists are emptied in place, so
	 * references handed out earlier also see them empty.
	 */
	public final void clearSendData() {
		sendClassList.clear();
		sendGradeList.clear();
		sendSchoolList.clear();
		contactList.clear();

		currentTitle = "";
		currentUri = null;
		currentTag = null;
	}

	/**
	 * Replaces every DAO field with a new instance, discarding any earlier ones, and then loads
	 * accountMap.
	 */
	public final void initManagers() {
		contactDao = new ContactDao(context);
		sessionDao = new SessionDao(context);
		chatDao = new ChatDao(context);
		classInfoDao = new ClassInfoDao(context);

		growthRecordDao = new GrowthRecordDao(context);
		assessmentDao = new AssessmentDao(context);
		groupChatContactDao = new GroupChatContactDao(context);
		userRoleInfoDao = new UserRoleInfoDao(context);
		userRoleFunctionDao = new UserRoleFunctionDao(context);
		parentDao = new ParentDao(context);
		childrenInfoDao = new ChildrenInfoDao(context);
		schoolDao = new SchoolDao(context);

		loadAccounts();

	}

	/**
	 * Afterwards getters without lazy creation, such as getChatDao and getStorage, return null
	 * until initManagers runs again. getContactDao, getSessionDao and getContactManager recreate
	 * their DAO on demand.
	 */
	public final void releaseManagers() {
		contactDao = null;
		sessionDao = null;
		chatDao = null;
		classInfoDao = null;

		growthRecordDao = null;
		assessmentDao = null;
		groupChatContactDao = null;
		userRoleInfoDao = null;
		userRoleFunctionDao = null;
		parentDao = null;
		childrenInfoDao = null;
	}

	public final GroupChatContactDao getMsgHandler() {
		return groupChatContactDao;
	}

	/**
	 * GroupChatContactDao的静态方法依赖其实例创建的数据库帮助对象
	 */
	public final void ensureTables() {
		if (groupChatContactDao == null)
			groupChatContactDao = new GroupChatContactDao(context);
	}

	/**
	 * 通知消息列表刷新
	 */
	public final void notifyDataChanged() {
		// The intent carries only the action string and no extras.
		context.sendBroadcast(new android.content.Intent("RefreshMsgListView"));
	}

	/**
	 * Uses the same field as getGradeDao, but creates it on demand.
	 */
	public final ClassInfoDao getContactManager() {
		if (classInfoDao == null)
			classInfoDao = new ClassInfoDao(context);
		return classInfoDao;
	}

	public final ContactDao getContactDao() {
		if (contactDao == null)
			contactDao = new ContactDao(context);
		return contactDao;
	}

	public final SessionDao getSessionDao() {
		if (sessionDao == null)
			sessionDao = new SessionDao(context);
		return sessionDao;
	}

	public final GrowthRecordDao getGrowthProcessStore() {
		return growthRecordDao;
	}

	public final ClassInfoDao getGradeDao() {
		return classInfoDao;
	}

	public final ChatDao getChatDao() {
		return chatDao;
	}

	public final AssessmentDao getStorage() {
		return assessmentDao;
	}

	/**
	 * Rereads preferences on every call. After a successful read accountMap is a new object, so a
	 * map returned earlier is no longer the one saveUserAccount writes.
	 */
	public final Map<String, UserAccountData> getUserAccounts() {
		loadAccounts();
		return accountMap;
	}

	public final UserRoleInfoDao getRoleDao() {
		return userRoleInfoDao;
	}

	public final UserRoleFunctionDao getFunctionDao() {
		return userRoleFunctionDao;
	}

	public final ChildrenInfoDao getChildrenDao() {
		return childrenInfoDao;
	}

	public final SchoolDao getSchoolDao() {
		return schoolDao;
	}

	/**
	 * Adds or replaces the entry under the account's user id, then serializes the whole map and
	 * stores it with commit(), which writes synchronously. A null account does nothing.
	 */
	public final void saveUserAccount(UserAccountData account) {
		if (account != null) {
			accountMap.put(account.getUserID(), account);
			// 3000 is only the starting buffer size; the stream grows as needed.
			ByteArrayOutputStream baos = new ByteArrayOutputStream(3000);
			try {
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(accountMap);
			} catch (IOException e) {
				e.printStackTrace();
			}
			String newUserAccountManager = new String(Base64Util.encode(baos
					.toByteArray()));
			SharedPreferences mShared = PreferenceManager
					.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = mShared.edit();
			editor.putString("eschoolAccountManager", newUserAccountManager);
			editor.commit();
		}
	}

	// 获取指定聊天记录
	public final List<ChatData> getChatRecords(String with) {

		// With role id 7 and with 42, the table name is chat_7_TO_42. Unlike the other two
		// readers, this method makes no tableExists check.
		String chatTable = "chat_" + ESchoolApplication.getCurrentRoleId()
				+ "_TO_" + with;
		return chatDao.getMessagesAscending(chatTable);

	}

	// 获取指定聊天记录
	public final List<ChatData> getChatRecordsByTag(String tag) {

		// Uses the tag directly as the table name, and returns null, not an empty list, when no
		// such table exists.
		String chatTable = tag;

		SchoolDatabase dbHelper = ESchoolApplication.dbHelper;
		if (dbHelper.tableExists(chatTable)) {
			return chatDao.getAllMessages(chatTable);
		} else {
			return null;
		}

	}

	// 获取指定聊天记录
	public final List<ChatData> getChatHistory(String with,
			int toatalChatHistory) {

		String chatTable = "chat_" + ESchoolApplication.getCurrentRoleId()
				+ "_TO_" + with;
		SchoolDatabase dbHelper = ESchoolApplication.dbHelper;
		if (dbHelper.tableExists(chatTable)) {
			/*
			 * 此处 把未读数据加0，因为本次是打开某一个聊天界面，则表示这个未读的消息已经被读取了
			 */

			MsgHandleOperate.removeUnreadTag(
					ESchoolApplication.getCurrentRoleId(), chatTable);
			// toatalChatHistory is passed unchanged to getMessagePage.
			return chatDao.getMessagePage(chatTable, toatalChatHistory);
		} else {
			return null;
		}

	}

	/**
	 * Reads the contactDao field directly, so initManagers or getContactDao must have run first.
	 */
	public final ContactViewData getContact(String contact) {
		return contactDao.loadContactView(contact);
	}

}
