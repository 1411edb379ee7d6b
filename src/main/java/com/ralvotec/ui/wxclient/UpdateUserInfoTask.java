/*
 * Uploads a changed UserInfo to the IM service and reports to a Handler with the same codes as
 * UpdateRelationTask: 1 before the call, 3 on success and 2 on failure. The UserInfo is the first
 * execute argument, and the request is keyed by that user's own userId. Failure text from the
 * server or from an exception is written to profile.hintText.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.UpdateUserData;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.operate.WebServiceClient;

final class UpdateUserInfoTask extends AsyncTask {

    private WebServiceClient client = null;
    protected Handler handler = null;
    private BaseData data = null;
    final ProfileBase profile;

    public UpdateUserInfoTask(ProfileBase profileBase, Handler handler) {
        this.profile = profileBase;
        this.handler = handler;
        this.client = new WebServiceClient();
    }
    

    private Boolean updateInfo(Object... params) {
        // params[0] is read before the try. Executing with no argument or with a non-UserInfo
        // therefore throws out of doInBackground instead of returning false. A null user is caught
        // below when userId is read.
        UserInfo user = (UserInfo) params[0];
        Boolean result;
        try {
            UpdateUserData data = new UpdateUserData(user.userId);
            data.user = user;

            client.setServiceUrl("http://im.campus.example/im-service/route/operate");
            // Reached only from doInBackground, so the service call runs off the UI thread.
            BaseData rd = client.syncCallService(data);
            if (rd == null) {
                result = false;
            } else {
                // A reply without an error code counts as success. With one, only state "success"
                // passes; otherwise the server's description goes into hintText.
                if (rd.getErrorCode() != null) {
                    if (!rd.getState().equals("success")) {
                        result = false;
                        profile.hintText = rd.getErrorDesc();
                    } else {
                        result = true;
                    }
                } else {
                    result = true;
                }
            }
        } catch (Exception e) {
            // Any exception, including a failed call, yields false with its text in hintText.
            profile.hintText = "异常: " + e.toString();
            result = false;
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return updateInfo(params);
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        Boolean res = (Boolean) result;
        
        super.onPostExecute(res);
        Message msg = new Message();
        // res is never null here, since every path of updateInfo assigns result.
        if (res) {
            msg.what = 3;
            msg.obj = data;
        } else {
            msg.what = 2;
        }
        handler.sendMessage(msg);
    }

    @Override
    protected final void onPreExecute() {
        // Runs on the UI thread before the background call, so code 1 always precedes 2 or 3.
        super.onPreExecute();
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }
}
