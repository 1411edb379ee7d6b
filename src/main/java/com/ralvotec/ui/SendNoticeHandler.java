/*
 * Handler through which the photo upload reports to SendNoticeView: what 0 stores the uploaded tag
 * and sends the notice, what 1 dismisses the loading dialog with a failure toast, what 2 deletes
 * the photo.
 */
package com.ralvotec.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvotec.base.ESchoolApplication;

final class SendNoticeHandler extends Handler {
	final SendNoticeView view;

    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 0:
            // Without a tag object, a what-0 message neither stores nor sends anything.
            if(message.obj != null)
            {
                String s = (String)message.obj;
                ESchoolApplication.cacheManager.setCurrentTag(s);
                view.sendByType();
            }
            break;

        case 1:
            if(view.loadingDialog != null)
                view.loadingDialog.dismiss();
            Toast.makeText(view, "\u56FE\u7247\u4E0A\u4F20\u5931\u8D25\uFF01\u8BF7\u91CD\u65B0\u53D1\u9001.", Toast.LENGTH_LONG).show();
            break;

        case 2:
            view.deletePhoto();
            break;
        }
        super.handleMessage(message);
    }

    SendNoticeHandler(SendNoticeView sendnoticeview)
    {
    	view = sendnoticeview;
    }

}
