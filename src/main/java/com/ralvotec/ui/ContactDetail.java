/*
 * Shows one contact's profile from a serialized UserInfo passed in the intent, and wires its
 * buttons and phone icon to listener objects that receive this activity. onCreate registers a
 * receiver for contact-update broadcasts, reads the extras and then fills every view in initViews;
 * onDestroy unregisters the receiver. For parent contacts the displayed name gains the selected
 * child's nickname, and the phone row is hidden when both the viewer and the contact are parents.
 */
package com.ralvotec.ui;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.UserRole;
import com.ralvotec.datainfo.Student;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.base.TTImageView;

import java.util.List;

public class ContactDetail extends Activity {
	private static final String logTag = ContactDetail.class.getSimpleName();

	
	// 呼叫按钮
	private Button callButton;
	// 短信按钮
	private Button messageButton;
	// 头像组件
	private TTImageView avatarView;
	// 名字组件
	private TextView nameText;
	// 生日组件
	private TextView birthdayText;
	// 班级
	private String classId;
	// 电话
	TextView mobileText;
	// 职务
	private TextView dutyText;
	// 签名
	private TextView signatureText;
	// 教师组件
	private ViewGroup teacherLayout;
	// 电话组件
	private ViewGroup mobileLayout;
	//电话小图标
	private ImageView mobileIcon;

	
	/**
	 * Read from the intent in onCreate; this class only logs it.
	 */
	String uid;
	
	private Button chatButton;
	/**
	 * Set from the contactData extra before initViews runs; initViews dereferences it and its
	 * userId without null checks, so the extra is required.
	 */
	UserInfo userInfo;
	// 更新事件广播
	private ContactDetailUpdateReceiver updateReceiver = new ContactDetailUpdateReceiver(this);

	private void initViews() {

		mobileLayout = (ViewGroup) findViewById(R.id.mobileLayout);
		// 绑定头像组件事件
		avatarView = (TTImageView) findViewById(R.id.contactIcon);
		
		// A non-empty icon reference is loaded by TTImageView; otherwise the bundled default icon
		// is decoded and shown.
		if (userInfo.userIcon != null && !userInfo.userIcon.equals("")) {
			avatarView.loadImage(userInfo.userIcon);
		} else {
			Bitmap flowerbmg = BitmapFactory.decodeStream(getResources()
					.openRawResource(R.drawable.default_user_icon));
			avatarView.setImageBitmap(flowerbmg);
		}
		
		// 绑定名字
		nameText = (TextView) findViewById(R.id.contactNametext);
		String name = userInfo.userNick;
		// Parent contacts are recognised by a userId that starts with the decimal text of the
		// parent type code. For them the name adds the first student whose userId equals
		// curChildId, giving for example nick (小孩:childNick), and stays the plain nick when none
		// matches.
		if (userInfo.userId.startsWith(String.valueOf(UserRole.UserType.patriarch.getCode()))) {
			List<Student> students = MessageStore.getStudents(userInfo.userId);			
			for (Student student : students) {
				if (student.userId.equals(userInfo.curChildId)) {
					name = userInfo.userNick + " (小孩:" + student.userNick + ")";
					break;
				}
			}
		}
		nameText.setText(name);
		teacherLayout = (ViewGroup) findViewById(R.id.teacherLayout);
		// The duties text comes from the contact's userInfo. For non-teachers the layout keeps its
		// default visibility.
		if (UserRole.isTeacher(userInfo.userType)) {
			// Only teachers get the duty row made visible and filled.
			teacherLayout.setVisibility(View.VISIBLE);
			dutyText = (TextView) findViewById(R.id.contactDutytext);
			String dutys = userInfo.getTeacherDutys();
			dutyText.setText(dutys);
		}
		// 绑定生日
		birthdayText = (TextView) findViewById(R.id.birthdayTextCoatact);
		// Any exception while reading or cutting the birthday is logged, and the rest of the
		// screen is still built.
		try {
			String birthday = userInfo.birthday;
			// Values shorter than 10 characters leave the view untouched; longer ones keep only
			// their first 10, so a 19-character value is cut to its leading 10.
			if (birthday != null && birthday.length() >= 10) {
				birthdayText.setText(birthday.substring(0, 10));
			}
		} catch (Exception e) {
			Log.e(logTag, "can't get birthday.", e);
		}

		// 绑定电话
		//家长-家长 不显示电话控件

		if (ESchoolApplication.getUserType() == UserRole.UserType.patriarch.getCode() && userInfo.userType == UserRole.UserType.patriarch.getCode()) {
			// The viewer's own type from ESchoolApplication is compared with the contact's type; a
			// parent viewing a parent hides the whole phone row.
			mobileLayout.setVisibility(View.GONE);
		} else {
			mobileText = (TextView) findViewById(R.id.mobileTextCoatact);
			mobileText.setText(userInfo.userMobile);
			mobileText.setText(userInfo.userMobile);
			mobileIcon =(ImageView) findViewById(R.id.mobileButton);
			// The phone icon gets a listener only when the row is shown.
			mobileIcon.setOnClickListener(new ContactDetailClickListener(this));
		}
		
		//聊天打电话的按钮
		chatButton = (Button) findViewById(R.id.chatBackButton);
		chatButton.setOnClickListener(new ContactDetailChatClickListener(this));
		callButton = (Button) findViewById(R.id.phoneCallButton);
		callButton.setOnClickListener(new ContactDetailCallClickListener(this));
		// 绑定签名
		signatureText = (TextView) findViewById(R.id.contactMessageText);
		signatureText.setText(userInfo.personalSignature);
		this.messageButton = (Button) findViewById(R.id.personal_info_space_message_button);
		this.messageButton.setOnClickListener(new ContactDetailSpaceClickListener(this));
	}

	/**
	 * overridePendingTransition follows finish so the fade animations replace the default exit.
	 */
	public final void closeWithTransition() {
		finish();
		overridePendingTransition(R.anim.close_fade_enter, R.anim.close_fade_exit);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling, closeWithTransition applies the fade exit animations.
		closeWithTransition();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_detail);
		Log.d(logTag, "--onCreate-");

		// 注册更新广播
		IntentFilter filter = new IntentFilter("notice_action_update_contacts");
		// Registered before the extras are read and paired with the unregister in onDestroy;
		// unregistering a receiver that is not registered throws, so these two calls must stay
		// one-to-one.
		registerReceiver(updateReceiver, filter);
		userInfo = (UserInfo) getIntent().getSerializableExtra("contactData");
		classId = getIntent().getStringExtra("bundle_key_ui_address_classid");
		uid  = getIntent().getStringExtra("bundle_key_personal_space_uid");
		Log.d(logTag, "--uid contact->>"+uid);
		initViews();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(updateReceiver);
		super.onDestroy();
	}
}
