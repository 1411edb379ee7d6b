/*
 * Performs the actual upload for UploadPictureTask. It sends the stream to the FileUploader and
 * records the returned URL on the task. It then asks the web service to set that URL as the user's
 * icon. Each path ends by sending a message on the task's handler: 3 carrying the URL on success,
 * 2 otherwise.
 */
package com.ralvotec.ui.async;

import android.os.Message;
import android.util.Log;

import com.ralvotec.data.UpdateUserData;
import com.ralvotec.util.FileUploader;

import java.io.InputStream;

final class UploadThread extends Thread{

    final UploadPictureTask owner;
    private final FileUploader uploader;
    private final InputStream stream;

    UploadThread(UploadPictureTask owner, FileUploader uploader, InputStream stream) {
        this.owner = owner;
        this.uploader = uploader;
        this.stream = stream;
    }

    public final void run() {
        try
        {
            owner.uploadedUrl = uploader.upload(stream);
            Log.d(UploadPictureTask.TAG, "--asyncuploadPictureTask uploadUrl->>" + owner.uploadedUrl);
            // A null or empty URL counts as a failed upload and skips the service call.
            if ((owner.uploadedUrl != null) && (owner.uploadedUrl.length() > 0))
            {
                Log.d("uploader","上传图片完成 url =" + owner.uploadedUrl);

                UpdateUserData req = new UpdateUserData(owner.userId);

                req.user.userIcon = owner.uploadedUrl;

                owner.client.setServiceUrl("http://service.school-im.example/ralvotec-im-service/route/operate");


                // Blocks this thread until the service answers.
                owner.result = owner.client.syncCallService(req);
                // A null result yields code 2, and so does an error code paired with a state other
                // than "success". A result with no error code is treated as success whatever its
                // state.
                if (owner.result == null)
                {
                    Message msg = new Message();
                    msg.what=2;
                    owner.handler.sendMessage(msg);
                }
                else if ((owner.result.getErrorCode() != null) && (!owner.result.getState().equals("success")))
                {
                    Message msg = new Message();
                    msg.what = 2;
                    owner.handler.sendMessage(msg);
                }
                else
                {
                    Message msg = new Message();
                    msg.what=3;
                    // The uploaded URL travels in obj for the handler to use.
                    msg.obj = owner.uploadedUrl;

                    owner.handler.sendMessage(msg);
                }
            }
            else
            {
                Log.d("uploader","上传图片失败" );
                Message msg = new Message();
                msg.what=2;
                owner.handler.sendMessage(msg);
            }
        }
        catch (Exception e)
        {
            // Any exception also ends in code 2, including one thrown by the upload or by a null
            // state that comes with an error code.
            e.printStackTrace();
            Message msg = new Message();
            msg.what = 2;
            owner.handler.sendMessage(msg);
        }
    }
}
