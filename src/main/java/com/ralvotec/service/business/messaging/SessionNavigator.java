/*
 * Routes a session from the session list to the screen for its type. Point-to-point and group
 * chats go to ChatActivity, the four notice and response types to NoticeSessionView, homework to
 * HomeWorkView, and the two information types to their list activities. Each branch passes the
 * session as a serializable extra and plays the same slide-left transition.
 */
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
   * prefix. homepageNewMsg goes in as the homepage new-message flag where the target takes it; a
   * type matching no branch opens nothing.
   */
  public static void openSession(Activity activity, SessionManagerData session, boolean homepageNewMsg)
  {
    Intent intent;
    // A point-to-point session is completed before launch. A missing receiverType defaults to the
    // "other" type, and targetId is filled from the MessageUser stored for this role's chat table.
    if (session.type == MessageType.ptp.getSourceNumberPrefix())
    {
      if (session.receiverType == null)
        session.receiverType = ReceiverType.other.getType();
      // Table name follows "chat_<roleId>_TO_<sessionID>". A MessageUser must be stored for it,
      // since its fields are read straight away.
      MessageUser messageUser = MessageStore.getMessageUser("chat_" + ESchoolApplication.getCurrentRoleId() + "_TO_" + session.sessionID);
      // a parent chats on behalf of the student, everyone else on behalf of the school
      if (messageUser.userId.startsWith(String.valueOf(UserRole.UserType.patriarch.getCode())))
        session.targetId = messageUser.studentId;
      else
        session.targetId = messageUser.schoolId;
      intent = new Intent(activity, ChatActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("bundle_key_chat_session_manager_data", session);
      bundle.putBoolean("bundle_key_homepage_newmsg", homepageNewMsg);
      intent.putExtras(bundle);
      activity.startActivity(intent);
      // getParent() is non-null when this activity is embedded in another. The transition is then
      // applied to the parent instead.
      if (activity.getParent() == null)
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      else
        activity.getParent().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    else if ((session.type == MessageType.eduToHome.getSourceNumberPrefix()) || (session.type == MessageType.officeMsg.getSourceNumberPrefix()) || (session.type == MessageType.eduToHomeResponse.getSourceNumberPrefix()) || (session.type == MessageType.officeResponse.getSourceNumberPrefix()))
    {
      // Notice types share one screen. The session goes under "noticeChatSession" rather than the
      // chat key.
      intent = new Intent(activity, NoticeSessionView.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("noticeChatSession", session);
      bundle.putBoolean("bundle_key_homepage_newmsg", homepageNewMsg);
      intent.putExtras(bundle);
      // The screen is started from the application context, which is not an activity, so
      // FLAG_ACTIVITY_NEW_TASK is required; startActivity from such a context fails without it.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.getApplicationContext().startActivity(intent);
      activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    else if (session.type == MessageType.sendHomeWork.getSourceNumberPrefix())
    {
      // Homework uses its own key and passes no homepage flag, but is otherwise launched like the
      // notice screens.
      intent = new Intent(activity, HomeWorkView.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("HomeworkSessionData", session);
      intent.putExtras(bundle);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.getApplicationContext().startActivity(intent);
      activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    else if (session.type == MessageType.groupChat.getSourceNumberPrefix())
    {
      // Group chat uses the same extras as point-to-point but needs no target lookup. Its
      // transition is always set on this activity, even when it is embedded.
      intent = new Intent(activity, ChatActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("bundle_key_chat_session_manager_data", session);
      bundle.putBoolean("bundle_key_homepage_newmsg", homepageNewMsg);
      intent.putExtras(bundle);
      activity.startActivity(intent);
      activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    else if (session.type == MessageType.infantInformation.getSourceNumberPrefix())
    {
      intent = new Intent(activity, ParentingknowledgeListActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("bundle_key_chat_session_manager_data", session);
      intent.putExtras(bundle);
      // Information lists are launched through the parent activity when there is one, so both the
      // launch and the transition go through it.
      Activity parent = activity.getParent();
      if (parent != null)
      {
        parent.startActivity(intent);
        parent.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      }
      else
      {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      }
    }
    else if (session.type == MessageType.schoolNotice.getSourceNumberPrefix())
    {
      // Launched the same way as the parenting list above, only with a different target screen.
      intent = new Intent(activity, SchoolNoticeListActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("bundle_key_chat_session_manager_data", session);
      intent.putExtras(bundle);
      Activity parent = activity.getParent();
      if (parent != null)
      {
        parent.startActivity(intent);
        parent.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      }
      else
      {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      }
    }
  }
}
