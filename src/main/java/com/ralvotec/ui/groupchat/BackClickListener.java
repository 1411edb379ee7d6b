/*
 * Click handler for the title editor's back button that delegates to closeActivity, so the editor
 * finishes with the carousel-up transition.
 */
package com.ralvotec.ui.groupchat;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final GroupChatTitleEditActivity activity;

    BackClickListener(GroupChatTitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.closeActivity();
    }
}
