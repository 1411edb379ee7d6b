/*
 * Back click handler for NoticeSessionView that returns to the notice home through openNoticeHome,
 * whichever view was clicked.
 */
package com.ralvotec.ui;

import android.view.View;

final class NoticeSessionBackClickListener
    implements android.view.View.OnClickListener
{
	final NoticeSessionView view;

    public final void onClick(View view)
    {
        this.view.openNoticeHome();
    }

    NoticeSessionBackClickListener(NoticeSessionView schoolnoticeview)
    {
    	view = schoolnoticeview;
    }
}
