/*
 * Shows a "正在发送" screen while a homework assignment is sent to the server, then hands the outcome
 * to the homework editor. onCreate reads the title, content, class ID and connection adapter from
 * the launching intent and registers a receiver for "addHomeWorks" broadcasts. onStart builds the
 * homework message and sends it once. The receiver matches a reply by message ID, finishes this
 * screen and opens EditHomework with TYPE 2 and a SendResult flag.
 */
package com.ralvotec.ui;

import com.ralvotec.R;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.base.ESchoolService;
import com.ralvotec.data.HomeWorkData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.TextType;
import com.ralvotec.operate.MsgHandleOperate;
import com.ralvotec.service.XmppConnectionAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import com.ralvotec.data.BaseData;

/**
 * 布置作业中界面
 */
public class SendHomeworkLoadingView extends Activity {
	
	/*===============================================================
	 * 私有成员变量
	 ===============================================================*/
	private XmppConnectionAdapter xmppAdapter;
	/**
	 * Static, so every instance shares and reconfigures the same Intent object.
	 */
	private static final Intent serviceIntent = new Intent();
	// 接收发送作业结果的广播
	private HomeworkBroadcastReceiver homeworkReceiver = new HomeworkBroadcastReceiver(this);
	// 正在发送状态
	private TextView statusText;
	private String title;		// 作业标题
	private String content;		// 作业内容
	private String classId;		// 班级ID
	
	/**
	 * Null until the first onStart. Its message ID is what the receiver uses to pick out the reply
	 * to this send.
	 */
	HomeWorkData homeWork;		// 作业内容
	
	/*===============================================================
	 * 生命周期
	 ===============================================================*/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mo_office_login_dlg);
		
		Bundle bundle = this.getIntent().getExtras();
		
		// The adapter comes in as a serializable extra and is passed as-is to sendMessageToServer
		// in onStart.
		xmppAdapter = (XmppConnectionAdapter)getIntent().getSerializableExtra("XmppConnectionAdapter");
		
		serviceIntent.setClass(getApplicationContext(), ESchoolService.class);
		
		// 正在发送
		statusText = (TextView)this.findViewById(R.id.statusText);
		statusText.setText("正在发送");
		
		// getExtras returns null when the intent has no extras, so this activity must always be
		// launched with these three values.
		this.title = bundle.getString("HomeWorkTitle");
		this.content = bundle.getString("HomeWorkContent");
		this.classId = bundle.getString("CLASSID");
		
		// 注册接收发送作业结果的广播
		IntentFilter filter = new IntentFilter();
		filter.addAction("addHomeWorks");
		// Registered here and unregistered in onDestroy, so registration and removal happen once
		// per instance.
		registerReceiver(homeworkReceiver, filter); 
	}
	
	// 结束
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 销毁注册的广播
		unregisterReceiver(homeworkReceiver);
	}
	
	// 点击物理按钮
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// Only marks the result as cancelled; the default handling below still runs and closes
			// the activity.
			this.setResult(RESULT_CANCELED);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onStart() {
		// onStart runs again whenever the activity returns to the foreground; this guard keeps the
		// homework from being sent twice. super.onStart must still be called on this path.
		if (homeWork != null) { super.onStart(); return; }
		homeWork = MsgHandleOperate.createHomeWorkData(content, this.classId,MessageType.sendHomeWork, MessageBizType.homework,TextType.getChatTextTypeNoPic(),false);
		homeWork.title = this.title;
		homeWork.setBizType("event");
		homeWork.setBizOperate("addHomeWorks");
		try{
		ESchoolApplication.getInstance().getMessageCenter().sendMessageToServer(this.xmppAdapter,homeWork);
		}catch(Exception ex){
			// String.valueOf turns a null exception message into the text "null" rather than
			// failing.
			String tip = String.format("发送失败！(%s)", String.valueOf(ex.getMessage()));
    		Toast.makeText(this.getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
    		this.setResult(RESULT_CANCELED);
    		this.finish();
		}
		super.onStart();
	}

	/**
	 * 发送作业结果的广播
	 */
	static class HomeworkBroadcastReceiver extends BroadcastReceiver{
		final SendHomeworkLoadingView owner;

		public HomeworkBroadcastReceiver(SendHomeworkLoadingView owner) {
			this.owner = owner;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			HomeWorkData homeworkData = (HomeWorkData) (intent.getSerializableExtra("bundle_key_request_data"));
			// Broadcasts for other messages are ignored, so only the reply to this screen's
			// homework ends it.
			if (owner.homeWork.getMsgID().equals(homeworkData.getMsgID())) {
				BaseData baseData = homeworkData.getResponseData();
				boolean success = false;
				// Success only when a response exists and its state is "success"; a missing
				// response or any other state reports failure.
				if(baseData!=null&&"success".equals(baseData.getState())){
					success = true;
				}
				owner.finish();
				Intent intent2 = new Intent(owner, EditHomework.class); 
				Bundle bundle = new Bundle(); 
				bundle.putInt("TYPE", 2); 
				bundle.putBoolean("SendResult", success); 
				intent2.putExtras(bundle);
				owner.startActivity(intent2);
			}
		}
	}
}
