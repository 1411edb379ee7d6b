/*
 * Click handler that opens the class selection screen from SendNoticeView, but only for teacher
 * users; for any other user type the click does nothing.
 */
package com.ralvotec.ui;

import android.content.Intent;
import android.view.View;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.ui.contact.ContactClassListSelectActivity;

final class SendNoticeSelectClassClickListener
    implements android.view.View.OnClickListener
{
	final SendNoticeView view;
    public final void onClick(View view)
    {
        // Only teachers may choose the receiving classes
        if(ESchoolApplication.getUserType() == UserType.teacher.getCode())
        {
            Intent intent = new Intent(this.view, ContactClassListSelectActivity.class);
            // Started without requesting a result, so this launch does not lead to
            // onActivityResult.
            this.view.startActivity(intent);
        }
    }

    SendNoticeSelectClassClickListener(SendNoticeView sendnoticeview)
    {
    	view = sendnoticeview;
    }
}
