/*
 * Edits the signed-in teacher's own profile: name, motto, mobile, birthday, account name and
 * avatar, all read from and written back to the application's UserInfo. onClick compares each
 * field with UserInfo and passes only changed ones to updateUserInfo. When saveChanges is told the
 * save succeeded, it copies the values into UserInfo and SharedPreferences, moves the account in
 * AccountStore if it changed, broadcasts updateUserInfForUI and exits. The avatar goes from camera
 * or gallery to a crop, then is uploaded on request code 3 through handler. Results 5 and 6 fill
 * the motto and name, and the account field locks after a change.
 */
package com.ralvotec.ui.wxclient;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.account.AccountStore;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.ui.async.UploadPictureTask;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.ui.media.ImageUtil;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.ui.takePhotoView;
import com.ralvotec.util.DateTimeHelper;

import java.util.Date;

public class ProfileTeacher extends ProfileBase {
  private static final String TAG = ProfileTeacher.class.getSimpleName();
  private EditText nameEdit, mottoEdit, mobileEdit, accountEdit;
  private TextView dutyView;
  TTImageView avatarView;
  TextView birthdayView;
  private RelativeLayout headerLayout;
  takePhotoView photoPicker;
  private Bitmap avatarBitmap;
  private boolean serviceBound = false;
  private ChatServiceConnection serviceConnection = new ChatServiceConnection();
  MessageDialog busyDialog = null;
  private Uri photoUri = null;
  /**
   * Set in onClick only after isValidAccount accepts a new account; saveChanges reads it and
   * clears it.
   */
  private boolean accountChanged = false;
  /**
   * Receives the upload result from UploadPictureTask.
   */
  Handler handler = new ProfileTeacherHandler(this);
  /* 七牛服务器端上传参数 */
  /* 图片空间 */
  public static String bucketName = "example-bucket";
  /* 访问空间的domain */
  public static String bucketDomain = bucketName + ".qiniudn.com";
  /**
   * Static application context set in onCreate; because it is the application context, it does not
   * hold on to this activity.
   */
  public static Context appContext;
  public String uploadToken = "YOUR_QINIU_UPLOAD_TOKEN";

  private void exitWithTransition() {
    finish();
    overridePendingTransition(R.anim.push_dowm_in, R.anim.push_down_out);
  }

