/*
 * Compresses a bitmap and hands it to an UploadThread, which reports the outcome through a Handler
 * as Message codes. Code 1 means the task is about to start, 2 means any failure inside the
 * thread, and 3 means success, with the uploaded URL attached. The task creates the
 * WebServiceClient and exposes its package-private fields to UploadThread, which writes the
 * uploaded URL and the service result back into them. The task's own Boolean result only says
 * whether the thread was launched, not whether the upload succeeded.
 */
package com.ralvotec.ui.async;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.operate.WebServiceClient;
import com.ralvotec.ui.media.ImageUtil;
import com.ralvotec.ui.wxclient.ProfileTeacher;
import com.ralvotec.util.FileUploader;
import com.ralvotec.util.StreamUtil;

import java.io.InputStream;

public class UploadPictureTask extends AsyncTask {
    static final String TAG = UploadPictureTask.class.getSimpleName();

    protected Handler handler;
    String uploadedUrl;
    WebServiceClient client;
    BaseData result;
    String userId;

    public UploadPictureTask(String userId, Handler handler) {
        this.uploadedUrl = null;
        this.result = null;
        this.client = null;
        this.handler = null;

        this.userId = userId;
        this.handler = handler;
        this.client = new WebServiceClient();
    }

    /**
     * 上传图像
     */
    private Boolean uploadPicture(Bitmap... bitmaps) {
        Bitmap bitmap = bitmaps[0];
        Boolean rv = false;
        try {
            Log.d("uploader","开始上传..." );
            FileUploader uploader = ESchoolApplication.getStorage();

            // Without a storage uploader, or without a compressed stream, the method returns false
            // before any thread starts.
            if (uploader == null)
                return false;

            InputStream is = ImageUtil.compressToStream(bitmap);

            if (is == null)
                return false;

            Context context = ProfileTeacher.appContext;
            new com.qiniu.a.b().a();
            // The upload runs on its own thread, so this method returns true as soon as the thread
            // starts, and the real outcome arrives later as a handler message.
            new UploadThread(this, uploader, is).start();
            StreamUtil.close(is);
            rv = true;
        } catch (Exception e) {
            Log.e(TAG, "uploading picture error.", e);
        }
        return rv;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        // The single parameter is cast to Bitmap and passed on as a one-element varargs array.
        return uploadPicture((Bitmap) params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Code 1 is sent on the UI thread before doInBackground runs, so the handler given to the
        // constructor must be non-null.
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }
}
