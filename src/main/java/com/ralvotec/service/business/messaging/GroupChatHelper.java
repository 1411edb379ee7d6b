/*
 * Keeps group-chat membership in local tables named "GroupChatMember_<groupId>" and derives
 * sessions and display titles from them. buildGroupChatSession saves the creator and members into
 * that table, creating it when absent, before storing the session; addMembersToGroupTable adds
 * later members, and groupChatTitle reads the table back. Members are resolved to contacts through
 * MessageStore or the contact DAO, and those not found locally are logged and skipped.
 */
package com.ralvotec.service.business.messaging;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.groupchat.CreateGroupChatData;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.store.MessageStore;
import com.ralvotec.store.SchoolDatabase;
import com.ralvotec.dao.ContactDao;
import com.ralvotec.dao.GroupChatContactDao;
import com.ralvotec.util.DateTimeHelper;

import java.util.ArrayList;
import java.util.List;

public final class GroupChatHelper
{
    /**
     * Adds each member found locally with role type 1 and returns insertContacts' result; unlike
     * saveGroupMembers it does not create the table first.
     */
    public static int addMembersToGroupTable(String groupId, List<MessageUser> members) {
      String tableName = "GroupChatMember_" + groupId;
      List<ContactViewData> contacts = new ArrayList<ContactViewData>();
      for (int i = 0; i < members.size(); i++)
      {
        UserInfo localUserInfo = MessageStore.loadUser(members.get(i).userId);
        if (localUserInfo != null)
        {
          ContactViewData localContactViewData = localUserInfo.toContactViewData();
          localContactViewData.groupChatRoleType = 1;
          contacts.add(localContactViewData);
        }
        else {
          Log.e("GroupChat", "联系人不存在 userId = " + members.get(i).userId);
        }
      }
      return GroupChatContactDao.insertContacts(tableName, contacts);
    }

  /**
   * Only logs members missing from the contact DAO; it returns 0 whatever it finds.
   */
  public static int checkMembersExist(List<MessageUser> paramList)
  {
    ContactDao localContactDao = ESchoolApplication.cacheManager.getContactDao();
    for (MessageUser localMessageUser : paramList)
    {
      if (localContactDao.loadContact(localMessageUser.userId) == null)
        Log.e("GroupChat", "联系人不存在：userId = " + localMessageUser.userId);
    }
    return 0;
  }

  /**
   * Returns null when insertSession returns 1 and the new session otherwise. The member table is
   * written before the insert, so it is kept whichever way that goes.
   */
  public static SessionManagerData buildGroupChatSession(CreateGroupChatData createData, int state)
  {
    // Appending "" turns groupId into the session id string, which also names the member table.
    String sessionId = createData.groupInfo.groupId + "";
    SessionManagerData session = new SessionManagerData();
    session.targetId = ESchoolApplication.getCurrentRoleId();
    session.sender = createData.groupInfo.createUser.userId;
    session.type = MessageType.groupChat.getSourceNumberPrefix();
    session.noticeTitle = createData.groupInfo.title;
    session.sessionID = sessionId;
    session.contentText = "";
    session.creatDate = DateTimeHelper.now();
    session.lastChatDate = DateTimeHelper.now();
    session.state = state;
    session.unreadNum = 0;
    saveGroupMembers(sessionId, createData.groupInfo.createUser.userId, createData.groupInfo.groupUsers);
    return ESchoolApplication.cacheManager.getSessionDao().insertSession(session) == 1L ? null : session;
  }

  /**
   * With a stored title the result is the title plus the member count, e.g. "Class(5)". Without
   * one it joins up to two nicknames: four members give the nicknames of members 1 and 2 and
   * "...(4)". A null list gives a fixed default name, an empty list an empty string.
   */
  public static String groupChatTitle(SessionManagerData session)
  {
    List<ContactViewData> members = GroupChatContactDao.getContacts("GroupChatMember_" + session.sessionID);
    String title;
    if (members == null)
    {
      title = "未命名的群";
    }
    else if ((session.noticeTitle != null) && (session.noticeTitle.length() > 0))
    {
      title = session.noticeTitle + "(" + members.size() + ")";
    }
    else
    {
      title = "";
      if (members.size() > 2)
      {
        title = "" + nickOf(members.get(1).userID) + "、" + nickOf(members.get(2).userID) + "...(" + members.size() + ")";
      }
      else if (members.size() > 1)
      {
        title = "" + nickOf(members.get(0).userID) + "、" + nickOf(members.get(1).userID) + "(" + members.size() + ")";
      }
      else if (members.size() > 0)
      {
        title = "" + nickOf(members.get(0).userID) + "(" + members.size() + ")";
      }
    }
    return title;
  }

  /**
   * The logged-in user's nickname comes from the profile, others from the contact DAO; an unknown
   * contact gives null, which string concatenation in the title shows as "null".
   */
  private static String nickOf(String userId)
  {
    String nick;
    if (ESchoolApplication.getUserInfo().userId.equals(userId))
    {
      nick = ESchoolApplication.getUserInfo().userNick;
    }
    else
    {
      UserInfo localUserInfo = ESchoolApplication.cacheManager.getContactDao().loadContact(userId);
      nick = localUserInfo != null ? localUserInfo.userNick : null;
    }
    return nick;
  }

  private static void saveGroupMembers(String groupId, String creatorId, List<MessageUser> members)
  {
    ArrayList localArrayList = new ArrayList();
    // The creator goes first with role 0, and every listed user follows with role 1. Users
    // missing from the local store are logged and left out.
    UserInfo creator = MessageStore.loadUser(creatorId);
    if (creator != null)
    {
      ContactViewData localContactViewData1 = creator.toContactViewData();
      localContactViewData1.groupChatRoleType = 0;
      localArrayList.add(localContactViewData1);
    }
    else {
      Log.e("GroupChat", "联系人不存在 userId = " + creatorId);
    }
    for (MessageUser localMessageUser : members)
    {
      UserInfo member = MessageStore.loadUser(localMessageUser.userId);
      if (member == null)
      {
        Log.e("GroupChat", "联系人不存在 userId = " + localMessageUser.userId);
        continue;
      }
      ContactViewData localContactViewData2 = member.toContactViewData();
      localContactViewData2.groupChatRoleType = 1;
      localArrayList.add(localContactViewData2);
    }
    String tableName = "GroupChatMember_" + groupId;
    SQLiteDatabase localSQLiteDatabase = SchoolDatabase.getDatabase(true);
    // The table is created only when missing, so later calls for the same group add to the same
    // table.
    if (!SchoolDatabase.tableExists(tableName))
      GroupChatContactDao.createTable(localSQLiteDatabase, tableName);
    GroupChatContactDao.insertContacts(tableName, localArrayList);
  }
}
