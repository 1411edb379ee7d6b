/*
 * Runs on the Looper of the thread that created the VoiceRecorder, because RecordTask builds it in
 * its constructor. Message 1 redraws the volume icon after each recorded buffer; message 0 ends an
 * active recording by closing the dialog, the AudioRecord and the output file.
 */
package com.ralvotec.service.business.messaging;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

final class RecordHandler extends Handler
{
  final RecordTask task;

  RecordHandler(RecordTask paramRecordTask)
  {
    this.task = paramRecordTask;
  }

  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 0:
      // statePreparing and stateRecording are both 1, so this also matches a recording that has
      // not reached its loop yet.
      if (VoiceRecorder.recordState == VoiceRecorder.stateRecording)
      {
        VoiceRecorder.recordState = VoiceRecorder.stateIdle;
        if (this.task.owner.dialog.isShowing())
          this.task.owner.dialog.dismiss();
        try
        {
          this.task.owner.audioRecord.stop();
          this.task.owner.volumeLevel = 0.0D;
          this.task.owner.audioRecord.release();
          try
          {
            this.task.owner.outputStream.close();
          }
          catch (IOException localIOException)
          {
            localIOException.printStackTrace();
          }
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
      break;
    case 1:
      this.task.owner.updateVolumeIcon();
      break;
    default:
      break;
    }
  }
}
