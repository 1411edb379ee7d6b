/*
 * Routes a click on the list screen's back button to the activity's closePage(), which finishes
 * the screen with a slide-right transition.
 */
package com.ralvotec.ui.pushinformation;

import android.view.View;

final class ParentingBackClickListener
  implements View.OnClickListener
{
  final ParentingknowledgeListActivity activity;

  ParentingBackClickListener(ParentingknowledgeListActivity paramParentingknowledgeListActivity)
  {
    this.activity = paramParentingknowledgeListActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.closePage();
  }
}
