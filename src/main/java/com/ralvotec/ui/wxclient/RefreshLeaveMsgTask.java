/*
 * Reloads the first page of leave messages after a pull-down refresh. The background fetch stores
 * a successful response in activity.leaveMsgResult. On the UI thread, a non-null result's object
 * goes to the handler as message 1. A null result shows the time_out toast and calls
 * pullDownView.notifyDidRefresh directly, since no handler message is sent on that path.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QSpaceLeaveMsg;
import com.ralvotec.service.SpaceService;
import com.ralvotec.util.ToastUtil;

import java.util.List;

final class RefreshLeaveMsgTask extends
    AsyncTask<String, Integer, ApiResult<List<QSpaceLeaveMsg>>> {

  final ClassSpaceActivity activity;

  /**
   * Catches any Exception, not only RestClientException. On failure the field keeps its earlier
   * value, and null is returned.
   */
  private ApiResult<List<QSpaceLeaveMsg>> fetchLeaveMsgs(String... params) {
    try {
      // The field is assigned only when the call returns, so a failed request leaves the previous
      // response in leaveMsgResult.
      activity.leaveMsgResult = SpaceService.getLeaveMessages(params[0]);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return activity.leaveMsgResult;
  }

  RefreshLeaveMsgTask(ClassSpaceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected ApiResult<List<QSpaceLeaveMsg>> doInBackground(String... params) {
    return fetchLeaveMsgs(params);
  }

  @Override
  protected void onPostExecute(ApiResult<List<QSpaceLeaveMsg>> result) {
    super.onPostExecute(result);
    // Null when the request failed or the service returned null.
    if (result == null) {
      String mess = activity.context.getResources().getString(R.string.time_out);
      ToastUtil.show(activity.context, mess, Toast.LENGTH_SHORT);
      activity.pullDownView.notifyDidRefresh();
    } else {
      Message msg = activity.handler.obtainMessage(1);
      msg.obj = result.getResultObject();
      msg.sendToTarget();
    }
  }
}
