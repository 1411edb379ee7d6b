/*
 * Receives "chat" and "sendGroupMessage" broadcasts for the open NoticeSessionView. It skips
 * point-to-point and group-chat types and keeps only messages for the view's session. A successful
 * send reply is appended, then NoticeSessionLoadTask runs and the adapter is notified. An error
 * reply shows a failure toast. A message with no response data is appended and the task runs.
 */
package com.ralvotec.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageType;
import com.ralvotec.datainfo.ChatData;

public class NoticeViewBroadcastReceiver extends BroadcastReceiver
{
  final NoticeSessionView owner;

  public NoticeViewBroadcastReceiver(NoticeSessionView id)
  {
    this.owner = id;
  }

  public void onReceive(Context context, Intent intent)
  {
    ChatData chatData = (ChatData)intent.getSerializableExtra("bundle_key_request_data");
    if ((chatData.type != MessageType.ptp.getSourceNumberPrefix()) && (chatData.type != MessageType.groupChat.getSourceNumberPrefix()))
    {
      BaseData responseData = chatData.getResponseData();
      // groupId is compared with the session id that the view read from its intent.
      if (chatData.groupId.equals(this.owner.sessionId))
      {
        if ((responseData != null) && ("success".equals(responseData.getState())))
        {
          this.owner.chatList.add(chatData);
          new NoticeSessionLoadTask(this.owner, (byte)0).execute(new String[0]);
          this.owner.noticeAdapter.notifyDataSetChanged();
        }
        else if ((responseData != null) && ("error".equals(responseData.getState())))
        {
          // The failed message is not added to the list.
          Toast.makeText(this.owner, "发送失败！", Toast.LENGTH_SHORT).show();
        }
        else if ((responseData == null) && (chatData != null) && (chatData.groupId.equals(this.owner.sessionId)))
        {
          this.owner.chatList.add(chatData);
          new NoticeSessionLoadTask(this.owner, (byte)0).execute(new String[0]);
        }
      }
    }
  }
}
