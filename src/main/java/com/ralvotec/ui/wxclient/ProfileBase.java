/*
 * Base for profile-editing screens. updateUserInfo stores the user and runs UpdateUserInfoTask,
 * which reports to updateHandler. login runs UpdateRelationTask, which reports to loginHandler.
 * Subclasses supply saveChanges, and the loading dialog is created in onCreate.
 */
package com.ralvotec.ui.wxclient;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.ui.dialog.MessageDialog;

public abstract class ProfileBase extends Activity {
	UserInfo userInfo;

	String hintText = "";
	MessageDialog loadingDialog = null;

	Handler updateHandler = new ProfileUpdateHandler(this);
	private Handler loginHandler = new ProfileSaveHandler(this);

	public final void updateUserInfo(UserInfo user) {
		userInfo = user;
		new UpdateUserInfoTask(this, updateHandler).execute(user);
	}

	public final void login(String identity, String name) {
		(new UpdateRelationTask(this, identity, name, loginHandler)).execute();
	}

	protected abstract void saveChanges(boolean successful);

	/**
	 * Rejects account strings shorter than 6 characters and shows a long toast. For example,
	 * "abc12" (5 characters) returns false and "abc123" returns true. A null argument throws.
	 */
	public final boolean isValidAccount(String num) {
		boolean result = true;
		if (num.length() < 6) {
			Toast.makeText(this, "请输入至少6位的帐号", Toast.LENGTH_LONG).show();
			result = false;
		}
		return result;
	}

	protected void onSaveFinished(boolean successful) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = new MessageDialog(this);
	}
}
