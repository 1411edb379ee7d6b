/*
 * Maintains the tmsg_manage table behind the session list, where rows are told apart by session_id
 * together with targetId. insertSession refuses a second row for the same pair. The init and add
 * methods build fixed default sessions (school notice, homework, interviews, affairs, parenting
 * knowledge) only when a lookup finds none. Query methods filter by targetId, most hide rows whose
 * state is 1, and SessionMapper maps the rows. deleteSession can also drop the per-conversation
 * chat table that ChatDao writes to.
 */
package com.ralvotec.dao;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.chat.ReceiverType;
import com.ralvotec.store.SchoolDatabase;
import com.ralvotec.store.SessionTableSql;
import com.ralvotec.util.DateTimeHelper;

import java.util.List;

public final class SessionDao {

	private DbHelper sqlHelper;
	private static final RowMapper<SessionManagerData> sessionMapper = new SessionMapper();
	
	public SessionDao(Context context) {
		SchoolDatabase.getInstance(context, ESchoolApplication.getDbName());
		sqlHelper = new DbHelper(SchoolDatabase.getOpenHelper());
	}
	
	/**
     * 通过session ID更新会话
     * 
     * @param sessionID
     * @param contentValues
     * @return the number of rows affected
     */
    public final int updateSession(String sessionID, ContentValues contentValues) {
        // Matches session_id alone, so every target's row with that id is updated; for example,
        // every child's row carrying the shared HomeWorks id.
        return sqlHelper.updateById("session_id",
        		"tmsg_manage", sessionID,
                contentValues);
    }

	/**
	 * 通过targetId和session ID更新会话
	 *
	 * @param targetId
	 * @param sessionID
	 * @param contentValues
	 * @return the number of rows affected
	 */
	public final int updateSessionByTarget(String targetId,String sessionID, ContentValues contentValues) {
		// Narrows the update to one target, for session ids shared by several targets.
		return sqlHelper.updateWhere("targetId","session_id",
				"tmsg_manage", targetId, sessionID,
				contentValues);
	}
    /**
     * 根据session ID删除一条消息记录
     * @param sessionID
     * @param needDeleteChat
     * @return the number of rows affected
     */
    public final int deleteSession(String sessionID, boolean needDeleteChat) {
    	String mCurrentRoleId = ESchoolApplication.getCurrentRoleId();
        // Uses the same chat_<role>_TO_<session id> naming as ChatDao.deleteMessage, so this drops
        // that conversation's message table.
        String table = "chat_" + mCurrentRoleId + "_TO_" + sessionID;
        SchoolDatabase dbHelper = ESchoolApplication.dbHelper;
        boolean tableExists = SchoolDatabase.tableExists(table);
        // The chat table is dropped only when asked and only when it exists; the tmsg_manage row
        // is deleted either way.
        if(tableExists && needDeleteChat) sqlHelper.getDatabase(true).execSQL(SessionTableSql.dropTableSql(table));
        String whereClause = "session_id =? ";
        return  sqlHelper.getDatabase(true).delete("tmsg_manage",whereClause, new String[]{sessionID}); 
    }
    
    /**
	 * 创建会话
	 * @param entity
	 * @return the row ID of the newly inserted row, or -1 if an error occurred
	 */
	public final long insertSession(SessionManagerData entity) {
		long ret = -1;
		// The duplicate check is on sessionID plus targetId. An existing pair is logged and
		// returns -1, the same value insert gives on failure.
		boolean sessionExists = sessionExists(entity.sessionID,entity.targetId);
		if(!sessionExists){
			ret = sqlHelper.getDatabase(true).insert("tmsg_manage", null, SessionManagerData.makeSessionOrNoticeValues(entity));
		}else{
			Log.e("SessionManagerDao", new StringBuilder().append(entity.sessionID).append(" is exists.").toString());
		}
		return ret;
	}
	
