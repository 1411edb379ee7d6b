/*
 * Resets the password in the background. It builds a ResetPasswordData from the account, the code
 * input and the new-password input, calls /user/resetPassword synchronously, and returns whether
 * the call succeeded. Progress codes become what-3 text messages for the wait dialog, which
 * onPreExecute shows and onPostExecute hides. On success the new password is returned with
 * RESULT_OK before the screen closes; on failure errorMessage is shown in a toast.
 */
package com.ralvotec.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.ResetPasswordData;

/**
 * 重置密码页面发送重置密码消息的异步执行任务
 */
final class ResetPasswordTask extends AsyncTask {
    final ResetPassword resetPassword;

    private ResetPasswordTask(ResetPassword resetPassword) {
        this.resetPassword = resetPassword;
    }

    ResetPasswordTask(ResetPassword resetPassword, byte b) {
        this(resetPassword);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // 准备重置密码
        publishProgress(new Integer[] { 1 });

        // 创建消息对象
        ResetPasswordData data = new ResetPasswordData();
        data.setMessageType(MessageType.sysMessage);
        data.setMessageBizType(MessageBizType.getPassword);
        data.setUserAccount(resetPassword.account);
        data.setAuthToken(resetPassword.codeInput.getText().toString());
        data.setNewPassword(resetPassword.newPasswordInput.getText().toString());

        // 设置发送到的webservice名称
        resetPassword.client.setWebServiceType("/user/resetPassword");
        BaseData result = resetPassword.client.syncCallService(data);

        // A result with state error reports code 5 and a null result code 4, both returning false.
        // Any other result counts as success, with code 3 shown only when the state is exactly
        // success.
        if ((result != null) && ("error".equals(result.getState()))) {
            resetPassword.errorMessage = result.getErrorDesc();
            publishProgress(new Integer[] { 5 });
            return false;
        } else if (result == null) {
            // errorMessage is not updated on this path, so the failure toast shows whatever value
            // it held before.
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
            Toast.makeText(resetPassword, "恭喜!修改密码成功.", Toast.LENGTH_LONG)
                    .show();
            // putExtra adds KEY_NEW_PASSWORD to the intent that started this screen, and that same
            // intent is passed back as the result.
            Intent i = resetPassword.getIntent().putExtra(
                    "KEY_NEW_PASSWORD",
                    resetPassword.newPasswordInput.getText().toString());
            resetPassword.setResult(Activity.RESULT_OK, i);
            // 关闭修改密码界面
            resetPassword.finish();
        } else {
            Toast.makeText(resetPassword, resetPassword.errorMessage,
                    Toast.LENGTH_LONG).show();
        }

        // 关闭提示消息
        resetPassword.handler.sendEmptyMessage(2);
    }

    @Override
    protected final void onPreExecute() {
        // 提示消息：重置密码页面正在重置密码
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
            m.obj = "准备重置密码";
            resetPassword.handler.sendMessage(m);
            break;
        case 2:
            m.what = 3;
            m.obj = "重置密码中";
            resetPassword.handler.sendMessage(m);
            break;
        case 3:
            m.what = 3;
            m.obj = "重置密码成功";
            resetPassword.handler.sendMessage(m);
            break;
        case 4:
            m.what = 3;
            m.obj = "重置密码时出错";
            resetPassword.handler.sendMessage(m);
            break;
        case 5:
            m.what = 3;
            m.obj = "重置密码应答错误";
            resetPassword.handler.sendMessage(m);
            break;
        }
    }
}
