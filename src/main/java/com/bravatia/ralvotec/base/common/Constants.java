/*
 * Holds shared string and int constants and has no behavior of its own. They cover configuration
 * key names, offline notification texts, business-type and cache keys, date-time patterns, user
 * status and type numbers, and JSON field names for web service messages. Every member is public
 * static final, so other classes read the values directly and none can change at runtime.
 */
package com.bravatia.ralvotec.base.common;

public class Constants {
	/**
	 * These dotted strings are key names, not the settings themselves. Renaming one only works if
	 * every source keyed by that name is renamed with it.
	 */
	public static final String XMPP_SERVER_ANONYMOUSLY = "xmpp.server.anonymously";
	public static final String XMPP_SERVER_USERNAME = "xmpp.server.username";
	public static final String XMPP_SERVER_PASSWORD = "xmpp.server.password";
	public static final String XMPP_SERVER_ROUTER = "xmpp.server.router";
	public static final String XMPP_SERVER_IP = "xmpp.server.ip";
	public static final String XMPP_SERVER_PORT = "xmpp.server.port";
	public static final String XMPP_REPLAY_TIMEOUT = "xmpp.replay.timeout";

	public static final String IMEI = "imei";
	public static final String VERSION = "version";

	public static final String TERMINAL = "terminal";
	
	/**
	 * OFFLINE_ATTENDANCE and OFFLINE_COMMENT are incomplete sentences on their own. The other
	 * texts here are full sentences ending in "！".
	 */
	public final static String OFFLINE_ATTENDANCE = "您的孩子今天";
	public final static String OFFLINE_SCORE_NOTICE = "成绩单有更新啦！";
	public final static String OFFLINE_SYLLABUS_NOTICE = "课程表有更新啦！";
	public final static String OFFLINE_MESSAGE = "你有一条新的消息！";
	public final static String OFFLINE_UPDATE_CONTACTS = "联系人信息更新啦！";
	public final static String OFFLINE_UPDATE_USER_INFO = "有用户个人信息更新啦！";
	public final static String OFFLINE_HOMEWORK_COMMENT = "你收到一条新的作业！";
	public static final String OFFLINE_COMMENT = "对您的孩子进行了一次新点评";
	
	public static final String COOKIE_TOKEN = "cookie_token";

	public static final String DEFAULT_PASSWORD = "123456";
	public static final String DEFAULT_PASSWORD_MD5 = "e1eaefff2b0db057ead93db2a5259b52";

	/**
	 * These tags are case-sensitive Java strings, so "groupChat" and "groupchat" are distinct
	 * values.
	 */
	public static final String BIZ_TYPE_CONVERSATION = "chat";
	public static final String BIZ_TYPE_GROUP_CHAT = "groupChat";
	public static final String BIZ_TYPE_LOGIN_STATUS_CHANGE = "loginStatusChange";
	public static final String BIZ_TYPE_SCORE = "score";
	
	/** 客户端类型 */
	public static final String CACHE_CLIENT_TYPE = "cache.type";
	public static final String MESSAGE_ID = "messageId";
	
	/** 家长终端在发送者和接收者中的统一标识 */
	public final static String CONSTANTS_PARENT_TERMINAL = "parentTerminal";
	public final static String CONSTANTS_PARENT_MOBILE = "parentMobile";

	// 消息缓存
	public static final String CACHE_MESSAGE = "cache_message";
	// 消息摘要
	public static final String CACHE_MESSAGE_SUMMARY = "cache_message_summary";

	public static final String SERVICE_TYPE_MESSAGE = "message";

	public static final String LOGIN_USER = "user";

	public static final String SPILT_STRING = "a42a8fb1e834475cb5ccf301865ab034";

	public static final String TOKEN_FAILURE_TIME = "token.fail.time";

	public static final String PROPERTIES_FILE_NAME_APPLICATION = "application.properties";
	public static final String PROPERTIES_FILE_NAME_JDBC = "jdbc.properties";

	/** 关于消息规范的 descriptor 的属性 */
	public static final String TIME = "time";
	public static final String DAY = "day";
	public static final String MONTH = "month";
	public static final String HOURMINUTE = "hourMinute";

	/**
	 * Version labels are text. Ordering them as strings puts "10.0" before "2.0", so the order
	 * does not follow version numbers.
	 */
	public static final String VERSION_TYPE_1 = "1.0";
	public static final String VERSION_TYPE_2 = "2.0";

	public static final String APP_VERSION = "APPVersion";
	public static final String OSV_ERSION = "OSVersion";
	public static final String PHONE_BRAND_MODEL = "PhoneBrandModel";

