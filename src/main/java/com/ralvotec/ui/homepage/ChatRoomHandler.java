/*
 * Turns message codes from the chat room's background tasks into actions on the host's
 * dialogHelper. Code 1 shows the dialog, 2 dismisses it, 3 sets its text from the String in obj,
 * and any other code is ignored.
 */
package com.ralvotec.ui.homepage;

import android.os.Handler;
import android.os.Message;

final class ChatRoomHandler extends Handler {
    /** The host. */
    final ChatRoom chatRoom;
    
    /**
     * Instantiates a new chat room handler.
     * 
     * @param host the host
     */
    ChatRoomHandler(final ChatRoom host) {
        this.chatRoom = host;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 1:
            // The isShowing checks make repeated show or dismiss requests harmless.
            if (!this.chatRoom.dialogHelper.isShowing()) {
                this.chatRoom.dialogHelper.show();
            }
            break;
        case 2:
            if (this.chatRoom.dialogHelper.isShowing()) {
                this.chatRoom.dialogHelper.dismiss();
            }
            break;
        case 3:
            // obj must hold a String, or this cast throws.
            String result = (String)msg.obj;
            this.chatRoom.dialogHelper.setMessageText(result);
            break;
        default:
            break;
        }
    }
}
