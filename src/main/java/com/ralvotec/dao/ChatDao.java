/*
 * Stores and reads one-to-one chat messages, each conversation in its own table. Callers pass the
 * table name, and deleteMessage builds it as chat_<current role>_TO_<session id>. Every read and
 * write goes through a DbHelper over the shared SchoolDatabase open helper, and ChatDataMapper
 * turns rows into ChatData. Deleting a message also updates the session list: getLastMessage finds
 * the newest remaining message, and its preview text, sender and time are written to the matching
 * tmsg_manage row through SessionDao.
 */
package com.ralvotec.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.store.SchoolDatabase;
import com.ralvotec.store.SessionTableSql;
import com.ralvotec.util.DateTimeHelper;

import java.util.List;

public class ChatDao {
    private static final String TAG = ChatDao.class.getSimpleName();
    private DbHelper sqlHelper;
    /**
     * One stateless mapper is shared by every instance. It is a raw RowMapper, so assigning it to
     * RowMapper<ChatData> relies on an unchecked conversion.
     */
    private static final RowMapper<ChatData> CHAT_MAPPER = new ChatDataMapper();

    public ChatDao(Context context) {
        // getInstance runs before getOpenHelper is read. Its return value is dropped, and only the
        // static open helper is wrapped.
        SchoolDatabase.getInstance(context, ESchoolApplication.getDbName());
        sqlHelper = new DbHelper(SchoolDatabase.getOpenHelper());
    }


    /**
     * 通过主键更新消息
     *
     * @param id            消息id
     * @param contentValues 要更新的值
     * @param tableName     聊天表名
     * @return the number of rows affected
     */
    public final int updateMessage(String id, ContentValues contentValues, String tableName) {
        Log.d(TAG, "--->>3开始更新数据库");
        // Rows are matched on message_id rather than _id, so the count returned is the number of
        // rows carrying that message id.
        return sqlHelper.updateById("message_id", tableName, id, contentValues);
    }


    /**
     * 存消息
     *
     * @param bean
     * @param tableName
     * @return the row ID of the newly inserted row, or -1 if an error occurred
     */
    public final long saveMessage(ChatData bean, String tableName) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT COUNT(*) FROM ").append(tableName).append(" WHERE message_id =?");
        String[] selectionArgs = {bean.id};
        // A message already stored under the same message_id is deleted before the insert, so
        // saving the same message twice leaves one row with the latest values instead of two.
        boolean b = sqlHelper.exists(sb.toString(), selectionArgs);
        if (b) {
            //存在消息就先删除
            String whereClause = "message_id =? ";
            sqlHelper.getDatabase(true).delete(tableName, whereClause, new String[]{bean.id});
        }

