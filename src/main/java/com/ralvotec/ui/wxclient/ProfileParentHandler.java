/*
 * Turns profile update codes into UI steps on the ProfileParent screen. The handler runs on the
 * thread whose Looper was current when it was built. Code 1 opens loadingDialog2 and 2 closes it
 * with a failure toast. Code 3 applies a new avatar URL and starts an UpdateFieldTask, and 5 shows
 * the success toast, sends the updateUserInfForUI broadcast and closes the dialog. The dialog
 * opened at 1 is closed only by 2 or 5, so after a 3 it stays up with the success text until one
 * of those arrives.
 */
package com.ralvotec.ui.wxclient;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.account.AccountStore;
import com.ralvotec.ui.async.UpdateFieldTask;
import com.ralvotec.util.ToastUtil;

final class ProfileParentHandler extends Handler {

    final ProfileParent parent;

    ProfileParentHandler(ProfileParent profileParent) {
        this.parent = profileParent;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);

        String imageUrl = null;

        switch (message.what) {
        case 1:
            parent.loadingDialog2.show();
            parent.loadingDialog2.setMessageText("开始更新资料...");
            break;
        case 2:
            parent.loadingDialog2.dismiss();
            ToastUtil.show(parent, "更新资料失败，请检查网络");

            break;
        case 3:
            parent.loadingDialog2.setMessageText("更新成功");
            // The avatar steps run only when obj is a non-empty String. A null or empty value
            // changes only the dialog text. Otherwise the icon is stored for the logged-in user's
            // id and account, then sent on through uploadHandler.
            if (message.obj != null) {
                imageUrl = (String) message.obj;
                if (imageUrl != null && imageUrl.length() > 0) {
                    parent.avatarView.loadImage(imageUrl);
                    ESchoolApplication.getInstance();
                    ESchoolApplication.updateUserIcon(ESchoolApplication.getUserInfo().userId, imageUrl);
                    AccountStore.saveUserIcon(parent, ESchoolApplication.getUserInfo().userAccount, imageUrl);

                    UpdateFieldTask task = new UpdateFieldTask(parent.uploadHandler);
                    task.execute(new String[] {imageUrl});
                    
                }
            }
            break;
        case 5:
            ToastUtil.show(parent, "更新成功");
            //发送广播刷新UI
            Intent intent = new Intent("updateUserInfForUI");
            parent.sendBroadcast(intent);
            parent.loadingDialog2.dismiss();
            break;
        default:
            break;
        }
    }
}
