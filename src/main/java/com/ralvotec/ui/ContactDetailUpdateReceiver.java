/*
 * Broadcast receiver that watches contact-update notices while a ContactDetail page is open; when
 * the updated id is the shown contact and the local contact store no longer returns it, it shows a
 * long toast and finishes the page.
 */
package com.ralvotec.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ralvotec.base.ESchoolApplication;

final class ContactDetailUpdateReceiver extends BroadcastReceiver
{
    final ContactDetail detail;
    
    public final void onReceive(Context context, Intent intent)
    {
        if("notice_action_update_contacts".equals(intent.getAction()))
        {
            String s = intent.getExtras().getString("notice_data_update_contacts");
            String s1 = detail.userInfo.userId;
            // Close the detail page when the shown contact was removed
            if(s1.equals(s) && ESchoolApplication.cacheManager.getContactDao().loadContact(s) == null)
            {
                Toast.makeText(detail, "\u8BE5\u8054\u7CFB\u4EBA\u5DF2\u4E0D\u5B58\u5728\uFF01", Toast.LENGTH_LONG).show();
                detail.finish();
            }
        }
    }

    ContactDetailUpdateReceiver(ContactDetail contactDetail)
    {
    	detail = contactDetail;
    }

    /**
     * The byte parameter is ignored; this overload only delegates to the one-argument constructor.
     */
    ContactDetailUpdateReceiver(ContactDetail contactDetail, byte byte0)
    {
        this(contactDetail);
    }

}
