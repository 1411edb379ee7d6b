/*
 * Acts as the app-wide hub: a process-level Application whose static fields hold the default
 * SharedPreferences, the in-memory user (AccountManager.currentUser), the per-user SQLite database
 * and shared helpers that screens and services reach without a reference. onCreate must run before
 * the static helpers are used, because it assigns prefs, instance, appContext, storage and
 * cacheManager, and most helpers dereference prefs without a null check. The user profile
 * round-trips through prefs: saveUserInfo writes it and replaces currentUser, getUserInfo rebuilds
 * currentUser from prefs when it is null, and logout blanks the keys, clears contact tables,
 * closes the database and drops currentUser. Per-role settings use keys suffixed with the active
 * student or school ID, so each role the user switches to keeps its own values.
 */
package com.ralvotec.base;

import a.c.b.a.ar;
import a.c.b.a.i;
import a.c.b.a.j;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.R;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.data.template.MessageTemplate;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.School;
import com.ralvotec.datainfo.Student;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.model.QUserFeed;
import com.ralvotec.operate.XmppMessageCenter;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.store.MessageStore;
import com.ralvotec.store.SchoolDatabase;
import com.ralvotec.ui.wxclient.ESchoolClient;
import com.ralvotec.util.CryptoUtil;
import com.ralvotec.util.DateTimeHelper;
import com.ralvotec.util.FileUploader;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * ESchool应用
 */
public class ESchoolApplication extends Application{

	private static final String TAG = ESchoolApplication.class.getSimpleName();
	
	/**
	 * Default preferences, assigned in onCreate; null before that, and every accessor except
	 * getStringPref assumes it is set.
	 */
	public static SharedPreferences prefs = null;
	public static int activeCount = 0;
	
	private static String serverHost = "203.0.113.10";
	private static String serverDomain = "chat.example";
	/**
	 * Fixed segment that buildMessageId places between the business code and the compact
	 * timestamp.
	 */
	private static String idFixedSegment = "05";					// 消息ID中的固定段
	/**
	 * Last millisecond value handed out by buildMessageId; read and written only under the class
	 * lock so suffixes strictly increase within this process.
	 */
	private static long lastIdMillis = 0;

	public static Activity foregroundActivity;
	
	public static UserInfo tempUserInfo;
	private static List<ClassInfo> classList;
	public static boolean initialized;
	public static int sessionCount;
	public static QUserFeed userFeed;

	public static int schoolType;
	/**
	 * Created in onCreate; its managers are started by initManagers (onCreate, openDatabase) and
	 * stopped by releaseManagers in logout.
	 */
	public static AccountManager cacheManager;				// 缓存管理器
	/**
	 * Per-user database helper; openDatabaseForUser only creates one while this is null.
	 */
	public static SchoolDatabase dbHelper;					// 数据库帮助类
	/**
	 * Name of the open per-user database, "eschool_<userId>.db" when built by openDatabaseForUser;
	 * logout closes the database only when this is non-empty.
	 */
	private static String dbName;							// 数据库名称
	private static FileUploader storage;

	public static Intent serviceIntent = null;

	private static AppState appState = AppState.appNoState;
	private static ESchoolApplication instance = null;
	public static Context appContext;

	private static Bitmap rawBitmap1 = null;
	private static Bitmap rawBitmap2 = null;
	private static Bitmap rawBitmap3 = null;
	private static Bitmap rawBitmap4 = null;
	private static Bitmap rawBitmap5 = null;
	private static Bitmap rawBitmap6 = null;
	private static Bitmap rawBitmap7 = null;
	private static Bitmap rawBitmap8 = null;
	private static File cacheFile = null;

	public static String pendingAction = null;

	public static Activity lastActivity = null;

	/**
	 * commit writes synchronously, so the flag is on disk before the method returns.
	 */
	public static void markWelcomeLoaded() {
		SharedPreferences.Editor editor = ESchoolApplication.prefs.edit();
		editor.putBoolean("IS_WELCOME_LOADED", true);
		editor.commit();
	}

	/**
	 * Defaults to true when never set; notifyNewMessage reads the same key with the same default.
	 */
	public static boolean isRemindOn() {
		return ESchoolApplication.prefs.getBoolean("remind_onoff", true);
	}
	
