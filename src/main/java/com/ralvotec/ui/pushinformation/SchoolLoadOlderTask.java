/*
 * Runs on a background thread after a pull-to-refresh and sleeps half a second. It then posts work
 * to the activity's handler, which prepends older notices and signals that the refresh is done.
 */
package com.ralvotec.ui.pushinformation;

final class SchoolLoadOlderTask
  implements Runnable
{
  final SchoolNoticeListActivity activity;

  SchoolLoadOlderTask(SchoolNoticeListActivity paramSchoolNoticeListActivity)
  {
    this.activity = paramSchoolNoticeListActivity;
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
    // Posting moves the list change onto the handler's thread.
    this.activity.messageHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        SchoolLoadOlderTask.this.activity.loadOlderMessages();
        // Code 1 makes the handler redraw the adapter and end the pull-down animation.
        SchoolLoadOlderTask.this.activity.messageHandler.obtainMessage(1).sendToTarget();
      }
    });
  }
}
