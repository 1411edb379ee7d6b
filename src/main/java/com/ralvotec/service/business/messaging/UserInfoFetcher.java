/*
 * Fetches one user's profile from the remote operate endpoint and returns the reply as a UserInfo.
 * It returns null on a missing reply, an "error" state or any exception, each logged under the
 * UserBusinessModule tag except the missing reply.
 */
package com.ralvotec.service.business.messaging;

import android.util.Log;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.UserInfFromRemote;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.operate.WebServiceClient;

public final class UserInfoFetcher
{
  public static UserInfo fetchUserInfo(String userId)
  {
    UserInfFromRemote request = new UserInfFromRemote();
    request.userId = userId;
    WebServiceClient client = new WebServiceClient();
    BaseData response;
    try
    {
      client.setServiceUrl("http://api.schoolapp.example/ralvotec-im-service/route/operate");
      response = client.syncCallService(request);
      if (response == null)
      	return null;
      // An "error" reply logs its code and description before returning null.
      if ("error".equals(response.getState()))
      {
          Log.e("UserBusinessModule", "状态错误：errorCode = " + response.getErrorCode() + " errorDesc = " + response.getErrorDesc());
          return null;
      }    
    }
    catch (Exception localException)
    {
       Log.e("UserBusinessModule", "invoke web service error.", localException);
      return null;
    }
    // Any reply that is not an error is cast to UserInfo, so this request must be answered with
    // that type.
    UserInfo userInfo = (UserInfo)response;
    if (userInfo == null)
		Log.e("UserBusinessModule", "远程获取用户信息 UserID:" + userId);
    return userInfo;
  }
}