	/**
	 * 当前用户还没有学校公告会话时创建一条
	 */
	public final void initSchoolNotice(){
		// The type prefix is formatted as a decimal string so it can be bound as the type argument
		// of findSession.
		String typeIdStr = String.format("%d", MessageType.schoolNotice
				.getSourceNumberPrefix());
        String currentRoleId = ESchoolApplication.getCurrentRoleId();
        
        // Existence here is judged by targetId and type, while insertSession checks sessionID and
        // targetId, so both checks must pass for a new row to appear.
        SessionManagerData noticeSession = findSession(currentRoleId, typeIdStr);
    	if(noticeSession != null) {
    		return ;
    	}
    	
        //首次登陆时创建一条学校公告记录
    	noticeSession = new SessionManagerData();
    	noticeSession.targetId = currentRoleId;
    	noticeSession.contentText = "";
    	noticeSession.type = MessageType.schoolNotice.getSourceNumberPrefix();
    	noticeSession.sender = "";
    	// The creation and last chat dates share one timestamp, so the new session sorts by the
    	// moment it was created.
    	noticeSession.creatDate = DateTimeHelper.now();
    	noticeSession.lastChatDate = noticeSession.creatDate;
    	noticeSession.sessionID = "SchoolNotice";
    	noticeSession.state = 0;
    	noticeSession.noticeTitle = "学校公告";
    	noticeSession.unreadNum = 0;
    	long ret = insertSession(noticeSession);
		if(ret == -1) {
			Log.e("SessionManagerDao", "初始创建学校公告记录失败！");
		}
	}

	public final void initHomeWorks(String childId){

		String typeIdStr = String.format("%d", MessageType.sendHomeWork
				.getSourceNumberPrefix());

		// Keyed on the child id rather than the current role, so each child gets its own homework
		// session under the shared id HomeWorks.
		SessionManagerData session = findSession(childId, typeIdStr);
		if(session != null) {
			return ;
		}

		//首次登陆时创建一条家庭作业记录
		session = new SessionManagerData();
		session.targetId = childId;
		session.contentText = "";
		session.type = MessageType.sendHomeWork.getSourceNumberPrefix();
		session.sender = "";
		session.creatDate = DateTimeHelper.now();
		session.lastChatDate = session.creatDate;
		session.sessionID = "HomeWorks";
		session.state = 0;
		session.noticeTitle = "家庭作业";
		session.unreadNum = 0;
		long ret = insertSession(session);
		if(ret == -1) {
			Log.e("SessionManagerDao", "初始创建家庭作业缺省记录失败！");
		}
	}

	/**
	 * 判断Session是否存在，并且根据sessionID和targetID判断
	 * @return if session exists then return true,else return false
	 */
	public final boolean sessionExists(String sessionID, String targetId){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT COUNT(*) FROM ")
		.append("tmsg_manage")
		.append(" WHERE ")
		.append("session_id")
		.append(" =? and ")
		.append("targetId")
		.append(" =?");
		String[] selectionArgs = {sessionID,targetId};
		// Both values are bound as arguments; returns true only when COUNT(*) is above zero.
		return sqlHelper.exists(sb.toString(), selectionArgs);
	}
	
	/**
	 * 删除给定标题的班级公告会话
	 */
	public final int deleteNotices(String sessionTitle){
		String whereClause = "receiver_type =? AND notice_title =?";
		// Removes only class-room sessions with this exact notice_title and returns the row count.
		return sqlHelper.getDatabase(true).delete("tmsg_manage", whereClause,
				new String[] { ReceiverType.classRoom.getType(), sessionTitle});
	}

	/**
	 * 通过对象Id和类型查询会话
	 * @param targetId
	 * @param type
	 * @return
     */
	public final SessionManagerData findSession(String targetId,String type){
		SessionManagerData result = null;
		String selection = "targetId =? and type =?";
		// Returns the first match only, with no ordering, or null when the target has no session
		// of this type.
		result =  sqlHelper.queryFirst(sessionMapper,
				"tmsg_manage", null,selection,
				new String[] { targetId ,type},
				"", "1");
		return result;
	}
	
	/**
	 * 幼儿园：当前角色的"我的访谈"会话
	 */
	public final void addNurseryInterviewSession() {
		addDefaultSession(ESchoolApplication.getCurrentRoleId(), "Interview", "我的访谈");
	}

	/**
	 * 家长：每个孩子的班级访谈会话
	 */
	public final void addClassInterviewSessions() {
		// Users with no students list get no class interview sessions.
		if (ESchoolApplication.getUserInfo().students != null) {
			for (com.ralvotec.datainfo.Student student : ESchoolApplication.getUserInfo().students) {
				addDefaultSession(student.userId, "ClassInterview", "班级访谈");
			}
		}
	}

