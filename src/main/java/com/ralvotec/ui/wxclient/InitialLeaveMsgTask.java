/*
 * Loads the first page of leave messages for ClassSpaceActivity. The background thread writes the
 * response to activity.leaveMsgResult and also returns it. onPostExecute posts its result object
 * to the handler as message 0, or shows the time_out toast when it is null.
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

import org.springframework.web.client.RestClientException;

final class InitialLeaveMsgTask
    extends AsyncTask<String, Integer, ApiResult<List<QSpaceLeaveMsg>>> {
  final ClassSpaceActivity activity;

  /**
   * There is no return inside the catch, so after a RestClientException this returns whatever
   * leaveMsgResult held before, which may be an earlier response or null.
   */
  private ApiResult<List<QSpaceLeaveMsg>> fetchLeaveMsgs(String... params) {
    try {
      activity.leaveMsgResult = SpaceService.getLeaveMessages(params[0]);
    } catch (RestClientException e) {
      e.printStackTrace();
    }
    return activity.leaveMsgResult;
  }

  InitialLeaveMsgTask(ClassSpaceActivity activity) {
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
    if (result == null) {
      String mess = activity.context.getResources().getString(R.string.time_out);
      ToastUtil.show(activity.context, mess, Toast.LENGTH_SHORT);
    } else {

      Message msg = activity.handler.obtainMessage(0);
      msg.obj = result.getResultObject();
      msg.sendToTarget();
    }
  }
}