	/**
	 * 返回家园指导是否开启
	 */
	public static boolean isParentingKnowledgeOn() {
		return ESchoolApplication.prefs.getBoolean("parenting_knowledge_onoff", true);
	}

	/**
	 * Produces text such as "SDK:<sdk>,Release:<release>".
	 */
	public static String getSystemVersionInfo() {
		// 1. get sdk version
		String sdkVersion = "SDK:" + android.os.Build.VERSION.SDK;
		// 2. get system version
		String systemVersion = "Release:" + android.os.Build.VERSION.RELEASE;
		return sdkVersion + "," + systemVersion;
	}

	public static String getDeviceModel() {
		String deviceModel = android.os.Build.BRAND + " "
				+ android.os.Build.MODEL;
		return deviceModel;
	}

	/**
	 * 获得学校类型
	 */
	public static int getSchoolType() {
		// Key is "school_type" plus the active user ID; -1 means not saved, the same value
		// clearSchoolPrefs writes back.
		return prefs.getInt("school_type" + getActiveUserId(), -1);
	}

	/**
	 * 获得学校相册图片列表
	 */
	public static ArrayList<String> getSchoolPicList() {
		// Reads the ";"-joined text written by saveSchoolTypeAndPics; empty pieces are dropped, so
		// "a;;b;" yields [a, b] and an unset value ("") yields an empty list.
		String pref = prefs.getString("school_pic_list" + getActiveUserId(), "");
		String[] picId = pref.split(";");
		ArrayList<String> tempList = new ArrayList<String>();
		for (int i = 0; i < picId.length; i++) {
			if (picId[i] != null && picId[i].length() > 0) {
				tempList.add(picId[i]);
			}
		}
		return tempList;
	}
	
	/**
	 * 返回用户类型
	 */
	public static int getUserType(){
		// userType comes from getUserInfo, which loads it from the stored long and yields -1 when
		// nothing is stored.
		return Integer.valueOf(getUserInfo().userType);
	}
	
	/**
	 * 获得当前学校ID
	 */
	public static String getCurrentSchoolId() {
		return prefs.getString("current_school_id", "");
	}
	
	/**
	 * 获得当前学生ID
	 */
	public static String getCurrentStudentId() {
		return prefs.getString("current_student_id", "");
	}
	
	/**
	 * 判断是否需要获取年级信息
	 */
	public static boolean isNeedGetGradeInfo() {
		// Defaults to true, so each role needs a fetch until clearGradeInfoNeeded writes false
		// under the same suffixed key; logout sets it back to true.
		return prefs.getBoolean("is_need_get_grade_inf" + getActiveUserId(), true);
	}
	
