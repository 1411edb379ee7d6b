/*
 * Stops VoiceRecorder's current player on a separate thread and ignores any failure; stopPlayer
 * starts it, and playAudio uses that to end an old player before a new request.
 */
package com.ralvotec.service.business.messaging;

final class StopPlayerThread extends Thread
{
  final VoiceRecorder owner;

  StopPlayerThread(VoiceRecorder paramVoiceRecorder)
  {
    this.owner = paramVoiceRecorder;
  }

  public final void run()
  {
    try
    {
      if (this.owner.player != null)
        this.owner.player.stop();
    }
    catch (Exception localException)
    {
      // failures while stopping the player are ignored
    }
  }
}
