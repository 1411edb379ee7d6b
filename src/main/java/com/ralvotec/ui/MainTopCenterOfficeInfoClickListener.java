/*
 * Click handler in MainTopCenterDialog that opens OfficeInfo with the reorder-to-front flag, so a
 * running instance is moved forward instead of duplicated, and then finishes the dialog activity.
 */
package com.ralvotec.ui;

import android.content.Intent;
import android.view.View;

import com.ralvotec.ui.homepage.OfficeInfo;

final class MainTopCenterOfficeInfoClickListener implements View.OnClickListener {
	final MainTopCenterDialog dialog;
	
	MainTopCenterOfficeInfoClickListener(MainTopCenterDialog maincenterdialog) {
      dialog = maincenterdialog;
    }
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(dialog, OfficeInfo.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        dialog.startActivity(intent);
        dialog.finish();
	}

}
