/*
 * Runs the loading-dialog commands that the group tasks post: code 1 shows the dialog, 2 hides it
 * and 3 sets its text from the message object, while other codes are ignored.
 */
package com.ralvotec.ui.groupchat;

import android.os.Handler;
import android.os.Message;

final class GroupChatManagerHandler extends Handler {

    private final GroupChatManManagerActivity activity;

    GroupChatManagerHandler(GroupChatManManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The isShowing checks make repeated show or hide messages harmless.
                if(!activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.show();
                }
                break;
            case 2:
                if(activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                break;
            case 3:
                // Code 3 needs a String in obj, or the cast throws.
                activity.loadingDialog.setMessageText((String)msg.obj);
                break;
        }
    }

}