	/**
	 * 学校（老师）或学生（家长）的访谈会话
	 */
	public final void addInterviewSession(String targetId) {
		addDefaultSession(targetId, "Interview", "访谈");
	}

	/**
	 * 当前角色的校务和班务会话
	 */
	public final void addAffairsSessions() {
		// Both sessions target the current role, and each is added only if its session id and
		// target pair is missing.
		addDefaultSession(ESchoolApplication.getCurrentRoleId(), "SchoolAffairs", "校务");
		addDefaultSession(ESchoolApplication.getCurrentRoleId(), "ClassAffairs", "班务");
	}

	/**
	 * 会话不存在时按initSchoolNotice的方式创建（类型为系统推送）
	 */
	private void addDefaultSession(String targetId, String sessionId, String title) {
		// Unlike the init methods, existence is checked by session id and target, every default
		// session gets the systemPush type, and the insert result is not looked at.
		if (sessionExists(sessionId, targetId)) {
			return;
		}
		SessionManagerData session = new SessionManagerData();
		session.targetId = targetId;
		session.contentText = "";
		session.type = MessageType.systemPush.getSourceNumberPrefix();
		session.sender = "";
		session.creatDate = DateTimeHelper.now();
		session.lastChatDate = session.creatDate;
		session.sessionID = sessionId;
		session.state = 0;
		session.noticeTitle = title;
		session.unreadNum = 0;
		insertSession(session);
	}

	/*
	 * 创建育儿宝典
	 */
	public final void initParentingKnowledge(){
		String typeIdStr = String.format("%d", MessageType.infantInformation
				.getSourceNumberPrefix());
        String currentRoleId = ESchoolApplication.getCurrentRoleId();
        
    	// Looks up the infantInformation type for the current role before the Parentingknowledge
    	// session is created.
    	SessionManagerData knowledgeSession = findSession(currentRoleId, typeIdStr);
    	if(knowledgeSession != null) {
    		return ;
    	}
    	
        //首次登陆时创建一条育儿宝典记录
    	knowledgeSession = new SessionManagerData();
    	knowledgeSession.targetId = currentRoleId;
    	knowledgeSession.contentText = "";
    	knowledgeSession.type = MessageType.infantInformation.getSourceNumberPrefix();
    	knowledgeSession.sender = "";
    	knowledgeSession.creatDate = DateTimeHelper.now();
    	knowledgeSession.lastChatDate = knowledgeSession.creatDate;
    	knowledgeSession.sessionID = "Parentingknowledge";
    	knowledgeSession.state = 0;
    	knowledgeSession.noticeTitle = "育儿宝典";
    	knowledgeSession.unreadNum = 0;
    	long ret = insertSession(knowledgeSession);
		if(ret == -1) {
			Log.e("SessionManagerDao", "初始创建育儿宝典记录失败！");
		}
		
	}

	 /**
     * 删除班级类型的会话
     * @return the number of rows affected
     */
    public final int deleteClassRoomSessions() {
    	String whereClause = "receiver_type =? ";
    	// Removes every class-room session of every target.
    	return sqlHelper.getDatabase(true).delete("tmsg_manage", whereClause,
    			new String[] { ReceiverType.classRoom.getType()});
    }

	/**
	 * 根据session ID来获取其对应的未读信息的数量
	 * @param sessionID
	 * @return 会话不存在时返回-1
	 */
	public final int getUnreadNum(String sessionID,String recieverId) {
		// -1 marks a missing session, so callers can tell it apart from a session with zero unread
		// messages.
		int result = -1;
		SessionManagerData notice = sqlHelper.queryFirst(sessionMapper, "tmsg_manage", null,
				"session_id = ? and targetId =? ",
				new String[] { sessionID,recieverId }, "", "1");

		if (notice != null)
			result = notice.unreadNum;

		return result;
	}