  @Override
  protected final void saveChanges(boolean saveSuccessOrNot) {
    // Nothing is written and the screen stays open when the save failed, so the user keeps the
    // edits.
    if (saveSuccessOrNot) {
      ESchoolApplication.getUserInfo().userNick = nameEdit.getText()
          .toString();
      ESchoolApplication.getUserInfo().personalSignature = mottoEdit.getText()
          .toString();
      ESchoolApplication.getUserInfo().userMobile = mobileEdit.getText()
          .toString();
      ESchoolApplication.getUserInfo().birthday = birthdayView.getText()
          .toString();
      // The same values are mirrored into the app's SharedPreferences under fixed keys, and commit
      // at the end writes them in one synchronous step.
      SharedPreferences.Editor editPrefs = ESchoolApplication.prefs.edit();
      editPrefs.putString("user_nick", nameEdit.getText().toString());
      editPrefs.putString("user_personal_signature", mottoEdit.getText()
          .toString());
      editPrefs
          .putString("mobile_number", mobileEdit.getText().toString());
      editPrefs.putString("user_birthday", birthdayView.getText().toString());
      // The flag is cleared first, then the local-change mark is set, which onCreate reads to lock
      // the field. AccountStore is then given the old and new account before setUserAccount
      // replaces it, because the old name is read from UserInfo.
      if (accountChanged) {
        accountChanged = false;
        editPrefs
            .putString("user_account", accountEdit.getText().toString());//如果更改，覆盖SharedPreferences
        ESchoolApplication.markAccountLocalChanged();
        AccountStore.updateAccount(this,
            ESchoolApplication.getUserInfo().userAccount, accountEdit
                .getText().toString());
        ESchoolApplication.setUserAccount(accountEdit.getText()
            .toString());
      }
      editPrefs.commit();

      // Receivers of updateUserInfForUI can refresh their user display before this screen closes.
      Intent broadIntent = new Intent("updateUserInfForUI");
      sendBroadcast(broadIntent);
      exitWithTransition();
    }

  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results are ignored, leaving photoUri and the fields unchanged.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
      case 1: { // photo taken with the camera
        Uri uri = photoPicker != null ? Uri.fromFile(photoPicker.getPhotoFile()) : null;
        if (uri != null) {
          photoUri = Uri.parse(ImageUtil.cropPhoto(this, uri));
        } else {
          if (photoPicker != null)
            photoPicker.dismiss();
          ToastUtil.showToast(this, "本地保存图片失败！");
        }

        break;
      }
      case 2: { // photo picked from the gallery
        Uri uri = data.getData();
        String path = ImageUtil.cropPhoto(this, uri);

        photoUri = Uri.parse(path);
        break;
      }
      // Requests 5 and 6 return a motto and a teacher name in the result extras; these fill the
      // edit fields only, and nothing is saved until the save button.
      case 5: {
        String motto = data.getExtras().getString(
            "bundle_key_ui_motto");
        mottoEdit.setText(motto);
        break;
      }
      case 6: {
        String teacherName = data.getExtras().getString(
            "bundle_key_ui_teacher_name");
        nameEdit.setText(teacherName);
        break;
      }
      case 3: { // cropped photo ready for upload
        if (photoPicker != null && photoPicker.isShowing()) {
          photoPicker.dismiss();
        }
        // Falls back to the result intent's URI when no crop path was stored by request 1 or 2.
        if (photoUri == null) {
          photoUri = data.getData();
        }

        if (photoUri != null) {
          avatarBitmap = ImageUtil.loadBitmap(ImageUtil.getImagePath(this,
              photoUri));
          if (avatarBitmap != null) {
            // The avatar is uploaded under the signed-in user's id, and a bitmap that fails to
            // decode skips the upload.
            new UploadPictureTask(ESchoolApplication.getUserInfo().userId,
                handler).execute(new Bitmap[] { avatarBitmap });
          }
        } else {
          ToastUtil.showToast(this, "获取相片失败");
        }
        break;
      }
      }
    }

  }

  @Override
  public void onBackPressed() {
    exitWithTransition();
  }

  public void onClick(View view) {
    switch (view.getId()) {
    case R.id.benefit_back:
      exitWithTransition();
      break;
    case R.id.benefit_save:

      // 取出所有用户配置信息，刷新到服务器
      UserInfo update = new UserInfo();
      update.userId = ESchoolApplication.getUserInfo().userId;
      // Each unchanged field stays null, so updateUserInfo receives only the differences; an
      // edited mobile alone sends just userMobile.
      if (nameEdit.getText().toString()
          .equals(ESchoolApplication.getUserInfo().userNick)) {
        update.userNick = null;
      } else {
        update.userNick = nameEdit.getText().toString();
      }
      if (mobileEdit.getText().toString()
          .equals(ESchoolApplication.getUserInfo().userMobile)) {
        update.userMobile = null;
      } else {
        update.userMobile = mobileEdit.getText().toString();
      }
      if (mottoEdit.getText().toString()
          .equals(ESchoolApplication.getUserInfo().personalSignature)) {
        update.personalSignature = null;
      } else {
        update.personalSignature = mottoEdit.getText().toString();
      }
      // Only the date part before the first space of the stored birthday is compared with the
      // picked date.
      if (ESchoolApplication.getUserInfo().birthday != null) {
        int index = ESchoolApplication.getUserInfo().birthday
            .indexOf(" ");
        String tempTeacherBirthday = index > 0 ? ESchoolApplication
            .getUserInfo().birthday.substring(0, index)
            : ESchoolApplication.getUserInfo().birthday;
        if (!birthdayView.getText().toString()
            .equals(tempTeacherBirthday)) {
          update.birthday = birthdayView.getText().toString();
        } else {
          update.birthday = null;
        }
      } else if (birthdayView.getText().toString().length() > 0) {
        update.birthday = birthdayView.getText().toString();
      }

      // Reset on every save so that a flag from an earlier attempt does not carry into this one.
      accountChanged = false;
      if (!ESchoolApplication.getUserInfo().userAccount.equals(accountEdit
          .getText().toString())) {
        // A new account that fails isValidAccount aborts the whole save: no update is sent and the
        // screen stays open.
        if (isValidAccount(accountEdit.getText().toString())) {
          update.userAccount = accountEdit.getText().toString();
          accountChanged = true;
        } else {
          return;
        }
      } else {
        update.userAccount = null;
      }

      // Any of the five fields changing triggers the update; with none changed the screen just
      // closes.
      if (update.userNick != null || update.userMobile != null
          || update.personalSignature != null || update.birthday != null
          || update.userAccount != null) {
        updateUserInfo(update);
      } else {
        exitWithTransition();
      }
      break;
    default:
      break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.profile_teacher);

    appContext = getApplicationContext();

    busyDialog = new MessageDialog(this);
    avatarView = (TTImageView) findViewById(R.id.avatar);
    headerLayout = (RelativeLayout) findViewById(R.id.benefit_frame);
    // Clicks on the header frame open the photo picker listener built with this activity.
    headerLayout.setOnClickListener(headerClickListener);

    nameEdit = (EditText) findViewById(R.id.nick);
    mottoEdit = (EditText) findViewById(R.id.signature);
    birthdayView = (TextView) findViewById(R.id.birthday_text);
    mobileEdit = (EditText) findViewById(R.id.mobile);
    dutyView = (TextView) findViewById(R.id.subject_text);
    accountEdit = (EditText) findViewById(R.id.account);

    if (!ImageCache.getInstance().isCached(
        ESchoolApplication.getUserInfo().userIcon)) {
      Bitmap image = ImageUtil.decodeRaw(getResources(), R.drawable.default_avatar);
      avatarView.setImageBitmap(image);
    }
    avatarView.loadImage(ESchoolApplication.getUserInfo().userIcon);
    nameEdit.setText(ESchoolApplication.getUserInfo().userNick);
    String personalSignature = ESchoolApplication.getUserInfo().personalSignature;
    // The literal text "null" is treated like a missing motto and shown as empty.
    if (personalSignature == null || "null".equals(personalSignature)
        || "".equals(personalSignature)) {
      mottoEdit.setText("");
    } else {
      mottoEdit.setText(personalSignature);
    }
    birthdayView.setOnClickListener(birthdayClickListener);
    try {
      String tempBirthday = ESchoolApplication.getUserInfo().birthday;
      Log.d(TAG, "tempBirthday=" + tempBirthday);
      // Only the first ten characters, the yyyy-MM-dd part, are shown; a shorter value leaves the
      // view empty, and any exception is logged.
      if ((tempBirthday != null) && (tempBirthday.length() >= 10)) {
        birthdayView.setText(tempBirthday.substring(0, 10));
      }
    } catch (Exception e) {
      Log.e(TAG, "can't get birthday.", e);
    }
    mobileEdit.setText(ESchoolApplication.getUserInfo().userMobile);
    dutyView.setText(ESchoolApplication.getUserInfo().getTeacherDutys());
    //点击“账号设置”的输入框,显示老师已经有的“老师账号名称”,并显示出来
    accountEdit.setText(ESchoolApplication.getUserInfo().userAccount);
    // Either the flag from UserInfo or an earlier local change locks the account field, disabling
    // and greying it so it cannot be edited here again.
    boolean modifyAccountFlag = Boolean
        .valueOf(ESchoolApplication.getUserInfo().modifyAccountFlag);
    boolean accountModified = ESchoolApplication.isAccountLocalChanged();

    if (modifyAccountFlag || accountModified) {
      accountEdit.setEnabled(false);
      accountEdit.setTextColor(0xFF4D4D4D);
    } else {
      accountEdit.setEnabled(true);
      accountEdit.setTextColor(getResources().getColor(
          R.color.text_black));
    }

  }

  @Override
  protected Dialog onCreateDialog(int id) {
    Dialog dialog = null;
    switch (id) {
    case 1:
      String birthdayStr = birthdayView.getText().toString();
      // An empty birthday opens the picker at today.
      if ("".equals(birthdayStr)) {
        Date date = DateTimeHelper.now();
        birthdayStr = DateTimeHelper.dashDateFormat.format(date);
      }
      // Year, month and day come from fixed positions of the yyyy-MM-dd text, with the month
      // lowered by one because DatePickerDialog counts from 0.
      int year = Integer.parseInt(birthdayStr.substring(0, 4));
      int month = Integer.parseInt(birthdayStr.substring(5, 7)) - 1; // use
                                                                     // the
                                                                     // value
                                                                     // to
                                                                     // set
                                                                     // the
                                                                     // default
                                                                     // date
                                                                     // showed.
      int day = Integer.parseInt(birthdayStr.substring(8, 10));
      dialog = new DatePickerDialog(this, dateSetListener, year, month, day);
      break;
    default:
      break;
    }
    return dialog;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Unbinds only when onStart's bind succeeded, so each successful bindService is matched by one
    // unbindService.
    if (serviceBound) {
      unbindService(serviceConnection);
      serviceBound = false;
    }
  }

  @Override
  protected void onStart() {
    super.onStart();

    // BIND_AUTO_CREATE creates the service if needed; a failed bind leaves serviceBound false for
    // a retry on the next onStart.
    if (!serviceBound) {
      serviceBound = bindService(ESchoolApplication.serviceIntent,
          serviceConnection, Context.BIND_AUTO_CREATE);
    }
  }

  View.OnClickListener headerClickListener = new ProfileTeacherPhotoListener(
      this);

  View.OnClickListener birthdayClickListener = new ProfileTeacherDialogListener(
      this);

  /**
   * Passed to the DatePickerDialog built for dialog id 1.
   */
  private DatePickerDialog.OnDateSetListener dateSetListener = new ProfileTeacherDateListener(
      this);

  private boolean uploadPending = false;
}
