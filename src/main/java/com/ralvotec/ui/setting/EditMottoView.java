/*
 * Edits the user's motto (personal signature): onCreate prefills the field from the cached user
 * info, and onClick sends an update request for the typed text on a background task.
 * MottoEditHandler turns the task's progress into dialog and toast updates, and reads mottoEdit
 * and loadingDialog directly, so both must be set in onCreate before any request.
 */
package com.ralvotec.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.UpdateUserData;
import com.ralvotec.data.UserRole;
import com.ralvotec.ui.async.SendRequestTask;
import com.ralvotec.ui.dialog.MessageDialog;

public class EditMottoView extends Activity{
	
	EditText mottoEdit;
	MessageDialog loadingDialog = null;
	
	private Handler handler = new MottoEditHandler(this);

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_back:
			finish();
			overridePendingTransition(R.anim.next_in, R.anim.next_out);
			break;

		case R.id.edit_ok:
			String motto = mottoEdit.getText().toString();
			if (motto != null) {
				ESchoolApplication.getUserType();
				UpdateUserData data = new UpdateUserData(ESchoolApplication.getUserInfo().userId);
				data.user.personalSignature = motto;
				SendRequestTask task = new SendRequestTask(handler);
				task.execute(data);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_motto_view);
		mottoEdit = (EditText)findViewById(R.id.edit_text);
		String motto = ESchoolApplication.getUserInfo().personalSignature;
		
		int userType = ESchoolApplication.getUserType();
		UserRole.UserType kf = UserRole.UserType.patriarch;
		if (userType != kf.getCode()) {
			UserRole.UserType.teacher.getCode();
		}
		
		// A stored literal "null" string, an empty string or a missing value all show an empty
		// field; otherwise the text is shown with the cursor at its end, e.g. "Hi" puts it at
		// index 2.
		if ("null".equals(motto) || "".equals(motto) || (motto == null)) {
			mottoEdit.setText("");
		}
		else {
			mottoEdit.setText(motto);
			int index = motto.length();
			mottoEdit.setSelection(index);
		}
		
		loadingDialog = new MessageDialog(this);
	}
}