	/**
	 * 获取对话列表未读条数不为0的消息
	 *
	 * @return list
	 */
	public final List<SessionManagerData> getUnreadSessions(String currentRoleId) {
		List<SessionManagerData> result;

		// Builds " and type in ( ... )" from the prefixes of ptp, eduToHome, eduToHomeResponse,
		// officeMsg and officeResponse, written into the SQL as numbers rather than bound.
		String type = " and type in ( "
				+ MessageType.ptp.getSourceNumberPrefix()
				+ " , "//互相聊天的消息
				+ MessageType.eduToHome.getSourceNumberPrefix()
				+ " , "
				+ MessageType.eduToHomeResponse.getSourceNumberPrefix()
				+ " , "//办公消息
				+ MessageType.officeMsg.getSourceNumberPrefix()
				+ " , "
				+ MessageType.officeResponse.getSourceNumberPrefix()
				+ ")";
		StringBuilder sb = new StringBuilder();
		//返回的是未读数不为0的会话列表
		sb.append("SELECT * ").append("from ").append(
				"tmsg_manage").append(
				" where ").append("unread_num")
				.append(" != 0").append(" and ").append("targetId").append(" = ?").append(type)
				.append("  ORDER BY ").append("last_chat_date").append(" DESC  ");

		// Returns only the given role's sessions that have a non-zero unread_num and one of those
		// types, newest first.
		result = sqlHelper.rawQueryList(sb.toString(), sessionMapper,
				new String[] { String.valueOf(currentRoleId) });

		return result;
	}

	/** 根据 current user 来查询session列表，过滤掉state为1(删除标识)的会话，按时间降序排列
	 * @param state  要排除的会话类型
	 * @return list
	 */
	public final List<SessionManagerData> getSessionList(String state) {
		List<SessionManagerData> result;
		String recieverId = ESchoolApplication.getCurrentRoleId();
		StringBuilder sb = new StringBuilder();
		String table = "tmsg_manage";
		Log.d("SessionManagerDao", "会话列表表名="+table);
		// The state parameter is a type value to exclude, bound against the type column, and rows
		// with state 1 are always left out.
		sb.append("SELECT * ").append("from ").append(
				table).append(
				" where ").append("type")
				.append(" != ?").append(" and ").append("targetId").append(" = ? and state != 1")
				.append("  ORDER BY ").append("last_chat_date").append(" DESC  ");

		result = sqlHelper.rawQueryList(sb.toString(), sessionMapper,
				new String[] { String.valueOf(state), String.valueOf(recieverId) });
		return result;
	}

	/**
	 * 查询会话列表按照接受人
	 * @param targetId
	 * @return
     */
	public final List<SessionManagerData> getSessionsByTarget(String targetId) {
		List<SessionManagerData> result;
		String state = String.format("%d", MessageType.sendHomeWork
				.getSourceNumberPrefix());
		StringBuilder sb = new StringBuilder();
		String table = "tmsg_manage";
		// Returns all non-deleted sessions of one target, whatever their type, newest
		// last_chat_date first.
		sb.append("SELECT * ").append("from ").append(
				table).append(" where ").append("targetId").append(" = ? and state != 1")
				.append("  ORDER BY ").append("last_chat_date").append(" DESC  ");

		result = sqlHelper.rawQueryList(sb.toString(), sessionMapper,
				new String[] { String.valueOf(targetId) });
		return result;
	}

	public final List<SessionManagerData> getSessionsBySender(String SenderTargetId) {
		List<SessionManagerData> result;
		StringBuilder sb = new StringBuilder();
		String table = "tmsg_manage";
		// No state filter and no ordering, so sessions with state 1 are included.
		sb.append("SELECT * ").append("from ").append(
				table).append(" where ").append("sender").append(" = ?");
		result = sqlHelper.rawQueryList(sb.toString(), sessionMapper,
				new String[] { String.valueOf(SenderTargetId) });
		return result;
	}

	/**
	 * 查找对应的session
	 * @param sessionId
	 * @return
     */
	public final SessionManagerData findSessionById(String sessionId){
		SessionManagerData knowledgeSession ;
		// Matches session_id across all targets and returns whichever row comes first, or null.
		knowledgeSession = sqlHelper.queryFirst(sessionMapper,"tmsg_manage",null,"session_id = ?",
					new String[] { sessionId},"","1");
		return knowledgeSession;
	}

}
