/*
 * Reacts to changes of the reminder switch: it passes the new state to
 * ESchoolApplication.setRemindOn, then redraws the switch as checked or unchecked.
 */
package com.ralvotec.ui.setting;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.ui.view.SwitchListener;

final class RemindSwitchListener implements SwitchListener{

	final RemindView remindView;
	
	RemindSwitchListener(RemindView view) {
		remindView = view;
	}
	
	@Override
	public final void onSwitchChanged(boolean isCheck) {
		ESchoolApplication.setRemindOn(isCheck);
		remindView.slipSwitch.updateChecked(isCheck);
	}

}
