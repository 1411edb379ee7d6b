/*
 * Closes the class selection screen on cancel with the close animation pair, returning no
 * selection from here.
 */
package com.ralvotec.ui;

import com.ralvotec.R;

import android.view.View;

final class ClassListCancelListener implements View.OnClickListener {
  
	ClassListCancelListener(ClassListCheckView view) {
		this.view = view;
	}
  
	final ClassListCheckView view;

	@Override
	public final void onClick(View v) { 
		view.finish(); 
		view.overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
	}
}
