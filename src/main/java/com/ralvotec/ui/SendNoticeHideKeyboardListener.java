package com.ralvotec.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SendNoticeHideKeyboardListener
    implements android.view.View.OnClickListener
{
    final SendNoticeView view;
	
    public final void onClick(View view)
    {
        ((InputMethodManager)this.view.getSystemService("input_method")).hideSoftInputFromWindow(this.view.contentEdit.getWindowToken(), 0);
        this.view.showPhotoPopup();
    }

    SendNoticeHideKeyboardListener(SendNoticeView sendnoticeview)
    {
    	view = sendnoticeview;
    }
}
