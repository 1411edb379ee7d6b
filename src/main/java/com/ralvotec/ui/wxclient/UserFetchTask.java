package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.os.Message;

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
    // Starts non-null, so a RestClientException yields an empty User instead of null.
    User items = new User();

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
    // Reached only if getUserInfo itself returns null.
    if (result == null) {
      String mess = activity.context.getResources().getString(R.string.time_out);
      ToastUtil.show(activity.context, mess, 0);
    } else {

      Message msg = activity.handler.obtainMessage(13);
      msg.obj = result;
      msg.sendToTarget();
    }
  }
}
