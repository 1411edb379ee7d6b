/*
 * Does for KeyInviteActivity's progressDialog what ChatRoomHandler does for the chat room. Code 1
 * shows the dialog if hidden, 2 dismisses it if showing, 3 replaces its text with the String in
 * obj, and other codes are ignored.
 */
package com.ralvotec.ui.homepage;

import android.os.Handler;
import android.os.Message;

final class KeyInviteHandler extends Handler {
    /** The host. */
    final KeyInviteActivity activity;
    
    /**
     * Instantiates a new key invite handler.
     * 
     * @param host the host
     */
    KeyInviteHandler(final KeyInviteActivity host) {
        this.activity = host;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 1:
            // The isShowing checks make repeated show or dismiss requests harmless.
            if (!this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.show();
            }
            break;
        case 2:
            if (this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
            break;
        case 3:
            // obj must hold a String, or this cast throws.
            String result = (String)msg.obj;
            this.activity.progressDialog.setMessageText(result);
            break;
        default:
            break;
        }
    }
}
