/*
 * Runs the logout as a remote-service task for the Logout activity. onPreExecute posts message 1
 * to show the wait dialog. handleResponse sets the app state to appLogout and logs out the XMPP
 * session. onProgressUpdate turns codes 1 to 5 into what-3 text messages. onPostExecute then acts
 * by logout.model on success. On failure it dismisses the dialog and closes the login and main
 * screens.
 */
package com.ralvotec.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.ralvotec.R;
import com.ralvotec.base.AppState;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.ui.async.AsyncInvokeRemoteServiceTask;
import com.ralvotec.ui.wxclient.ESchoolClient;

/**
 * 用于退出登录的异步执行任务
 */
final class LogoutTask extends AsyncInvokeRemoteServiceTask {
    final Logout logout;

    private LogoutTask(Logout logout) {
        this.logout = logout;
    }

    LogoutTask(Logout logout, byte b) {
        this(logout);
    }

    @Override
    public final boolean handleResponse(BaseData response) {
        ESchoolApplication.setAppState(AppState.appLogout);
        // Requires the service connection to be established, since getSession is null before
        // onServiceConnected and after a disconnect.
        logout.connection.getSession().logout();

        Log.d("AsyncInvokeRemoteServiceTask", "--handleRemoteServiceResponse-");
        return true;
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        super.onPostExecute((Boolean) result);
        Log.d("AsyncInvokeRemoteServiceTask", "--result->>" + result);
        if (((Boolean) result).booleanValue()) {
            // Called before the model switch, so it runs for every model value, including 1 and
            // values not listed.
            ESchoolApplication.logout();
            // model 0 sets RESULT_OK then finishAllAndClose; 2 opens LoginAuto with request code 2; 3
            // opens Login with KEY_START_FROM 1 then finishAllAndClose; 1 and other values do nothing
            // more.
            switch (logout.model) {
            case 0:
                logout.setResult(Activity.RESULT_OK);
                Logout.finishAllAndClose(logout);
                break;
            case 2:
                Intent intent = new Intent(logout, LoginAuto.class);
                Bundle b = new Bundle();
                // 传递帐户信息
                if (logout.accountExtra != null
                        && logout.accountExtra.length() > 0) {
                    b.putString("account", logout.accountExtra);
                }
                if (logout.passwordExtra != null
                        && logout.passwordExtra.length() > 0) {
                    b.putString("passwd", logout.passwordExtra);
                }
                intent.putExtras(b);
                // Unlike models 0 and 3, this branch does not finish Logout, which stays alive to
                // receive the result for request code 2.
                logout.startActivityForResult(intent, 2);
                logout.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                // 关闭提示消息
                logout.handler.sendEmptyMessage(2);
                break;
            case 3:
                intent = new Intent(logout, Login.class);
                intent.putExtra("KEY_START_FROM", 1);
                logout.startActivity(intent);
                logout.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                // 关闭提示消息
                logout.handler.sendEmptyMessage(2);
                Logout.finishAllAndClose(logout);
                break;
            case 1:
                break;
            }
        } else {
            Log.d("AsyncInvokeRemoteServiceTask", "发生错误！请重新执行");
            // 关闭提示消息
            if (logout.waitDialog.isShowing()) {
                logout.waitDialog.dismiss();
            }
            Log.d("AsyncInvokeRemoteServiceTask", "---");

            if (Login.instance != null) {
                Login.instance.finish();
            }
            ESchoolClient.instance.finish();
        }

    }

    @Override
    protected final void onPreExecute() {
        // 提示消息：正在退出登录
        logout.handler.sendEmptyMessage(1);

        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate((Integer[]) values);
        // values[0] is unboxed, so at least one non-null value must be published.
        int flag = (Integer) values[0];
        Message m = new Message();
        // 用于发送通知给UI处理器更新界面元素
        switch (flag) {
        case 1:
            m.what = 3;
            m.obj = "准备退出登录";
            logout.handler.sendMessage(m);
            break;
        case 2:
            m.what = 3;
            m.obj = "退出登录";
            logout.handler.sendMessage(m);
            break;
        case 3:
            m.what = 3;
            m.obj = "退出登录中";
            logout.handler.sendMessage(m);
            break;
        case 4:
            m.what = 3;
            m.obj = "退出登录成功";
            logout.handler.sendMessage(m);
            break;
        case 5:
            m.what = 3;
            m.obj = "退出登录";
            logout.handler.sendMessage(m);
            break;
        }

    }
}
