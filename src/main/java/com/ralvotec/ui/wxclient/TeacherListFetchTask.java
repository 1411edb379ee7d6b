/*
 * Fetches the class's teachers off the UI thread, using params[0] as the key. A non-null result's
 * object goes to the activity's handler as message 12; null shows the time_out toast and sends
 * nothing.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.user.TeacherUser;
import com.ralvotec.service.SpaceService;
import com.ralvotec.util.ToastUtil;

import java.util.List;

import org.springframework.web.client.RestClientException;

final class TeacherListFetchTask extends
    AsyncTask<String, Integer, ApiResult<List<TeacherUser>>> {

  final ClassSpaceActivity activity;

  private static ApiResult<List<TeacherUser>> fetchTeachers(String... params) {
    // A RestClientException yields null so the caller can report the failure. Other
    // runtime exceptions are not caught here.
    ApiResult<List<TeacherUser>> items = new ApiResult<List<TeacherUser>>();

    try {
      // The empty ApiResult set above is always replaced, either by the service's value on success
      // or by null in the catch, so it never reaches onPostExecute.
      items = SpaceService.getClassTeachers(params[0]);
    } catch (RestClientException e) {
      e.printStackTrace();
      items = null;
    }

    return items;
  }

  TeacherListFetchTask(ClassSpaceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected ApiResult<List<TeacherUser>> doInBackground(String... params) {
    return fetchTeachers(params);
  }

  @Override
  protected void onPostExecute(ApiResult<List<TeacherUser>> result) {
    super.onPostExecute(result);
    // Reached if the request failed or getClassTeachers itself returns null.
    if (result == null) {
      String mess = activity.context.getResources().getString(R.string.time_out);
      ToastUtil.show(activity.context, mess, Toast.LENGTH_SHORT);
    } else {

      Message msg = activity.handler.obtainMessage(12);
      msg.obj = result.getResultObject();
      msg.sendToTarget();
    }
  }
}
