/*
 * Click handler that sends the notice being composed in SendNoticeView through its sendByType
 * method.
 */
package com.ralvotec.ui;

import android.view.View;

final class SendNoticeClickListener
    implements android.view.View.OnClickListener
{
	final SendNoticeView view;
    public final void onClick(View view)
    {
        this.view.sendByType();
    }

    SendNoticeClickListener(SendNoticeView sendnoticeview)
    {
    	view = sendnoticeview;
    }
}
