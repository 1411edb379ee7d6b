/*
 * Composes homework text with an optional image and sends one copy to each class received in the
 * intent, then waits for the reply for each class. sendHomework builds a HomeWorkData per class,
 * records it in pendingHomeworks by id and pushes it through the message center over the service
 * connection bound in onStart. HomeworkBroadcastReceiver handles addHomeWorks broadcasts, drops
 * ids it is not waiting for and, once the map is empty, stores a single local record listing the
 * sent titles. The attached image travels through the shared cacheManager's current URI and tag,
 * which onActivityResult, clearPreview and sendHomework read and write.
 */
package com.ralvotec.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.data.HomeWorkData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.TextType;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.operate.MsgHandleOperate;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.ui.chat.KeyboardListenLinearLayout;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.ui.media.ImageUtil;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.util.FileUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.content.BroadcastReceiver;
import android.util.Log;
import com.ralvotec.data.BaseData;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.wxclient.ESchoolClient;

public class EditHomework extends ChatBottomPanel {
	private final String tag = "SendHomeWork";

	private Button photoButton;

	private Button attachButton;

	private Button sendButton2;
	// 加载提示框
	MessageDialog loadingDialog = null;

	Uri imageUri;
	ImageView previewImage;
	TextView classNamesText;
	/**
	 * Replaced in onCreate by the class list extra; sendHomework sends one message for each entry.
	 */
	List<ClassInfo> classList = new ArrayList<ClassInfo>();
	Context context;
	String homeworkTitle;
	EditText contentEdit;

	// serviceConnection。
	ChatServiceConnection homeworkService = new ChatServiceConnection();
	// 绑定service。
	private boolean bound = false;
	// 已发送成功的作业标题。
	String sentTitles = "";
	/**
	 * Holds this activity so replies can update the dialog, the pending map and sentTitles; it is
	 * registered for addHomeWorks in onCreate and unregistered in onDestroy.
	 */
	private HomeworkBroadcastReceiver homeworkReceiver = new HomeworkBroadcastReceiver(this);
	// 待发送的作业列表
	HashMap<String, HomeWorkData> pendingHomeworks = new HashMap<String, HomeWorkData>();
	// 选择照片popupwindow
	takePhotoView takePhotoPopup;

	private String chatTag;

	/**
	 * Wraps the path in a File and returns uploadFile's result, so any failure gives an empty
	 * string.
	 */
	static String uploadFromPath(EditHomework homework, String path) {
		return homework.uploadFile(new File(path));
	}

