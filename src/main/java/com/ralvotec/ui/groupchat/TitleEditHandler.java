/*
 * Drives the title editor's loading dialog from posted messages: code 1 shows it, 2 hides it and 3
 * sets its text from a String in obj. The isShowing checks make repeated show or hide messages
 * harmless, and other codes are ignored.
 */
package com.ralvotec.ui.groupchat;

import android.os.Handler;
import android.os.Message;

final class TitleEditHandler extends Handler {


    private final GroupChatTitleEditActivity activity;

    TitleEditHandler(GroupChatTitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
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
                activity.loadingDialog.setMessageText((String) msg.obj);
                break;
        }
    }
}
