/*
 * Routes a click on the notice screen's back button to the activity's closePage(), which finishes
 * with a slide-right transition.
 */
package com.ralvotec.ui.pushinformation;

import android.view.View;

final class SchoolBackClickListener
  implements View.OnClickListener
{
  final SchoolNoticeListActivity activity;

  SchoolBackClickListener(SchoolNoticeListActivity paramSchoolNoticeListActivity)
  {
    this.activity = paramSchoolNoticeListActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.closePage();
  }
}
