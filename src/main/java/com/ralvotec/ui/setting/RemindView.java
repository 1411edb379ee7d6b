/*
 * Reminder settings screen: onCreate shows a slide switch set from ESchoolApplication.isRemindOn
 * and attaches RemindSwitchListener. That listener writes changes back and reads slipSwitch
 * directly, so the field must be assigned before the listener is attached.
 */
package com.ralvotec.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.ui.view.MySlipSwitch;

public class RemindView extends Activity{
	
	MySlipSwitch slipSwitch;
	
	private void exitActivity() {
		finish();
		overridePendingTransition(R.anim.next_in, R.anim.next_out);
	}
	
	/**
	 * Does not call super, so exitActivity alone finishes the screen and applies the exit
	 * animation.
	 */
	@Override
	public void onBackPressed() {
		exitActivity();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_back:
			exitActivity();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remind_view);
		
		slipSwitch = (MySlipSwitch)findViewById(R.id.slip_switch);
		slipSwitch.setBitmaps(R.drawable.switch_bg, R.drawable.switch_bg);
		
		boolean isChecked = ESchoolApplication.isRemindOn();
		slipSwitch.setChecked(isChecked);
		slipSwitch.setSwitchListener(new RemindSwitchListener(this));
	}

}
