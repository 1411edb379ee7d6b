/*
 * Opens the title editor for the manager screen's session, passing the session data under the
 * shared key, with the carousel-down transition. It only fires while the title row is enabled,
 * which onCreate allows only when the user is in the group.
 */
package com.ralvotec.ui.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvotec.R;

final class TitleEditClickListener implements View.OnClickListener {

    private final GroupChatManManagerActivity activity;

    TitleEditClickListener(GroupChatManManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, GroupChatTitleEditActivity.class);
        Bundle bld = new Bundle();
        bld.putSerializable("bundle_key_chat_session_manager_data",
                this.activity.getSessionData());
        intent.putExtras(bld);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.carousel_down_in,
                R.anim.carousel_down_out);
    }
}
