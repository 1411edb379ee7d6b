/*
 * Composes and sends a notice through the chat sending path, for one of four recipient kinds taken
 * from the intent: 0 class, 1 grade, 2 school, 3 individual. onCreate restores the cached draft
 * text and picture, sets the title and lays out the recipient names in wrapped rows. Pressing
 * publish validates the input and checks the connection. If a picture is cached but not yet
 * uploaded, it goes to SendNoticeUploadTask; otherwise sendByType builds the MessageUser
 * receivers, sends them and records the returned message ID in pendingMessages.
 * NoticeBroadcastReceiver matches reply broadcasts against those IDs to report the result and
 * navigate away. Leaving by back saves the draft text to the cache and brings the starter page to
 * the front.
 */
package com.ralvotec.ui;

import com.ralvotec.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.base.ESchoolService;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SendClassInfo;
import com.ralvotec.data.SendGradeInfo;
import com.ralvotec.data.SendSchoolInfo;
import com.ralvotec.data.UserRole;
import com.ralvotec.data.chat.ReceiverType;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.datainfo.Student;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.service.business.messaging.ChatSender;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.chat.FaceManager;
import com.ralvotec.ui.chat.KeyboardListenLinearLayout;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.ui.media.ImageUtil;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.ui.stack.ActivityStack;
import com.ralvotec.util.DensityUtil;
import com.ralvotec.util.FileUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.content.BroadcastReceiver;
import com.ralvotec.data.BaseData;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.ui.wxclient.ESchoolClient;

/**
 * <p>基于 "聊天" 架构 发送 家校通知 业务 的 Activity</p> <br/>
 * 
 * 继承 family { @link ChatBottomPanel }
 */
public class SendNoticeView extends ChatBottomPanel {

	/**
	 * Static, so it is shared across instances; onCreate points it at ESchoolService.
	 */
	private static final Intent serviceIntent = new Intent();	// 服务的意图
	// 初始位置和左边框
	private final float marginLeft = 13f;
	private final float marginTop = 3f;
	private final float marginBottom = 3f;
	
	/**
	 * Compared in wrapContactNames after conversion to pixels, so a row's width limit depends on
	 * screen density.
	 */
	private final float maxRowWidth = 287f;	// 控件中心 ,最多显示宽度
	private final float rowPadding = 24f;	// 每个名字控件额外占用的宽度(dp)
	private int textSize = 18; // 字体大小
	
	private TextView recipientSummaryText;	// 接受人统计
	private int normalTextColor;			// 正常颜色
	private int highlightTextColor;			// 高亮颜色
	
	/*===============================================================
	 * 私有成员变量
	 ===============================================================*/
	private final ChatServiceConnection serviceConnection = new ChatServiceConnection();	
	/**
	 * Set from bindService's return value in onStart. onDestroy unbinds and unregisters the
	 * receiver only while this is true.
	 */
	private boolean serviceBound;					// 服务绑定
	private NoticeBroadcastReceiver noticeReceiver = new NoticeBroadcastReceiver(this);	// 广播接收器
	
	EditText contentEdit;			// 输入框
	private String starterPage;				// 启动页面
	private String receiverSummary = "";	// 接受人名称
	
	private int sendType;	// 发送对象类型(班级/年级/学校/个人)
	
	private Button sendButton3;					// 附件按钮
	ImageView photoView;				// 图片
	TextView recipientsView;			// 接收者显示
	takePhotoView photoPopup;			// 拍照
	
	private ViewGroup contactPanel;				// 中央联系人列表区
	private ViewGroup editorPanel;				// 发布通知容器
	
	private ViewGroup receiverRows;				// 接受人列表
	private TextView titleView;					// 标题
	
	/**
	 * Keyed and valued by the message ID returned by ChatSender. The receiver reacts only to IDs
	 * present here and clears the map after the first matching reply, so repeated receipts are
	 * ignored.
	 */
	HashMap<String, String> pendingMessages = new HashMap<String, String>(); //添加用该结构保存消息，可以防止接收到多次回执
	
	MessageDialog loadingDialog = null;
	
