/*
 * Collects the class records of every checked row, in row order, into the screen's class list. It
 * returns that list to the caller as a serializable extra with an OK result.
 */
package com.ralvotec.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvotec.datainfo.ClassInfo;

import java.io.Serializable;

final class ClassListSubmitListener implements View.OnClickListener {
	ClassListSubmitListener(ClassListCheckView view) {
		this.view = view;
	}

	final ClassListCheckView view;

	@Override
	public final void onClick(View v) {
		for (int i = 0; i < view.classAdapter.getCount(); i++) {
			// A row counts as checked only when its position has a key in the map.
			if (view.checkedStates.get(i) != null) {
				ClassInfo cls = this.view.classAdapter.getHolder(i).getClassInfo();
				view.allClasses.add(cls);
			}
		}
		Intent intent = new Intent();
		Bundle b = new Bundle();
		b.putSerializable("bundle_key_ui_homework_class_list", (Serializable) view.allClasses);
		intent.putExtras(b);
		view.setResult(Activity.RESULT_OK, intent);
		view.finish();
	}
}
