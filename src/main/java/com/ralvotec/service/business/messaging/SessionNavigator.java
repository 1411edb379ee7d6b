package com.ralvotec.service.business.messaging;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.UserRole;
import com.ralvotec.data.chat.ReceiverType;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.ChatActivity;
import com.ralvotec.ui.HomeWorkView;
import com.ralvotec.ui.NoticeSessionView;
import com.ralvotec.ui.pushinformation.ParentingknowledgeListActivity;
import com.ralvotec.ui.pushinformation.SchoolNoticeListActivity;

public final class SessionNavigator
{
  /**
   * Opens the screen for a session by comparing its type with each MessageType's source number
   * prefix. paramBoolean goes in as the homepage new-message flag where the target takes it; a
   * type matching no branch opens nothing.
   */
  public static void openSession(Activity paramActivity, SessionManagerData paramSessionManagerData, boolean paramBoolean)
  {
    Intent localObject;
    if (paramSessionManagerData.type == MessageType.ptp.getSourceNumberPrefix())
    {
      // Sessions without a receiver type default to ReceiverType.other before the data is handed
      // to the chat screen.
      if (paramSessionManagerData.receiverType == null)
        paramSessionManagerData.receiverType = ReceiverType.other.getType();
      // Same key shape as the stored chats, e.g. role 7 and session 42 give "chat_7_TO_42". A
      // MessageUser must be stored under this key.
      MessageUser messageUser = MessageStore.getMessageUser("chat_" + ESchoolApplication.getCurrentRoleId() + "_TO_" + paramSessionManagerData.sessionID);
      // a parent chats on behalf of the student, everyone else on behalf of the school
      if (messageUser.userId.startsWith(String.valueOf(UserRole.UserType.patriarch.getCode())))
        paramSessionManagerData.targetId = messageUser.studentId;
      else
        paramSessionManagerData.targetId = messageUser.schoolId;
      localObject = new Intent(paramActivity, ChatActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("bundle_key_chat_session_manager_data", paramSessionManagerData);
      bundle.putBoolean("bundle_key_homepage_newmsg", paramBoolean);
      localObject.putExtras(bundle);
      paramActivity.startActivity(localObject);
      // Inside a parent activity the transition is set on the parent instead of this activity.
      if (paramActivity.getParent() == null)
        paramActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      else
        paramActivity.getParent().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    else if ((paramSessionManagerData.type == MessageType.eduToHome.getSourceNumberPrefix()) || (paramSessionManagerData.type == MessageType.officeMsg.getSourceNumberPrefix()) || (paramSessionManagerData.type == MessageType.eduToHomeResponse.getSourceNumberPrefix()) || (paramSessionManagerData.type == MessageType.officeResponse.getSourceNumberPrefix()))
    {
      // Four notice and response types share NoticeSessionView and read the session under
      // "noticeChatSession".
      localObject = new Intent(paramActivity, NoticeSessionView.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("noticeChatSession", paramSessionManagerData);
      bundle.putBoolean("bundle_key_homepage_newmsg", paramBoolean);
      localObject.putExtras(bundle);
      localObject.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      paramActivity.getApplicationContext().startActivity(localObject);
      paramActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    else if (paramSessionManagerData.type == MessageType.sendHomeWork.getSourceNumberPrefix())
    {
      // Homework gets no new-message flag, only the session under "HomeworkSessionData".
      localObject = new Intent(paramActivity, HomeWorkView.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("HomeworkSessionData", paramSessionManagerData);
      localObject.putExtras(bundle);
      localObject.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      paramActivity.getApplicationContext().startActivity(localObject);
      paramActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    else if (paramSessionManagerData.type == MessageType.groupChat.getSourceNumberPrefix())
    {
      // Group chats reuse ChatActivity and its bundle keys but skip the receiver type and target
      // id setup done for point-to-point chats.
      localObject = new Intent(paramActivity, ChatActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("bundle_key_chat_session_manager_data", paramSessionManagerData);
      bundle.putBoolean("bundle_key_homepage_newmsg", paramBoolean);
      localObject.putExtras(bundle);
      paramActivity.startActivity(localObject);
      paramActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    else if (paramSessionManagerData.type == MessageType.infantInformation.getSourceNumberPrefix())
    {
      localObject = new Intent(paramActivity, ParentingknowledgeListActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("bundle_key_chat_session_manager_data", paramSessionManagerData);
      localObject.putExtras(bundle);
      // Inside a parent activity both the start and the transition go through the parent.
      Activity parent = paramActivity.getParent();
      if (parent != null)
      {
        parent.startActivity(localObject);
        parent.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      }
      else
      {
        paramActivity.startActivity(localObject);
        paramActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      }
    }
    else if (paramSessionManagerData.type == MessageType.schoolNotice.getSourceNumberPrefix())
    {
      localObject = new Intent(paramActivity, SchoolNoticeListActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("bundle_key_chat_session_manager_data", paramSessionManagerData);
      localObject.putExtras(bundle);
      Activity parent = paramActivity.getParent();
      if (parent != null)
      {
        parent.startActivity(localObject);
        parent.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      }
      else
      {
        paramActivity.startActivity(localObject);
        paramActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      }
    }
  }
}
