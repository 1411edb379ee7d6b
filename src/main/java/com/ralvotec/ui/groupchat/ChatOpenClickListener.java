/*
 * Handles the chat button on the member management screen by opening ChatActivity for the same
 * session, passing the session data under the shared session key and using the carousel-up
 * transition.
 */
package com.ralvotec.ui.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvotec.R;
import com.ralvotec.ui.ChatActivity;

final class ChatOpenClickListener implements View.OnClickListener {

    private final GroupChatManManagerActivity activity;

    ChatOpenClickListener(GroupChatManManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity, ChatActivity.class);
        Bundle bld = new Bundle();
        bld.putSerializable("bundle_key_chat_session_manager_data",
                this.activity.getSessionData());
        i.putExtras(bld);
        // With CLEAR_TOP, if a ChatActivity is already in the task, the activities above it,
        // including this screen, are closed rather than stacking a second chat on top.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.carousel_up_in,
                R.anim.carousel_up_out);
    }
}
