/*
 * Opens a point-to-point chat with the contact shown on the ContactDetail page: it builds a
 * SessionManagerData keyed by the contact's user id, hands it to ChatActivity as a serializable
 * extra, then closes the detail page with a left-push animation.
 */
package com.ralvotec.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvotec.R;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.data.chat.ReceiverType;

final class ContactDetailChatClickListener implements View.OnClickListener {
	final ContactDetail detail;
    public final void onClick(View view)
    {
        SessionManagerData sessionmanagerdata = new SessionManagerData();
        sessionmanagerdata.sessionID = detail.userInfo.userId;
        sessionmanagerdata.type = MessageType.ptp.getSourceNumberPrefix();
        sessionmanagerdata.receiverType = ReceiverType.other.getType();
        // Parents are addressed through their current child, everyone else through their school
        if(detail.userInfo.userId.startsWith(String.valueOf(UserType.patriarch.getCode())))
            sessionmanagerdata.targetId = detail.userInfo.curChildId;
        else
            sessionmanagerdata.targetId = detail.userInfo.curSchoolId;
        Intent intent = new Intent(detail, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_key_chat_session_manager_data", sessionmanagerdata);
        intent.putExtras(bundle);
        detail.startActivity(intent);
        // Finishing here takes the detail page off the back stack, so leaving the chat does not
        // return to it.
        detail.finish();
        detail.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
	
	ContactDetailChatClickListener(ContactDetail contactdetail){
		detail = contactdetail;
	}
}
