/*
 * Screen that shows the members of a one-to-one or group chat session and offers opening the chat,
 * editing the title and dissolving the group. onCreate reads the session from the intent, builds
 * the member list for the grid and decides which controls are visible. onStart binds the chat
 * service that quitMember and the dismiss listener use, and onDestroy unbinds it. Listeners, tasks
 * and the handler in this package reach into its package-private fields, such as sessionData,
 * memberAdapter, uiHandler and loadingDialog, and onNewIntent re-reads the session and appends any
 * extra members passed in.
 */
package com.ralvotec.ui.groupchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.UserRole;
import com.ralvotec.data.groupchat.QuitGroupData;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.dao.GroupChatContactDao;
import com.ralvotec.ui.adapter2.ContactAdapter;
import com.ralvotec.ui.async.AsyncInvokeRemoteServiceTask;
import com.ralvotec.ui.base.MyGridView;
import com.ralvotec.ui.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class GroupChatManManagerActivity extends Activity {

    private MyGridView memberGrid;
    /**
     * Created over the members list in onCreate; QuitGroupTask removes quit users from its contact
     * list by their grid index.
     */
    ContactAdapter memberAdapter;
    private Button chatButton;
    private RelativeLayout noticeLayout;
    private TextView noticeText;
    private Button dismissButton;
    SessionManagerData sessionData;

    /**
     * Compared with the getSourceNumberPrefix values of MessageType.ptp and MessageType.groupChat
     * to tell a one-to-one session from a group.
     */
    private int sessionType = 0;
    private List<ContactViewData> members = new ArrayList<ContactViewData>();
    /**
     * Extra contacts from the latest intent, or null when the intent carries none; onNewIntent
     * appends them to the adapter.
     */
    private List<ContactViewData> pendingMembers = null;
    /**
     * Set only when the current user is found among the role-0 entries of a group; it decides
     * whether the title can be edited and the dismiss button shown.
     */
    private boolean isSelfInGroup = false;
    Context context;
    ChatServiceConnection serviceConnection = new ChatServiceConnection();
    /**
     * Guards against binding twice across repeated onStart calls, and lets onDestroy unbind only
     * what was bound.
     */
    private boolean isServiceBound = false;
    MessageDialog loadingDialog = null;

    /**
     * Created during construction on the main thread, so its messages run there, letting tasks
     * drive the loading dialog through codes 1 to 3.
     */
    final Handler uiHandler = new GroupChatManagerHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = GroupChatManManagerActivity.this;
        setContentView(R.layout.groupchat_layout);

        // Must run before the views are set up, because showNoticeTitle and the visibility checks
        // below read sessionData and sessionType; for a one-to-one chat it also seeds the two
        // members.
        parseIntent(getIntent());

        noticeText = (TextView) findViewById(R.id.noticetext);
        showNoticeTitle();

        loadingDialog = new MessageDialog(this);
        memberGrid = (MyGridView) findViewById(R.id.memberGrid);
        chatButton = (Button) findViewById(R.id.commonback);
        dismissButton = (Button) findViewById(R.id.dismiss);
        noticeLayout = (RelativeLayout) findViewById(R.id.noticeLayout);
        // A one-to-one chat has no title to edit and nothing to dissolve, so both controls are
        // removed.
        if (sessionType == MessageType.ptp.getSourceNumberPrefix()) {
            dismissButton.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.GONE);
        }
        noticeLayout.setOnClickListener(new TitleEditClickListener(this));
        chatButton.setOnClickListener(new ChatOpenClickListener(this));
        dismissButton.setOnClickListener(new DismissClickListener(this));

        List<ContactViewData> tempMembers = null;
        ContactViewData tempUser = null;

        if (MessageType.groupChat.getSourceNumberPrefix() == sessionType) {
            // Group members are read from the local store under a key made of "GroupChatMember_"
            // followed by the session ID.
            tempMembers = GroupChatContactDao.getContacts(new StringBuilder(
                    "GroupChatMember_").append(sessionData.sessionID)
                    .toString());
            for (ContactViewData data : tempMembers) {
                // Role-0 entries are inserted at the front and all others appended, so each role-0
                // member ends up before everyone else. Example: stored A(1), B(0), self(0) gives
                // [A], then [B, A], then [self, B, A].
                if (data.groupChatRoleType == 0) {

                    // The current user's entry is built from the logged-in profile rather than
                    // taken from the contact cache.
                    if (data.userID.equals(ESchoolApplication.getUserInfo().userId)) {
                        tempUser = new ContactViewData();
                        tempUser.contactName = ESchoolApplication.getUserInfo().userNick;
                        tempUser.contactAvatar = ESchoolApplication.getUserInfo().userIcon;
                        tempUser.userID = data.userID;
                        isSelfInGroup = true;
                        tempUser.groupChatRoleType = data.groupChatRoleType;
                        members.add(0, tempUser);
                    } else {
                        // Members missing from the contact cache are logged and left out of the
                        // grid.
                        tempUser = ESchoolApplication.cacheManager.getContact(data.userID);
                        if (tempUser == null) {
                            Log.w("GroupChatManManagerActivity", "can't found user info : " + data.userID);
                            continue;
                        }
                        tempUser.groupChatRoleType = data.groupChatRoleType;
                        members.add(0, tempUser);
                    }
                } else {
                    tempUser = ESchoolApplication.cacheManager.getContact(data.userID);
                    if (tempUser == null) {
                        Log.w("GroupChatManManagerActivity", "can't found user info : " + data.userID);
                        continue;
                    }
                    // Every non-role-0 member is shown with role 1, whatever role was stored.
                    tempUser.groupChatRoleType = 1;
                    members.add(tempUser);
                }
            }
        }

        // Teachers get a trailing placeholder cell with role 777, and a second one with role 888
        // only when they are still in the group.
        if (ESchoolApplication.getUserType() == UserRole.UserType.teacher.getCode()) {
            tempUser = new ContactViewData();
            tempUser.groupChatRoleType = 777;
            members.add(tempUser);

            if (isSelfInGroup) {
                tempUser = new ContactViewData();
                tempUser.groupChatRoleType = 888;
                members.add(tempUser);
            } else {
                // 如果群聊创建者已经不在群中时， 解散按钮应该隐藏
                dismissButton.setVisibility(View.GONE);
            }
        } else {
            dismissButton.setVisibility(View.GONE);
        }

        // Outside the group the title row is disabled and its tip icon made fully transparent, so
        // the title cannot be opened for editing.
        if (!isSelfInGroup) {
            noticeLayout.setEnabled(false);
            ImageView iv = ((ImageView) this.findViewById(R.id.imgvnoticetip));
            iv.getBackground().setAlpha(0);
        }
        memberAdapter = new ContactAdapter(members, this);
        memberGrid.setAdapter(memberAdapter);
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only if the bind in onStart succeeded, since unbinding a connection that was
        // never bound throws.
        if (this.isServiceBound) {
            unbindService(serviceConnection);
            isServiceBound = false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // By now members is not empty, so a one-to-one session is not seeded again; only the extra
        // contacts and the title are refreshed.
        parseIntent(intent);
        if (pendingMembers != null) {
            memberAdapter.addContacts(pendingMembers);
            memberAdapter.notifyDataSetChanged();
        }
        showNoticeTitle();
        super.onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isServiceBound) {
            // The flag holds bindService's return value, so a failed bind is tried again on the
            // next onStart.
            isServiceBound = bindService(ESchoolApplication.serviceIntent, serviceConnection,
                    BIND_AUTO_CREATE);
        }
    }

    /**
     * Expects the extras to hold the session data, and for a one-to-one chat with no members yet,
     * also the peer's contact under the contact key; without them this throws a
     * NullPointerException.
     */
    private void parseIntent(Intent intent) {
        Bundle b = intent.getExtras();
        this.sessionData = (SessionManagerData) b
                .getSerializable("bundle_key_chat_session_manager_data");
        this.sessionType = this.sessionData.type;
        ContactViewData sender = null;
        // 单聊时成员为自己和对方
        if (this.sessionType == MessageType.ptp.getSourceNumberPrefix()
                && this.members.size() == 0) {
            // The size check limits seeding to the first call; the current user gets role 0 and
            // the peer role 1.
            sender = new ContactViewData();
            sender.userID = ESchoolApplication.getUserInfo().userId;
            sender.contactName = ESchoolApplication.getUserInfo().userNick;
            sender.contactAvatar = ESchoolApplication.getUserInfo().userIcon;
            sender.groupChatRoleType = 0;
            members.add(sender);

            sender = (ContactViewData) b.getSerializable("bundle_key_contact_data");
            sender.groupChatRoleType = 1;
            members.add(sender);
        }
        // Unchecked cast; the value is null when the intent carries no contact list.
        pendingMembers = (List<ContactViewData>) b
                .getSerializable("bundle_key_contact_list_data");
    }

    private void showNoticeTitle() {
        // A null or empty title shows the fixed placeholder text instead.
        if (this.sessionData.noticeTitle == null
                || this.sessionData.noticeTitle.length() <= 0) {
            noticeText.setText("未定义");
        } else {
            noticeText.setText(this.sessionData.noticeTitle);
        }
    }

    /**
     * Sends a quit request for one user on this group, with the logged-in user and current school
     * as operator; a null argument does nothing. On success the task removes that user from the
     * grid using its UI index.
     */
    public final void quitMember(QuitGroupData.quitUserData quitUser) {
        if (quitUser != null) {
            // The request's userId field is filled from getQuitUserID before sending.
            quitUser.userId = quitUser.getQuitUserID();
            ArrayList<QuitGroupData.quitUserData> users = new ArrayList<QuitGroupData.quitUserData>();
            users.add(quitUser);
            QuitGroupData quitGroup = new QuitGroupData();
            quitGroup.groupId = this.sessionData.sessionID;
            MessageUser operUser = new MessageUser();
            operUser.userId = ESchoolApplication.getUserInfo().userId;
            operUser.schoolId = ESchoolApplication.getCurrentSchoolId();
            quitGroup.operatorUser = operUser;
            quitGroup.groupUsers = users;
            AsyncInvokeRemoteServiceTask task =
                    new QuitGroupTask(this);
            task.setApplication((ESchoolApplication) getApplication());
            task.setRemoteService(serviceConnection.getRemoteConnection());
            task.execute(quitGroup);
        }
    }

    public final boolean isGroupChat() {
        return this.sessionType == MessageType.groupChat.getSourceNumberPrefix();
    }

    public final SessionManagerData getSessionData() {
        return this.sessionData;
    }

}
