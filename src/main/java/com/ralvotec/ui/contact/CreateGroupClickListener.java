/*
 * Handles the confirm click of the older filter picker. It collects the checked rows into the
 * activity's allContacts list, then acts on chatSelectMode. Modes 0 and 1 create a group chat from
 * the contacts, de-duplicated by userID, plus the current user. Mode 2 adds the contacts to the
 * current session's group. Failures in these calls are logged, not shown to the user.
 */
package com.ralvotec.ui.contact;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;

import java.util.ArrayList;
import java.util.List;

final class CreateGroupClickListener
  implements View.OnClickListener
{
  final ContactListViewSelectWithFilterActivityOld activity;

  CreateGroupClickListener(ContactListViewSelectWithFilterActivityOld paramContactListViewSelectWithFilterActivity)
  {
    this.activity = paramContactListViewSelectWithFilterActivity;
  }

  public final void onClick(View paramView)
  {
    int j = 0;
    // A row counts as checked when checkedPositions holds any entry at its position, and the
    // matching adapter item is appended to allContacts.
    for (int i = 0; i < this.activity.filterAdapter.getCount(); i++)
    {
      if (this.activity.checkedPositions.get(i) == null)
        continue;
      ContactViewData localContactViewData = (ContactViewData)this.activity.filterAdapter.getItem(i);
      this.activity.allContacts.add(localContactViewData);
    }
    ContactListViewSelectWithFilterActivityOld.collectSelectedContacts(this.activity);
    if (this.activity.chatSelectMode == 0)
    {
      // The two-person minimum counts allContacts before the userID de-duplication below, so two
      // entries for the same user pass this check.
      if (this.activity.allContacts.size() >= 2)
      {
        // j starts at 0 and only one mode branch runs, so this loop walks allContacts from the
        // start. A later contact with the same userID replaces an earlier one in selectedContacts.
        for (; j < this.activity.allContacts.size(); j++)
          this.activity.selectedContacts.put(((ContactViewData)this.activity.allContacts.get(j)).userID, (ContactViewData)this.activity.allContacts.get(j));
        List localList = new ArrayList();
        localList.addAll(this.activity.selectedContacts.values());
        try
        {
          String str1 = ESchoolApplication.getUserInfo().userId;
          ContactListViewSelectWithFilterActivityOld.addCurrentUser(localList);
          ContactListViewSelectWithFilterActivityOld.createGroupChat(this.activity, str1, "", localList);
          return;
        }
        catch (Exception localException1)
        {
          Log.e("ContactListViewSelectWithFilterActivity", "create group chat room error.", localException1);
          return;
        }
      }
      Toast.makeText(this.activity, "创建群组需要2人以上", Toast.LENGTH_SHORT).show();
    }
    else if (this.activity.chatSelectMode == 1)
    {
      // Mode 1 has no two-person check, so any number of gathered contacts goes on to
      // createGroupChat.
      for (; j < this.activity.allContacts.size(); j++)
        this.activity.selectedContacts.put(((ContactViewData)this.activity.allContacts.get(j)).userID, (ContactViewData)this.activity.allContacts.get(j));
      List localList1 = new ArrayList();
      localList1.addAll(this.activity.selectedContacts.values());
      try
      {
        String str2 = ESchoolApplication.getUserInfo().userId;
        ContactListViewSelectWithFilterActivityOld.addCurrentUser(localList1);
        ContactListViewSelectWithFilterActivityOld.createGroupChat(this.activity, str2, "", localList1);
        return;
      }
      catch (Exception localException2)
      {
        Log.e("ContactListViewSelectWithFilterActivity", "create group chat room error.", localException2);
        return;
      }
    }
    else if (this.activity.chatSelectMode == 2)
    {
      if (this.activity.allContacts.size() == 0)
      {
        Toast.makeText(this.activity, "请选择至少一位联系人。", Toast.LENGTH_SHORT).show();
        return;
      }
      String str3 = ESchoolApplication.getUserInfo().userId;
      try
      {
        // sessionID must parse as a decimal int. Otherwise the NumberFormatException is caught
        // below and only logged, and no members are added.
        int k = Integer.parseInt(this.activity.sessionData.sessionID);
        // Unlike modes 0 and 1, this passes the raw allContacts list, with no userID
        // de-duplication.
        ContactListViewSelectWithFilterActivityOld.addUsersToGroupChat(this.activity, k, this.activity.allContacts);
      }
      catch (Exception localException3)
      {
        Log.e("ContactListViewSelectWithFilterActivity", "add member to group chat room error.", localException3);
      }
    }
  }
}
