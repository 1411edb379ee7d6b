/*
 * Positive-button handler for the dismiss confirmation: it builds a DismissGroupData request for
 * the current session and runs it through a DismissGroupTask against the bound chat service.
 */
package com.ralvotec.ui.groupchat;

import android.content.DialogInterface;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.groupchat.DismissGroupData;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.ui.async.AsyncInvokeRemoteServiceTask;

final class ConfirmDismissListener implements DialogInterface.OnClickListener {

    private final GroupChatManManagerActivity activity;

    ConfirmDismissListener(GroupChatManManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DismissGroupData dismiss = new DismissGroupData();
        // The group is identified by the session ID; the operator is the logged-in user together
        // with the current school.
        dismiss.groupId = activity.sessionData.sessionID;
        MessageUser user = new MessageUser();
        user.userId = ESchoolApplication.getUserInfo().userId;
        user.schoolId = ESchoolApplication.getCurrentSchoolId();
        dismiss.operatorUser = user;
        AsyncInvokeRemoteServiceTask task = new DismissGroupTask(
                activity);
        task.setApplication((ESchoolApplication) activity.getApplication());
        // The remote connection comes from the binding made in the activity's onStart, and it is
        // read at click time rather than when the listener is built.
        task.setRemoteService(activity.serviceConnection.getRemoteConnection());
        task.execute(dismiss);
    }
}
