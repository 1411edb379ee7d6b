package com.ralvotec.ui.pushinformation;

/**
 * Started on a new thread by onMore(); run has no body.
 */
final class ParentingNoOpTask
  implements Runnable
{
  final ParentingknowledgeListActivity activity;

  ParentingNoOpTask(ParentingknowledgeListActivity paramParentingknowledgeListActivity)
  {
    this.activity = paramParentingknowledgeListActivity;
  }

  @Override
  public final void run()
  {
  }
}
