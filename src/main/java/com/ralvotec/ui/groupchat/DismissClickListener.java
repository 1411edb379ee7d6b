/*
 * Shows a warning dialog asking to confirm leaving and dissolving the group chat; confirming runs
 * ConfirmDismissListener, while cancelling runs CancelDismissListener, which only closes the
 * dialog.
 */
package com.ralvotec.ui.groupchat;

import android.app.AlertDialog;
import android.view.View;

import com.ralvotec.R;

final class DismissClickListener implements View.OnClickListener {

    private final GroupChatManManagerActivity activity;

    DismissClickListener(GroupChatManManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Built on the activity context, because an AlertDialog needs an activity window to attach
        // to.
        new AlertDialog.Builder(activity.context)
                .setTitle("群组解散提醒")
                .setMessage("确定退出并解散群聊")
                .setIcon(R.drawable.icon_warn)
                .setPositiveButton("确定",
                        new ConfirmDismissListener(activity))
                .setNegativeButton("取消",
                        new CancelDismissListener(activity)).create()
                .show();
    }
}
