/*
 * Uploads one image path for EditHomework in the background and turns the result into a handler
 * message: what 0 with the returned tag on success, an empty what-1 message on failure.
 */
package com.ralvotec.ui;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

final class EditHomeworkUploadTask extends AsyncTask {
	final EditHomework homework;
	
    protected final Object doInBackground(Object aobj[])
    {
        // Only the first path passed to execute is uploaded.
        String s = ((String[])aobj)[0];
        return EditHomework.uploadFromPath(homework, s);
    }

    protected final void onPostExecute(Object obj)
    {
        String s = (String)obj;
        // An empty string from uploadFromPath is the failure signal.
        if(!s.equals(""))
        {
            Message message = homework.handler.obtainMessage();
            message.what = 0;
            message.obj = s;
            homework.handler.sendMessage(message);
            Log.d("EditHomeworkUploadTask", "\u4E0A\u4F20\u56FE\u7247\u6210\u529F.");
        } else
        {
            homework.handler.sendEmptyMessage(1);
            Log.e("EditHomeworkUploadTask", "\u4E0A\u4F20\u56FE\u7247\u5931\u8D25\uFF01");
        }
        super.onPostExecute(s);
    }

    EditHomeworkUploadTask(EditHomework edithomework)
    {
    	homework = edithomework;
    }
}
