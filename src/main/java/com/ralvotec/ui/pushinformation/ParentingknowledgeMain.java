package com.ralvotec.ui.pushinformation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.service.business.messaging.SessionNavigator;
import com.ralvotec.ui.view.MySlipSwitch;

public class ParentingknowledgeMain extends Activity
{
  MySlipSwitch slipSwitch;

  /**
   * Uses the same transition pair as closePage in the list activities.
   */
  private void closePage()
  {
    finish();
    overridePendingTransition(2130968588, 2130968586);
  }

  @Override
  public void onBackPressed()
  {
    closePage();
  }

  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    // Same view id that the list activities bind to closePage.
    case 2131099718:
      closePage();
      break;
    case 2131100098:
      // Looks up the session stored under "Parentingknowledge". If there is none, a long toast is
      // shown instead of opening a screen.
      SessionManagerData localSessionManagerData = ESchoolApplication.cacheManager.getSessionDao().findSessionById("Parentingknowledge");
      if (localSessionManagerData != null) {
        SessionNavigator localSessionNavigator = new SessionNavigator();
        SessionNavigator.openSession(this, localSessionManagerData, true);
      }
      else {
        Toast.makeText(this, "当前没有育儿资讯信息。", 1).show();
      }
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);

    setContentView(2130903162);
    this.slipSwitch = ((MySlipSwitch)findViewById(2131100099));
    this.slipSwitch.setBitmaps(2130837664, 2130837664);
    // The initial state comes from the stored setting; the listener writes changes back to it.
    this.slipSwitch.setChecked(ESchoolApplication.isParentingKnowledgeOn());
    this.slipSwitch.setSwitchListener(new ParentingSlipSwitchListener(this));
  }
}
