/*
 * Uploads one photo path for SendNoticeView on a background thread and reports to its handler: a
 * non-empty returned tag is sent as a what-0 message, an empty result as an empty what-1 message.
 */
package com.ralvotec.ui;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

final class SendNoticeUploadTask extends AsyncTask {
	final SendNoticeView view;
	
    protected final Object doInBackground(Object aobj[])
    {
        // Only the first path given to execute is uploaded.
        String s = ((String[])aobj)[0];
        return view.uploadPhoto(s);
    }

    protected final void onPostExecute(Object obj)
    {
        String s = (String)obj;
        if(!s.equals(""))
        {
            Message message = view.handler.obtainMessage();
            message.what = 0;
            message.obj = s;
            view.handler.sendMessage(message);
            Log.d("SendNoticeUploadTask", "\u4E0A\u4F20\u56FE\u7247\u6210\u529F.");
        } else
        {
            view.handler.sendEmptyMessage(1);
            Log.e("SendNoticeUploadTask", "\u4E0A\u4F20\u56FE\u7247\u5931\u8D25\uFF01");
        }
        super.onPostExecute(s);
    }

    SendNoticeUploadTask(SendNoticeView sendnoticeview)
    {
    	view = sendnoticeview;
    }
}
