/*
 * Maps a group chat contact row to ContactViewData, copying only the contact id and its role type.
 */
package com.ralvotec.dao;

import android.database.Cursor;

import com.ralvotec.data.ContactViewData;

final class ContactViewMapper  implements RowMapper {
    @Override
    public final Object mapRow(Cursor cursor) {
        ContactViewData bean =  new ContactViewData();
        bean.userID = cursor.getString(cursor.getColumnIndex("group_chat_contact_id"));
        bean.groupChatRoleType = cursor.getInt(cursor.getColumnIndex("group_chat_contact_type"));
        return bean;
    }
}
