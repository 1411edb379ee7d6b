/*
 * Edits the parent's nickname, mobile number, account and avatar, and lists their students.
 * onCreate fills the fields from the application's user info and enables the account field only
 * while no account change is recorded. Save sends only changed fields through updateUserInfo.
 * saveChanges(true) writes the values into user info and preferences, updates the account store if
 * the account changed, broadcasts "updateUserInfForUI" and exits. Avatar results arrive in
 * onActivityResult: codes 1 and 2 crop a photo and code 3 uploads it via UploadPictureTask. The
 * chat service is bound in onStart and unbound in onDestroy.
 */
package com.ralvotec.ui.wxclient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ralvotec.R;
import com.ralvotec.account.AccountStore;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.datainfo.Student;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.ui.async.UploadPictureTask;
import com.ralvotec.ui.base.NoScrollListView;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.ui.media.ImageUtil;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.ui.takePhotoView;

import java.util.ArrayList;

public class ProfileParent extends ProfileBase {
	StudentListAdapter studentAdapter;
	takePhotoView photoDialog;
	private NoScrollListView studentList;
	private EditText nickEdit;
	private EditText mobileEdit;
	TTImageView avatarView;
	private RelativeLayout avatarContainer;
	private EditText accountEdit;
	private Bitmap avatarBitmap;
	/**
	 * Holds the result of bindService, so onDestroy unbinds only a connection that was actually
	 * bound.
	 */
	private boolean serviceBound = false;
	private ChatServiceConnection serviceConnection = new ChatServiceConnection();
	MessageDialog loadingDialog2 = null;
	private Uri photoUri = null;
	/**
	 * Set in onClick when a valid new account was entered, then read and reset in saveChanges.
	 */
	private boolean accountChanged = false;
	Handler uploadHandler = new ProfileParentHandler(this);
	View.OnClickListener avatarClickListener = new ProfileParentPhotoListener(
			this);

	private void exitPage() {
		this.finish();
		this.overridePendingTransition(R.anim.push_right_out, R.anim.push_right_in);
	}

	/**
	 * When the user info has no student list, nothing is attached and studentAdapter stays null.
	 * In that case onResume does not reload.
	 */
	private void loadStudents() {
		ArrayList<StudentItem> students = new ArrayList<StudentItem>();

		if (ESchoolApplication.getUserInfo().students != null) {
			for (Student student : ESchoolApplication.getUserInfo().students) {
				StudentItem item = new StudentItem(this);
				item.studentId = student.userId;
				item.imageUrl = student.userIcon;
				item.name = student.userNick;
				students.add(item);
			}
			studentAdapter = new StudentListAdapter(this, this, students);
			studentList.setAdapter(studentAdapter);
		}
	}

