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

/**
 * Builds group chat sessions and keeps each group's members in a table named "GroupChatMember_"
 * plus the group id.
 */
public final class GroupChatHelper
{
    /**
     * Members missing from MessageStore are logged and skipped; the rest are stored with role 1.
     * Returns the result of insertContacts. The table is not created here.
     */
    public static int addMembersToGroupTable(String paramString, List<MessageUser> paramList) {
      String str = "GroupChatMember_" + paramString;
      ArrayList localArrayList = new ArrayList();
      for (int i = 0; i < paramList.size(); i++)
      {
        UserInfo localUserInfo = MessageStore.loadUser(((MessageUser)paramList.get(i)).userId);
        if (localUserInfo != null)
        {
          ContactViewData localContactViewData = localUserInfo.toContactViewData();
          localContactViewData.groupChatRoleType = 1;
          localArrayList.add(localContactViewData);
        }
        else {
          Log.e("GroupChat", "联系人不存在 userId = " + ((MessageUser)paramList.get(i)).userId);
        }
      }
      return GroupChatContactDao.insertContacts(str, localArrayList);
    }

  /**
   * Only logs unknown contacts and always returns 0.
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

  public static SessionManagerData buildGroupChatSession(CreateGroupChatData paramCreateGroupChatData, int paramInt)
  {
    // Appending "" turns the group id into the session id string.
    String str = paramCreateGroupChatData.groupInfo.groupId + "";
    SessionManagerData localSessionManagerData = new SessionManagerData();
    localSessionManagerData.targetId = ESchoolApplication.getCurrentRoleId();
    localSessionManagerData.sender = paramCreateGroupChatData.groupInfo.createUser.userId;
    localSessionManagerData.type = MessageType.groupChat.getSourceNumberPrefix();
    localSessionManagerData.noticeTitle = paramCreateGroupChatData.groupInfo.title;
    localSessionManagerData.sessionID = str;
    localSessionManagerData.contentText = "";
    localSessionManagerData.creatDate = DateTimeHelper.now();
    localSessionManagerData.lastChatDate = DateTimeHelper.now();
    localSessionManagerData.state = paramInt;
    localSessionManagerData.unreadNum = 0;
    // Members are saved before the session itself.
    saveGroupMembers(str, paramCreateGroupChatData.groupInfo.createUser.userId, paramCreateGroupChatData.groupInfo.groupUsers);
    // Returns null when saveSession returns 1, and the new session otherwise.
    return ESchoolApplication.cacheManager.getSessionDao().insertSession(localSessionManagerData) == 1L ? null : localSessionManagerData;
  }

  /**
   * With no member table the title is the unnamed text. A set noticeTitle gives "title(n)".
   * Otherwise the title is up to two nicknames plus the count, or "" for an empty list.
   */
  public static String groupChatTitle(SessionManagerData paramSessionManagerData)
  {
    List<ContactViewData> localList = GroupChatContactDao.getContacts("GroupChatMember_" + paramSessionManagerData.sessionID);
    String str1;
    if (localList == null)
    {
      str1 = "未命名的群";
    }
    else if ((paramSessionManagerData.noticeTitle != null) && (paramSessionManagerData.noticeTitle.length() > 0))
    {
      str1 = paramSessionManagerData.noticeTitle + "(" + localList.size() + ")";
    }
    else
    {
      str1 = "";
      if (localList.size() > 2)
      {
        // With more than two members, entries 1 and 2 are used and entry 0 is skipped: members A,
        // B, C, D give "B、C...(4)".
        str1 = "" + nickOf(((ContactViewData)localList.get(1)).userID) + "、" + nickOf(((ContactViewData)localList.get(2)).userID) + "...(" + localList.size() + ")";
      }
      else if (localList.size() > 1)
      {
        str1 = "" + nickOf(((ContactViewData)localList.get(0)).userID) + "、" + nickOf(((ContactViewData)localList.get(1)).userID) + "(" + localList.size() + ")";
      }
      else if (localList.size() > 0)
      {
        str1 = "" + nickOf(((ContactViewData)localList.get(0)).userID) + "(" + localList.size() + ")";
      }
    }
    return str1;
  }

  /**
   * Returns the current user's own nick for their id, and null for a contact not in the local
   * store.
   */
  private static String nickOf(String paramString)
  {
    String str;
    if (ESchoolApplication.getUserInfo().userId.equals(paramString))
    {
      str = ESchoolApplication.getUserInfo().userNick;
    }
    else
    {
      UserInfo localUserInfo = ESchoolApplication.cacheManager.getContactDao().loadContact(paramString);
      str = localUserInfo != null ? localUserInfo.userNick : null;
    }
    return str;
  }

  private static void saveGroupMembers(String paramString1, String paramString2, List<MessageUser> paramList)
  {
    ArrayList localArrayList = new ArrayList();
    // The creator goes first with role 0, and every listed user follows with role 1. Users
    // missing from the local store are logged and left out.
    UserInfo localUserInfo1 = MessageStore.loadUser(paramString2);
    if (localUserInfo1 != null)
    {
      ContactViewData localContactViewData1 = localUserInfo1.toContactViewData();
      localContactViewData1.groupChatRoleType = 0;
      localArrayList.add(localContactViewData1);
    }
    else {
      Log.e("GroupChat", "联系人不存在 userId = " + paramString2);
    }
    for (MessageUser localMessageUser : paramList)
    {
      UserInfo localUserInfo2 = MessageStore.loadUser(localMessageUser.userId);
      if (localUserInfo2 == null)
      {
        Log.e("GroupChat", "联系人不存在 userId = " + localMessageUser.userId);
        continue;
      }
      ContactViewData localContactViewData2 = localUserInfo2.toContactViewData();
      localContactViewData2.groupChatRoleType = 1;
      localArrayList.add(localContactViewData2);
    }
    String str = "GroupChatMember_" + paramString1;
    SchoolDatabase localSchoolDatabase = ESchoolApplication.dbHelper;
    SQLiteDatabase localSQLiteDatabase = SchoolDatabase.getDatabase(true);
    // The table is created the first time a group's members are saved.
    if (!SchoolDatabase.tableExists(str))
      GroupChatContactDao.createTable(localSQLiteDatabase, str);
    GroupChatContactDao.insertContacts(str, localArrayList);
  }
}