	// 向每个选中的班级分别发送作业
	static void sendHomework(EditHomework homework) {
		// The title uses the joined display names, which end in a space, so classes A and B give
		// "A B 的作业". An empty display string means no class was passed, and sending stops with a
		// toast.
		homework.homeworkTitle = homework.classNamesText.getText().toString() + "的作业";
		MobclickAgent.onEvent(homework, "Homework");
		String content = homework.contentEdit.getText().toString();
		if ("".equals(homework.classNamesText.getText().toString())) {
			Toast.makeText(homework.getApplicationContext(),
					"请选择要发送的班级！", Toast.LENGTH_SHORT).show();
		} else {
			homework.loadingDialog.show();
			for (int i = 0; i < homework.classList.size(); i++) {
				String classId = homework.classList.get(i).classId;
				String title = homework.classList.get(i).className + "的作业";
				homework.loadingDialog.setMessageText(title + "发送中...");
				// Each class gets its own message and title, for example "A的作业", which the dialog
				// shows while that class is being sent.
				HomeWorkData data = MsgHandleOperate.createHomeWorkData(content, classId,
						MessageType.sendHomeWork, MessageBizType.homework,
						TextType.getChatTextTypeNoPic(), false);
				data.title = title;
				data.setBizType("event");
				data.setBizOperate("addHomeWorks");
				// With an image tag cached, empty text sends an image-only body and non-empty text
				// sends a mixed one; without a tag the body is plain text.
				if (ESchoolApplication.cacheManager.getCurrentTag() != null) {
					if (content.length() <= 0) {
						data.contentClient.textContent = ChatContentUtil
								.buildImageContent(ESchoolApplication.cacheManager.getCurrentTag());
						data.contentClient.textType = ContentType.image.getCode();
					} else {
						data.contentClient.textContent = ChatContentUtil.buildMixContent(content,
								ESchoolApplication.cacheManager.getCurrentTag());
						data.contentClient.textType = ContentType.mix.getCode();
					}
				} else {
					data.contentClient.textContent = ChatContentUtil.buildContent(content, ContentType.text);
					data.contentClient.textType = ContentType.text.getCode();
				}
				// Recorded before sending, because the receiver ignores any reply whose id is not
				// in this map.
				homework.pendingHomeworks.put(data.id, data);
				try {
					ESchoolApplication.getInstance().getMessageCenter()
							.sendMessageToServer(homework.homeworkService.getRemoteConnection(), data);
				} catch (Exception e) {
					homework.pendingHomeworks.remove(data.id);
					if (homework.loadingDialog.isShowing()) {
						homework.loadingDialog.dismiss();
					}
					Toast.makeText(homework.getApplicationContext(),
							String.format(title + "发送失败！(%s)", String.valueOf(e.getMessage())),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	static void clearPreview(EditHomework homework) {
		// Forgets the image both locally and in the shared cache, so the next send carries a
		// text-only body.
		homework.previewImage.setVisibility(View.GONE);
		homework.imageUri = null;
		ESchoolApplication.cacheManager.setCurrentUri(null);
		ESchoolApplication.cacheManager.setCurrentTag(null);
	}

	static void showTakePhoto(EditHomework homework) {
		// A new popup each time replaces the reference that onActivityResult later uses to reach
		// the photo file.
		homework.takePhotoPopup = new takePhotoView(homework);
		homework.takePhotoPopup.showAtLocation((View) homework.findViewById(R.id.homeworkLayout),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	static void showBigImage(EditHomework homework) {
		// The viewer opens only when an image is cached. It is started for a result with
		// start_by_delete set, and a result carrying result_by_delete is passed to the handler as
		// message 2.
		if (ESchoolApplication.cacheManager.getCurrentUri() != null) {
			String fileName = ESchoolApplication.cacheManager.getCurrentUri().toString();
			Intent intent = new Intent();
			intent.setClass(homework, showBigPic.class);
			Bundle bundle = new Bundle();
			bundle.putString("fileName", fileName);
			bundle.putBoolean("start_by_delete", true);
			intent.putExtras(bundle);
			homework.startActivityForResult(intent, 0);
			homework.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results are ignored, and a delete result is handled before the
		// request code is checked.
		if (resultCode == RESULT_OK) {
			if (data != null && data.getBooleanExtra("result_by_delete", false)) {
				handler.sendEmptyMessage(2);
				return;
			}
			switch (requestCode) {

			// The returned URI is cropped, and the cropped target is kept in imageUri for case 3.
			case 2:

				imageUri = Uri.parse(ImageUtil.cropPhoto(this,
						data.getData()));
				break;
			// Uses the URI kept by case 1 or 2 and falls back to the returned data's URI. A bitmap
			// that decodes becomes the cached image, is saved back to that URI and is previewed.
			case 3:
				// 立即关掉照片选择。
				if (takePhotoPopup != null)
					takePhotoPopup.dismiss();
				if (imageUri == null)
					imageUri = data.getData();
				if (imageUri != null) {
					Bitmap bitmap = ImageUtil.loadBitmap(
							this, imageUri);
					if (bitmap != null) {
						ESchoolApplication.cacheManager.setCurrentUri(imageUri);
						ImageUtil.saveBitmap(bitmap, imageUri);
						showPreview(imageUri);
					}
				} else {
					ToastUtil.show(this, "获取相片失败");
				}
				break;
			case 1:
				// takePhotoPopup is null when the screen was recreated while the camera was open.
				Uri uri = takePhotoPopup != null ? Uri.fromFile(takePhotoPopup.getPhotoFile()) : null;
				// A known photo file is cropped like a picked image; otherwise the popup closes
				// and a save-failure toast is shown.
				if (uri != null) {
					imageUri = Uri.parse(ImageUtil.cropPhoto(this,
							uri));
				} else {
					if (takePhotoPopup != null)
						takePhotoPopup.dismiss();
					ToastUtil.show(this, "本地保存图片失败！");
				}
				break;

			}
		}
	}

	/**
	 * @Description 上传文件
	 * @param file
	 *            上传的文件
	 * @return String 上传结果，失败时为空串
	 */
	private String uploadFile(File file) {
		// Stays an empty string when storage or file is missing or the upload throws; a throw also
		// shows a toast.
		String template = "";
		FileUploader storage = ESchoolApplication.getStorage();
		if (storage != null && file != null) {
			try {
				template = storage.upload(file);

			} catch (Exception e) {
				Toast.makeText(this, "上传失败", Toast.LENGTH_LONG).show();
			}
		}

		return template;
	}

	/**
	 * Each name is followed by one space, so [A, B] gives "A B ", and a null or empty list gives
	 * an empty string.
	 */
	private static String joinClassNames(List<ClassInfo> listItems) {
		String names = "";
		if (listItems != null && listItems.size() > 0) {
			for (int i = 0; i < listItems.size(); i++) {
				names += listItems.get(i).className + " ";
			}
		}
		return names;
	}

	/**
	 * Only the more button is handled; it toggles the bottom panel.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.moreButton:
			togglePanel();
			break;
		}
	}

	/**
	 * A null URI leaves the preview as it is.
	 */
	private void showPreview(Uri uri) {
		if (uri != null) {
			previewImage.setVisibility(View.VISIBLE);
			Bitmap bitmap = ImageUtil.loadBitmap(uri);
			previewImage.setImageBitmap(bitmap);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.chat_sendhomework);

		// 设置输入键盘的叠放模式
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		context = this;
		// Names the chat whose unread marker closeWithTransition clears; role r gives
		// chat_r_TO_HomeWorks.
		chatTag = "chat_" + ESchoolApplication.getCurrentRoleId() + "_TO_HomeWorks";

		contentEdit = (EditText) findViewById(R.id.chatContentEditText);

		LinearLayout container = (LinearLayout) findViewById(R.id.panelContainer);
		initViews(container, contentEdit);
		showComposePanel();
		ESchoolApplication.cacheManager.clearSendData();

		attachButton = (Button) findViewById(R.id.attachButton);
		loadingDialog = new MessageDialog(this);
		// 定义返回按钮响应事件
		sendButton2 = (Button) findViewById(R.id.chatBackButton);
		photoButton = (Button) findViewById(R.id.photoButton);
		classNamesText = (TextView) findViewById(R.id.classnames);
		contentEdit = (EditText) findViewById(R.id.chatContentEditText);
		sendButton2.setOnClickListener(new EditHomeworkBackClickListener(this));
		photoButton
				.setOnClickListener(new EditHomeworkSubmitClickListener(this));
		attachButton.setOnClickListener(new EditHomeworkHideKeyboardListener(
				this));
		previewImage = (ImageView) findViewById(R.id.previewImage);
		// Previews whatever URI the shared cache still holds after clearSendData; null shows
		// nothing.
		Uri file = ESchoolApplication.cacheManager.getCurrentUri();
		showPreview(file);
		previewImage
				.setOnClickListener(new EditHomeworkActionClickListener(this));
		IntentFilter filter = new IntentFilter();
		filter.addAction("addHomeWorks");
		registerReceiver(homeworkReceiver, filter);
		// getExtras must be non-null here, so the activity has to be started with extras; the cast
		// to the list type is unchecked.
		classList = (List<ClassInfo>) getIntent().getExtras().getSerializable(
				"bundle_key_ui_homework_class_list");

		classNamesText.setText(joinClassNames(classList));

	}

	/**
	 * Receives message 2 from onActivityResult when the image viewer reports a delete.
	 */
	Handler handler = new EditHomeworkHandler(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(homeworkReceiver);
		// Unbinds only when bindService succeeded in onStart, and resets the flag so a later
		// onStart binds again.
		if (bound) {
			unbindService(homeworkService);
			bound = false;
		}
	}

	@Override
	public void onPause() {

		super.onPause();
		MobclickAgent.onPause(this);

		// Every pause asks the message lists to refresh.
		sendBroadcast(new Intent("RefreshMsgListView"));
	};

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!bound) {
			// bindService's result becomes the flag that onDestroy checks.
			bound = bindService(ESchoolApplication.serviceIntent,
					homeworkService, Context.BIND_AUTO_CREATE);
		}
	}

	public final void closeWithTransition() {
		// Clears the unread marker for chatTag before broadcasting the refresh and closing with
		// the fade animations.
		MsgHandleOperate.removeUnreadTag(ESchoolApplication.getCurrentRoleId(),
				this.chatTag);
		sendBroadcast(new Intent("RefreshMsgListView"));

		finish();
		overridePendingTransition(R.anim.close_fade_enter,
				R.anim.close_fade_exit);
	}

	/**
	 * These ChatBottomPanel hooks have no work to do on this screen.
	 */
	@Override
	protected final void showPanelContent() {
	}

	@Override
	protected final void onBackPressedPanel() {
	}

	@Override
	protected final void setupTemplates() {

	}

	@Override
	protected final KeyboardListenLinearLayout createKeyboardLayout() {
		// The layout's homeworkLayout view must be a KeyboardListenLinearLayout for this cast to
		// succeed.
		return (KeyboardListenLinearLayout) this
				.findViewById(R.id.homeworkLayout);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		closeWithTransition();
	}

	static class HomeworkBroadcastReceiver extends BroadcastReceiver {

		final EditHomework owner;

		public HomeworkBroadcastReceiver(EditHomework owner) {
			this.owner = owner;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			final HomeWorkData data = (HomeWorkData) intent
					.getSerializableExtra("bundle_key_request_data");

			// 不是自己要发的消息。
			if (this.owner.pendingHomeworks.get(data.id) == null) {
				return;
			}
			this.owner.pendingHomeworks.remove(data.id);
			final BaseData responseData = data.getResponseData();
			// On success the title is appended to sentTitles. With classes A and B, two successes
			// give "A的作业 B的作业 ", and the second one, which empties the map, triggers the save.
			if (responseData != null
					&& "success".equals(responseData.getState())) {
				this.owner.sentTitles = this.owner.sentTitles + data.title + " ";
				String str = data.title + " 发送成功";
				Toast.makeText(this.owner.context, str, Toast.LENGTH_SHORT).show();
				this.owner.loadingDialog.setMessageText(str);
				// The last reply saves one record addressed to the joined titles and broadcasts
				// the new local data. It then returns to ESchoolClient page index 2 with CLEAR_TOP
				// and finishes.
				if (this.owner.pendingHomeworks.size() == 0) {
					// 将本地化数据入库
					data.receiver.userId = this.owner.sentTitles;
					data.sender.userId = ESchoolApplication.getUserInfo().userId;
					MessageStore.saveMessage(data, "HomeWorks", this.owner.sentTitles);
					Intent localHandleIntent = new Intent(
							"intent_message_new_create_local_notice_handle_data");
					this.owner.sendBroadcast(localHandleIntent);
					if (this.owner.loadingDialog.isShowing()) {
						this.owner.loadingDialog.dismiss();
					}
					Intent backIntent = new Intent(this.owner, ESchoolClient.class);
					backIntent.putExtra("ui_maineschool_page_index", 2);
					backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					this.owner.startActivity(backIntent);
					this.owner.finish();
				}
			} else if (responseData != null
					&& "error".equals(responseData.getState())) {
				final String str = data.title + " 发送失败";
				this.owner.loadingDialog.setMessageText(str);
				Log.e("SendHomeWork", str);
				Toast.makeText(this.owner.context, str, Toast.LENGTH_SHORT).show();
				// 将本地化数据入库
				if (this.owner.pendingHomeworks.size() == 0
						&& this.owner.sentTitles.length() > 0) {
					data.receiver.userId = this.owner.sentTitles;
					MessageStore.saveMessage(data, "HomeWorks", this.owner.sentTitles);
					Intent localHandleIntent = new Intent(
							"intent_message_new_create_local_notice_handle_data");
					this.owner.sendBroadcast(localHandleIntent);
					if (this.owner.loadingDialog.isShowing()) {
						this.owner.loadingDialog.dismiss();
					}
				}
			}
			// Also covers replies with any other state or with no response data, so the dialog
			// closes once nothing is pending.
			if (this.owner.pendingHomeworks.size() == 0
					&& this.owner.loadingDialog.isShowing()) {
				this.owner.loadingDialog.dismiss();
			}

		}
	}
}
