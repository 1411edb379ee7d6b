package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.service.SpaceService;
import com.ralvotec.util.ToastUtil;
import com.bravatia.ralvotec.base.domain.User;

import org.springframework.web.client.RestClientException;

/**
 * Fetches user info for the URL in params[0] and posts the whole User as handler message 13.
 */
final class UserFetchTask extends
    AsyncTask<String, Integer, User> {

  final ClassSpaceActivity activity;

  private static User fetchUser(String... params) {
    // Starts null, so a RestClientException yields null.
    User items = null;

    try {
      items = SpaceService.getUserInfo(params[0]);
    } catch (RestClientException e) {
      e.printStackTrace();
    }

    return items;
  }

  UserFetchTask(ClassSpaceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected User doInBackground(String... params) {
    return fetchUser(params);
  }

  @Override
  protected void onPostExecute(User result) {
    super.onPostExecute(result);
    // Reached if getUserInfo fails or returns null.
    if (result == null) {
      String mess = activity.context.getResources().getString(R.string.time_out);
      ToastUtil.show(activity.context, mess, Toast.LENGTH_SHORT);
      // Without the headmaster the students still load, as when no teacher has type 7; case 14
      // then stops the indicators.
      (new ResultFetchTask(activity)).execute(new String[] {
          activity.classId
      });
    } else {

      Message msg = activity.handler.obtainMessage(13);
      msg.obj = result;
      msg.sendToTarget();
    }
  }
}
