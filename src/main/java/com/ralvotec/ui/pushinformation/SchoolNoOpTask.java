package com.ralvotec.ui.pushinformation;

/**
 * Started on a new thread by onMore(); run has no body.
 */
final class SchoolNoOpTask
  implements Runnable
{
  final SchoolNoticeListActivity activity;

  SchoolNoOpTask(SchoolNoticeListActivity paramSchoolNoticeListActivity)
  {
    this.activity = paramSchoolNoticeListActivity;
  }

  @Override
  public final void run()
  {
  }
}
