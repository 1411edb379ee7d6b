/*
 * The pressed button is not checked. Any click dismisses the progress dialog, sends the logout
 * request, and finishes Logout plus any open settings, login and main client screens.
 */
package com.ralvotec.ui.login;

import android.content.DialogInterface;
import android.util.Log;

import com.ralvotec.ui.wxclient.ESchoolClient;
import com.ralvotec.ui.wxclient.SettingView;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final Logout logout;

    LogoutConfirmListener(Logout logout) {
        this.logout = logout;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 关闭进度条
        logout.progressDialog.dismiss();
        Log.d(Logout.TAG, "--点击确定-");
        Logout.sendLogoutRequest(logout);
        // 关闭本界面
        logout.finish();

        // 关闭已打开的设置界面、登录界面和主界面
        if (SettingView.instance != null) {
            SettingView.instance.finish();
        }
        if (Login.instance != null) {
            Login.instance.finish();
        }
        // SettingView.instance and Login.instance are null-checked, but ESchoolClient.instance is
        // not, so it must be set when this runs.
        ESchoolClient.instance.finish();
    }
}
