/*
 * Fetches the class's student details off the UI thread, using params[0] as the key. The result
 * object goes to the handler as message 14, or a null result shows the time_out toast.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.service.SpaceService;
import com.ralvotec.service.StudentDetailListResult;
import com.ralvotec.util.ToastUtil;

import org.springframework.web.client.RestClientException;

final class ResultFetchTask extends
    AsyncTask<String, Integer, StudentDetailListResult> {

  final ClassSpaceActivity activity;

  private static StudentDetailListResult fetchResult(String... params) {
    // This starts as an empty StudentDetailListResult, so a RestClientException yields that empty
    // object rather than null and still reaches message 14. The toast appears only when
    // getClassStudents itself returns null.
    StudentDetailListResult items = new StudentDetailListResult();

    try {
      items = SpaceService.getClassStudents(params[0]);
    } catch (RestClientException e) {
      e.printStackTrace();
    }

    return items;
  }

  ResultFetchTask(ClassSpaceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected StudentDetailListResult doInBackground(String... params) {
    return fetchResult(params);
  }

  @Override
  protected void onPostExecute(StudentDetailListResult result) {
    super.onPostExecute(result);
    if (result == null) {
      String mess = activity.context.getResources().getString(R.string.time_out);
      ToastUtil.show(activity.context, mess, Toast.LENGTH_SHORT);
    } else {

      Message msg = activity.handler.obtainMessage(14);
      msg.obj = result.getResultObject();
      msg.sendToTarget();
    }
  }
}
