package com.ralvotec.ui.homepage;

import android.view.View;

/** 点击发送邀请的事件处理函数. */
final class KeyInviteSendClickListener implements View.OnClickListener {
    /** The host. */
    final KeyInviteActivity activity;
    
    /**
     * Instantiates a new key invite click listener.
     * 
     * @param host the host
     */
    KeyInviteSendClickListener(final KeyInviteActivity host) {
        this.activity = host;
    }

    @Override
    public final void onClick(final View view) {
        // Each tap calls sendInvite, so repeated taps with a live connection start one push task
        // each.
        this.activity.sendInvite();
    }
}
