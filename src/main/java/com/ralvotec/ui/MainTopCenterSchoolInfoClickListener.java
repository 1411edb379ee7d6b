/*
 * Click handler in MainTopCenterDialog that starts HomeSchoolInfo, reordering an existing instance
 * to the front rather than creating another, and then finishes the dialog activity itself.
 */
package com.ralvotec.ui;

import android.content.Intent;
import android.view.View;

import com.ralvotec.ui.homepage.HomeSchoolInfo;

final class MainTopCenterSchoolInfoClickListener implements View.OnClickListener {
	final MainTopCenterDialog dialog;
	
	MainTopCenterSchoolInfoClickListener(MainTopCenterDialog maincenterdialog) {
      dialog = maincenterdialog;
    }
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(dialog, HomeSchoolInfo.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        dialog.startActivity(intent);
        dialog.finish();
	}

}
