/*
 * Asks the web service for the current school's details in the background. It reports the outcome
 * to the host fragment through its sessionTitle field and a Boolean result. The school id comes
 * from the logged-in user: the student's school for a parent, or the current school for a teacher.
 * On success, onPostExecute copies the school picture list from the application into the host and
 * rebinds its views. On failure, sessionTitle holds a readable reason and the views stay as they
 * were.
 */
package com.ralvotec.ui.wxclient.background;

import android.os.AsyncTask;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SchoolInfoData;
import com.ralvotec.data.UserRole;
import com.ralvotec.operate.WebServiceClient;

final class SchoolInfoTask extends AsyncTask {
    final FeedFragment host;

    private SchoolInfoTask(FeedFragment f) {
        super();
        host = f;
    }


    SchoolInfoTask(FeedFragment f,  byte b0) {
        this(f);
    }

    private Boolean loadSchoolInfo() {
        try {
            Log.d("devlog", "开始获取学校信息");
            // Cleared first, so a successful run leaves the title empty and only failures write to
            // it.
            host.sessionTitle = "";

            SchoolInfoData schoolInfoData = new SchoolInfoData();
            String schoolId = "";
            // Any user type other than parent or teacher stops here with a wrong-user-type
            // message.
            if (ESchoolApplication.getUserInfo().userType == UserRole.UserType.patriarch.getCode()) {
                schoolId = ESchoolApplication.getUserInfo().getStudentSchoolId();
            } else if (ESchoolApplication.getUserInfo().userType == UserRole.UserType.teacher.getCode()) {
                schoolId = ESchoolApplication.getCurrentSchoolId();
            } else {
                host.sessionTitle = "用户类型不正确！";
                return false;
            }

            // A null id and an empty id both count as a missing school id.
            if (schoolId == null || schoolId.length() == 0) {
                host.sessionTitle = "没有学校ID";
                Log.d(FeedFragment.TAG, "没有学校ID");
                return false;
            }

            schoolInfoData.setSchoolId(schoolId);


            schoolInfoData.setBizOperate("querySchoolDetail");
            schoolInfoData.setBizType("SchoolService");
            schoolInfoData.setMessageType(MessageType.sysMessage);
            schoolInfoData.setMessageBizType(MessageBizType.sysMessage);

            WebServiceClient webServiceClient = new WebServiceClient();
            webServiceClient.setWebServiceType("/route/operate");
            // The reply is used only for its state: a non-null reply whose state is not "error"
            // counts as success.
            BaseData data = webServiceClient.syncCallService(schoolInfoData);
            if (data != null) {
                if ("error".equals(data.getState())) {
                    host.sessionTitle = data.getErrorDesc();
                    return false;
                }
            } else {
                host.sessionTitle = "应答数据为空！";
                return false;
            }
        } catch (Exception ex) {
            // String.valueOf keeps a null exception message printable, so an exception without a
            // message gives a title ending in "(null)".
            host.sessionTitle = String.format("获取学校消息失败！(%s)", String.valueOf(ex.getMessage()));
            return false;
        }

        return true;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return  loadSchoolInfo();
    }

    @Override
    protected void onPostExecute(Object result) {
        Boolean data = (Boolean)result;
        // loadSchoolInfo returns true or false on every path that reaches here, so the unboxing
        // sees no null.
        if (data) {
            host.bannerTitles =  ESchoolApplication.getSchoolPicList();
            host.bindViews();
        }
        super.onPostExecute(result);
    }

}
