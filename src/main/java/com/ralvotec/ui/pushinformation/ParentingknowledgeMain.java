/*
 * Main screen of the parenting-knowledge feature. Its slip switch shows the stored on/off setting
 * and saves changes through ParentingSlipSwitchListener. The check panel opens the cached session
 * with id "Parentingknowledge", or shows a toast when none is cached.
 */
package com.ralvotec.ui.pushinformation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.service.business.messaging.SessionNavigator;
import com.ralvotec.ui.view.MySlipSwitch;

public class ParentingknowledgeMain extends Activity
{
  MySlipSwitch slipSwitch;

  private void closePage()
  {
    finish();
    overridePendingTransition(R.anim.push_right_out, R.anim.push_right_in);
  }

  @Override
  public void onBackPressed()
  {
    closePage();
  }

  /**
   * Has the android:onClick signature and implements no listener interface; onCreate attaches no
   * click listener. It branches on the id of the clicked view.
   */
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.btn_back:
      closePage();
      break;
    case R.id.checkPanel:
      // Returns null when the cache holds no session with that fixed id, which leads to the toast.
      SessionManagerData localSessionManagerData = ESchoolApplication.cacheManager.getSessionDao().findSessionById("Parentingknowledge");
      if (localSessionManagerData != null) {
        SessionNavigator localSessionNavigator = new SessionNavigator();
        SessionNavigator.openSession(this, localSessionManagerData, true);
      }
      else {
        Toast.makeText(this, "当前没有育儿资讯信息。", Toast.LENGTH_LONG).show();
      }
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);

    setContentView(R.layout.parenting_knowledge_main);
    this.slipSwitch = ((MySlipSwitch)findViewById(R.id.slipswitch));
    this.slipSwitch.setBitmaps(R.drawable.bkg_switch01, R.drawable.bkg_switch01);
    // The initial position is read from the stored setting before the listener is attached.
    this.slipSwitch.setChecked(ESchoolApplication.isParentingKnowledgeOn());
    this.slipSwitch.setSwitchListener(new ParentingSlipSwitchListener(this));
  }
}
