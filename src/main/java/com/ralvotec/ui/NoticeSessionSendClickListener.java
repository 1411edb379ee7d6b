/*
 * Send handler for NoticeSessionView replies: with a live service connection and non-empty input,
 * it records an analytics event by session type, sends the text to the session id through
 * ChatSender, remembers the returned value and clears the input.
 */
package com.ralvotec.ui;

import android.view.View;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.chat.ReceiverType;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.service.business.messaging.ChatSender;

import java.util.ArrayList;

final class NoticeSessionSendClickListener
    implements android.view.View.OnClickListener
{
    final NoticeSessionView view;
	
    public final void onClick(View view)
    {
        if(this.view.serviceConnection.getRemoteConnection() == null)
        {
            Toast.makeText(this.view, "\u8FDE\u63A5\u5DF2\u7ECF\u65AD\u5F00\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC", Toast.LENGTH_SHORT).show();
        } else
        {
            String s = this.view.inputEdit.getText().toString();
            if(s.length() > 0)
            {
                // Only home notice and office notice sessions log an event; other types send
                // without one.
                if(this.view.session.type == MessageType.eduToHome.getSourceNumberPrefix())
                    MobclickAgent.onEvent(this.view, "HomeNoticeReply");
                else
                if(this.view.session.type == MessageType.officeMsg.getSourceNumberPrefix())
                    MobclickAgent.onEvent(this.view, "OfficeNoticeReply");
                ArrayList arraylist = new ArrayList();
                MessageUser messageuser = new MessageUser();
                messageuser.userId = this.view.sessionId;
                messageuser.receiverType = ReceiverType.other.getType();
                arraylist.add(messageuser);
                // The reply type is the session's type mapped through toResponseType and looked up
                // as a MessageType.
                String s1 = ChatSender.sendChat(this.view, this.view.serviceConnection, s, MessageType.valueOf(NoticeSessionView.toResponseType(this.view.session.type)), arraylist);
                // The returned value is stored as both key and value in senderNames.
                this.view.senderNames.put(s1, s1);
                this.view.inputEdit.setText("");
            }
        }
    }

    NoticeSessionSendClickListener(NoticeSessionView schoolnoticeview)
    {
    	view = schoolnoticeview;
    }
}
