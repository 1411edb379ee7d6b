package com.ralvotec.ui.homepage;

import android.view.View;

/** 点击取消邀请的事件处理函数. */
final class KeyInviteCloseClickListener implements View.OnClickListener {
    /** The host. */
    final KeyInviteActivity activity;
    
    /**
     * Instantiates a new key invite close click listener.
     * 
     * @param host the host
     */
    KeyInviteCloseClickListener(final KeyInviteActivity host) {
        this.activity = host;
    }

    @Override
    public final void onClick(final View view) {
        // Closes without sending anything. The chat service is unbound in the activity's
        // onDestroy.
        this.activity.closeActivity();
    }
}