	/**
	 * 清除年级信息获取标志位
	 */
	public static void clearGradeInfoNeeded() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("is_need_get_grade_inf" + getActiveUserId(), false);
		editor.commit(); 
	}
	
	/**
	 * Key suffix for per-role settings: a patriarch uses the current student ID, every other type
	 * the current school ID, e.g. a teacher on school "s1" reads "school_types1". If no selection
	 * is stored the suffix is "" and the bare key is used.
	 */
	private static String getActiveUserId() {
		String userId;
		if (getUserInfo().userType == UserType.patriarch.getCode()) {
			userId = getCurrentStudentId();
		} else {
			userId = getCurrentSchoolId();
		}
		return userId;
	}
	
	/**
	 * 获得当前角色ID
	 */
	public static String getCurrentRoleId() {
		// Only a teacher maps to the school ID; every other type, including an unset -1, maps to
		// the student ID.
		if (getUserType() == UserType.teacher.getCode()){
			return getCurrentSchoolId();
		} else {
			return getCurrentStudentId();
		}
	}

	/**
	 * 返回ID是否已经修改
	 */
	public static boolean isAccountLocalChanged() {
		return prefs.getBoolean("account_local_changed", false);
	}
	
	/** 标志ID已经修改 */
	public static void markAccountLocalChanged() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("account_local_changed", true);
		editor.commit();
	}
	
	/**
	 * 返回数据库是否已从版本6升级到版本7
	 */
	public static boolean isDbUpgradeFrom6To7() {
		// When true, onCreate skips loading all of the user's data.
		return prefs.getBoolean("dbupgrade_from_6_to_7", false);
	}

	/**
	 * 返回是否使用默认密码
	 */
	public static boolean isDefaultPassword() {
		// Compares the stored value with CryptoUtil's encryption of the built-in default password;
		// a missing password reads as "" and is compared as is.
		String password = prefs.getString("user_password", "");
		if (password.equals(CryptoUtil.encrypt("123456"))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获得信息ID
	 * @param messageType
	 * @param messageBizType
	 */
	public static String buildMessageId(MessageType messageType, MessageBizType messageBizType) {
		// Builds the ID by concatenation: source-number prefix, business code, fixed segment,
		// compact current time, then a unique millisecond count.
		String typePrefix = String.valueOf(messageType.getSourceNumberPrefix());
		String strBizType = String.valueOf(messageBizType.getCode());
		String now = idFixedSegment + DateTimeHelper.formatNowCompact();
		long uniqueMillis;
		synchronized (ESchoolApplication.class) {
			// Taking the larger of the clock and last+1 keeps the suffix increasing even for calls
			// in the same millisecond or after the clock steps back: last 1000 and clock 1000
			// gives 1001, last 1001 and clock 990 gives 1002.
			uniqueMillis = Math.max(System.currentTimeMillis(), lastIdMillis + 1);
			lastIdMillis = uniqueMillis;
		}
		return typePrefix + strBizType + now + String.valueOf(uniqueMillis);
	}
	
	/**
	 * 获得存储属性对应值
	 * @param prefName
	 * @param defValue
	 */
	public static String getStringPref(String prefName, String defValue){
		// The only getter here that tolerates prefs being null, returning defValue before onCreate
		// has run.
		return (prefs!=null)?prefs.getString(prefName, defValue):defValue;
	}
	
	/**
	 * 获得联系人比较器
	 */
	public static Comparator<ContactViewData> getContactComparator(){
		return contactComparator;
	}
	
	/**
	 * One shared comparator instance, created when the class loads, so every caller sorts contacts
	 * the same way.
	 */
	private static Comparator<ContactViewData> contactComparator = new ContactNameComparator();
	
	public static void setSchoolType(int schoolType) {
		ESchoolApplication.schoolType = schoolType;
	}	

	/**
	 * Each ID is written followed by ";", so [a, b] is stored as "a;b;" and an empty list as "";
	 * both keys use the active user ID suffix, matching getSchoolType and getSchoolPicList.
	 */
	public static void saveSchoolTypeAndPics(int schoolType,
			ArrayList<String> picList) {
		String photoIdStr = "";
		for (String string : picList) {
			photoIdStr += string + ";";
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("school_type" + getActiveUserId(), schoolType);
		editor.putString("school_pic_list" + getActiveUserId(), photoIdStr);
		editor.commit();

	}

	/**
	 * Resets the album and school type for every school (teacher) or every student (other types)
	 * of the current user, not only the active one, using the same defaults the getters return.
	 */
	private static void clearSchoolPrefs(SharedPreferences.Editor editor) {
		// getUserInfo ensures currentUser is non-null before the lines below dereference it
		// directly.
		if (getUserInfo().userType == UserType.teacher.getCode()) {
			if (AccountManager.currentUser.schools != null) {
				for (School association : AccountManager.currentUser.schools) {
					editor.putString("school_pic_list" + association.schoolId, "");
					editor.putInt("school_type" + association.schoolId, -1);
				}
			}
		} else {
			if (AccountManager.currentUser.students != null) {
				for (Student student : AccountManager.currentUser.students) {
					editor.putString("school_pic_list" + student.userId, "");
					editor.putInt("school_type" + student.userId, -1);
				}
			}
		}
	}
	
	public static void setAppState(AppState appState) {
		ESchoolApplication.appState = appState;
	}

	/**
	 * Ignores a null user or one whose ID or password is ""; otherwise writes every profile field
	 * and makes info the in-memory user, so later getUserInfo calls return this same object.
	 */
	public static void saveUserInfo(UserInfo info) {
		Log.d(TAG, "--save userInfo to SharePre configureAccount(UserInfo userData)-");
		if (info == null){return;	}

		if (("".equals(info.userId)) || ("".equals(info.userPassword)))	{return;}

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("user_id", info.userId);
		editor.putString("user_nick", info.userNick);
		editor.putString("user_icon", info.userIcon);
		editor.putString("mobile_number", info.userMobile);
		editor.putString("school_email", info.userEmail);
		// Stored as a long because getUserInfo reads it back with getLong and narrows it to int.
		editor.putLong("user_type", info.userType);
		editor.putString("user_personal_signature", info.personalSignature);
		editor.putString("user_birthday", info.birthday);
		editor.putString("user_introduce", info.introduce);
		editor.putString("user_terminal", info.userTerminal);
		editor.putString("user_sex", info.sex);
		editor.putInt("user_status", info.status);
		editor.putString("user_account", info.userAccount);
		editor.putString("user_password", info.userPassword);
		// Boolean.valueOf turns only "true" (any case) into true; any other text, including null,
		// stores false.
		editor.putBoolean("account_local_changed", Boolean.valueOf(info.modifyAccountFlag));
		editor.commit();
		AccountManager.currentUser = info;
	}

	/**
	 * dbHelper is assigned before initManagers runs, so the managers start against this database.
	 */
	public static void openDatabase(String databaseName) {
		dbName = databaseName;
		dbHelper = SchoolDatabase.getInstance(appContext, dbName);		
		cacheManager.initManagers();
		Log.i(TAG, "打开数据库：" + dbName);
	}

	public static void setRemindOn(boolean isChecked) {
		SharedPreferences.Editor editor = ESchoolApplication.prefs.edit();
		editor.putBoolean("remind_onoff", isChecked);
		editor.commit();
	}

	public static AppState getAppState() {
		return appState;
	}

	/**
	 * 更新用户头像：老师或本人直接更新，否则更新指定userId的学生头像
	 * @param userId
	 * @param picId
	 */
	public static void updateUserIcon(String userId, String picId) {
		// A teacher always updates their own icon, whatever userId is; other users update their
		// own icon when the ID matches, otherwise the first matching student in memory plus
		// MessageStore, without writing prefs.
		SharedPreferences.Editor editor = prefs.edit();
		if(getUserInfo().userType == UserType.teacher.getCode()){
			getUserInfo().userIcon = picId;
			editor.putString("user_icon", picId);
			editor.commit();		
		} else {
			if (getUserInfo().userId.equals(userId)){
				getUserInfo().userIcon = picId;
				editor.putString("user_icon", picId);
				editor.commit();		
			} else {
				if (getUserInfo().students != null){
					for (Student student : getUserInfo().students) {
						if (student.userId.equals(userId)) {
							student.userIcon = picId;
							break;
						}
					}
				}
				MessageStore.updateUserIcon(userId, picId);
			}
		}
	}
	
	/**
	 * 设置是否开启家园指导
	 * @param parentingKnowledgeOn
	 */
	public static void setParentingKnowledgeOn(boolean parentingKnowledgeOn) {
		SharedPreferences.Editor editor = ESchoolApplication.prefs.edit();
		editor.putBoolean("parenting_knowledge_onoff", parentingKnowledgeOn);
		editor.commit();
	}
	
	public static void setCurrentSchoolId(String schoolId) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("current_school_id", schoolId);
		editor.commit();
	}
	
	public static void setDbUpgradeFrom6To7(boolean upgradeFrom6To7) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("dbupgrade_from_6_to_7", upgradeFrom6To7);
		editor.commit();
	}
	
	public static void setCurrentStudentId(String studentId) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("current_student_id", studentId);
		editor.commit();
	}
	
	/**
	 * 设置登录账号
	 * @param userAccount
	 */
	public static void setUserAccount(String userAccount) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("user_account", userAccount);
		editor.commit();
		AccountManager.currentUser.userAccount = userAccount;
	}
	
	/**
	 * Null until onCreate has run.
	 */
	public static ESchoolApplication getInstance() {
		return instance;
	}

	public static void saveLastUpdateTime() {
		// 1. 获取当前时间
		final String now = DateTimeHelper.formatNow();
		// 2. 保存用户设置
		SharedPreferences.Editor editor = prefs.edit();
		// Stored as DateTimeHelper's formatted text, which needsUpdateCheck parses back.
		editor.putString("last_update_time", now);
		editor.commit();
	}

	/**
	 * Returns true when no time is stored, when parsing yields null, or when the stored date is
	 * not today; false only for a parsed time from today.
	 */
	public static boolean needsUpdateCheck() {
		// 1. 获得上次更新检测时间
		String lastUpdateText = prefs.getString("last_update_time", "");
		Date lastUpdate;
		if (lastUpdateText.length() == 0)
			lastUpdate = null;
		else
			lastUpdate = DateTimeHelper.parseDateTime(lastUpdateText);
		// 2. 如果上次更新不是在今日
		if (lastUpdate == null)
			return true;
		if (!DateTimeHelper.isToday(lastUpdate))
			return true;
		return false;
	}

	/**
	 * Uses the static instance, so it needs onCreate to have run; false when the service or an
	 * active network is missing.
	 */
	public static boolean isNetworkConnected() {
		ConnectivityManager conn = (ConnectivityManager) ESchoolApplication.instance
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conn == null) {
			return false;
		}
		NetworkInfo info = conn.getActiveNetworkInfo();
		if (info != null) {
			return info.isConnected();
		} else {
			return false;
		}
	}
	
	public static ar createXmppConnection()
	{
		// Host and port come from ServerSetting with the built-in values as defaults; the same
		// values are written to prefs in onCreate.
		String server = ServerSetting.host(serverHost);
		String serverPort = ServerSetting.port("5222");
		// A non-numeric port throws NumberFormatException here.
		int port = Integer.parseInt(serverPort);
		String service = serverDomain;
		// 1. create relevant configuration
		i config = new i(server, port, service);
		// Debug mode is enabled only when the "smack_debug" preference is true.
		if (prefs.getBoolean("smack_debug", false))
			config.u();
		// 2. configure another configuration item
		config.w();
		config.s();
		config.v();
		config.a(j.enabled);
		config.y();
		config.C();
		// A new connection object is built on each call; nothing here caches it.
		return new ar(config);
	}
	
	public static FileUploader getStorage() {
		return storage;
	}
	
	public static String getDbName() {
		return dbName;
	}
	
	/**
	 * 注销（清除本地用户信息和消息数据）
	 */
	public static void logout()
	{
		// 1. 清除本地保存用户名和密码、注销及用户参数
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("user_account", "");
		editor.putString("user_password", "");
		editor.putString("user_id", "");
		editor.putString("user_nick", "");
		editor.putString("user_icon", "");
		editor.putString("mobile_number", "");
		editor.putString("school_email", "");
		editor.putLong("user_type", -1);
		editor.putString("user_personal_signature", "");
		editor.putString("user_birthday", "");
		editor.putString("user_introduce", "");
		editor.putString("user_terminal", "");
		editor.putString("user_sex", "");
		editor.putInt("user_status", -1);
		editor.putBoolean("parenting_knowledge_onoff", true);
		editor.putBoolean("remind_onoff", true);
		editor.putBoolean("homeschool_guide_set", false);
		editor.putString("current_school_id", "");
		editor.putString("current_student_id", "");
		// Edits are not committed until the end, so getActiveUserId still sees the old school or
		// student selection even though the two lines above blank it.
		editor.putBoolean("is_need_get_grade_inf" + getActiveUserId(), true);
		// 清除学校相册和学校类型设置
		clearSchoolPrefs(editor);
		editor.putString("school_id", "");
		editor.putString("user_motto", "");
		editor.commit();

		// 2. 清除缓存和数据库信息
		ESchoolApplication.cacheManager.getContactDao().clearAllTables();
		
		// 3. 关闭数据库
		if(ESchoolApplication.dbName!=null && ESchoolApplication.dbName.length()>0){
			SQLiteDatabase database = ESchoolApplication.dbHelper.getDatabase(true);
			database.close();
			SchoolDatabase.getInstance(ESchoolApplication.appContext, ESchoolApplication.dbName);
			ESchoolApplication.dbHelper.close();
			// Managers are released after the helper is closed; clearSendData also runs only in
			// this branch.
			ESchoolApplication.cacheManager.releaseManagers();	
			ESchoolApplication.cacheManager.clearSendData();	
			Log.i(TAG, "关闭数据库：" + ESchoolApplication.dbName);			
		}
		// 4. 清空内存记录的用户信息
		AccountManager.currentUser = null;
		// 5. 清除其他缓存
		if (instance.templates != null) {
			instance.templates.clear();
		}
		instance.templates = null;
	}

	/**
	 * 根据用户信息打开用户专用数据库，并创建用户缓存表
	 */
	public static void openDatabaseForUser(){
		// 1. 创建数据库辅助对象
		if(ESchoolApplication.dbHelper == null){
			// Database name is derived from the user ID; once dbHelper exists it is reused and
			// dbName is left unchanged.
			ESchoolApplication.dbName = "eschool_"
										+ AccountManager.currentUser.userId + ".db";
			ESchoolApplication.dbHelper = SchoolDatabase.getInstance(ESchoolApplication.appContext,
													  ESchoolApplication.dbName);
		}
		// 2. 创建用户缓存表
		SQLiteDatabase database = ESchoolApplication.dbHelper.getDatabase(true);
		// Patriarchs get the growth-record table and teachers the assessment table; other types
		// get neither.
		if (getUserType() == UserType.patriarch.getCode()) {
			SchoolDatabase.createGrowthRecordTable(database);
		} else if (getUserType() == UserType.teacher.getCode()) {
			SchoolDatabase.createAssessmentTable(database);
		}
	}
	
	public static UserInfo getUserInfo()
	{
		// Rebuilds the shared user from prefs only when none is in memory; missing keys give ""
		// and -1, and the same object is returned afterwards, so changes made to it are seen by
		// every caller.
		if (AccountManager.currentUser == null){
			AccountManager.currentUser = new UserInfo();
			AccountManager.currentUser.userId = prefs.getString("user_id", "").trim();
			AccountManager.currentUser.userNick = prefs.getString("user_nick", "").trim();
			AccountManager.currentUser.userIcon = prefs.getString("user_icon", "").trim();
			AccountManager.currentUser.userMobile = prefs.getString("mobile_number", "");
			AccountManager.currentUser.userEmail = prefs.getString("school_email", "").trim();
			AccountManager.currentUser.userType = (int)prefs.getLong("user_type", -1);
			AccountManager.currentUser.personalSignature = prefs.getString("user_personal_signature", "");
			AccountManager.currentUser.birthday = prefs.getString("user_birthday", "");
			AccountManager.currentUser.introduce = prefs.getString("user_introduce", "");
			AccountManager.currentUser.userTerminal = prefs.getString("user_terminal", "");
			AccountManager.currentUser.userAccount = prefs.getString("user_account", "").trim();
			AccountManager.currentUser.userPassword = prefs.getString("user_password", "").trim();
			AccountManager.currentUser.sex = prefs.getString("user_sex", "");
			AccountManager.currentUser.status = prefs.getInt("user_status", -1);
			// Stored as a boolean but kept on UserInfo as the text "true" or "false".
			AccountManager.currentUser.modifyAccountFlag = Boolean.toString(prefs.getBoolean("account_local_changed", false));
		}
		return AccountManager.currentUser;
	}

	public static UserInfo getCurrentUser() {
		return getUserInfo();
	}

	public static boolean isAccountConfigured2() {
		// Treats the account as configured only when both the stored ID and password are
		// non-empty; onCreate uses this to decide whether to open the user database.
		String userId = prefs.getString("user_id", "");
		String userPassword = prefs.getString("user_password", "");
		if (userPassword != null) {
			CryptoUtil.encrypt("123456");
		}
		// 用户ID和密码均不为空才算已配置
		if ("".equals(userId) || "".equals(userPassword)) {
			return false;
		}
		return true;
	}

	/**
	 * 获得用户账号
	 */
	public static String getUserAccount()
	{
		return prefs.getString("user_account", "");
	}
	
	/**
	 * 获得用户密码
	 */
	public static String getUserPassword(){
		return prefs.getString("user_password", "");
	}

	/** 查询应用是否躺在后台 */
	public final boolean isClientInBackground() {
		// Inspects only the topmost task; returns false when its base activity is ESchoolClient
		// and true otherwise, including when the list is empty.
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
		for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTasks) {
			String className = runningTaskInfo.baseActivity.getClassName();
			String mainClassName = ESchoolClient.class.getName();
			if (mainClassName.equals(className)) {
				return false;
			}
		}
		return true;
	}

	/** 获得应用版本号 */
	public final  String getAppVersionName() {
		PackageManager pManager = getPackageManager();
		// Returned unchanged when the package lookup fails.
		String versionName = "noAppVersion";
		try {
			versionName = pManager.getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}

	public final  void cancelNotification() {
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels only the notification this app posted under id 10000.
		nm.cancel(10000);
	}

	/**
	 * auto both switches the update popup and is passed to the listener, then update starts the
	 * check for the given context.
	 */
	public final void checkForUpdate(Context context, boolean auto) {
		// 设置自动或者手动更新
		MobclickAgent.updateAutoPopup = auto;
		// 设置更新监听器
		MobclickAgent.setUpdateListener(new UpdateListener(this, auto, context));
		// 调用友盟统计更新接口
		MobclickAgent.update(context);
	}

	private XmppMessageCenter messageCenter = null;
	/**
	 * Service connection bound in onCreate; updatePassword goes through its remote connection.
	 */
	private ChatServiceConnection accountManager = new ChatServiceConnection();
	/**
	 * Holds bindService's result so onCreate does not bind twice on this instance.
	 */
	private boolean serviceBound = false;

	private RestTemplate restTemplate = null;

	public final void setTemplates(List<MessageTemplate> templates) {
		this.templates = templates;
	}

	private List<MessageTemplate> templates = null;
	/**
	 * Incremented by notifyNewMessage for each message that arrives while inForeground is false.
	 */
	public int pendingNotifyCount = 0;
	public boolean inForeground = false;

	/**
	 * 更新密码，并保存到本地设置和当前用户信息
	 * 
	 * @param newPassword
	 *            新密码
	 */
	public final void updatePassword(String newPassword) {
		UserInfo currentUser = getUserInfo();
		String userId = currentUser.userId;
		// The remote change runs before the local save, so if it throws, the stored password stays
		// unchanged.
		accountManager.getRemoteConnection().changePassword(userId, newPassword);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("user_password", newPassword);
		// getUserInfo above guarantees currentUser is non-null here.
		AccountManager.currentUser.userPassword = newPassword;
		editor.commit();
	}

	/*
	 * @see android.app.Application#onTerminate()
	 */
	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	/*
	 * @see android.app.Application#onLowMemory()
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.out.println("=================================onLowMemory");
	}

	public final RestTemplate getRestTemplate() {
		return restTemplate;
	}

	public final XmppMessageCenter getMessageCenter() {
		return messageCenter;
	}

	/**
	 * The sound plays only when the app is marked foreground, reminders are on and ESchoolClient
	 * heads the top task; otherwise it is either counted or dropped.
	 */
	public final void notifyNewMessage() {
		if (inForeground == false) {
			// not in foreground, can't play sound
			this.pendingNotifyCount++;
			return;
		}
		if (!ESchoolApplication.prefs.getBoolean("remind_onoff", true))
			// not configured to play sound
			return;
		if (instance.isClientInBackground())
			// do not play sound if not visible
			return;
		// Full volume on both channels, priority 0, no loop, normal rate.
		soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1);
	}

	private SoundPool soundPool;
	private int soundId;

	/*
	 * @see android.app.Application#onCreate()
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		userFeed = new QUserFeed();
		inForeground = false;
		// instance is set right after this so static helpers work once onCreate continues.
		serviceIntent = new Intent(ESchoolApplication.this, ESchoolService.class);
		ESchoolApplication.instance = this;
		if (!this.serviceBound) {
			this.serviceBound = this.bindService(serviceIntent,
					this.accountManager,
					Context.BIND_AUTO_CREATE);
		}
		// Must be assigned before getUserInfo and isAccountConfigured2 below, which read it.
		ESchoolApplication.prefs = PreferenceManager
				.getDefaultSharedPreferences(ESchoolApplication.this);
		SharedPreferences.Editor editor = prefs.edit();
		// Overwrites the server settings with the built-in host, domain and port on every start.
		editor.putBoolean("settings_key_specific_server", true);
		editor.putString("settings_key_xmpp_server_address", serverHost);
		editor.putString("settings_key_xmpp_server_name", serverDomain);
		editor.putString("settings_key_xmpp_port", "5222");
		editor.commit();
		this.messageCenter = new XmppMessageCenter(this, this.accountManager);
		// Up to 10 simultaneous streams on the system audio stream; the loaded id is what
		// notifyNewMessage plays.
		this.soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		this.soundId = this.soundPool.load(this, R.raw.remind, 0);
		ESchoolApplication.storage = new FileUploader(getApplicationContext());
		ESchoolApplication.cacheManager = new AccountManager(this);
		// getUserInfo already sets currentUser, so this assigns the same object.
		AccountManager.currentUser = getUserInfo();
		// Set before openDatabaseForUser below, which passes appContext to SchoolDatabase.
		ESchoolApplication.appContext = getApplicationContext();
		Log.d(TAG, "--isAccountConfigured()->>" + isAccountConfigured2());
		// With stored credentials the user database opens and managers start; all data is loaded
		// unless the 6-to-7 upgrade flag is set.
		if (isAccountConfigured2()) {
			openDatabaseForUser();
			ESchoolApplication.cacheManager.initManagers();
			if (!isDbUpgradeFrom6To7()) {
				AccountManager.currentUser.loadAllData();
				Log.d(TAG, "--1ESchoolCacheData.mUserInfoData.loadAllData()-");
			}
		}
		this.restTemplate = new RestTemplate();
		HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory();
		// 15 s to connect and 8 s to read per request.
		requestFactory.setConnectTimeout(15 * 1000);
		requestFactory.setReadTimeout(8 * 1000);
		this.restTemplate.setRequestFactory(requestFactory);
		// The ServerSetting.REST interceptor is applied to every request made through this
		// template.
		this.restTemplate.getInterceptors().add(ServerSetting.REST);
		MappingJackson2HttpMessageConverter messageConverter = new MappingJackson2HttpMessageConverter();
		this.restTemplate.getMessageConverters().add(messageConverter);
		tempUserInfo = new UserInfo();
		classList = new ArrayList<ClassInfo>();
	}

	/**
	 * Decodes the resource once and keeps it in a static field, so all callers share the same
	 * Bitmap instance.
	 */
	public final Bitmap getRawBitmap1() {
		if (rawBitmap1 == null) {
			InputStream inputStream = getApplicationContext().getResources().openRawResource(R.drawable.teacher_photo_default);
			rawBitmap1 = BitmapFactory.decodeStream(inputStream);
		}
		return rawBitmap1;
	}

	/**
	 * Same lazy decode-once pattern as getRawBitmap1, for a different drawable.
	 */
	public final Bitmap getRawBitmap8() {
		if (rawBitmap8 == null) {
			InputStream inputStream = getApplicationContext().getResources().openRawResource(R.drawable.oa_icon);
			rawBitmap8 = BitmapFactory.decodeStream(inputStream);
		}
		return rawBitmap8;
	}

	public final Bitmap getRawBitmap7() {
		if (rawBitmap7 == null) {
			InputStream inputStream = getApplicationContext().getResources().openRawResource(R.drawable.notice_greyicon);
			rawBitmap7 = BitmapFactory.decodeStream(inputStream);
		}
		return rawBitmap7;
	}

	public final Bitmap getRawBitmap3() {
		if (rawBitmap3 == null) {
			InputStream inputStream = getApplicationContext().getResources().openRawResource(R.drawable.parenting_small_pic);
			rawBitmap3 = BitmapFactory.decodeStream(inputStream);
		}
		return rawBitmap3;
	}

	public final Bitmap getRawBitmap4() {
		if (rawBitmap4 == null) {
			InputStream inputStream = getApplicationContext().getResources().openRawResource(R.drawable.assessment_greyicon);
			rawBitmap4 = BitmapFactory.decodeStream(inputStream);
		}
		return rawBitmap4;
	}

	public final Bitmap getRawBitmap6() {
		if (rawBitmap6 == null) {
			InputStream inputStream = getApplicationContext().getResources().openRawResource(R.drawable.contact_school_group_logo);
			rawBitmap6 = BitmapFactory.decodeStream(inputStream);
		}
		return rawBitmap6;
	}

	public final Bitmap getRawBitmap5() {
		if (rawBitmap5 == null) {
			InputStream inputStream = getApplicationContext().getResources().openRawResource(R.drawable.chat_greyicon);
			rawBitmap5 = BitmapFactory.decodeStream(inputStream);
		}
		return rawBitmap5;
	}

	public final List<MessageTemplate> getTemplates() {
		return templates;
	}

}
