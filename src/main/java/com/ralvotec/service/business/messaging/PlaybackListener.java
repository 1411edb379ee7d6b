/*
 * Turns MultiPlayer callbacks into messages for the handler registered under the current
 * playingId, and keeps VoiceRecorder's playState and playedChunks in step. Codes are 0 started, 2
 * buffer progress, 3 finished, 4 stopped for a pending request and 5 error with a text; PlayTask
 * sends 1 earlier. playState becomes 2 on start and 0 when playback ends or stops.
 */
package com.ralvotec.service.business.messaging;

import android.os.Handler;
import android.os.Message;

import com.spoledge.aacdecoder.PlayerCallback;

final class PlaybackListener
  implements PlayerCallback
{
  final VoiceRecorder owner;

  PlaybackListener(VoiceRecorder paramVoiceRecorder)
  {
    this.owner = paramVoiceRecorder;
  }

  public final void playerException(Throwable paramThrowable)
  {
    if (this.owner.handlers.get(Integer.valueOf(this.owner.playingId)) != null)
    {
      Message message = this.owner.handlers.get(Integer.valueOf(this.owner.playingId)).obtainMessage(5);
      message.obj = ("播放 " + this.owner.playingId + " 时，异常(" + paramThrowable.toString() + ")");
      message.sendToTarget();
    }
  }

  public final void playerMetadata(String paramString1, String paramString2)
  {
  }

  public final void playerPCMFeedBuffer(boolean paramBoolean, int paramInt1, int paramInt2)
  {
    if (paramBoolean)
    {
      // Each fed buffer advances playedChunks, and the handler gets the count modulo 3, e.g. 7
      // chunks send 1, so it cycles through 0, 1 and 2.
      this.owner.playedChunks = (1 + this.owner.playedChunks);
      if (this.owner.handlers.get(Integer.valueOf(this.owner.playingId)) != null)
      {
        Message message = this.owner.handlers.get(Integer.valueOf(this.owner.playingId)).obtainMessage(2);
        message.obj = Integer.valueOf(this.owner.playedChunks % 3);
        message.sendToTarget();
      }
    }
    else
    {
      // A false flag ends playback with message 3 and a reset; this branch needs a handler
      // registered for playingId.
      Message message = this.owner.handlers.get(Integer.valueOf(this.owner.playingId)).obtainMessage(3);
      message.obj = Integer.valueOf(this.owner.playingId);
      message.sendToTarget();
      this.owner.playState = 0;
      this.owner.playedChunks = 0;
    }
  }

  public final void playerStarted()
  {
    this.owner.playState = 2;
    this.owner.playedChunks = 0;
    Message message = this.owner.handlers.get(Integer.valueOf(this.owner.playingId)).obtainMessage(0);
    message.obj = Integer.valueOf(this.owner.playingId);
    message.sendToTarget();
  }

  public final void playerStopped(int paramInt)
  {
    if (this.owner.handlers.get(Integer.valueOf(this.owner.playingId)) != null)
    {
      Message message;
      // While playPending is set, playAudio stopped this player for a new request, so 4 is sent
      // instead of 3.
      if (this.owner.playPending)
        message = this.owner.handlers.get(Integer.valueOf(this.owner.playingId)).obtainMessage(4);
      else
        message = this.owner.handlers.get(Integer.valueOf(this.owner.playingId)).obtainMessage(3);
      message.obj = Integer.valueOf(this.owner.playingId);
      message.sendToTarget();
      this.owner.playState = 0;
    }
  }
}
