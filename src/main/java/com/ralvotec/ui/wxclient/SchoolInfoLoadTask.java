/*
 * Queries school details over WebServiceClient for the signed-in user's school. On success it
 * reloads the activity's classNames from ESchoolApplication.getSchoolPicList and refreshes its
 * pages. The school id comes from the student for a patriarch user and from the current school for
 * a teacher; any other user type fails. Every failure leaves a text in activity.pendingUrl and
 * returns false, after which onPostExecute does nothing more.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SchoolInfoData;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.operate.WebServiceClient;

final class SchoolInfoLoadTask extends AsyncTask<Void, Void, Boolean> {
  final SchoolSpaceActivity activity;

  SchoolInfoLoadTask(final SchoolSpaceActivity activity) {
    super();
    this.activity = activity;
  }

  private Boolean loadSchoolInfo() {
    try {
      Log.d("SchoolInfoLoadTask", "\u5f00\u59cb\u83b7\u53d6\u5b66\u6821\u4fe1\u606f");
      // Cleared first so that a text left by an earlier run does not survive a successful one.
      activity.pendingUrl = "";
      final SchoolInfoData schoolInfoData = new SchoolInfoData();
      String currentSchoolId = "";

      if (ESchoolApplication.getUserInfo().userType == UserType.patriarch.getCode()) {
        currentSchoolId = ESchoolApplication.getUserInfo().getStudentSchoolId();
      } else if (ESchoolApplication.getUserInfo().userType == UserType.teacher.getCode()) {
        currentSchoolId = ESchoolApplication.getCurrentSchoolId();
      } else {
        activity.pendingUrl = "\u7528\u6237\u7c7b\u578b\u4e0d\u6b63\u786e\uff01";
        return Boolean.FALSE;
      }

      if (currentSchoolId == null || currentSchoolId.length() == 0) {
        activity.pendingUrl = "\u6ca1\u6709\u5b66\u6821ID";
        return Boolean.FALSE;
      }

      schoolInfoData.setSchoolId(currentSchoolId);
      schoolInfoData.setBizOperate("querySchoolDetail");
      schoolInfoData.setBizType("SchoolService");
      schoolInfoData.setMessageType(MessageType.sysMessage);
      schoolInfoData.setMessageBizType(MessageBizType.sysMessage);

      final WebServiceClient client = new WebServiceClient();
      client.setWebServiceType("/route/operate");

      final BaseData inBoundData = client.syncCallService(schoolInfoData);

      // A non-null reply whose state is error supplies its own error description, and a null reply
      // gets a fixed text. Any other reply counts as success; its data is not read here.
      if (inBoundData != null
          && "error".equals(inBoundData.getState())) {
        activity.pendingUrl = inBoundData.getErrorDesc();
        return Boolean.FALSE;
      } else if (inBoundData == null) {
        activity.pendingUrl = "\u5e94\u7b54\u6570\u636e\u4e3a\u7a7a\uff01";
        return Boolean.FALSE;
      }
    } catch (final Exception ex) {
      activity.pendingUrl =
          String.format("\u83b7\u53d6\u5b66\u6821\u6d88\u606f\u5931\u8d25\uff01(%s)", String.valueOf(ex.getMessage()));
      return Boolean.FALSE;
    }
    return Boolean.TRUE;
  }

  @Override
  protected Boolean doInBackground(final Void... params) {
    return loadSchoolInfo();
  }

  @Override
  protected void onPostExecute(final Boolean result) {
    // loadSchoolInfo returns only Boolean.TRUE or Boolean.FALSE, never null, so this unboxing
    // cannot throw.
    if (result) {
      activity.classNames = ESchoolApplication.getSchoolPicList();
      activity.refreshPages();
    }
    super.onPostExecute(result);
  }

}