	/**
	 * Set by saveAndExit when the starter page was brought forward; a successful reply then skips
	 * opening ESchoolClient.
	 */
	boolean openedStarter = false; //是否已跳转到启动页面
	
	/**
	 * Set by the crop branches of onActivityResult and consumed by request code 3.
	 */
	Uri photoUri = null; // 图片路径
	
	Handler handler = new SendNoticeHandler(this);
	
	View.OnClickListener clickListener = new SendNoticeClickListener(this);
	
	/**
	 * toArray copies the names, so clearing the working list afterwards does not empty the stored
	 * row.
	 */
	private static final void addRow(ArrayList<String[]> rows, ArrayList<String> current) {
		rows.add((String[]) current.toArray(new String[current.size()]));
    }

	/**
	 * Builds one horizontal row of labels. Each name gets the left, top and bottom dp margins; the
	 * sender prefix is drawn in the highlight colour without a bubble background, and every other
	 * name gets the bubble and the normal colour.
	 */
	private View buildNameRow(String[] names) {
		LinearLayout row = new LinearLayout(this);
		row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);

		for (String name : names) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins((int) DensityUtil.dipToPx(this, marginLeft), (int) DensityUtil.dipToPx(this, marginTop), 0, (int) DensityUtil.dipToPx(this, marginBottom));
			TextView label = new TextView(this);
			
			label.setLayoutParams(params);
			// wrapContactNames puts "发送人：" as the first word of the text, so only that label takes
			// this branch.
			if(!"发送人：".equals(name)){
				label.setBackgroundDrawable(getResources().getDrawable(R.drawable.alert_bubble_bg));
				label.setTextColor(this.normalTextColor);
			}else{
				label.setTextColor(this.highlightTextColor);
			}
			label.setGravity(Gravity.CENTER);
			label.setText(name);
			label.setTextSize(textSize);
			
