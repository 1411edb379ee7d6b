/*
 * Edits one student's profile: nickname, signature, birthday, avatar and the student's relation to
 * the parent. onCreate reads the id from the KEY_STUDENT_ID extra, finds the Student in the
 * application's UserInfo and fills the views. Helper listener objects built with this activity
 * open the photo picker, date dialog and relation dialog. On save, onClick passes only changed
 * text fields to updateUserInfo, and saveChanges writes them to MessageStore. A changed relation
 * goes through login, and onSaveFinished stores it on success. A new avatar goes from camera or
 * gallery to a crop, then is uploaded on request code 3, with results reported to handler.
 */
package com.ralvotec.ui.wxclient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.datainfo.Student;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.async.UploadPictureTask;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.ui.media.ImageUtil;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.ui.takePhotoView;
import com.ralvotec.util.DateTimeHelper;

import java.util.Date;

public class ProfileStudent extends ProfileBase {
  /**
   * Id from the launching intent; it is also the upload target for the avatar and the argument
   * passed to login.
   */
  String studentId;
  private Student student;
  private EditText nickEdit, signatureEdit;
  TextView relationView;
  TTImageView avatarView;
  TextView birthdayView;
  private RelativeLayout headerLayout;
  takePhotoView photoPicker;
  private Bitmap avatarBitmap;

  /**
   * Records whether bindService succeeded, so onDestroy unbinds only a connection that was really
   * bound and onStart retries while it is false.
   */
  private boolean serviceBound = false;
  private ChatServiceConnection serviceConnection = new ChatServiceConnection();
  MessageDialog busyDialog = null;
  /**
   * Path of the crop output set by request codes 1 and 2 and read by request 3, which falls back
   * to the result intent's data when it is still null.
   */
  private Uri photoUri = null;
  /**
   * Computed in onClick by comparing the relation text with the stored relation; saveChanges uses
   * it to choose between login and exiting, and onSaveFinished clears it.
   */
  private boolean relationChanged = false;

  private void exitWithTransition() {
    // overridePendingTransition follows finish so that the push-down pair replaces the default
    // closing animation.
    finish();
    overridePendingTransition(R.anim.push_dowm_in, R.anim.push_down_out);
  }

  // Lets the user pick the student's relation to the parent
  static void showRelationDialog(ProfileStudent activity) {
    // The same array backs the dialog items and is handed to the choice listener, so any edit to
    // these labels reaches both.
    String[] relations = { "家长", "爸爸", "妈妈", "爷爷", "奶奶", "舅叔",
        "姑姨", "哥哥", "姐姐" };
    new AlertDialog.Builder(activity).setTitle("请选择家长关系")
        .setItems(relations, new ProfileStudentChoiceListener(activity, relations))
        .setCancelable(true).show();
  }

  @Override
  protected final void saveChanges(boolean saveSuccessOrNot) {
    // The in-memory Student is updated first, so it matches what MessageStore is then given.
    student.userNick = nickEdit.getText().toString();
    student.personalSignature = signatureEdit.getText().toString();
    student.birthday = birthdayView.getText().toString();
    MessageStore.updateProfile(student.userId, student.userNick,
        student.personalSignature, student.birthday);
    // Exit
    if (relationChanged) {
      // When the relation is pending, the screen stays open here and login carries the new
      // relation; onSaveFinished closes the screen if it reports success.
      login(studentId, relationView.getText().toString());
    } else {
      exitWithTransition();
    }
  }

  @Override
  protected final void onSaveFinished(boolean success) {
    // Reset whatever the outcome; onClick computes it again on the next save.
    relationChanged = false;

    if (success) {
      // Only a successful save writes the new relation to the Student and MessageStore and closes
      // the screen; on failure the old relation stays stored and the screen stays open.
      student.relation = relationView.getText().toString();
      MessageStore.updateRelation(studentId, relationView.getText().toString());
      exitWithTransition();
    }
    super.onSaveFinished(success);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results are ignored, so photoUri keeps any earlier value.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
      case 1: { // photo taken with the camera
        // The camera writes to the picker's photo file; without a picker there is no file to crop,
        // so the error branch runs.
        Uri uri = photoPicker != null ? Uri.fromFile(photoPicker.getPhotoFile()) : null;
        if (uri != null) {
          // The returned crop path is kept so request 3 can load the cropped image from it.
          photoUri = Uri.parse(ImageUtil.cropPhoto(this, uri));
        } else {
          if (photoPicker != null)
            photoPicker.dismiss();
          ToastUtil.showToast(this, "本地保存图片失败！");
        }
      }
        break;
      case 2: { // photo picked from the gallery
        Uri uri = data.getData();
        String path = ImageUtil.cropPhoto(this, uri);
        photoUri = Uri.parse(path);
      }
        break;
      case 3: { // cropped photo ready for upload
        if (photoPicker != null && photoPicker.isShowing()) {
          photoPicker.dismiss();
        }
        // Falls back to the URI in the result intent when no crop path was recorded.
        if (photoUri == null) {
          photoUri = data.getData();
        }

        if (photoUri != null) {
          // The URI is resolved to a file path and decoded; if decoding gives null the upload is
          // skipped without any message.
          avatarBitmap = ImageUtil.loadBitmap(ImageUtil.getImagePath(this,
              photoUri));
          if (avatarBitmap != null) {
            new UploadPictureTask(studentId, handler).execute(new Bitmap[] { avatarBitmap });
          }
        } else {
          ToastUtil.showToast(this, "获取相片失败");
        }
      }
        break;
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
      update.userId = student.userId;
      // Each unchanged field is left null and each changed one is set, so the update carries only
      // differences; for example an edited signature with an untouched nick gives userNick null
      // and personalSignature set.
      if (nickEdit.getText().toString().equals(student.userNick)) {
        update.userNick = null;
      } else {
        update.userNick = nickEdit.getText().toString();
      }
      if (signatureEdit.getText().toString()
          .equals(student.personalSignature)) {
        update.personalSignature = null;
      } else {
        update.personalSignature = signatureEdit.getText().toString();
      }
      // The stored birthday may carry a time after a space, so only the part before the first
      // space is compared with the view's date text.
      if (student.birthday != null) {
        int index = student.birthday.indexOf(" ");
        String tempStudentBirthday = index > 0 ? student.birthday.substring(0,
            index) : student.birthday;
        if (!birthdayView.getText().toString().equals(tempStudentBirthday)) {
          update.birthday = birthdayView.getText().toString();
        } else {
          update.birthday = null;
        }
      } else if (birthdayView.getText().toString().length() > 0
          && (!"".equals(birthdayView.getText().toString()))) {
        update.birthday = birthdayView.getText().toString();
      }
      // The relation is judged against the Student in the application's list, with a missing
      // relation counted as empty; if no entry matches, relationChanged keeps its previous value.
      if (ESchoolApplication.getUserInfo().students != null) {
        for (Student stu : ESchoolApplication.getUserInfo().students) {
          if (stu.userId.equals(studentId)) {
            String oldRelation = stu.relation != null ? stu.relation : "";
            relationChanged = !oldRelation.equals(relationView.getText().toString());
            break;
          }
        }
      }

      // Any text change goes through updateUserInfo; a change to the relation alone calls login
      // directly, and with nothing changed the screen just closes.
      if (update.userNick != null || update.personalSignature != null
          || update.birthday != null) {
        updateUserInfo(update);
      } else {
        if (relationChanged) {
          login(studentId, relationView.getText().toString());
        } else {
          exitWithTransition();
        }
      }
      break;
    default:
      break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.profile_student);

