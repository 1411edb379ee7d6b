/*
 * Submit handler for EditHomework: it shows the loading dialog, then either uploads the pending
 * image in the background or sends the homework at once.
 */
package com.ralvotec.ui;

import android.view.View;

import com.ralvotec.base.ESchoolApplication;

final class EditHomeworkSubmitClickListener
    implements android.view.View.OnClickListener
{
    final EditHomework homework;

    public final void onClick(View view)
    {
        homework.loadingDialog.show();
        homework.loadingDialog.setMessageText("\u53D1\u9001\u4E2D");
        // Upload the selected image first if it has not been uploaded yet
        if(ESchoolApplication.cacheManager.getCurrentUri() != null && ESchoolApplication.cacheManager.getCurrentTag() == null)
            (new EditHomeworkUploadTask(homework)).execute(new String[] {
                ESchoolApplication.cacheManager.getCurrentUri().getPath()
            });
        else
            EditHomework.sendHomework(homework);
    }

    EditHomeworkSubmitClickListener(EditHomework edithomework)
    {
    	homework = edithomework;
    }
}
