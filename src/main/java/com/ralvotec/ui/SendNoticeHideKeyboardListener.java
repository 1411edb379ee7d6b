/*
 * Click handler that hides the soft keyboard of SendNoticeView's content field before showing the
 * photo popup, so the keyboard is closed while the popup is up.
 */
package com.ralvotec.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SendNoticeHideKeyboardListener
    implements android.view.View.OnClickListener
{
    final SendNoticeView view;
	
    public final void onClick(View view)
    {
        ((InputMethodManager)this.view.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.view.contentEdit.getWindowToken(), 0);
        this.view.showPhotoPopup();
    }

    SendNoticeHideKeyboardListener(SendNoticeView sendnoticeview)
    {
    	view = sendnoticeview;
    }
}
