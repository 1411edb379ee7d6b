/*
 * Opens the release-notes screen that matches the signed-in user's type: teachers get Whatsnew_t,
 * and patriarch users get Whatsnew_p. The activity that is started receives an nType extra of 1 in
 * its bundle.
 */
package com.ralvotec.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.UserRole;
import com.ralvotec.ui.Whatsnew_p;
import com.ralvotec.ui.Whatsnew_t;

final class WhatsNewClickListener implements View.OnClickListener{

	final AboutMeView aboutMeView;
	
	WhatsNewClickListener(AboutMeView view) {
		aboutMeView = view;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = null;
		int kf = ESchoolApplication.getUserType();
		UserRole.UserType kfType = UserRole.UserType.teacher;
		if (kf == kfType.getCode()) {
			intent = new Intent(aboutMeView, Whatsnew_t.class);
		}else if (ESchoolApplication.getUserType() == UserRole.UserType.patriarch.getCode()) {
			intent = new Intent(aboutMeView, Whatsnew_p.class);
			
		}
		// For example, when getUserType equals the teacher code, Whatsnew_t is started with nType
		// set to 1.
		Bundle bundle = new Bundle();
		bundle.putInt("nType", 1);
		intent.putExtras(bundle);
		aboutMeView.startActivity(intent);
	}

}
