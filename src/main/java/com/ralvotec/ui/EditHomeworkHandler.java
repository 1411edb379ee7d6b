/*
 * Main-thread handler through which the image upload reports back to EditHomework: what 0 carries
 * the uploaded tag, which is stored before the homework is sent; what 1 reports an upload failure;
 * what 2 clears the image preview.
 */
package com.ralvotec.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvotec.base.ESchoolApplication;

final class EditHomeworkHandler extends Handler {
	final EditHomework homework;
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 0x0:
            // A what-0 message without an object does nothing, so no homework is sent.
            if(message.obj != null)
            {
                String s = (String)message.obj;
                ESchoolApplication.cacheManager.setCurrentTag(s);
                EditHomework.sendHomework(homework);
            } 
            break;

        case 0x1:
            if(homework.loadingDialog != null)
                homework.loadingDialog.dismiss();
            Toast.makeText(homework, "\u56FE\u7247\u4E0A\u4F20\u5931\u8D25\uFF01\u8BF7\u91CD\u65B0\u53D1\u9001.", Toast.LENGTH_LONG).show();
            break;

        case 0x2:
            EditHomework.clearPreview(homework);
            break;
        }
        super.handleMessage(message);
    }

	EditHomeworkHandler(EditHomework edithomework)
    {
    	homework = edithomework;
    }

}