        return sqlHelper.getDatabase(true).insert(tableName, null, bean.makeTableValues());

    }


    /**
     * 从数据库获取所有消息
     *
     * @param tableName
     * @return
     */
    public final List<ChatData> getAllMessages(String tableName) {
        // The empty orderBy adds no ORDER BY, so rows come back in whatever order SQLite scans the
        // table. The table must already exist.
        return sqlHelper.queryList(CHAT_MAPPER, tableName, null, null, "");
    }

    /**
     * 查询chat表的分页数据
     *
     * @param tableName
     * @param page 偏移量
     * @return 表不存在时返回null
     */
    public final List<ChatData> getMessagePage(String tableName, int page) {
        List<ChatData> messages = null;
        //1.首先判断好友的接受信息的表是否存在
        SchoolDatabase dbHelper = ESchoolApplication.dbHelper;
        // When the conversation table has never been created, the method returns null instead of
        // an empty list, so callers must check for null.
        boolean tableExists = SchoolDatabase.tableExists(tableName);
        if (tableExists) {//2.如果存在，就查询数据
            StringBuilder sb = new StringBuilder();
            // page is used directly as the row offset, not as a page number: six rows come back
            // newest first after skipping page rows, so page 12 returns the 13th to 18th newest
            // messages.
            sb.append("select * from ").
                    append(tableName).
                    append(" order by create_time DESC  limit 6 offset " + page);
            messages = sqlHelper.rawQueryList(sb.toString(), CHAT_MAPPER, null);
        }
        return messages;
    }

    /**
     * 将该发送者状态为S的消息更新为已读状态R
     *
     * @param isSender 发送者id
     * @param tableName
     * @return 表不存在时返回null
     */
    public final List<ChatData> markSenderMessagesRead(String isSender, String tableName) {
        List<ChatData> messages = null;
        //首先判断好友的接受信息的表是否存在
        SchoolDatabase dbHelper = ESchoolApplication.dbHelper;
        boolean tableExists = SchoolDatabase.tableExists(tableName);
        if (tableExists) {
            StringBuilder sb = new StringBuilder();
            sb.append("select * from ").append(tableName)
                    .append(" where sender_id = ? ")
                    .append(" and msg_status = 'S' ");
            // Selects only this sender's messages that are still in status S, with the sender id
            // bound as an argument.
            messages = sqlHelper.rawQueryList(sb.toString(), CHAT_MAPPER, new String[]{String.valueOf(isSender)});
            // Each row is updated separately by message_id. A failure on one row is printed and
            // the loop carries on, and the returned beans keep the status S they were read with.
            for (int i = 0; i < messages.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("msg_status", "R");//已读
                try {
                    updateMessage(messages.get(i).id, values, tableName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return messages;
        }
        return messages;
    }

    /**
     * 删除单条消息，并用剩下的最后一条消息更新会话
     *
     * @param id               对话id
     * @param uniqueMessgaeKey 消息id
     * @return the number of rows affected
     */
    public final int deleteMessage(String id, String uniqueMessgaeKey) {
        String mCurrentRoleId = ESchoolApplication.getCurrentRoleId();
        // This table name follows the same chat_<role>_TO_<id> pattern that
        // SessionDao.deleteSession drops, where id is the session id.
        String tableName = "chat_" + mCurrentRoleId + "_TO_" + id;
        String selection = "message_id =? ";
        String[] selectionArgs = new String[]{uniqueMessgaeKey};
        int i = sqlHelper.getDatabase(true).delete(tableName, selection, selectionArgs);
        // The session refresh runs after every completed delete, including one that matched no
        // rows.
        if (i != -1) {
            SessionManagerData session = new SessionManagerData();
            ContentValues values = new ContentValues();
            ChatData lastChatData = getLastMessage(tableName);
            // With no messages left, only the preview text is cleared; sender and last_chat_date
            // keep their old values.
            if(lastChatData == null){
                //删除会话的聊天记录后
                values.put("text","");
            }else{
                String text = ChatContentUtil.getContentText(lastChatData.contentClient.textContent);
                // Image messages get a fixed 图片 label after the sender nick instead of their text,
                // giving nick:图片.
                if(lastChatData.type == ContentType.image.getCode()){
                    session.contentText = lastChatData.sender.userNick + ":图片";
                }else {
                    session.contentText = lastChatData.sender.userNick + ":" + text;
                }
                session.sender = lastChatData.sender.userId;
                // The stored create_time string is parsed to a date, then reformatted with
                // SchoolDatabase.dateFormat to fill last_chat_date.
                session.lastChatDate = DateTimeHelper.parseCtime(lastChatData.time);

                values.put("last_chat_date", SchoolDatabase.dateFormat.format(session.lastChatDate));
                values.put("text", session.contentText);
                values.put("sender", session.sender);
            }
            // The value returned is the number of session rows updated, which replaces the message
            // delete count.
            i = ESchoolApplication.cacheManager.getSessionDao().updateSession(id, values);
        }
        return i;
    }

    /**
     * 获取所有消息，按照发送时间升序
     *
     * @param tableName
     * @return
     */
    public final List<ChatData> getMessagesAscending(String tableName) {
        SQLiteDatabase db;
        List<ChatData> messages = null;
        //首先判断聊天的表是否存在当前用户的
        SchoolDatabase dbHelper = ESchoolApplication.dbHelper;
        boolean b = SchoolDatabase.tableExists(tableName);
        // Missing tables are created first, so unlike getMessagePage this method returns an empty
        // list rather than null for a new conversation.
        if (!b) {
            db = sqlHelper.getDatabase(true);
            db.execSQL(SessionTableSql.createTableSql(tableName));//建表语句
        }
        //查询数据
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(tableName).append(" order by create_time ASC ");
        messages = sqlHelper.rawQueryList(sb.toString(), CHAT_MAPPER, null);

        return messages;
    }

    /**
     * 查询聊天的最后一条数据
     * @param tableName
     * @return
     */
    public final ChatData getLastMessage(String tableName){
        String orderBy = "create_time DESC ";
        // Fetches the newest message by create_time with limit 1; returns null when the table is
        // empty.
        return sqlHelper.queryFirst(CHAT_MAPPER,tableName,null,null,null,orderBy,"1");
    }
}
