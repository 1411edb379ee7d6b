/*
 * Records microphone audio at 16000 Hz mono 16-bit on its own thread, AAC-encodes each 2048-byte
 * buffer and appends it to VoiceRecorder's output stream until recording is cleared or 60 seconds
 * pass. After each buffer it stores a loudness value and asks RecordHandler to redraw the volume
 * icon. At the end it stops and releases the AudioRecord, closes the stream, resets the shared
 * state to idle and sends the file path and length to the caller's handler.
 */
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

final class RecordTask
  implements Runnable
{
  final VoiceRecorder owner;
  Handler handler;

  RecordTask(VoiceRecorder paramVoiceRecorder)
  {
      owner = paramVoiceRecorder;
      // Handler() binds to the calling thread's Looper; VoiceRecorder creates this task in a field
      // initializer, so that thread must have one.
      handler = new RecordHandler(this);
  }

  public final void run()
  {
      owner.recording = true;
      VoiceRecorder.recordElapsed = 0;
      // recordElapsed is reset and startTime taken before setup, so setup time counts toward the
      // 60-second limit.
      owner.startTime = System.currentTimeMillis();
      VoAACEncoder encoder = new VoAACEncoder();
      try {
          encoder.Init(16000, 32000, (short)1, (short)1);//初始化编码器
          int bufferSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);//得到最小缓存区
          // The AudioRecord buffer is raised to at least 2048 bytes so it holds one full read.
          if (bufferSize < 2048) {
              bufferSize = 2048;
          }
          int bytesRead = 0;
          byte[] pcm = new byte[2048];
          // Recorded at the same 16000 rate the encoder uses.
          this.owner.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
          //开始录音
          owner.audioRecord.startRecording();
          while (owner.recording) {
              // Set on each pass, so RecordHandler's stop message only takes effect once the loop
              // is running.
              VoiceRecorder.recordState= VoiceRecorder.stateRecording;
              double sumOfSquares = 0.0D;
              bytesRead = this.owner.audioRecord.read(pcm, 0, 2048);//得到录制的数据
              int offset = 0;
              while (offset < bytesRead) {
                  if (offset + 1 < bytesRead) {
                      byte[] samplePair = new byte[2];
                      samplePair[0] = pcm[offset];
                      samplePair[1] = pcm[(offset + 1)];
                      short sample = VoiceRecorder.bytesToShort(samplePair);//转化为short
                      sumOfSquares += sample * sample;
                  }
                  offset++;
              }
              byte[] aacFrame = encoder.Enc(pcm);
              if (bytesRead > 0) {
                  // The loudness is the root mean square over the bytes read, e.g. a sum of
                  // squares of 400000000 over 2048 bytes gives 441, which shows the lowest icon.
                  this.owner.volumeLevel = (int) Math.sqrt(sumOfSquares / bytesRead);
                  this.handler.sendEmptyMessage(1);
                  this.owner.outputStream.write(aacFrame);
              }
              owner.endTime = System.currentTimeMillis();
              VoiceRecorder.recordElapsed = ((int) (owner.endTime - owner.startTime));
              Log.e(owner.logTag, "recodeTime:" + VoiceRecorder.recordElapsed);
              // Clearing recording at 60000 ms lets this pass finish and the shutdown below run.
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
          encoder.Uninit();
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
      } catch (Exception e) {
          e.printStackTrace();
          owner.recording = false;
          // This cleanup runs only if the AudioRecord exists at the time of the exception.
          if (this.owner.audioRecord != null) {
              this.owner.audioRecord.release();
              this.owner.audioRecord = null;
              encoder.Uninit();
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
