package com.ralvotec.service.business.messaging;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sinaapp.bashell.VoAACEncoder;

import java.io.IOException;

/**
 * Runs on the record thread. It captures 16 kHz mono 16-bit PCM, encodes it to AAC and appends
 * each frame to owner.outputStream.
 */
final class RecordTask
  implements Runnable
{
  final VoiceRecorder owner;
  Handler handler;

  RecordTask(VoiceRecorder paramVoiceRecorder)
  {
      owner = paramVoiceRecorder;
      // Created on the thread that builds VoiceRecorder, so volume updates run on that thread's
      // Looper.
      handler = new RecordHandler(this);
  }

  public final void run()
  {
      owner.recording = true;
      VoiceRecorder.recordElapsed = 0;
      owner.startTime = System.currentTimeMillis();
      VoAACEncoder localVoAACEncoder = new VoAACEncoder();
      try {
          localVoAACEncoder.Init(16000, 32000, (short)1, (short)1);//初始化编码器
          int i3 = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);//得到最小缓存区
          // Each read asks for 2048 bytes, so the buffer must hold at least that many.
          if (i3 < 2048) {
              i3 = 2048;
          }
          int i4 = 0;
          byte[] arrayOfByte = new byte[2048];
          // Recorded at the same 16000 rate the encoder uses.
          this.owner.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, i3);
          //开始录音
          owner.audioRecord.startRecording();
          // Runs only while recording is true; dismissDialog or the 60 s limit clears it.
          while ((owner.recording || i4 > 0) && owner.recording) {
              VoiceRecorder.recordState= VoiceRecorder.stateRecording;
              double d1 = 0.0D;
              i4 = this.owner.audioRecord.read(arrayOfByte, 0, 2048);//得到录制的数据
              int i5 = 0;
              while (i5 < i4) {
                  if (i5 + 1 < i4) {
                      byte[] arrayOfByte2 = new byte[2];
                      arrayOfByte2[0] = arrayOfByte[i5];
                      arrayOfByte2[1] = arrayOfByte[(i5 + 1)];
                      short s1 = VoiceRecorder.shortToByte(arrayOfByte2);//转化为short
                      d1 += s1 * s1;
                  }
                  i5++;
              }
              byte[] arrayOfByte1 = localVoAACEncoder.Enc(arrayOfByte);
              // Encoded output is written only when the read returned data.
              if (i4 > 0) {
                  // Square root of the mean of the squared values: a sum of 4,000,000 over 4 bytes
                  // gives 1000.
                  this.owner.volumeLevel = (int) Math.sqrt(d1 / i4);
                  this.handler.sendEmptyMessage(1);
                  try {
                      this.owner.outputStream.write(arrayOfByte1);
                  } catch (IOException localIOException2) {
                      throw localIOException2;
                  }
              }
              owner.endTime = System.currentTimeMillis();
              VoiceRecorder.recordElapsed = ((int) (owner.endTime - owner.startTime));
              Log.e(owner.logTag, "recodeTime:" + VoiceRecorder.recordElapsed);
              // Elapsed time is in milliseconds, so 60000 stops the recording at one minute.
              if (VoiceRecorder.recordElapsed >= 60000)//控制录音最长录制时间
              {
                  owner.recording = false;
                  if (this.owner.dialog.isShowing()) {
                      this.owner.dialog.dismiss();
                  }
                  this.owner.volumeLevel = 0.0D;
              }
          }
          if (this.owner.audioRecord != null) {
              this.owner.audioRecord.stop();
              Log.e(owner.logTag, "录音线程中终止mRecorder ");
              this.owner.audioRecord.release();
              this.owner.audioRecord = null;
          }
          localVoAACEncoder.Uninit();
          this.owner.outputStream.close();
          VoiceRecorder.recordState =VoiceRecorder.stateIdle;
          this.owner.startTime = 0;
          this.owner.endTime = 0;
          // Message 6 carries the file path and the length in milliseconds. Any exception above
          // skips it; the catch below stops recording, releases what was opened and puts
          // recordState back to idle.
          Message localMessage = this.owner.callbackHandler.obtainMessage(6);
          Bundle localBundle = new Bundle();
          localBundle.putString("msg_audio_remote_url", this.owner.audioFilePath);
          localBundle.putInt("msg_audio_length", VoiceRecorder.recordElapsed);
          localMessage.setData(localBundle);
          localMessage.sendToTarget();
      } catch (Exception localException2) {
          localException2.printStackTrace();
          owner.recording = false;
          if (this.owner.audioRecord != null) {
              this.owner.audioRecord.release();
              this.owner.audioRecord = null;
              localVoAACEncoder.Uninit();
              try {
                  this.owner.outputStream.close();
              } catch (IOException localIOException3) {
                  localIOException3.printStackTrace();
              }
          }
          VoiceRecorder.recordState = VoiceRecorder.stateIdle;
      }
  }
}
