/*
 * Records voice messages into AAC files under cacheDir and plays voice clips back one at a time,
 * each under a play id. startRecord opens the file, shows a volume dialog and runs RecordTask on a
 * new thread, which updates the dialog and reports the finished file. playAudio passes a
 * PlayRequest to PlayTask, PlaybackListener reports player events to the handler registered for
 * that id, and stopPlayer ends the current player via StopPlayerThread. Recording state and
 * elapsed time are static, so every instance shares them.
 */
package com.ralvotec.service.business.messaging;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioRecord;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ralvotec.R;
import com.ralvotec.util.FileUtil;
import com.spoledge.aacdecoder.MultiPlayer;
import com.spoledge.aacdecoder.PlayerCallback;

import java.io.FileOutputStream;
import java.util.HashMap;

public final class VoiceRecorder
{
  /**
   * statePreparing and stateRecording both equal 1, so a check against either matches both phases;
   * stateIdle is 2, and recordState starts there.
   */
  private static int statePreparing = 1;
  static int stateRecording = 1;
  static int recordState = 2;
  /**
   * Milliseconds recorded so far in the current or last recording.
   */
  static int recordElapsed = 0;
  public int playedChunks = 0;
  Handler callbackHandler = null;
  String audioFilePath;
  AudioRecord audioRecord;
  String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "eschoolCache" + "/" + "voice" + "/";
  private Context context;
  Dialog dialog;
  long endTime;
  /**
   * Maps play ids to the handlers that get playback messages; filled by registerHandler.
   */
  HashMap<Integer, Handler> handlers = new HashMap();
  private Runnable recordRunnable = new RecordTask(this);
  boolean recording;
  private Thread recordThread;
  String logTag;
  FileOutputStream outputStream;
  MultiPlayer player = null;
  /**
   * Set while an old player is being stopped for a new request; PlayTask waits until it clears,
   * which resetPlayer does.
   */
  boolean playPending = false;
  PlayerCallback playerCallback = new PlaybackListener(this);
  /**
   * -1 means no current request; set by PlayTask and reset by resetPlayer.
   */
  int playingId = -1;
  /**
   * 0 idle, 1 set by PlayTask before the player starts, 2 once PlaybackListener reports the start.
   */
  int playState = 0;
  long startTime;
  static int stateIdle = 2;
  int waitCount = 0;
  private ImageView volumeImage;
  double volumeLevel = 0.0D;

  public VoiceRecorder(Context paramContext)
  {
    this.context = paramContext;
  }

  // Combines two big-endian bytes into one 16-bit sample.
  static short bytesToShort(byte[] paramArrayOfByte)
  {
    // For {0x01, 0x02} the result is 258; {0xFF, 0xFF} gives -1.
    return (short) (paramArrayOfByte[1] & 0xff | (paramArrayOfByte[0] & 0xff) << 8);
  }

  public final void dismissDialog()
  {
    // Clearing recording makes RecordTask leave its loop after the current buffer and finish the
    // file normally.
    this.recording = false;
    if (this.dialog.isShowing())
      this.dialog.dismiss();
    this.volumeLevel = 0.0D;
  }

  public final void playAudio(int playId, String url)
  {
    if (this.player != null)
    {
      // Requests are dropped while a stop is pending or a request is still starting.
      if ((this.playPending) || (this.playState == 1))
        return;
      // playPending is set before the stop begins, so the new PlayTask waits for resetPlayer
      // instead of overlapping the old player.
      this.playPending = true;
      stopPlayer();
    }
    PlayRequest localPlayRequest = new PlayRequest(this);
    localPlayRequest.url = url;
    localPlayRequest.playId = playId;
    new PlayTask(this).execute(new PlayRequest[] { localPlayRequest });
  }

  public final void registerHandler(int playId, Handler handler)
  {
    this.handlers.put(Integer.valueOf(playId), handler);
  }

  /**
   * Drops the player and clears the pending flag, which releases a PlayTask waiting in its loop.
   */
  public final void resetPlayer()
  {
    this.player = null;
    this.playPending = false;
    this.playingId = -1;
  }

  /**
   * fileName names a file inside cacheDir. callbackHandler receives message 6 with the path and
   * length when recording ends.
   */
  public final void startRecord(Handler callbackHandler, String fileName)
  {
    this.callbackHandler = callbackHandler;
    // Only an idle recorder starts, other states just log. If the folder or file cannot be made,
    // the call returns with the state still idle.
    if (recordState == stateIdle)
    {
      try
      {
        FileUtil.makeDirs(cacheDir);
        this.audioFilePath = (this.cacheDir + fileName);
        this.outputStream = new FileOutputStream(this.audioFilePath);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        return;
      }
      recordState = statePreparing;
      this.dialog = new Dialog(this.context, R.style.volume_dialog_style);
      this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      this.dialog.setContentView(R.layout.volume_dialog);
      this.volumeImage = ((ImageView)this.dialog.findViewById(R.id.dialog_img));
      this.dialog.show();
      // Each recording gets a new Thread, but all share one RecordTask and its handler.
      this.recordThread = new Thread(this.recordRunnable);
      this.recordThread.start();
    }
    else
    {
      Log.d(this.logTag, "startRecord 当前状态: " + recordState);
    }
  }

  public final boolean isPlaying(int playId)
  {
    // True while a player object exists for that id, including while it is still starting.
    return (this.player != null) && (this.playingId == playId);
  }

  // Maps the measured amplitude to one of the volume icons.
  final void updateVolumeIcon()
  {
      // Icons step every 250 from 13200 to 16200, e.g. 14000 falls in 13950 to 14200 and shows
      // v081; anything below 13200 gets the first icon.
      if (volumeLevel < 13200) {
          volumeImage.setImageResource(R.drawable.v041);
      } else if (volumeLevel >= 13200&&volumeLevel < 13450) {
          volumeImage.setImageResource(R.drawable.v051);
      } else if (volumeLevel >= 13450&&volumeLevel < 13700) {
          volumeImage.setImageResource(R.drawable.v061);
      } else if (volumeLevel >= 13700&&volumeLevel < 13950) {
          volumeImage.setImageResource(R.drawable.v071);
      } else if (volumeLevel >= 13950&&volumeLevel < 14200) {
          volumeImage.setImageResource(R.drawable.v081);
      } else if (volumeLevel >= 14200&&volumeLevel < 14450) {
          volumeImage.setImageResource(R.drawable.v091);
      } else if (volumeLevel >= 14450&&volumeLevel < 14700) {
          volumeImage.setImageResource(R.drawable.v101);
      } else if (volumeLevel >= 14700&&volumeLevel < 14950) {
          volumeImage.setImageResource(R.drawable.v111);
      } else if (volumeLevel >= 14950&&volumeLevel < 15200) {
          volumeImage.setImageResource(R.drawable.v121);
      } else if (volumeLevel >= 15200&&volumeLevel< 15450) {
          volumeImage.setImageResource(R.drawable.v131);
      } else if (volumeLevel >= 15450&&volumeLevel < 15700) {
          volumeImage.setImageResource(R.drawable.v141);
      } else if (volumeLevel >= 15700&&volumeLevel < 15950) {
          volumeImage.setImageResource(R.drawable.v151);
      } else if (volumeLevel >= 15950&&volumeLevel < 16200) {
          volumeImage.setImageResource(R.drawable.v161);
      } else if (volumeLevel >= 16200) {
          volumeImage.setImageResource(R.drawable.v171);
      }
  }

  public final void clearHandlers()
  {
    this.handlers.clear();
  }

  public final void stopPlayer()
  {
    new StopPlayerThread(this).start();
  }
}
