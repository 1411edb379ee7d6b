/*
 * Remote task that removes users from a group and, on success, drops them from the manager's
 * member grid. Like the dismiss task, it shows the loading dialog through uiHandler code 1 before
 * running, updates the dialog's text with code 3 during progress, and hides it with code 2 when
 * done. handleResponse returns true only for a "success" state.
 */
package com.ralvotec.ui.groupchat;

import android.os.Message;
import android.widget.Toast;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.groupchat.QuitGroupData;
import com.ralvotec.ui.async.AsyncInvokeRemoteServiceTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class QuitGroupTask extends AsyncInvokeRemoteServiceTask {

    private final GroupChatManManagerActivity activity;

    QuitGroupTask(GroupChatManManagerActivity activity) {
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
        boolean processingResult = false;
        QuitGroupData data = (QuitGroupData) o;
        BaseData responseData = data.getResponseData();
        if (responseData != null && "success".equals(responseData.getState())) {
            // Uses the users from the request object itself, each carrying the grid position
            // recorded when the quit was requested.
            List<QuitGroupData.quitUserData> quitUsers = data.groupUsers;
            List<Integer> indices = new ArrayList<Integer>();
            for (QuitGroupData.quitUserData user : quitUsers) {
                indices.add(user.getIndexFromUI());
            }
            // Remove from the highest index down so earlier removals do not shift later ones.
            Collections.sort(indices, Collections.reverseOrder());
            for (Integer index : indices) {
                // intValue selects List.remove(int); passing the Integer itself would call
                // remove(Object) and look for an equal element instead. Example: indices 1 and 3
                // are removed as 3, then 1.
                activity.memberAdapter.getContactList().remove(index.intValue());
            }
            // Redraws the grid once, after all removals.
            activity.memberAdapter.notifyDataSetChanged();
            return true;
        }
        if (responseData != null && "error".equals(responseData.getState())) {
        }
        return processingResult;
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Code 2 is posted whatever the result, so the dialog always closes.
        activity.uiHandler.sendEmptyMessage(2);
    }

    @Override
    protected final void onPreExecute() {
        activity.uiHandler.sendEmptyMessage(1);
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Uses the same codes as the dismiss task: 1 means in progress, 2 and 5 mean failure, and
        // 4 means success. Here only 5 adds a toast, and other codes are ignored.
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