    studentId = getIntent().getStringExtra("KEY_STUDENT_ID");
    student = ESchoolApplication.getUserInfo().findStudent(studentId);

    // A missing or empty id closes the screen right after the toast, before any views are wired.
    if ((studentId == null) || ("").equals(studentId)) {
      Toast.makeText(this, "studentId 不能为空!", Toast.LENGTH_LONG).show();
      finish();
      return;
    }
    busyDialog = new MessageDialog(this);
    avatarView = (TTImageView) findViewById(R.id.avatar);
    headerLayout = (RelativeLayout) findViewById(R.id.benefit_frame);
    headerLayout.setOnClickListener(headerClickListener);

    nickEdit = (EditText) findViewById(R.id.nick);
    signatureEdit = (EditText) findViewById(R.id.signature);

    birthdayView = (TextView) findViewById(R.id.birthday_text);
    relationView = (TextView) findViewById(R.id.relation_text);

    // The bundled default avatar is set first when the icon is not cached, so the view shows a
    // placeholder until loadImage replaces it.
    if (!ImageCache.getInstance().isCached(student.userIcon)) {
      Bitmap image = BitmapFactory.decodeStream(getResources()
          .openRawResource(R.drawable.default_avatar));
      avatarView.setImageBitmap(image);
    }
    avatarView.loadImage(student.userIcon);

    nickEdit.setText(student.userNick);
    signatureEdit.setText(student.personalSignature);

    birthdayView.setOnClickListener(birthdayClickListener);
    try {
      String tempBirthday = student.birthday;

      // Only the first ten characters, the yyyy-MM-dd part, are shown; shorter values leave the
      // view empty.
      if ((tempBirthday != null) && (tempBirthday.length() >= 10)) {
        birthdayView.setText(tempBirthday.substring(0, 10));
      }
    } catch (Exception e) {
    }
    relationView.setText(student.relation);
    relationView.setOnClickListener(new ProfileStudentRelationListener(this));
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    Dialog dialog = null;
    switch (id) {
    // Dialog id 1 is the birthday picker.
    case 1:
      String birthdayStr = birthdayView.getText().toString();
      // An empty birthday starts the picker at today's date.
      if ("".equals(birthdayStr)) {
        Date date = DateTimeHelper.now();
        birthdayStr = DateTimeHelper.dashDateFormat.format(date);
      }
      // Fixed positions are read: characters 0 to 3 give the year, 5 to 6 the month, lowered by
      // one because DatePickerDialog counts months from 0, and 8 to 9 the day.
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
      dialog = new DatePickerDialog(this, mDateSetListener, year, month, day);
      break;
    default:
      break;
    }
    return dialog;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (serviceBound) {
      unbindService(serviceConnection);
      serviceBound = false;
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // BIND_AUTO_CREATE creates the service if needed; a failed bind leaves serviceBound false so
    // the next onStart tries again.
    if (!serviceBound) {
      serviceBound = bindService(ESchoolApplication.serviceIntent,
          serviceConnection, Context.BIND_AUTO_CREATE);
    }
  }

  /**
   * onCreate attaches this listener to the header frame and the birthday listener to the birthday
   * text; each one receives this activity.
   */
  View.OnClickListener headerClickListener = new ProfileStudentPhotoListener(
      this);

  View.OnClickListener birthdayClickListener = new ProfileStudentDialogListener(
      this);

  /**
   * Passed to the DatePickerDialog built in onCreateDialog.
   */
  private DatePickerDialog.OnDateSetListener mDateSetListener = new ProfileStudentDateListener(
      this);

  /**
   * Given to UploadPictureTask, which reports the upload through it.
   */
  private Handler handler = new ProfileStudentHandler(this);
}
