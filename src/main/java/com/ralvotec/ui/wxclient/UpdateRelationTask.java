/*
 * Sends a change of the logged-in user's relation to one student to the IM service and reports the
 * outcome to a Handler. onPreExecute posts code 1 and doInBackground makes the service call off
 * the UI thread. onPostExecute then posts 3 on success or 2 on failure, the codes the profile
 * handlers act on. When the server refuses, its error text is left in profile.hintText.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.UpdateUserRelation;
import com.ralvotec.operate.WebServiceClient;

final class UpdateRelationTask extends AsyncTask {

    private WebServiceClient client = null;
    protected Handler handler = null;
    private BaseData data = null;
    private String relationType;
    private String studentId;
    final ProfileBase profile;

    public UpdateRelationTask(ProfileBase profileBase, String mStudentId, String mRelationType, Handler handler) {
        this.profile = profileBase;
        this.studentId = mStudentId;
        this.relationType = mRelationType;
        this.handler = handler;
        this.client = new WebServiceClient();
    }

    /**
     * No reply gives false. A reply with an error code gives true only when its state is
     * "success"; otherwise it gives false with getErrorDesc in hintText. A reply without an error
     * code is true. A null state makes equals throw, which lands in the catch.
     */
    private Boolean updateRelation() {
        Boolean result;
        try {
            UpdateUserRelation data = new UpdateUserRelation(ESchoolApplication.getUserInfo().userId);
            data.studentId = this.studentId;
            data.relation = this.relationType;

            client.setServiceUrl("http://im.campus.example/im-service/route/operate");
            // Reached only from doInBackground, so the service call stays off the UI thread.
            BaseData rd = client.syncCallService(data);
            if (rd == null) {
                result = false;
            } else {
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
            // An exception leaves hintText unchanged, so it may still hold an earlier text.
            result = false;
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return updateRelation();
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        Boolean res = (Boolean) result;
        
        // Runs on the UI thread. res can be unboxed safely because every path of updateRelation
        // assigns a non-null Boolean.
        super.onPostExecute(res);
        Message msg = new Message();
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
        // Runs on the UI thread before doInBackground, so code 1 is queued ahead of any result
        // code.
        super.onPreExecute();
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }
}
