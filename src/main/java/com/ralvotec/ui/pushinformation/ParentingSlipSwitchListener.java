/*
 * Stores the parenting-knowledge on/off state through ESchoolApplication when the user flips the
 * switch, then sets the main screen's switch view to the same value.
 */
package com.ralvotec.ui.pushinformation;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.ui.view.SwitchListener;

final class ParentingSlipSwitchListener
  implements SwitchListener
{
  final ParentingknowledgeMain activity;

  ParentingSlipSwitchListener(ParentingknowledgeMain paramParentingknowledgeMain)
  {
    this.activity = paramParentingknowledgeMain;
  }

  @Override
  public final void onSwitchChanged(boolean paramBoolean)
  {
    ESchoolApplication.setParentingKnowledgeOn(paramBoolean);
    this.activity.slipSwitch.updateChecked(paramBoolean);
  }
}
