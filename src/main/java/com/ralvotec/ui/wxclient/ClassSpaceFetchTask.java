/*
 * Fetches a class space from SpaceService off the UI thread, using the first execute argument as
 * the request key. A null result, whether from a RestClientException or from the service, shows
 * the time_out toast. Otherwise the result object goes to the activity's handler as message 11.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QClassSpace;
import com.ralvotec.service.SpaceService;
import com.ralvotec.util.ToastUtil;

import org.springframework.web.client.RestClientException;

final class ClassSpaceFetchTask extends
    AsyncTask<String, Integer, ApiResult<QClassSpace>> {

  final ClassSpaceActivity activity;

  private static ApiResult<QClassSpace> fetchClassSpace(String... params) {
    // Starts null, so a RestClientException yields null. Other
    // runtime exceptions are not caught here.
    ApiResult<QClassSpace> items = null;

    try {
      items = SpaceService.getClassSpace(params[0]);
    } catch (RestClientException e) {
      e.printStackTrace();
    }

    return items;
  }

  ClassSpaceFetchTask(ClassSpaceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected ApiResult<QClassSpace> doInBackground(String... params) {
    // params must hold at least one element; fetchClassSpace reads only params[0].
    return fetchClassSpace(params);
  }

  @Override
  protected void onPostExecute(ApiResult<QClassSpace> result) {
    super.onPostExecute(result);
    // Reached if the request fails or getClassSpace itself returns null.
    if (result == null) {
      String mess = activity.context.getResources().getString(R.string.time_out);
      ToastUtil.show(activity.context, mess, Toast.LENGTH_SHORT);
    } else {

      // obtainMessage binds the message to activity.handler, so sendToTarget hands the payload to
      // that handler's case for 11.
      Message msg = activity.handler.obtainMessage(11);
      msg.obj = result.getResultObject();
      msg.sendToTarget();
    }
  }
}
