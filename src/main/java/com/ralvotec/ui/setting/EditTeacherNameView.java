/*
 * Edits the user's nickname: the field is prefilled from the cached user info, and the ok action
 * sends an update request that carries only the new nick on a background task.
 * TeacherNameEditHandler turns the task's progress into dialog, toast and result updates.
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
import com.ralvotec.ui.async.SendRequestTask;
import com.ralvotec.ui.dialog.MessageDialog;

public class EditTeacherNameView extends Activity{
	
	EditText nameEdit;
	MessageDialog loadingDialog = null;
	
	/**
	 * Created together with this activity, so it is bound to the looper of the thread that
	 * constructs the activity, where it may touch views.
	 */
	private Handler handler = new TeacherNameEditHandler(this);

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_back:
			finish();
			overridePendingTransition(R.anim.next_in, R.anim.next_out);
			break;
			
		case R.id.edit_ok:
			String name = nameEdit.getText().toString();
			if (name != null) {
				UpdateUserData data = new UpdateUserData(ESchoolApplication.getUserInfo().userId);
				data.user.userNick = name;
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
		setContentView(R.layout.edit_teacher_name_view);
		nameEdit = (EditText)findViewById(R.id.edit_text);
		String teacherName = ESchoolApplication.getUserInfo().userNick;
		// Literal "null", an empty string and null all yield an empty field; any other name is
		// shown with the cursor placed after its last character.
		if ("null".equals(teacherName) || "".equals(teacherName) || (teacherName == null)) {
			nameEdit.setText("");
		}
		else {
			nameEdit.setText(teacherName);
			int index = teacherName.length();
			nameEdit.setSelection(index);
		}
		
		loadingDialog = new MessageDialog(this);
	}

}