	@Override
	protected final void saveChanges(boolean successful) {
		// Nothing is written when successful is false, and the page stays open.
		if (successful) {
			// update from local value
			ESchoolApplication.getUserInfo().userNick = nickEdit
					.getText().toString();
			ESchoolApplication.getUserInfo().userMobile = mobileEdit
					.getText().toString();

			SharedPreferences.Editor editor = ESchoolApplication.prefs
					.edit();

			editor.putString("user_nick", nickEdit.getText().toString());
			editor.putString("mobile_number", mobileEdit.getText().toString());

			// The flag is reset before the account is written, so one save applies the account
			// change at most once.
			if (this.accountChanged) {
				this.accountChanged = false;
				editor.putString("user_account", accountEdit.getText()
						.toString());
				// 1.update local account db
				ESchoolApplication.markAccountLocalChanged();
				// The old account is read from user info here, before setUserAccount replaces it
				// below. Reversing the two steps would pass the new account as both old and new.
				AccountStore
						.updateAccount(this, ESchoolApplication.getUserInfo().userAccount, accountEdit
								.getText().toString());
				// 2.update application
				ESchoolApplication.setUserAccount(accountEdit.getText()
						.toString());

			}

			// commit writes the preferences synchronously, so they are stored before the broadcast
			// and exit.
			editor.commit();

			this.sendBroadcast(new Intent("updateUserInfForUI"));
			
			exitPage();

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// Code 1 takes the file held by photoDialog. Without the dialog, the URI is null,
				// the failure toast is shown and nothing is cropped.
				Uri uri = photoDialog != null ? Uri.fromFile(photoDialog.getPhotoFile()) : null;
				if (uri != null) {
					this.photoUri = Uri.parse(ImageUtil.cropPhoto(this,
							uri));
				} else {
					if (photoDialog != null)
						photoDialog.dismiss();
					ToastUtil.showToast(this, "本地保存图片失败！");
				}
				break;
			case 2:
				// Code 2 crops the URI returned in the result data.
				this.photoUri = Uri.parse(ImageUtil.cropPhoto(this,
						data.getData()));
				break;
			case 3:
				if (photoDialog != null && photoDialog.isShowing()) {
					photoDialog.dismiss();
				}

				// If no crop URI was kept from code 1 or 2, the result data's URI is used instead.
				if (photoUri == null) {
					photoUri = data.getData();
				}
				if (photoUri != null) {
					Bitmap bitmap = ImageUtil.loadBitmap(
							(Context) this, photoUri);

					// The bitmap is stored even when loading returned null. An upload starts only
					// for a non-null bitmap.
					this.avatarBitmap = bitmap;
					if (bitmap != null) {
						UploadPictureTask task = new UploadPictureTask(
								ESchoolApplication.getUserInfo().userId,
								uploadHandler);
						task.execute(new Bitmap[] { bitmap });
					}

				} else {
					ToastUtil.showToast(this, "获取相片失败");
				}
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		this.exitPage();
	}

	public void onClick(View view) {
		
		if (view.getId() == R.id.btn_save) {
			final UserInfo user = new UserInfo();

			user.userId = ESchoolApplication.getUserInfo().userId;
			// Each field that matches the current value is set to null to mean "unchanged". For
			// example, an unchanged nickname and a mobile number changed from 123 to 456 give
			// userNick null and userMobile "456".
			user.userNick = nickEdit.getText().toString()
					.equals(ESchoolApplication.getUserInfo().userNick) ? null
					: nickEdit.getText().toString();
			user.userMobile = mobileEdit
					.getText()
					.toString()
					.equals(ESchoolApplication.getUserInfo().userMobile) ? null
					: mobileEdit.getText().toString();
			user.userAccount = null;
			this.accountChanged = false;
			// A changed account shorter than 6 characters aborts the save here. The toast from
			// isValidAccount is the only feedback, and no field is sent.
			if (!ESchoolApplication.getUserInfo().userAccount.equals(accountEdit
					.getText().toString())) {
				if (this.isValidAccount(accountEdit.getText().toString())) {
					this.accountChanged = true;
					user.userAccount = accountEdit.getText().toString();
				} else {
					return;
				}
			}

			// When nothing changed, the page closes without a server request.
			if (user.userNick == null && user.userMobile == null
					&& user.userAccount == null) {
				exitPage();
			} else {
				updateUserInfo(user);
			}
		} else if ((view.getId() == R.id.btn_back)) {
			exitPage();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_personal_data_patriarch_activity);
		loadingDialog2 = new MessageDialog(this);
		
		avatarView = (TTImageView) findViewById(R.id.avatar);
		avatarContainer = (RelativeLayout) findViewById(R.id.layout1);
		avatarContainer.setOnClickListener(avatarClickListener);
		nickEdit = (EditText) findViewById(R.id.name);
		mobileEdit = (EditText) findViewById(R.id.mobile);
		accountEdit = (EditText) findViewById(R.id.account);
		studentList = (NoScrollListView) findViewById(R.id.studentList);
		studentList
				.setOnItemClickListener(new ProfileParentItemClickListener(this));

		// When the avatar is not yet cached, the default icon is shown until loadImage supplies
		// the real picture.
		if (!ImageCache.getInstance().isCached(
				ESchoolApplication.getUserInfo().userIcon)) {
			Bitmap avatarBitmap = ImageUtil.decodeRaw(this.getResources(), R.drawable.default_icon);
			avatarView.setImageBitmap(avatarBitmap);
		}
		avatarView.loadImage(ESchoolApplication.getUserInfo().userIcon);
		nickEdit.setText(ESchoolApplication.getUserInfo().userNick);
		mobileEdit.setText(ESchoolApplication.getUserInfo().userMobile);
		accountEdit.setText(ESchoolApplication.getUserInfo().userAccount);

		loadStudents();

		boolean fromServer = Boolean
				.valueOf(ESchoolApplication.getUserInfo().modifyAccountFlag);
		boolean fromLocal = ESchoolApplication.isAccountLocalChanged();

		// The account can be edited only while neither the server flag nor the local marker (set
		// through markAccountLocalChanged in saveChanges) is set. Otherwise the field is disabled
		// and shown in grey.
		if (!fromServer && !fromLocal) {
			accountEdit.setEnabled(true);
			accountEdit.setTextColor(this.getResources().getColor(R.color.blue_edit));
		} else {
			accountEdit.setEnabled(false);
			accountEdit.setTextColor((int) 0xff4d4d4d);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (serviceBound) {
			this.unbindService(serviceConnection);
			serviceBound = false;
		}
	}

	@Override
	protected void onResume() {
		// Students are reloaded on resume only after an earlier load has created the adapter.
		if (studentAdapter != null) {
			this.loadStudents();
		}

		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The guard binds the service once per start and keeps the result for onDestroy.
		if (!serviceBound) {
			serviceBound = bindService(ESchoolApplication.serviceIntent,
					serviceConnection, Context.BIND_AUTO_CREATE);
		}
	}

}
