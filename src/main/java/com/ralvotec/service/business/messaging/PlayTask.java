/*
 * Runs one playback request in the background: it waits for a stopping player, makes the request
 * current, notifies its handler and starts a MultiPlayer on a local copy of the audio. When no
 * copy is in cacheDir, the file is downloaded there first. State is shared with VoiceRecorder, and
 * later playback events reach the same handler through PlaybackListener.
 */
package com.ralvotec.service.business.messaging;

import android.os.AsyncTask;
import android.os.Handler;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.util.FileUploader;
import com.spoledge.aacdecoder.MultiPlayer;

import java.io.File;

final class PlayTask extends AsyncTask
{
  final VoiceRecorder owner;

  PlayTask(VoiceRecorder paramVoiceRecorder)
  {
    this.owner = paramVoiceRecorder;
  }

  private Void play(Object... paramArrayOfObject)
  {
    PlayRequest localPlayRequest = (PlayRequest) paramArrayOfObject[0];
    String str1 = localPlayRequest.url;
    // If playPending is still set when the wait limit is reached, the request is dropped and
    // nothing plays.
    this.owner.waitCount = 0;
    // waits for a previous player to stop, at most about 1000 * 10 ms
    while (this.owner.playPending)
    {
      if (this.owner.waitCount > 1000)
        return null;
      try
      {
        Thread.sleep(10L);
        VoiceRecorder localVoiceRecorder = this.owner;
        localVoiceRecorder.waitCount = localVoiceRecorder.waitCount + 1;
      }
      catch (InterruptedException localInterruptedException)
      {
        localInterruptedException.printStackTrace();
      }
    }
    // A handler must already be registered for this playId; message 1 goes to it before the player
    // is created.
    this.owner.playingId = localPlayRequest.playId;
    this.owner.playState = 1;
    ((Handler)this.owner.handlers.get(Integer.valueOf(this.owner.playingId))).obtainMessage(1).sendToTarget();
    this.owner.player = new MultiPlayer(this.owner.playerCallback, 500, 500);
    FileUploader localFileUploader = ESchoolApplication.getStorage();
    String str3 = str1.trim();
    // The cache file name is the text after the last slash, e.g. "/v/a1.aac" is cached as cacheDir
    // + "a1.aac".
    String str4 = str3.substring(1 + str3.lastIndexOf("/"));
    String str5 = this.owner.cacheDir + str4;
    if (new File(str5).exists())
    {
      this.owner.player.playAsync(str5);
    }
    else
    {
      String str2 = localFileUploader.downloadFile(str3, this.owner.cacheDir, str4);
      this.owner.player.playAsync(str2);
    }
    return null;
  }

  protected final Object doInBackground(Object... paramArrayOfObject)
  {
    return play(paramArrayOfObject);
  }
}
