/*
 * Shows the logout confirmation layout and hands its confirm and cancel buttons to
 * ConfirmYesListener and ConfirmNoListener, each given this activity.
 */
package com.ralvotec.ui.wxclient;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import com.ralvotec.R;

public class LogoutConfirm extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.logout_comfirm_activity);
      
      Button yesButton = (Button)this.findViewById(R.id.btnComfirm);
      Button noButton = (Button)this.findViewById(R.id.btnCancel);
      
      yesButton.setOnClickListener(new ConfirmYesListener(this));
      noButton.setOnClickListener(new ConfirmNoListener(this));
    }
}
