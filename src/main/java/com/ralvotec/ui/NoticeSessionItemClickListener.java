/*
 * Opens the ContactDetail page for the sender of a tapped notice message: the sender is looked up
 * in the local contact store and passed on with its uid and a class id. Taps on the user's own
 * messages are ignored, and a sender missing from the store only produces a long toast.
 */
package com.ralvotec.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.UserInfo;

final class NoticeSessionItemClickListener implements AdapterView.OnItemClickListener
{
	final NoticeSessionView view;
    public final void onItemClick(AdapterView adapterview, View view, int position, long l)
    {
        ChatData chatdata = (ChatData)this.view.messageList.getAdapter().getItem(position);
        String s = chatdata.sender.userId;
        // Own messages do not open a contact page
        if(ESchoolApplication.getUserInfo().userId.equals(s))
            return;
        UserInfo userinfo = ESchoolApplication.cacheManager.getContactDao().loadContact(s);
        if(userinfo != null)
        {
            this.view.hideSoftInput();
            // The contact is also kept in the application-wide temporary slot, besides the copy
            // passed in the bundle.
            ESchoolApplication.tempUserInfo = userinfo;
            Intent intent = new Intent(this.view, ContactDetail.class);
            Bundle bundle = new Bundle();
            // The class id is added only when the view has classes, and then it is always the
            // first one.
            if(!this.view.classList.isEmpty())
                bundle.putString("bundle_key_ui_address_classid", ((ClassInfo)this.view.classList.get(0)).classId);
            bundle.putString("bundle_key_personal_space_uid", chatdata.sender.userId);
            bundle.putSerializable("contactData", userinfo);
            intent.putExtras(bundle);
            this.view.startActivity(intent);
            this.view.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else
        {
            Toast.makeText(this.view, "\u672C\u5730\u6570\u636E\u5E93\u627E\u4E0D\u5230\u8054\u7CFB\u4EBA!", Toast.LENGTH_LONG).show();
        }
    }

    NoticeSessionItemClickListener(NoticeSessionView schoolnoticeview)
    {
    	view = schoolnoticeview;
    }
    
}
