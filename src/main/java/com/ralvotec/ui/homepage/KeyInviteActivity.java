/*
 * Invites parents in a contact list, passed in the intent, to install the client by sending a
 * one-key push through the chat service. onStart binds the chat service and onDestroy unbinds it,
 * with serviceBound recording whether a bind is in place. sendInvite builds an OnekeyPush with the
 * signed-in user as sender and one receiver per contact, then starts OneKeyPushTask on the bound
 * remote connection. KeyInviteHandler drives progressDialog from message codes, and the send and
 * cancel buttons reach sendInvite and closeActivity through listener objects.
 */
package com.ralvotec.ui.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.OnekeyPush;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.service.business.messaging.ChatSender;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.data.chat.ReceiverType;

import java.util.List;

public class KeyInviteActivity extends Activity{
	/**
	 * Created while the activity is being constructed, so it is tied to the main thread's Looper.
	 */
	final Handler handler = new KeyInviteHandler(this);
	private List<ContactViewData> contactList;
	private Button sendButton;
	private Button cancelButton;
	private TextView tipText;
	private TextView titleText;
	private ChatServiceConnection serviceConnection = new ChatServiceConnection();
	private boolean serviceBound = false;
	/**
	 * Being static, this one sender is shared by every instance of the activity.
	 */
	private static ChatSender businessService = new ChatSender();
	private String tipMessage = "";
	MessageDialog progressDialog = null;
	Context context;
	private final String logTag = "KeyInviteActivity";

	/** 发出邀请. */
	public final void sendInvite(){
		// With no remote connection only a toast is shown and nothing is sent.
		if(serviceConnection.getRemoteConnection() == null){
			ToastUtil.showToast(context, "连接已经断开，请检查网络");
		}
		else if(contactList.size() > 0){	
			OnekeyPush pushData = new OnekeyPush();
			MessageUser groupUserInfo = new MessageUser();
			groupUserInfo.userId = ESchoolApplication.getUserInfo().userId;
			groupUserInfo.schoolId = ESchoolApplication.getCurrentSchoolId();
			groupUserInfo.userNick = ESchoolApplication.getUserInfo().userNick;
			pushData.sender = groupUserInfo;
			// Each contact becomes one receiver: userID as the user id, studentName as the nick,
			// targetId as the student id, typed as ReceiverType.other.
			for(int i = 0; i < contactList.size(); i++){
				MessageUser oneReceiver = new MessageUser();
				oneReceiver.userId = contactList.get(i).userID;
				oneReceiver.userNick = contactList.get(i).studentName;
				oneReceiver.studentId = contactList.get(i).targetId;
				oneReceiver.receiverType = ReceiverType.other.getType();
				pushData.receivers.add(oneReceiver);
			}
			pushData.setBizOperate("oneKeyPush");
			pushData.setBizType("ChatService");
			pushData.setMessageType(MessageType.sysMessage);
			pushData.setMessageBizType(MessageBizType.message);
			// Only exceptions thrown while setting up or starting the task reach this catch.
			try{
				OneKeyPushTask businessTask = new OneKeyPushTask(this);
				businessTask.setApplication((ESchoolApplication)this.getApplication());
				businessTask.setRemoteService(serviceConnection.getRemoteConnection());
				businessTask.execute(pushData);
			}catch(Exception e){
				Log.e(logTag, "send onekeypush error.", e);
				progressDialog.setMessageText("发送失败");
				ToastUtil.showToast(context, "发送失败");
				if(progressDialog.isShowing()){
					progressDialog.dismiss();	
				}
			}
		}
	}
	
	/** 关闭界面. */
	public final void closeActivity(){
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.keyinviteview);
		tipText = (TextView)findViewById(R.id.key_invate_tiptext);
		sendButton = (Button)findViewById(R.id.key_invite_send_button);
		sendButton.setOnClickListener(sendClickListener);
		cancelButton = (Button)findViewById(R.id.key_invite_cancle_button);
		cancelButton.setOnClickListener(cancelClickListener);
		titleText = (TextView)findViewById(R.id.text_title);
		titleText.setText("邀请家长");
		progressDialog = new MessageDialog(this);
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras(); 
		// The caller must put the list under "bundle_key_contact_list_data".
		contactList = (List<ContactViewData>)bundle.getSerializable("bundle_key_contact_list_data");
		if (contactList.size() > 0) {
			// For example, 3 contacts gives "有3位家长未安装E校通客户端，赶快推荐安装吧！"; with an empty list the tip
			// text stays as the layout sets it.
			tipMessage = "有" + String.valueOf(contactList.size()) + "位家长未安装E校通客户端，赶快推荐安装吧！";
			tipText.setText(tipMessage);
		}

		progressDialog = new MessageDialog(this);
		// context is used by the toasts in sendInvite.
		context = this;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unbinding happens only when bindService reported success, because unbinding a connection
		// that is not bound throws IllegalArgumentException.
		if( this.serviceBound ){
			unbindService(this.serviceConnection);
			this.serviceBound = false;
		}
	}
	
	@Override
	protected void  onStart(){
		super.onStart();
		if(!serviceBound){
			// bindService returns whether binding started, and BIND_AUTO_CREATE starts the service
			// if it is not running.
			serviceBound = bindService(ESchoolApplication.serviceIntent, serviceConnection, BIND_AUTO_CREATE);
		}
	}
	
	/** 点击发送邀请的事件处理函数. */
	View.OnClickListener sendClickListener = new KeyInviteSendClickListener(this);
	/** 点击取消邀请的事件处理函数. */
	View.OnClickListener cancelClickListener = new KeyInviteCloseClickListener(this);
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true marks every touch that reaches the activity itself as consumed.
		return true;
	}
}