			row.addView(label);
		}

		return row;
	}
	
	/*===============================================================
	 * 生命周期
	 ===============================================================*/

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mo_send_notice);
		this.starterPage = this.getIntent().getStringExtra("KEY_STARTER");
		// With the -1 default no case matches: the title keeps the layout's text, the receiver
		// summary is empty, and sendByType sends nothing.
		this.sendType = this.getIntent().getIntExtra("bundle_key_senddata_type", -1); //获取发送对象类型
		
		loadingDialog = new MessageDialog(this);
		
		// 输入框
		this.contentEdit = (EditText) this.findViewById(R.id.contentEdit);
		// Restores the draft that saveAndExit cached, rebuilding emoticon spans, and puts the
		// cursor after the last character.
		String inputPre=ESchoolApplication.cacheManager.getCurrentTitle();
		FaceManager fm=new FaceManager(this);
		this.contentEdit.setText(fm.buildFaceSpannable(this,inputPre));
		this.contentEdit.setSelection(this.contentEdit.getText().length()); //光标定位到文本最后
		this.initViews((LinearLayout) this.findViewById(R.id.contentPanel), this.contentEdit); // 表情、拍照按钮
		
		// 标题显示
		this.titleView = (TextView)this.findViewById(R.id.mo_common_layout_head_center_text);
		switch (sendType) {
			case 0: //班级
			case 1: //年级
			case 2: //学校
				titleView.setText(getResources().getString(R.string.str_mo_home_notice));
				break;
			case 3: //个人
				titleView.setText(getResources().getString(R.string.str_mo_office_notice));
				break;
		}
		
		this.recipientsView = (TextView)this.findViewById(R.id.mo_send_notice_recipients_affirm_text);
		
		serviceIntent.setClass(this.getApplicationContext(), ESchoolService.class);
		
		// 注册发送家校消息结果的广播
		IntentFilter filter = new IntentFilter();
		filter.addAction("chat");
		filter.addAction("sendGroupMessage");
		// Priority matters only for ordered broadcasts, where receivers with a higher priority get
		// the broadcast first.
		filter.setPriority(500);
		registerReceiver(noticeReceiver, filter); 
		
		// 接受人
		this.receiverSummary = this.buildReceiverSummary();
		this.recipientsView.setText(this.receiverSummary);
		
		// 图片
		this.photoView = (ImageView)this.findViewById(R.id.contentPhoto);
		// A null cached URI leaves the photo view as the layout defines it.
		this.showPhoto(ESchoolApplication.cacheManager.getCurrentUri());
		// 点击查看大图
		this.photoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showBigPhoto();
			}
		});			
		
		// 附件按钮
		this.sendButton3 = (Button)this.findViewById(R.id.btn_send);
		this.sendButton3.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				showPhotoPopup();
			}
		});		
		
		editorPanel = (ViewGroup) this.findViewById(R.id.noticePanel);
		recipientSummaryText = (TextView) this.findViewById(R.id.contactSummaryText);
		// Both colours must be loaded before fillReceiverRows, because buildNameRow reads them.
		normalTextColor = getResources().getColor(R.color.notice_name);
		highlightTextColor = getResources().getColor(R.color.notice_name_sender);
		
		// Also looks up contactPanel and receiverRows, which showNoticeEditor and onClick use
		// later.
		fillReceiverRows(this.receiverSummary);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.serviceBound) {
			unbindService(this.serviceConnection);
			this.serviceBound = false;
			unregisterReceiver(noticeReceiver);
		}
	}
	
	@Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(this);
    }
	
    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onResume(this);
    }
	
	@Override
	protected void onStart() {
		super.onStart();
		// Binds at most once per instance. It binds with the application's serviceIntent, and the
		// connection is what ChatSender and the connection check use.
		if (!this.serviceBound) //联通服务，判断是否在线
			this.serviceBound = this.bindService(ESchoolApplication.serviceIntent,
					this.serviceConnection, Context.BIND_AUTO_CREATE);
	}

	/*===============================================================
	 * 私有方法
	 ===============================================================*/
	/**
	 * 上传照片文件，同步上传
	 * @param file		照片文件
	 * @return	返回连接，失败则返回空串
	 */
	private String uploadFile(File file){
		// Returns the empty string when there is no storage, no file, or the upload throws (a
		// toast is shown in that case). Callers must treat "" as a failed upload.
		String url = "";
		FileUploader storage = ESchoolApplication.getStorage();
		if (storage != null && file != null) {
			try {
				url = storage.upload(file);
			} catch (Exception e) {
				Toast.makeText(this, "上传失败", Toast.LENGTH_LONG).show();
			}
		}
		return url;
	}
	
	/**
	 * 按路径上传照片文件
	 * @param path	照片路径
	 * @return	返回连接，失败则返回空串
	 */
	String uploadPhoto(String path) {
		return uploadFile(new File(path));
	}
	
	// 显示家通知界面 
	private void showNoticeEditor() {
		this.contactPanel.setVisibility(View.GONE);
		this.editorPanel.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 显示图片
	 * @param photoUri	图片路径
	 */
	private void showPhoto(Uri photoUri){
		// A null URI does not hide the view; deletePhoto does that.
		if(photoUri != null){
			this.photoView.setVisibility(View.VISIBLE);
			Bitmap bmp = ImageUtil.loadBitmap(photoUri);
			this.photoView.setImageBitmap(bmp);
		}
	}
	
	// 删除已选图片
	void deletePhoto() {
		// Clears the local URI and also the cached URI and tag, so the next publish sends text
		// only.
		this.photoView.setVisibility(View.GONE);
		this.photoUri = null;
		ESchoolApplication.cacheManager.setCurrentUri(null);
		ESchoolApplication.cacheManager.setCurrentTag(null);
	}
	
	// 查看大图，可删除
	void showBigPhoto() {
		// Opens the viewer with delete enabled under request code 0. A delete comes back with
		// result_by_delete and is handled at the top of onActivityResult.
		if (ESchoolApplication.cacheManager.getCurrentUri() != null) {
			String fileName = ESchoolApplication.cacheManager.getCurrentUri().toString();
			Intent intent = new Intent();
			intent.setClass(this, showBigPic.class);
			Bundle bundle = new Bundle();
			bundle.putString("fileName", fileName);
			bundle.putBoolean("start_by_delete", true);
			intent.putExtras(bundle);
			startActivityForResult(intent, 0);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
	
	// 弹出拍照窗口
	void showPhotoPopup() {
		// A new popup is created on every call and kept, so onActivityResult can read its photo
		// file and dismiss it.
		photoPopup = new takePhotoView(this);
		photoPopup.showAtLocation((View) this.findViewById(R.id.keyboardLayout)
				, Gravity.CENTER | Gravity.BOTTOM, 0, 0);
	}
	
	private void saveAndExit() {
		// Caches the draft so the next onCreate can restore it from getCurrentTitle.
		String text=contentEdit.getText().toString();
		ESchoolApplication.cacheManager.setCurrentTitle(text);
		
		if (this.starterPage != null) {
			Activity starter = ActivityStack.findActivity(this.starterPage);
			if (starter != null) {
				Intent starterIntent = new Intent(this, starter.getClass());
				// REORDER_TO_FRONT brings the existing starter instance forward instead of
				// creating a new one.
				starterIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(starterIntent);
				this.openedStarter = true;
			}
		}
		finish();	
	}

	// 显示接受人等信息
	private void fillReceiverRows(String receiverSummary) {
		this.contactPanel = (ViewGroup) this.findViewById(R.id.contactPanel);
		this.receiverRows = (ViewGroup) this.findViewById(R.id.receiverRows);
		
		// For class sends, the rows list every selected contact, space-separated, across all
		// selected classes.
		if (this.sendType == 0) {
			String content = "";
			for (SendClassInfo classInfo : ESchoolApplication.cacheManager.getSendClassList()) {
				for (ContactViewData info : classInfo.sendContactList) {
					content += info.contactName + " ";
				}
			}
			receiverSummary = content;
		}
		
		// 名称换行
		ArrayList<String[]> rows = this.wrapContactNames(receiverSummary);
		// With fewer than three rows the panel shrinks to fit; with three or more it keeps its
		// layout height.
		if(rows.size() < 3){	// 调整高度
			ViewGroup.LayoutParams pr = this.contactPanel.getLayoutParams();
			pr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			this.contactPanel.setLayoutParams(pr);
		}
		
		for (String[] row : rows) {
			this.receiverRows.addView(this.buildNameRow(row));
		}
	}
	
	// 换行处理
	private ArrayList<String[]> wrapContactNames(String receiverSummary) {
		Paint paint = this.recipientSummaryText.getPaint();
		
		ArrayList<String[]> rows = new ArrayList<String[]>();
		// Example: a summary of "A B " gives "发送人： A B ", and split yields ["发送人：", "A", "B"]
		// because split drops trailing empty strings.
		String text = "发送人： " + receiverSummary;
		String[] words = text.split(" ");
		ArrayList<String> row = new ArrayList<String>();
		for(int i = 0; i < words.length; i++) {
			String word = words[i];
			// Estimated width of the row if this word is added: the word plus its padding, plus
			// each word already placed with its text, left margin and padding.
			float width = paint.measureText(word)+(int) DensityUtil.dipToPx(this, rowPadding);
			for (String str : row) {
				width += paint.measureText(str) + (int) DensityUtil.dipToPx(this, marginLeft) + (int) DensityUtil.dipToPx(this, rowPadding);
			}
			// 一行放不下单个名字时仍单独占一行
			if (row.isEmpty() || width <= ((int) DensityUtil.dipToPx(this, maxRowWidth))) {
				row.add(word);
			} else {
				addRow(rows, row);
				row.clear();
				i--;
			}
		}
		// The last row is always added and is never empty, since it holds at least the prefix.
		addRow(rows, row);
		return rows;
	}

	/**
	 * 根据发送对象类型 0班级 1年级 2学校 3个人 发送相应通知
	 */
	final void sendByType(){
		switch (this.sendType) {
			case 0: //班级
				// Each selected teacher is addressed directly with the class ID. Each student is
				// replaced by that student's entries from MessageStore, keeping only entries whose
				// classId matches this class. The contact's userID becomes the receiver and the
				// matching student's userId goes in studentId.
				if(ESchoolApplication.cacheManager.getSendClassList().size() > 0){
					ArrayList<MessageUser> receivers = new ArrayList<MessageUser>();
					MessageUser receiver = null;
					for(SendClassInfo classInfo : ESchoolApplication.cacheManager.getSendClassList()){
						for (ContactViewData info : classInfo.sendContactList) {
							if(info.contactType == UserRole.UserType.teacher.getCode()){ //如果是老师，老师需要，学生不需要
								receiver = new MessageUser();
								receiver.userId = info.userID;
								receiver.schoolId = ESchoolApplication.getCurrentSchoolId();
								receiver.classId = classInfo.classId;
								receiver.receiverType = ReceiverType.other.getType();
								receivers.add(receiver);
							}else{ //如果是学生，接收用户是自己的家长，需要转换
								for(Student student : MessageStore.getStudents(info.userID)){
									//从缓存中获取学生参加了哪些班级，防止不在同一班级的亲属重复接收
									if(student.classId.equals(classInfo.classId)){
										receiver = new MessageUser();
										receiver.userId = info.userID;
										receiver.studentId = student.userId;
										receiver.schoolId = ESchoolApplication.getCurrentSchoolId();
										receiver.classId = student.classId;
										receiver.receiverType = ReceiverType.other.getType();
										receivers.add(receiver);
									}
								}
							}
						}
					}
					String messageId = ChatSender.sendChat(this, this.serviceConnection, this.getInputText(), MessageType.eduToHome, receivers);
					pendingMessages.put(messageId, messageId);
				}
				break;
			case 1: //年级
				sendGradeNotice();
				break;
			case 2: //学校
			{
				ArrayList<MessageUser> receivers = new ArrayList<MessageUser>();
				MessageUser receiver = null;
				List<SendSchoolInfo> schoolList = ESchoolApplication.cacheManager.getSendSchoolList();
				// Only the first cached school is addressed. The school ID serves as both the user
				// ID and the school ID, with receiver type school.
				SendSchoolInfo schoolItem = schoolList.get(0);
				receiver = new MessageUser();
				receiver.userId = schoolItem.schoolId;
				receiver.schoolId = schoolItem.schoolId;
				receiver.receiverType = ReceiverType.school.getType();
				receivers.add(receiver);
				String messageId = ChatSender.sendChat(this, this.serviceConnection, this.getInputText(), MessageType.eduToHome, receivers);
				pendingMessages.put(messageId, messageId);
				break;
			}
			case 3: //个人
				sendOfficeNotice();
				break;	
		}
	}
	
	/**
	 * One classRoom receiver per class ID, across all selected grades, each tagged with the
	 * current school.
	 */
	private void sendGradeNotice() {
		ArrayList<MessageUser> receivers = new ArrayList<MessageUser>();
		List<SendGradeInfo> gradeList = ESchoolApplication.cacheManager.getSendGradeList();
		
		MessageUser receiver = null;
		for(SendGradeInfo gradeInfo : gradeList){
			int loopSize = gradeInfo.classIdList.size();
			for (int i = 0; i < loopSize; i++) {
				receiver = new MessageUser();
				receiver.schoolId = ESchoolApplication.getCurrentSchoolId();
				receiver.classId = gradeInfo.classIdList.get(i);
				receiver.receiverType = ReceiverType.classRoom.getType();
				receivers.add(receiver);
			}
		}
		String messageId = ChatSender.sendChat(this, this.serviceConnection, this.getInputText(), MessageType.eduToHome, receivers);
		pendingMessages.put(messageId, messageId);
	}
	
	/**
	 * Each cached contact becomes one receiver. The message goes out as officeMsg, whereas types 0
	 * to 2 use eduToHome.
	 */
	private void sendOfficeNotice(){
		if(ESchoolApplication.cacheManager.getContactList().size() > 0){
			ArrayList<MessageUser> receivers = new ArrayList<MessageUser>();
			MessageUser user = null;
			int loopSize = ESchoolApplication.cacheManager.getContactList().size();
			for(int i = 0; i < loopSize; i++ ){
				user = new MessageUser();
				user.userId = ESchoolApplication.cacheManager.getContactList().get(i).userID;
				user.schoolId = ESchoolApplication.getCurrentSchoolId();
				user.receiverType = ReceiverType.other.getType();
				receivers.add(user);
			}
			String messageId = ChatSender.sendChat(this, this.serviceConnection, 
					this.getInputText(), MessageType.officeMsg, receivers);
			pendingMessages.put(messageId, messageId);
		}
	}
		

	/**
	 * 根据发送类型，创建发送结果 字符串
	 * @return 返回接受人名字 
	 */
	private String buildReceiverSummary() {
		// Every entry is followed by a space, which wrapContactNames later splits on. Example for
		// type 0: a class "一班" with 3 contacts adds "一班(3人) ".
		String names = "";
		switch (this.sendType) {
			case 0: //班级
				for (SendClassInfo info : ESchoolApplication.cacheManager.getSendClassList()) {
					names += info.className + "(" + info.sendContactList.size()+"人) "; 
				}
				break;
			case 1: //年级
				List<SendGradeInfo > gradeList = ESchoolApplication.cacheManager.getSendGradeList();
				for(SendGradeInfo info:gradeList){
					names += info.gradeName +" ";			
				}	
				break;
			case 2: //学校
				List<SendSchoolInfo> schoolList = ESchoolApplication.cacheManager.getSendSchoolList();
				for(SendSchoolInfo info:schoolList){
					names += info.schoolName +" ";			
				}
				break;
			case 3: //个人
				for(ContactViewData info:ESchoolApplication.cacheManager.getContactList()){
					names += info.contactName + " ";
				}
				break;
			default:
				break;
		}
		return names;
	}
	
	// 提示消息
	public final void showToast(String toastContent) {
		Toast.makeText(this, toastContent, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected final KeyboardListenLinearLayout createKeyboardLayout() {
		// The same layout is the anchor for the photo popup in showPhotoPopup.
		return (KeyboardListenLinearLayout) findViewById(R.id.keyboardLayout);
	}

	@Override
	protected final void setupTemplates() {
		this.showNoticeEditor();
	}
	
	@Override
	public void onBackPressed() {
		//保存并退出；
		this.saveAndExit();
		super.onBackPressed();
	}
	
	@Override
	protected final void showPanelContent() {
		this.showNoticeEditor();		
	}
	
	@Override
	protected final void onBackPressedPanel() {}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results from any request are ignored.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		
		// A deletion from showBigPic is handed to the handler as message 2 and no request-code
		// branch runs.
		if (data != null && data.getBooleanExtra("result_by_delete", false)) {
			//若删除图片，发消息
			handler.sendEmptyMessage(2);
			return;
		}
		
		switch (requestCode) {
		// Code 2 crops the URI returned in the result data; code 1 crops the file the popup saved.
		// Both keep the crop output in photoUri.
		case 2:
			photoUri = Uri.parse(ImageUtil.cropPhoto(this, data.getData()));
			break;
		case 1:
			Uri uri = this.photoPopup != null ? Uri.fromFile(this.photoPopup.getPhotoFile()) : null;
			if (uri != null) {
				this.photoUri = Uri.parse(ImageUtil.cropPhoto(this, uri));
			} else {
				if (this.photoPopup != null)
					this.photoPopup.dismiss();
				ToastUtil.show(this, "本地保存图片失败！");
			}
			break;
		// Code 3 dismisses the popup and uses photoUri, falling back to the result's URI when none
		// is set. Only a bitmap that loads is cached, saved and shown.
		case 3:
			if (this.photoPopup != null) {
				this.photoPopup.dismiss();
			}
			
			if (photoUri == null) {
				photoUri = data.getData();
			}
			if (photoUri != null) {
				
				Bitmap newBt = ImageUtil.loadBitmap(this, photoUri);
				if (newBt != null) {
					ESchoolApplication.cacheManager.setCurrentUri(photoUri);
					// 更新显示图片
					ImageUtil.saveBitmap(newBt, photoUri);
					showPhoto(photoUri);
				}
			} else {
				ToastUtil.show(this, "获取相片失败");
			}
			
			break;
		
		}
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back: // 取消退出
			this.saveAndExit();
			break;
		case R.id.mo_common_layout_head_right: //发布
			// 判断发送类型，进行相关统计
			switch (this.sendType) {
				case 0: //班级
				case 1: //年级
				case 2: //学校
					MobclickAgent.onEvent(this, "HomeNoticeSend");
					break;
				case 3: //个人
					MobclickAgent.onEvent(this, "OfficeNoticeSend");
					break;
			}
			// With neither text nor a cached picture, only an alert is shown and nothing is sent.
			if ("".equals(this.getInputText()) && ESchoolApplication.cacheManager.getCurrentUri() == null) { //如果内容和图片都为空，弹出确认框。
				new AlertDialog.Builder(this)
				.setIcon(this.getResources().getDrawable(R.drawable.alert_back))
				.setTitle("请注意")
				.setMessage("请输入消息内容！")
				.create().show();
			} else {
				//确认服务连接是否断开
				if (!serviceConnection.getRemoteConnection().isConnected()) {
					Toast.makeText(this, "连接已经断开，请检查网络", Toast.LENGTH_SHORT).show();
				//处理图片和文字内容
				} else {
					// The dialog stays up until the receiver gets a matching reply and dismisses
					// it.
					this.loadingDialog.show();
					this.loadingDialog.setMessageText("发送中");
					if(ESchoolApplication.cacheManager.getCurrentUri() != null) {
						 //如果已经上传过了，就不用上传了。
						if(ESchoolApplication.cacheManager.getCurrentTag() != null){
							this.sendByType();
						}else{
							// 上传图片
							SendNoticeUploadTask sendTask  = new SendNoticeUploadTask(this);
							sendTask.execute(ESchoolApplication.cacheManager.getCurrentUri().getPath()); //异步调用文件上传
						}
					} else {
						//仅处理文字内容
						this.sendByType();
					}
				}		
			}
			break;
		case R.id.btn_add:
			this.togglePanel();
			break;
		case R.id.noticePanel:
			// 编辑按钮点击
			this.hidePanel();
			this.editorPanel.setVisibility(View.GONE);
			this.contactPanel.setVisibility(View.VISIBLE);
			break;
		}
	}
	

	// 发送消息结果的广播
	static class NoticeBroadcastReceiver extends BroadcastReceiver{
		final SendNoticeView owner;

		public NoticeBroadcastReceiver(SendNoticeView owner) {
			this.owner = owner;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			ChatData chatData = (ChatData) (intent.getSerializableExtra("bundle_key_request_data"));
			// Every matched reply clears pendingMessages and closes the dialog, whatever its
			// state. On success the input is emptied, the message list is told to refresh,
			// ESchoolClient opens at page 2 unless the starter was already shown, and the activity
			// stack is finished. On error the server's description is shown in a toast.
			if(owner.pendingMessages.get(chatData.id) != null){
			BaseData baseData = chatData.getResponseData();
			if(baseData!=null&&"success".equals(baseData.getState())){
				owner.contentEdit.setText("");
				//发送方广播消息，刷新第一页
				Intent intent1 = new Intent("RefreshMsgListView");
				owner.sendBroadcast(intent1);
			
				owner.showToast("发送成功！");
				if (!owner.openedStarter) {
					Intent myIntent = new Intent(owner, ESchoolClient.class);
					myIntent.putExtra("ui_maineschool_page_index", 2);
					myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					owner.startActivity(myIntent);
					owner.finish();
				}
			
				ActivityStack.finishAll();
			}else if(baseData!=null&&"error".equals(baseData.getState())){
				owner.showToast("发送失败！(" + baseData.getErrorDesc()+ ")");
			}
			owner.pendingMessages.clear();
			owner.loadingDialog.dismiss();
			}
		}
	}
}
