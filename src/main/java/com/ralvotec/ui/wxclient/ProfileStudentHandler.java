/*
 * Turns update codes into UI steps on the ProfileStudent screen: 1 opens busyDialog, 2 closes it
 * with a failure toast, and 3 finishes the whole update. Unlike the parent and teacher handlers,
 * code 3 itself shows the toast, sends the updateUserInfForUI broadcast and closes the dialog, so
 * no code 5 is handled.
 */
package com.ralvotec.ui.wxclient;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.util.ToastUtil;

final class ProfileStudentHandler extends Handler {

    final ProfileStudent student;

    ProfileStudentHandler(ProfileStudent profileStudent) {
        this.student = profileStudent;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);

        String imageUrl = null;

        switch (message.what) {
        case 1:
            student.busyDialog.show();
            student.busyDialog.setMessageText("开始更新资料...");
            break;
        case 2:
            student.busyDialog.dismiss();
            ToastUtil.show(student, "更新资料失败，请检查网络");

            break;
        case 3:
            student.busyDialog.setMessageText("更新成功");
            if (message.obj != null) {
                imageUrl = (String) message.obj;
                // Only a non-empty String URL updates the avatar and the stored icon. The icon is
                // keyed by this student's id, not the logged-in user's. The toast, broadcast and
                // dismiss below run either way.
                if (imageUrl != null && imageUrl.length() > 0) {
                    student.avatarView.loadImage(imageUrl);
                    ESchoolApplication.getInstance();
                    ESchoolApplication.updateUserIcon(student.studentId, imageUrl);
                }
            }

            ToastUtil.show(student, "更新成功");
            // 发送广播刷新UI
            Intent intent = new Intent("updateUserInfForUI");
            student.sendBroadcast(intent);
            student.busyDialog.dismiss();
            break;
        default:
            break;
        }
    }
}