	/** 手机短信服务接口部分 **/
	public static final String SMS_MT_ADDRESS = "sms.mt.address";
	public static final String SMS_SERVER_VERSION = "sms.server.version";
	
	public static final String CRC_KEY = "YOUR_CRC_KEY";
	public static final int SMS_APP_ID = 0;
	public static final int SMS_DEFAULT_PRIORITY = 5;

	/** 用户的状态值 */
	public static final int USER_STATUS_NOT_ACTIVE = 9; // 即未激活状态
	public static final int USER_STATUS_ACTIVE = 0; // 即激活状态

	/** 用于用户类型 */
	public static final int USER_TYPE_ADMINISTRATOR = 0;// 管理员
	public static final int USER_TYPE_TEACHER = 1;// 老师
	public static final int USER_TYPE_PARENT = 2;// 家长
	public static final int USER_TYPE_STUDENT = 3;// 学生
	//用户录入代理
	public static final int USER_TYPE_AGENT = 4;

	/**
	 * Unlike the int codes above, this flag is the String "1". It must be compared with equals
	 * against text, not with == against the number 1.
	 */
	public static final String BUSI_MICRO_SCHOOL = "1"; // 微校园标识

	/** 服务处理时，键用到的词 */
	public final static String S2P = "s2p"; // 请求数据的键从server到parent
	public final static String P2P = "p2p"; // 同一服务器上的用户消息
	/**
	 * Pattern letters follow standard Java date-format syntax: MM is month, mm is minute, and HH
	 * is the 0-23 hour. For example, 2 PM plus 5 seconds renders as "14:00:05" under the time
	 * pattern.
	 */
	public final static String TIME_STAMP_FORMAT_Y_M_D = "yyyy-MM-dd";
	public final static String TIME_STAMP_FORMAT_H_M_S = "HH:mm:ss";
	public final static String TIME_STAMP_FORMAT_Y_M_D_H_M_S = "yyyy-MM-dd HH:mm:ss";
	/** Web 服务 JSON 字段名 **/
	public final static String WEB_SERVICE_JSON_HEAD = "head";
	public final static String WEB_SERVICE_JSON_SUCCESS = "success";
	public final static String WEB_SERVICE_JSON_DATA = "data";
	public final static String WEB_SERVICE_JSON_CODE = "code";
	public final static String WEB_SERVICE_JSON_TEMPLATE = "template";
	public final static String WEB_SERVICE_JSON_STUDENT = "student";
	public final static String WEB_SERVICE_JSON_TEACHER = "teacher";
	public final static String WEB_SERVICE_JSON_LOGIN_INFO = "logininfo";
	public final static String WEB_SERVICE_JSON_NOTICE = "notice";
	public final static String WEB_SERVICE_JSON_NOTICES = "notices";
	public final static String WEB_SERVICE_JSON_CLASS_INFO = "classinfo";
	public final static String WEB_SERVICE_JSON_STUDENT_CONTACTS = "studentcontacts";
	public final static String WEB_SERVICE_JSON_TEACHER_CONTACTS = "teachercontacts";
	public final static String WEB_SERVICE_JSON_CLASS_CONTACTS = "contacts";
	public final static String WEB_SERVICE_JSON_MESSAGE = "message";

	public final static String WEB_SERVICE_JSON_PROVINCES = "provinces";
	public final static String WEB_SERVICE_JSON_CITIES = "cities";
	public final static String WEB_SERVICE_JSON_COUNTIES = "counties";
	public final static String WEB_SERVICE_JSON_AREAS = "areas";
	public final static String WEB_SERVICE_JSON_SCHOOLS = "schools";
	public final static String WEB_SERVICE_JSON_TEACHERS = "teachers";
	public final static String WEB_SERVICE_JSON_STUDENTS = "students";
	public final static String WEB_SERVICE_JSON_CLASSES = "classes";

	public final static String WEB_SERVICE_JSON_COURSES = "courses";
	public final static String WEB_SERVICE_JSON_SCORES = "scores";
	/**
	 * Casing differs among these keys (totalPage and classScores versus logininfo and classinfo).
	 * JSON keys are case-sensitive, so each must be used exactly as written.
	 */
	public final static String WEB_SERVICE_JSON_TOTALPAGE = "totalPage";
	public final static String WEB_SERVICE_JSON_CURRICULUM = "curriculum";
	public final static String WEB_SERVICE_JSON_USER_SCORES = "userScores";
	public final static String WEB_SERVICE_JSON_CLASSSCORES = "classScores";

	public final static String WEB_SERVICE_JSON_RECEIPTNUM = "receiptNum";
	public final static String WEB_SERVICE_JSON_TOTALNUM = "totalNum";

	public final static String WEB_SERVICE_JSON_RESPONSEMESSAGES = "responseMessages";
	
}
