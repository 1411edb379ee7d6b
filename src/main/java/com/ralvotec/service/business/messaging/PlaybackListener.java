package com.ralvotec.service.business.messaging;

import android.os.Handler;
import android.os.Message;

import com.spoledge.aacdecoder.PlayerCallback;

/**
 * Forwards player events to the Handler registered for playingId: what 0 started, 2 progress, 3
 * finished, 4 stopped for a pending play, 5 error.
 */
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
      Message localMessage = ((Handler)this.owner.handlers.get(Integer.valueOf(this.owner.playingId))).obtainMessage(5);
      localMessage.obj = ("播放 " + this.owner.playingId + " 时，异常(" + paramThrowable.toString() + ")");
      localMessage.sendToTarget();
    }
  }

  public final void playerMetadata(String paramString1, String paramString2)
  {
  }

  public final void playerPCMFeedBuffer(boolean paramBoolean, int paramInt1, int paramInt2)
  {
    if (paramBoolean)
    {
      this.owner.playedChunks = (1 + this.owner.playedChunks);
      if (this.owner.handlers.get(Integer.valueOf(this.owner.playingId)) != null)
      {
        Message localMessage2 = ((Handler)this.owner.handlers.get(Integer.valueOf(this.owner.playingId))).obtainMessage(2);
        // obj cycles through 0, 1 and 2; after seven chunks it is 1.
        localMessage2.obj = Integer.valueOf(this.owner.playedChunks % 3);
        localMessage2.sendToTarget();
      }
    }
    else
    {
      // End of feed reports message 3 and resets the play state. This needs a handler registered
      // for playingId.
      Message localMessage1 = ((Handler)this.owner.handlers.get(Integer.valueOf(this.owner.playingId))).obtainMessage(3);
      localMessage1.obj = Integer.valueOf(this.owner.playingId);
      localMessage1.sendToTarget();
      this.owner.playState = 0;
      this.owner.playedChunks = 0;
    }
  }

  public final void playerStarted()
  {
    this.owner.playState = 2;
    this.owner.playedChunks = 0;
    // Needs a handler registered for playingId.
    Message localMessage = ((Handler)this.owner.handlers.get(Integer.valueOf(this.owner.playingId))).obtainMessage(0);
    localMessage.obj = Integer.valueOf(this.owner.playingId);
    localMessage.sendToTarget();
  }

  public final void playerStopped(int paramInt)
  {
    if (this.owner.handlers.get(Integer.valueOf(this.owner.playingId)) != null)
    {
      Message localMessage;
      // Message 4 tells the handler that the stop came from a new play request, not from playback
      // ending.
      if (this.owner.playPending)
        localMessage = ((Handler)this.owner.handlers.get(Integer.valueOf(this.owner.playingId))).obtainMessage(4);
      else
        localMessage = ((Handler)this.owner.handlers.get(Integer.valueOf(this.owner.playingId))).obtainMessage(3);
      localMessage.obj = Integer.valueOf(this.owner.playingId);
      localMessage.sendToTarget();
      this.owner.playState = 0;
    }
  }
}
