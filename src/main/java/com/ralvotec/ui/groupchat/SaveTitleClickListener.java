/*
 * Saves the title typed in the editor; empty or unchanged input only shows a toast. For a
 * one-to-one chat the title is changed locally and the manager screen is reopened with it. For a
 * group, a ChangeGroupTitleData request naming the current user and school is sent through a
 * ChangeGroupTitleTask over the bound service.
 */
package com.ralvotec.ui.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.groupchat.ChangeGroupTitleData;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.ui.async.AsyncInvokeRemoteServiceTask;
import com.ralvotec.util.ToastUtil;

final class SaveTitleClickListener implements View.OnClickListener {


    private final GroupChatTitleEditActivity activity;

    SaveTitleClickListener(GroupChatTitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String title = activity.titleInput.getText().toString();
        if (title == null || "".equals(title)) {
            ToastUtil.show(activity.getApplicationContext(), "标题不能为空");
            return;
        }
        // Compared against the title captured in onCreate, not the latest one saved.
        if (title.equals(activity.originalTitle)) {
            ToastUtil.show(activity.getApplicationContext(), "标题没有任何变化");
        } else {
            // 单聊只在本地修改标题，群聊需提交到服务端
            if (activity.sessionData.type == MessageType.ptp.getSourceNumberPrefix()) {
                // Only the sessionData held by this activity changes here; the manager screen gets
                // the new title from the intent extras built below.
                activity.sessionData.noticeTitle = title;
                Intent intent = new Intent(activity,
                        GroupChatManManagerActivity.class);
                Bundle bld = new Bundle();
                bld.putSerializable("bundle_key_chat_session_manager_data",
                        activity.sessionData);
                intent.putExtras(bld);
                // CLEAR_TOP closes the editor and anything else above an existing manager screen
                // in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.carousel_up_in,
                        R.anim.carousel_up_out);
            } else {
                ChangeGroupTitleData titleData = new ChangeGroupTitleData();
                MessageUser user = new MessageUser();
                user.userId = ESchoolApplication.getUserInfo().userId;
                user.schoolId = ESchoolApplication.getCurrentSchoolId();
                titleData.operatorUser = user;
                titleData.title = title;
                // The session ID identifies the group on the server.
                titleData.groupId = activity.sessionData.sessionID;
                AsyncInvokeRemoteServiceTask task = new ChangeGroupTitleTask(
                        activity, (byte) 0);
                task.setApplication((ESchoolApplication) activity.getApplication());
                task.setRemoteService(activity.serviceConnection.getRemoteConnection());
                task.execute(titleData);
            }
        }
    }
}
