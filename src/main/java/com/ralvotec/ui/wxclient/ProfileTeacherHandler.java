/*
 * Turns profile update codes into UI steps on the ProfileTeacher screen. Code 1 opens busyDialog
 * and 2 closes it with a failure toast. Code 3 applies a new avatar URL, and 5 shows the success
 * toast, sends updateUserInfForUI and closes the dialog. After a 3 the dialog stays open with the
 * success text until a 2 or 5 arrives.
 */
package com.ralvotec.ui.wxclient;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.account.AccountStore;
import com.ralvotec.ui.async.UpdateFieldTask;
import com.ralvotec.util.ToastUtil;

final class ProfileTeacherHandler extends Handler {

    final ProfileTeacher teacher;

    ProfileTeacherHandler(ProfileTeacher profileTeacher) {
        this.teacher = profileTeacher;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);

        String imageUrl = null;

        switch (message.what) {
        case 1:
            teacher.busyDialog.show();
            teacher.busyDialog.setMessageText("开始更新资料...");
            break;
        case 2:
            teacher.busyDialog.dismiss();
            ToastUtil.show(teacher, "更新资料失败，请检查网络");

            break;
        case 3:
            teacher.busyDialog.setMessageText("更新成功");
            if (message.obj != null) {
                imageUrl = (String) message.obj;
                // With a non-empty URL, the avatar is shown and the icon is stored for the
                // logged-in user's id and account. An UpdateFieldTask built on teacher.handler
                // then sends the URL on. A null or empty obj changes only the dialog text.
                if (imageUrl != null && imageUrl.length() > 0) {
                    teacher.avatarView.loadImage(imageUrl);
                    ESchoolApplication.getInstance();
                    ESchoolApplication.updateUserIcon(ESchoolApplication.getUserInfo().userId, imageUrl);
                    AccountStore.saveUserIcon(teacher, ESchoolApplication.getUserInfo().userAccount, imageUrl);

                    UpdateFieldTask task = new UpdateFieldTask(teacher.handler);
                    task.execute(new String[] {imageUrl});
                    
                }
            }
            break;
        case 5:
            ToastUtil.show(teacher, "更新成功");
            //发送广播刷新UI
            Intent intent = new Intent("updateUserInfForUI");
            teacher.sendBroadcast(intent);
            teacher.busyDialog.dismiss();
            break;
        default:
            break;
        }
    }
}
