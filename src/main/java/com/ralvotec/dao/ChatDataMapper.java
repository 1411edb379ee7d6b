/*
 * Turns one chat table row into a ChatData bean for ChatDao, reading each column by name so the
 * column order of the table does not matter.
 */
package com.ralvotec.dao;

import android.database.Cursor;

import com.ralvotec.datainfo.ChatData;

final class ChatDataMapper implements RowMapper {

    @Override
    public final Object mapRow(Cursor cursor) {
        ChatData bean =  new ChatData();

        bean.index = cursor.getInt(cursor.getColumnIndex("_id"));
        bean.id = cursor.getString(cursor.getColumnIndex("message_id"));
        // The nested contentClient, receiver and sender objects are written to directly, so this
        // depends on new ChatData() creating them. text_type and text_content go to contentClient,
        // and the sender_* columns go to sender.
        bean.contentClient.textType = cursor.getInt(cursor.getColumnIndex("text_type"));
        bean.type = cursor.getInt(cursor.getColumnIndex("msg_type"));
        bean.status = cursor.getString(cursor.getColumnIndex("msg_status"));
        bean.receiver.userId = cursor.getString(cursor.getColumnIndex("receiver_id"));
        bean.receivers = cursor.getString(cursor.getColumnIndex("receivers"));
        bean.sender.userId = cursor.getString(cursor.getColumnIndex("sender_id"));
        bean.sender.userNick = cursor.getString(cursor.getColumnIndex("sender_name"));
        bean.sender.schoolId = cursor.getString(cursor.getColumnIndex("sender_schoolid"));
        bean.sender.studentId = cursor.getString(cursor.getColumnIndex("sender_studentid"));
        bean.contentClient.textContent =  cursor.getString(cursor.getColumnIndex("text_content"));
        bean.time = cursor.getString(cursor.getColumnIndex("create_time"));
        return bean;
    }
}
