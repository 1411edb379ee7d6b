package com.ralvotec.ui.wxclient;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

/**
 * Logout confirmation screen. The yes and no buttons each get their own listener bound to this
 * activity.
 */
public class LogoutConfirm extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2130903134);
      
      Button yesButton = (Button)this.findViewById(2131099982);
      Button noButton = (Button)this.findViewById(2131099983);
      
      yesButton.setOnClickListener(new ConfirmYesListener(this));
      noButton.setOnClickListener(new ConfirmNoListener(this));
    }
}
