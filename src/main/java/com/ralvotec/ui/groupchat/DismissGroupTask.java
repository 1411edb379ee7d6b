/*
 * Remote task that dissolves a group and reports its progress through the manager activity's
 * uiHandler. onPreExecute posts code 1 to show the loading dialog, progress codes set the dialog's
 * text, and onPostExecute posts code 2 to hide it. On a "success" response, handleResponse sends
 * the user back to ESchoolClient with page index 2. The task holds the activity for its whole run
 * and uses its context and handler directly.
 */
package com.ralvotec.ui.groupchat;

import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.groupchat.DismissGroupData;
import com.ralvotec.ui.async.AsyncInvokeRemoteServiceTask;
import com.ralvotec.ui.wxclient.ESchoolClient;

final class DismissGroupTask extends AsyncInvokeRemoteServiceTask {

    private final GroupChatManManagerActivity activity;

    DismissGroupTask(GroupChatManManagerActivity activity) {
        this.activity = activity;
    }

    /**
     * 处理从服务端返回的数据
     *
     * @param o
     * @return true:正常返回报文处理的结果 false:异常或错误时的返回结果
     */
    @Override
    public final boolean handleResponse(BaseData o) {
        // Stays false unless the response state is exactly "success"; a missing response also
        // yields false.
        boolean processingResult = false;
        DismissGroupData data = (DismissGroupData) o;
        BaseData responseData = data.getResponseData();
        if (responseData != null && "success".equals(responseData.getState())) {
            processingResult = true;
            // CLEAR_TOP closes the activities above an existing ESchoolClient in the task, which
            // removes the management screen of the dissolved group.
            Intent intent = new Intent(activity.context, ESchoolClient.class);
            intent.putExtra("ui_maineschool_page_index", 2);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } else if (responseData != null && "error".equals(responseData.getState())) {
        }
        return processingResult;
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        // The dialog is hidden whatever the result, since code 2 is posted unconditionally.
        super.onPostExecute(result);
        activity.uiHandler.sendEmptyMessage(2);
    }

    @Override
    protected final void onPreExecute() {
        // Code 1 is posted before the superclass runs its own pre-execute step, so the loading
        // dialog is requested first.
        activity.uiHandler.sendEmptyMessage(1);
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Maps progress codes to dialog text: 1 means in progress, 2 and 5 mean failure, and 4
        // means success. Codes 4 and 5 also show a short toast, and any other code, such as 3,
        // changes nothing.
        int progress = values[0].intValue();
        Message uiMessage = null;
        switch (progress) {
            case 1:
                uiMessage = new Message();
                uiMessage.what = 3;
                uiMessage.obj = "操作中...";
                activity.uiHandler.sendMessage(uiMessage);
                break;
            case 2:
                uiMessage = new Message();
                uiMessage.what = 3;
                uiMessage.obj = "操作失败";
                activity.uiHandler.sendMessage(uiMessage);
                break;
            case 4:
                uiMessage = new Message();
                uiMessage.what = 3;
                uiMessage.obj = "操作成功";
                activity.uiHandler.sendMessage(uiMessage);
                Toast.makeText(activity.context, "操作成功", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                uiMessage = new Message();
                uiMessage.what = 3;
                uiMessage.obj = "操作失败";
                activity.uiHandler.sendMessage(uiMessage);
                Toast.makeText(activity.context, "操作失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
