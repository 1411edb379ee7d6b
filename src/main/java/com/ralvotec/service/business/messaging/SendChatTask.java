/*
 * Remote-call task that sends a chat message. handleResponse records the request and, when the
 * server's reply has state "success", keeps the reply too. onPostExecute then saves the sent
 * message under the reply's group id and tells the cache manager that data changed. Progress codes
 * are only logged.
 */
package com.ralvotec.service.business.messaging;

import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.async.AsyncInvokeRemoteServiceTask;

public final class SendChatTask
  extends AsyncInvokeRemoteServiceTask
{
  private ChatData sentMessage;
  private ChatData responseMessage;
  
  @Override
  public final boolean handleResponse(BaseData requestData) {
    // Returns false for a missing reply or any state other than "success". sentMessage is recorded
    // in every case, before the reply is checked.
    boolean bool = false;
    sentMessage = ((ChatData)requestData);
    // The parameter is reused from here on to hold the reply rather than the request.
    requestData = requestData.getResponseData();
    if (requestData == null)
      return bool;
    if ("success".equals(requestData.getState()))
    {
      bool = true;
      responseMessage = ((ChatData)requestData);
    }
    return bool;
  }
  
  @Override
  protected final void onPostExecute(Boolean result) {
    Boolean bool = (Boolean)result;
    super.onPostExecute(bool);
    // Nothing is stored unless the result is true and a reply was kept, so a failed or unanswered
    // send leaves the message store unchanged.
    if (bool.booleanValue())
      if (responseMessage != null) {
    	  String chatType = ChatSender.describeChatType(sentMessage);
          MessageStore.saveMessage(sentMessage, responseMessage.groupId, chatType);
          ESchoolApplication.cacheManager.notifyDataChanged();
      }
  }
  
  @Override
  protected final void onProgressUpdate(Integer... values) {
    Integer[] progress = (Integer[])values;
    super.onProgressUpdate(progress);
    // Codes 1, 2, 4 and 5 each log a fixed debug message. Any other code, 3 included, logs
    // nothing.
    switch (progress[0])
    {
    case 1:
      Log.d("AsyncInvokeRemoteServiceTask", "\u5f00\u59cb\u53d1\u9001");
      break;
    case 2:
      Log.d("AsyncInvokeRemoteServiceTask", "\u53d1\u9001\u8c03\u7528\u5931\u8d25");
      break;
    case 4:
      Log.d("AsyncInvokeRemoteServiceTask", "\u53d1\u9001\u5e94\u7b54\u6210\u529f");
      break;
    case 5:
      Log.d("AsyncInvokeRemoteServiceTask", "\u53d1\u9001\u5e94\u7b54\u5931\u8d25");
      break;
    default:
      break;
    }
  }
}
