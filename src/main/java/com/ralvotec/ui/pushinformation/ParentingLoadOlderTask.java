/*
 * Runs on a background thread after a pull-to-refresh and sleeps half a second. It then posts work
 * to the activity's handler, which prepends older messages and signals that the refresh is done.
 */
package com.ralvotec.ui.pushinformation;

final class ParentingLoadOlderTask
  implements Runnable
{
  final ParentingknowledgeListActivity activity;

  ParentingLoadOlderTask(ParentingknowledgeListActivity paramParentingknowledgeListActivity)
  {
    this.activity = paramParentingknowledgeListActivity;
  }

  @Override
  public final void run()
  {
    try
    {
      Thread.sleep(500L);
    } catch (InterruptedException localInterruptedException) {
      localInterruptedException.printStackTrace();
    }
    // Posting moves the list change onto the handler's thread, away from this worker thread.
    this.activity.messageHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        ParentingLoadOlderTask.this.activity.loadOlderMessages();
        // Code 1 makes the handler redraw the adapter and end the pull-down animation.
        ParentingLoadOlderTask.this.activity.messageHandler.obtainMessage(1).sendToTarget();
      }
    });
  }
}
