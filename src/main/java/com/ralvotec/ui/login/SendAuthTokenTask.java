/*
 * Asks the server to send an SMS verification code for resetPassword.account. doInBackground
 * builds a SendAuthTokenData, calls /user/sendAuthToken synchronously on the shared client, and
 * returns whether it succeeded. onPreExecute shows the wait dialog through resetPassword.handler,
 * and progress codes become what-3 text messages. onPostExecute shows a success or generic error
 * toast, then dismisses the dialog.
 */
package com.ralvotec.ui.login;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SendAuthTokenData;

/**
 * 重置密码页面发送验证码短信的异步执行任务
 */
final class SendAuthTokenTask extends AsyncTask {
    final ResetPassword resetPassword;

    private SendAuthTokenTask(ResetPassword resetPassword) {
        this.resetPassword = resetPassword;
    }

    SendAuthTokenTask(ResetPassword resetPassword, byte b) {
        this(resetPassword);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // 准备获取短信证码
        publishProgress(new Integer[] { 1 });

        // 创建消息对象
        SendAuthTokenData data = new SendAuthTokenData();
        data.setMessageType(MessageType.sysMessage);
        // Uses the same message and business type as the reset request; only the data class and
        // endpoint differ.
        data.setMessageBizType(MessageBizType.getPassword);
        data.setUserAccount(resetPassword.account);

        // 设置发送到的webservice名称
        resetPassword.client.setWebServiceType("/user/sendAuthToken");
        BaseData result = resetPassword.client.syncCallService(data);

        // A result with state error reports code 5 and a null result code 4, both returning false.
        // Any other state returns true, with code 3 shown only for exactly success.
        if ((result != null) && ("error".equals(result.getState()))) {
            // 发送短信验证码错误
            publishProgress(new Integer[] { 5 });
            return false;
        } else if (result == null) {
            publishProgress(new Integer[] { 4 });
            return false;
        } else {
            if ("success".equals(result.getState())) {
                publishProgress(new Integer[] { 3 });
            }
            return true;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((Boolean) result);
        if (((Boolean) result).booleanValue()) {
            Toast
                    .makeText(resetPassword, "验证码已发送到您手机，请注意查收！验证码有效期10分钟。",
                            Toast.LENGTH_LONG).show();
        } else {
            // The same toast covers an error response and a null result; no server error
            // description is shown.
            Toast.makeText(resetPassword, "发生错误！请重新执行。", Toast.LENGTH_LONG)
                    .show();
            Log.d(ResetPassword.TAG, "---");
        }

        // 关闭提示消息
        resetPassword.handler.sendEmptyMessage(2);
    }

    @Override
    protected final void onPreExecute() {
        // 提示消息：正在获取验证码
        resetPassword.handler.sendEmptyMessage(1);

        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        super.onProgressUpdate((Integer[]) values);
        int flag = (Integer) values[0];
        Message m = new Message();
        // 用于发送通知给UI处理器更新界面元素
        switch (flag) {
        case 1:
            m.what = 3;
            m.obj = "准备获取验证码";
            resetPassword.handler.sendMessage(m);
            break;
        case 2:
            m.what = 3;
            m.obj = "验证码获取中";
            resetPassword.handler.sendMessage(m);
            break;
        case 3:
            m.what = 3;
            m.obj = "获取验证码成功";
            resetPassword.handler.sendMessage(m);
            break;
        case 4:
            m.what = 3;
            m.obj = "获取验证码时出错";
            resetPassword.handler.sendMessage(m);
            break;
        case 5:
            m.what = 3;
            m.obj = "获取验证码应答错误";
            resetPassword.handler.sendMessage(m);
            break;
        }
    }
}
