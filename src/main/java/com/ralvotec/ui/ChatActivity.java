/*
 * Runs one chat screen for either a point-to-point or a group session. onCreate reads the session
 * from the launching Intent into the static currentSession, messageType and sessionId, wires the
 * buttons and the pull-down list, registers one ChatBroadcastReceiver for six actions, and loads
 * the newest page of messages into ChatAdapter. Outgoing text and media take one path:
 * buildReceiverInfo feeds ChatSender.buildChatData, the result is shown in the adapter and saved
 * through MessageStore, then it is sent through the bound chat service, with media files uploaded
 * first on a ChatSendThread. The service is bound in onStart, and both exitChat and onDestroy
 * unbind it and unregister the receiver, so either may run first.
 */
package com.ralvotec.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.app.Activity;

import com.ralvotec.ui.wxclient.main.pulldown.PullDownView;
import com.mobclick.android.MobclickAgent;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.UserRole;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.data.chat.ReceiverType;
import com.ralvotec.data.chat.StatusType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.operate.MsgHandleOperate;
import com.ralvotec.store.MessageStore;
import com.ralvotec.dao.GroupChatContactDao;
import com.ralvotec.service.business.messaging.ChatSender;
import com.ralvotec.service.business.messaging.VoiceRecorder;
import com.ralvotec.ui.adapter2.ChatAdapter;
import com.ralvotec.ui.chat.KeyboardListenLinearLayout;
import com.ralvotec.ui.media.ImageUtil;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.ui.wxclient.ESchoolClient;
import com.ralvotec.util.FileUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChatActivity extends ChatBottomPanel implements android.view.View.OnClickListener, PullDownView.OnPullDownListener {

    /** 当前的消息类型 */
	MessageType messageType;
	/**
	 * Key of the open conversation, copied from currentSession.sessionID by loadSessionFromIntent.
	 * For a ptp session with a cached contact, onNewIntent sets it to the contact's userID
	 * instead. It selects the adapter's messages, the MessageStore rows, the failure-status table
	 * and the unread tag that is cleared on pause and exit.
	 */
	String sessionId; 
	
    /** 当前会话的窗口信息 */
    public static SessionManagerData currentSession;
	
    /**
     * Set to the most recently created screen in onCreate.
     */
    public static ChatActivity instance = null;
	
	private Button infoButton;		// 跳转至  联系人信息页面  或  聊天群组页面
		
	private Button backButton; 		// 退出当前界面

	private Button photoButton;		// 点击   弹出    拍照/从相册 对话框
	
	Button modeButton; 		// 模式按钮
    
	private Button voiceSendButton; // 按住说话按钮
	
	private LinearLayout facePanel;	// 表情窗口

	private Button attachButton;	// 点击      加入相册    操作

	TextView titleView;				// 用户姓名
	private boolean fromHomepage=false;  //判断是否从Homepage转入此界面
	
	
    /** 每页记录数 */
    private int pageSize = 10;
    /** 9.显示的模式 ：文本模式    语音模式    发送按钮模式 */
    private final int modeText = 0;
    private final int modeVoice = 1;
    private final int modeSend = 2; 
    /**
     * Holds modeText, modeVoice or modeSend and decides what the mode button does in onClick: it
     * toggles between text and voice, or sends the typed text in modeSend.
     */
    int panelMode;	  
    
    
    /** 2.语音消息相关的成员变量 */
    VoiceRecorder voicePlayer;
    
    /**
     * Exposes the recorder that onCreate creates, and that playNextUnreadVoice and exitChat use.
     */
    public final VoiceRecorder getVoicePlayer(){
    	return this.voicePlayer;
    }

    /** 拍照/相册选择弹窗 */
    takePhotoView takePhotoPopup;
    /** 服务连接 */
    ChatServiceConnection serviceConnection = new ChatServiceConnection(this);
    /** 服务绑定标记 */
    private boolean serviceBound = false;
    /** 接收消息发送回执广播 */
    private ChatBroadcastReceiver broadcastReceiver = new ChatBroadcastReceiver(this);
    ListView listView;
    /** 下拉刷新View */
    PullDownView pullDownView;
    /** 输入框 */
    EditText inputEdit;
    /** 聊天业务 */
    ChatSender messageBusiness = new ChatSender();
    /** 聊天列表适配器 */
    ChatAdapter chatAdapter;
    
    /**
     * Cached contact for a ptp session. It stays null for group sessions, for sessions whose
     * receiverType is school, and when the cache has no entry. ChatBroadcastReceiver reads
     * contactType to decide whether to send read reports.
     */
    ContactViewData contact = null;
    /** 文件的临时存取路径 */
    private Uri cameraUri =null;
    /** 消息处理Handler */
    Handler uiHandler = new ChatMessageHandler(this);
    /** 客户端Handler */
    private Handler handler;
    /** 触摸事件 */
    View.OnTouchListener touchListener = new VoiceRecordTouchListener(this);
    /** 输入框文字改变事件触发器 */
    TextWatcher textWatcher = new InputTextWatcher(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat);

        instance = this;
		voicePlayer = new VoiceRecorder(this);            

		// The soft keyboard stays hidden when the screen opens, so the message list is fully
		// visible.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		handler = new Handler();

        /** 4.从Intent中获得SessionManagerData数据,解析获知所有字段信息 */
        try {
        		// Sets currentSession, messageType and sessionId. Everything below reads them, and
        		// any exception skips the rest of the setup and closes the screen.
        		loadSessionFromIntent(getIntent());
        
            /** 5.昵称显示区域 */
            titleView = (TextView) findViewById(R.id.tv_chat_nickname);
            /** 6.Group Manage按钮信息(用户聊天界面中没有输入Group Manage按钮) */
            infoButton = (Button) findViewById(R.id.btn_chat_info);
            
            /** 9.1 按住说话模式切换按钮 */
            voiceSendButton = (Button) findViewById(R.id.btn_voice_send);
            // Press-and-hold on this button drives VoiceRecordTouchListener.
            voiceSendButton.setOnTouchListener(touchListener);             
            
            /** 9.2 表情窗口容器工具栏 */
            facePanel = (LinearLayout) findViewById(R.id.ll_chat_face_container);  
            panelMode = modeText;
            
            /** 根据消息类型设置聊天对象名称 */
            if(messageType == MessageType.ptp)
            {	
            		// 非学校类型的会话从缓存中获取联系人
            		if(currentSession.receiverType == null || !currentSession.receiverType.equals(ReceiverType.school.getType()))
            		{
            			// School-type sessions skip the cache lookup, so contact stays null for
            			// them and the title is left unset.
            			contact = ESchoolApplication.cacheManager.getContact(currentSession.sessionID);
            		}
            		if(contact != null)
            			titleView.setText(contact.contactName);
            		
            		// 家长、校园通知不能发起    群聊
	                if(ESchoolApplication.getUserType() == UserRole.UserType.patriarch.getCode() || contact == null || contact.userID.equals(String.valueOf(UserRole.UserType.sysESchool.getCode())))
	                {
	                	// Parent users, the system account and sessions without a cached contact get no info button.
	                	infoButton.setVisibility(View.GONE);
	                }
            }
            else if(messageType == MessageType.groupChat)
            {
            		// The group title shows the stored group name and the member count.
            		titleView.setText(buildTitle(currentSession));
                infoButton.setBackgroundResource(R.drawable.btn_chat_group);
                sessionId = currentSession.sessionID;
            }
            
            // 班级会话聊天页面  屏蔽  “GroupManage” 按钮
            if(ReceiverType.classRoom.getType().equals(currentSession.receiverType))
            {
            	// This check runs after the type branches, so a classroom session hides the info
            	// button whether it is ptp or group.
            	infoButton.setVisibility(View.GONE);
            }

            
            /** 12.下拉刷新实例 */    	    	
            pullDownView = (PullDownView)findViewById(R.id.pull_down_view);
            // 设置是否可以顶部下拉
            pullDownView.setPullEnabled(true);
            // 设置是否可以底部上拉
            pullDownView.showFooter(false);
            // 设置监听事件
            pullDownView.setOnPullDownListener(this);

            /** 13.ListView实例 */
            listView = pullDownView.getListView();
            // Pull-to-refresh on this list reaches onRefresh through the listener set above.
            listView.setSelector(R.drawable.item_mailist_selector);
            
            /** 14.键盘切换至隐藏状态 */
            listView.setOnTouchListener(new HidePanelTouchListener(this));

            /** 15.侧边栏按钮 */
            attachButton = (Button) findViewById(R.id.btn_chat_attach);

            /** 16.拍照按钮 */
            photoButton = (Button) findViewById(R.id.btn_chat_photo);
            photoButton.setOnClickListener(this);
            
            /** 17.语音输入按钮 */
            modeButton = (Button) findViewById(R.id.btn_chat_mode);
            modeButton.setOnClickListener(this);

            /** 18.返回前一页面按钮 */
            backButton = (Button) findViewById(R.id.btn_chat_back);
            backButton.setOnClickListener(this);
                        
            /** 19.输入编辑框 */
            inputEdit = (EditText) findViewById(R.id.et_chat_input);
            inputEdit.addTextChangedListener(textWatcher);

            /** 20.侧边栏按钮监听事件 */
            attachButton.setOnClickListener(new PictureClickListener(this));
            
            /** 21.infoButton按钮监听事件  (1)若为个人会话，则转至联系人信息页面  (2)若为群换会话，则转至GroupManage页面*/
            infoButton.setOnClickListener(new GroupManagerClickListener(this));

            /** 22.附加按钮区域 */
			LinearLayout moreContainer = (LinearLayout) findViewById(R.id.ll_chat_more_container);
            // Hands the extra-actions container and the input box to the ChatBottomPanel base
            // class.
            initViews(moreContainer, inputEdit);
            
            
            /**
             * 23.监听服务返回的消息发送结果
             * 收到(1).服务器加入到MQ中的数据、 (2)已读消息返回
             */
            IntentFilter intentFilter = new IntentFilter();
            // The same receiver instance is registered under six filters. A single
            // unregisterReceiver call later removes all of them.
            intentFilter.addAction("chat");
            registerChatReceiver(intentFilter);

            
            /** 24.群组被解散   response */
            IntentFilter intentFilter4delete = new IntentFilter();
            intentFilter4delete.addAction("intent_message_group_chat_dismiss");
            registerChatReceiver(intentFilter4delete);
            
            /** 25.从群组中删除成员返回的消息	response */
            IntentFilter intentFilter4deleteOthers = new IntentFilter();
            intentFilter4deleteOthers.addAction("intent_message_group_chat_delete_member");
            registerChatReceiver(intentFilter4deleteOthers);
            
            /** 26.添加新成员到群组中	response */
            IntentFilter intentFilter4addOthers = new IntentFilter();
            intentFilter4addOthers.addAction("intent_message_group_chat_add_member");
            registerChatReceiver(intentFilter4addOthers);
      
            /** 27.获得状态报告 */
            IntentFilter intentFilter4changeTile = new IntentFilter();
            intentFilter4changeTile.addAction("intent_message_p2p_status_report");
            registerChatReceiver(intentFilter4changeTile);
            
            /** 28.更改群组名称  response */
            IntentFilter intentFilter4changeTitle = new IntentFilter();
            intentFilter4changeTitle.addAction("intent_message_group_chat_edit_titler");
            registerChatReceiver(intentFilter4changeTitle);
            
            /** 29.聊天信息适配器，根据sessionId获得聊天信息列表    */
            chatAdapter = new ChatAdapter(this, sessionId);
            // Loads the newest pageSize (initially 10) messages; loadMore later raises this
            // number.
            chatAdapter.loadRecentMessages(pageSize);
            
            listView.setAdapter(chatAdapter);
           
            uiHandler.obtainMessage(0).sendToTarget();
            // Selects the last row so the newest message is visible; for example, with 10 messages
            // loaded, row 9 is selected.
            listView.setSelection(chatAdapter.getCount() - 1);
            listView.setDivider(null);
            
        } catch (Exception e) { 
            // Any failure in setup, including a missing or unreadable session extra, logs the
            // error and closes the screen instead of leaving it half-initialised.
            Log.e("ChatActivity", "init chat session error.", e);
            finish();
        }
	} 
	
	private void registerChatReceiver(IntentFilter filter) {
		// From API 33 the flag overload is used so that only broadcasts from this app reach the
		// receiver; older platforms lack that overload.
		if (Build.VERSION.SDK_INT >= 33) {
			this.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.registerReceiver(broadcastReceiver, filter);
		}
	}

	/**
	 * 列表始终滚动到最新内容
	 */
	@Override
    protected final void setupTemplates() {
    	// With ALWAYS_SCROLL the list jumps to the bottom whenever the adapter data changes, so
    	// new messages are always in view.
    	listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
    }

	@Override
	public void onBackPressed() {
		exitChat();
	}
	
    /** 系统按钮监听事件 （含     返回、增加、拍照、语音输入方式切换）*/
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
        case R.id.btn_chat_back:
        		// 退出本页
        		exitChat();
            break;
            
        case R.id.btn_chat_photo: 
        		togglePanel();
        		break;
        		
        case R.id.btn_chat_mode:
        		// In modeText the button switches to voice, in modeVoice back to text, and in
        		// modeSend the same button sends the input.
        		if(panelMode == modeText) { 
        			// 文字模式切换至语音模式
        			panelMode = modeVoice;
        			facePanel.setVisibility(View.GONE);
        			// 按住说话模式
        			voiceSendButton.setVisibility(View.VISIBLE);
              // 关闭侧边栏
        			hidePanel();
        			// 说话按钮
        			modeButton.setBackgroundResource(R.drawable.btn_chat_keyboard);
        		} 
        		else if(panelMode == modeVoice) {
        			// 语音模式切换至文字模式
        			panelMode = modeText;
        			facePanel.setVisibility(View.VISIBLE);
        			voiceSendButton.setVisibility(View.GONE);
        			// 说话按钮
        			modeButton.setBackgroundResource(R.drawable.btn_chat_mode);
        		} 
        		else if(panelMode == modeSend) {
        			// 发送文本消息
        			String content = inputEdit.getText().toString();
        			// 统计发送事件
        			logSendEvent(ContentType.text);
        			// 消息类型
        			MessageType type = messageType;
        			// 检查服务连接
    				if(serviceConnection.getChatService() == null) 
    				{ 
    					// The send is abandoned before anything is built or stored, and the typed
    					// text stays in the box.
    					ToastUtil.show(this, "连接已经断开，请检查网络");
    					return;
    				}
    				if(content.length() <= 0) 
    				{
    					ToastUtil.show(this, "不能发送空内容");
    					return;
    				}
    				
                // 组成 发送content  关键  字段
                String contentData = ChatContentUtil.buildContent(content.trim(), ContentType.text);
                    	
                ArrayList<MessageUser> receivers = new ArrayList<MessageUser>();
                receivers.add(buildReceiverInfo());
                                            
                // 文本消息
                ChatData chatData =  messageBusiness.buildChatData(contentData, ContentType.text, receivers, type);
                chatData.sender.receiverType = currentSession.receiverType;
                // 群聊消息  contentData + groupId 字段
                if(messageType == MessageType.groupChat && !ReceiverType.classRoom.getType().equals(currentSession.receiverType))
                		chatData.groupId = sessionId;
                
                // The message is shown and the input cleared before it is saved and sent. If the
                // save or the send throws, the message stays listed and markMessageFailed flags it
                // F in both the list and the database.
                try {
                    	// 更新消息显示
                    	chatAdapter.addMessage(chatData);
                    	inputEdit.setText("");

                    	MessageStore.saveMessage(chatData,sessionId,"");
                    	messageBusiness.sendToServer(serviceConnection.getChatService(), chatData);
                    	chatAdapter.notifyDataSetChanged();
                    	// 列表选在内容末尾
                    	listView.setSelection(listView.getCount() - 1);
                } 
                catch (Exception exc) {
                    Log.e("ChatActivity","send chat session error.", exc);
                    String id = chatData.getMsgID();
                    String toname = sessionId;
                    markMessageFailed(id, toname);
                } 					
        		} 
        		break;
		} 
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			int orientation = getResources().getConfiguration().orientation;
		}
		if (newConfig.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_NO) {
			int hardKeyboardHidden = newConfig.hardKeyboardHidden;
		}
	}
	
	/**
	 * Builds an analytics event from the two types. For example, text in a group chat is logged as
	 * event "GroupChat" with label "Text". A content type other than text or voice gives an empty
	 * label, and a session type other than ptp or group gives an empty event name.
	 */
	void logSendEvent(ContentType type)
	{
		String event1 = "";
		if(type.getCode()==ContentType.text.getCode())
			event1 = "Text";
		else if(type.getCode()==ContentType.voice.getCode())
			event1 = "voice";
		String event2 = "";
		if(messageType.getSourceNumberPrefix()==MessageType.ptp.getSourceNumberPrefix())
			event2="Chat";
		else if(messageType.getSourceNumberPrefix()==MessageType.groupChat.getSourceNumberPrefix())
			event2="GroupChat";
		MobclickAgent.onEvent(ChatActivity.this, event2,event1);
	}

    
    /**
     * 标记为发送失败的消息
     * @param msgId 消息Id
     * @param toname 会话对象
     */
    final void markMessageFailed(String msgId,String toname) {
        // Updates both places so the list and the stored row agree. The row is stored in table
        // chat_<roleId>_TO_<toname>.
        updateMessageStatus(msgId, StatusType.F.getStatus()); 
        ChatActivity.updateMessageStatusInDb(msgId,StatusType.F.getStatus(),toname);
    }
	
    /**
     * 发送聊天消息
     * @param chatData 聊天对象
     */
    public final void sendChatData(ChatData chatData) {
    		// Unlike the text path in onClick, this method does not add the message to the
    		// adapter; it only refreshes the list at the end.
    		if(serviceConnection.getChatService() == null) 
    		{ 
    			ToastUtil.show(this, "连接已经断开，请检查网络");
    			return;
    		}

        try {
        		if(messageType == MessageType.groupChat && !ReceiverType.classRoom.getType().equals(currentSession.receiverType))
        			chatData.groupId = sessionId;
        		chatData.receiver.receiverType = currentSession.receiverType;

            // 消息类型为：文本
            if(chatData.contentClient.textType == ContentType.text.getCode()) 
            {
            		MessageStore.saveMessage(chatData,sessionId,"");
            		messageBusiness.sendToServer(serviceConnection.getChatService(), chatData);       
            	}
            else 
            {
            		// {"src":"/storage/emulated/0/Pictures/1435971226555.jpg","w":"480","h":"806"}
            		JSONObject obj = ChatContentUtil.parseContent(chatData.contentClient.textContent);
            		String src = obj.optString("src","");
            		
            		if(src==null)
            			return;
            		
            		// A src that does not start with "http", such as the local storage path in the
            		// sample above, is uploaded by ChatSendThread before sending. An http src is
            		// sent as it is.
            		if(!src.startsWith("http"))
            		{
            			// 本地文件需先上传
            			Uri uri = Uri.fromFile(new File(src));
            			uploadAndSend(uri, chatData);
            		}
            		else
            		{
            			MessageStore.saveMessage(chatData,sessionId,"");
            			messageBusiness.sendToServer(serviceConnection.getChatService(), chatData);
            		}
            	}
        } catch (Exception exc) {
            Log.e("ChatActivity","send chat session error.", exc);
            String id = chatData.getMsgID();
            String toname = sessionId;
            markMessageFailed(id, toname);
        }
        
    		chatAdapter.notifyDataSetChanged();
    		// 列表选在内容末尾
    		listView.setSelection(listView.getCount() - 1);
    }
    
    /**
     * Builds and sends an image or voice message from a local uri. An image is loaded, written
     * back compressed to the same uri, and described by its path and pixel size. A voice message
     * is described by its path and voiceUrl. Any other content type leaves contentData empty. The
     * message is shown and stored before uploadAndSend starts the background upload.
     */
    public final void sendMedia(MessageType msgType, Uri uri, ContentType contentType,String voiceUrl)
    {
			if(serviceConnection.getChatService() == null) 
			{ 
				ToastUtil.show(this, "连接已经断开，请检查网络");
				return;
			}
			
			String contentData = "";
			if(contentType.getStrCode().equals(ContentType.image.getStrCode()))
			{
				// 压缩并保存图像文件
				Bitmap bitmap = ImageUtil.loadBitmap(this, uri);
				// If the image cannot be decoded, the method returns without any message or toast.
				if (bitmap == null)
					return;
				ImageUtil.saveBitmap(bitmap, uri);
				contentData = ChatContentUtil.buildImageContent(uri.getPath(),bitmap.getWidth(),bitmap.getHeight());
			}
			else if(contentType.getStrCode().equals(ContentType.voice.getStrCode()))
			{
				contentData = ChatContentUtil.buildVoiceContent(uri.getPath(),voiceUrl);
			}
				
		    ArrayList<MessageUser> receivers = new ArrayList<MessageUser>();
		    receivers.add(buildReceiverInfo());
		    ChatData chatData =  messageBusiness.buildChatData(contentData, contentType, receivers,msgType);
		    if(messageType == MessageType.groupChat && !ReceiverType.classRoom.getType().equals(currentSession.receiverType))
          chatData.groupId = sessionId;
	        // 更新消息显示
	    		chatAdapter.addMessage(chatData);
		    chatAdapter.notifyDataSetChanged();
		    // 列表选在内容末尾
		    listView.setSelection(listView.getCount() - 1);
		    
		    MessageStore.saveMessage(chatData,sessionId,"");
		    uploadAndSend(uri, chatData);
    }

    /**
     * 播放指定位置之后的下一条未读语音
     * @param position 当前播放的位置
     */
    public final void playNextUnreadVoice(int position) {
        List<ChatData> messages = chatAdapter.getChatBubbleDataList();
        for (int i = position + 1; i < messages.size(); i++) {
            ChatData chatData = messages.get(i);
            if (chatData.contentClient.textType == ContentType.voice.getCode()
                    && !StatusType.A.getStatus().equals(chatData.status)
                    && ChatAdapter.isNotCurrentUser(chatData.sender.userId)) {
                // 将语音消息标记为已读
                if (chatData.type == MessageType.ptp.getSourceNumberPrefix()
                        || chatData.type == MessageType.groupChat.getSourceNumberPrefix()) {
                    // The read receipt goes to the sender for ptp, to the sender's class for a
                    // classroom session, and to the group id for any other group.
                    String targetId;
                    if (chatData.type == MessageType.ptp.getSourceNumberPrefix()) {
                        targetId = chatData.sender.userId;
                    } else if (ReceiverType.classRoom.getType().equals(currentSession.receiverType)) {
                        Log.d("ChatActivity", "--receive is classId->>");
                        targetId = chatData.sender.classId;
                    } else {
                        Log.d("ChatActivity", "--receive is userId->>");
                        targetId = chatData.groupId;
                    }
                    String status = StatusType.A.getStatus();
                    ChatSender statusSender = new ChatSender();
                    try {
                        // A failed status update is only logged; the message is still marked read
                        // locally and played.
                        statusSender.updateMessageStatus(chatData.id, status, targetId);
                    } catch (Exception exc) {
                        Log.e("chenmo", "更新消息状态失败");
                        exc.printStackTrace();
                    }
                } else {
                    Log.e("chenmo", "updateVoiceStatusToReaded => msgType错误 : " + chatData.id);
                }
                // The message is marked A locally so that the next call skips it, even when the
                // server update failed.
                chatData.status = StatusType.A.getStatus();
                chatAdapter.notifyDataSetChanged();
                JSONObject obj = ChatContentUtil.parseContent(chatData.contentClient.textContent);
                Log.d("chenmo", "播放下一个未读声音 position = " + i);
                voicePlayer.playAudio(i, obj.optString("src"));
                return;
            }
        }
    }

	/**
	 * 绑定聊天服务
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if(!serviceBound) {
			// The flag prevents a second bind. If binding fails it stays false, so the next
			// onStart retries. The application context is unbound in exitChat or onDestroy.
			serviceBound = getApplicationContext().bindService(ESchoolApplication.serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
		} 
	}

	@Override
	protected void onDestroy() {
		// Mirrors the cleanup in exitChat. unregisterReceiver throws when the receiver is already
		// gone, so that exception is swallowed.
		if(serviceBound) {
			getApplicationContext().unbindService(serviceConnection);
			serviceBound = false;
		}
		try {this.unregisterReceiver(broadcastReceiver);
		}catch (Exception e) {
		}
		super.onDestroy();
	}
	
	/**
	 * 重新进入聊天界面时重新加载会话
	 */	
	@Override
	protected void onNewIntent(Intent intent) {
        // Reloads the session when the screen is reused for a new Intent. The title is rebuilt,
        // and the existing adapter is reloaded with the current pageSize, which loadMore may have
        // raised.
        loadSessionFromIntent(intent);
	        /** 从Intent中获得SessionManagerData数据,解析获知所有字段信息 */ 
		if(messageType == MessageType.ptp)
		{
			// Reset first so that a contact from the previous session cannot survive a failed
			// lookup.
			contact = null;
			if(currentSession.receiverType == null || !currentSession.receiverType.equals(ReceiverType.school.getType()))
			contact = ESchoolApplication.cacheManager.getContact(currentSession.sessionID);
			if(contact != null) {
			titleView.setText(contact.contactName);
			sessionId = contact.userID;
			}
			else
				titleView.setText("");
		}
		else if(messageType == MessageType.groupChat)
		{
			titleView.setText(buildTitle(currentSession));
			sessionId = currentSession.sessionID;     
		}
		
		chatAdapter.loadRecentMessages(pageSize);
	  uiHandler.obtainMessage(0).sendToTarget();
	  listView.setSelection(chatAdapter.getCount() - 1);
			
		super.onNewIntent(intent);
    }
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

	} 
	
	public final void loadMore() {
		// Each call widens the window by 10 messages (10, 20, 30 …), and the newest pageSize
		// messages are reloaded, so older ones appear above.
		pageSize += 10;
		chatAdapter.loadRecentMessages(pageSize);
	}
	/**
	 * 退出聊天界面
	 */
	public final void exitChat(){
		
		// 1.停止语音播放
		voicePlayer.stopPlayer();
		
		voicePlayer.clearHandlers();
		
		// 3.去掉未读消息标志
		MsgHandleOperate.removeUnreadTag(ESchoolApplication.getCurrentRoleId(),sessionId);
		
		overridePendingTransition(R.anim.home_exit_in,R.anim.background_exit_out);
        /** 解绑定服务 */
        if(serviceBound) {
            getApplicationContext().unbindService(serviceConnection);
            serviceBound = false;
        } 

        try {this.unregisterReceiver(broadcastReceiver);
        }catch (Exception e) {
        }
        
        Intent intent = new Intent(this, ESchoolClient.class);
        intent.putExtra("ui_maineschool_page_index", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
		
	}
	
	/**
	 * 回调执行函数，下拉刷新监听
	 */
	@Override
	public final void onRefresh() {
		// The refresh work runs on a new thread so that the pull-down callback returns at once.
		new Thread(new DelayedRefreshRunnable(this)).start();
	}

	/**
	 * 回调执行函数，上拉刷新监听
	 */
	@Override
	public final void onMore() {
		new Thread(new NoOpRunnable(this)).start();
	}

    /**
     * 获得当前服务是否已经连接的状态
     * @return true:已经连接    false：连接断开
     */
    public final boolean isServiceConnected() {
        // True only when the service is bound and the service itself reports a live connection.
        return serviceConnection.getChatService() != null && serviceConnection.getChatService().isConnected();
    }
        
    /**
     * 更新消息状态并刷新界面
     * @param msgId 编号
     * @param status 状态
     */
    public final void updateMessageStatus(String msgId, String status) {
        // The adapter row is updated in place, then what=5 is posted to uiHandler.
        chatAdapter.updateMessageStatus(msgId, status);              
        uiHandler.obtainMessage(5).sendToTarget();
    }
    
	
    /**
     * 更新数据库中消息的状态
     * @param id
     * @param status
     * @param senderId
     */
    public static void updateMessageStatusInDb(String id, String status, String senderId) {
        // Each peer has its own table; for example, role "12" and peer "345" give chat_12_TO_345.
        // A failed update is only logged.
        String tableName = "chat_" + ESchoolApplication.getCurrentRoleId() + "_TO_" + senderId;
        ContentValues values = new ContentValues();
        values.put("msg_status", status);
        try {
        		ESchoolApplication.cacheManager.getChatDao().updateMessage(id, values, tableName);
        	}
        catch (Exception exc) {
            Log.e("ChatActivity", "更新消息状态失败");
             exc.printStackTrace();
        }
    }

    /**
     * 从本地数据库删除消息，并从列表中移除
     * @param msgId :信息编号
     */
    public final void deleteMessage(String msgId) {
        try {
            // Deletes by currentSession.sessionID. A result of -1 leaves the list unchanged and
            // shows a toast; any other count removes the row from the list.
            int num = ESchoolApplication.cacheManager.getChatDao().deleteMessage(currentSession.sessionID, msgId);
            if(num != -1) 
            {
            		// 更新消息列表  
            		chatAdapter.removeMessage(msgId);
            }
            else
            {
            		ToastUtil.show(this, "操作本地数据库失败");
            }
        } 
        catch (Exception exc) {
           exc.printStackTrace();
        }
    }

    /**
     * 创建消息交互对象
     * @return 聊天消息发送对象
     */
    private MessageUser buildReceiverInfo() {
        // Fills only the fields each case needs. For ptp, userId is sessionId; an id that begins
        // with the parent-role code also gets the session's targetId as studentId, and any other
        // id gets the user's school id. A group gets the school id, plus classId set to sessionId
        // for a classroom session. receiverType is copied in every case.
        MessageUser receiver = new MessageUser();

        if(messageType == MessageType.ptp)
        {
        		receiver.userId = sessionId;
        		if(receiver.userId.startsWith(String.valueOf(UserRole.UserType.patriarch.getCode())))
        		{
		            receiver.studentId = currentSession.targetId;
        		}
        		else {
        			receiver.schoolId = ESchoolApplication.getUserInfo().getSchoolId();
        		}
		}
        else if(messageType == MessageType.groupChat)
        {
        		receiver.schoolId = ESchoolApplication.getUserInfo().getSchoolId();
            // 来源 班级会话，设置班级信息
            if(ReceiverType.classRoom.getType().equals(currentSession.receiverType))
            	receiver.classId = sessionId;
        }
        
        receiver.receiverType = currentSession.receiverType;
        
        return receiver;
    }

    /**
     * 生成会话标题
     * @param sessionManagerData ：聊天共享信息
     * @return 班级通知标题，或群组名称及成员数
     */
    static String buildTitle(SessionManagerData sessionManagerData) {
        // For a classroom session the title is the session's noticeTitle. Otherwise it is the
        // stored group name with the member count from table GroupChatMember_<id>, for example
        // "Math(5)", or "聊天室(5)" when no name is stored.
        String title = "";
        // 班级会话使用通知标题
    		if(ReceiverType.classRoom.getType().equals(sessionManagerData.receiverType))
        {
        		title = sessionManagerData.noticeTitle;
        }
        else
        {
	    		List contacts = GroupChatContactDao.getContacts("GroupChatMember_"+sessionManagerData.sessionID);
	    		SessionManagerData session =ESchoolApplication.cacheManager.getSessionDao().findSessionById(sessionManagerData.sessionID);
	    		String groupTitle = "";
	    		if(session!=null)
	    			groupTitle = session.noticeTitle;
	        if(groupTitle != null && groupTitle.length() > 0) {
	            title = groupTitle + "(" + String.valueOf(contacts.size()) + ")";
	        }
	        else {
	            title = "聊天室(" + String.valueOf(contacts.size()) + ")";
	        }
        }
        return title;
    }

    /**
     * 生成录音文件名：用户Id_时间.acc
     */
    static String buildVoiceFileName() {
        Time time = new Time();
        time.setToNow();
        // The name is the userId followed by a timestamp down to the second, for example
        // <userId>_yyyyMMddHHmmss.acc, so two recordings started within the same second get the
        // same name.
        String fileName = time.format("%Y%m%d%H%M%S") + ".acc";
        return ESchoolApplication.getUserInfo().userId + "_" + fileName;
    }

    /**
     * 弹出拍照/相册选择窗口
     */
    void showTakePhotoPopup() {
        // The popup is kept in a field so that onActivityResult can read its photo file and
        // dismiss it.
        takePhotoPopup = new takePhotoView(this);
        takePhotoPopup.showAtLocation((View) findViewById(R.id.ll_chat_listener), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void loadSessionFromIntent(Intent intent) {
    	
    		// A missing extras bundle or session throws here, and onCreate's catch turns that into
    		// finish().
    		Bundle bundle = intent.getExtras();
        currentSession = (SessionManagerData) bundle.getSerializable("bundle_key_chat_session_manager_data");
        messageType = MessageType.valueOf(currentSession.type);
        fromHomepage = bundle.getBoolean("bundle_key_homepage_newmsg");
        
        sessionId = currentSession.sessionID;                   
    }
	
    /**
     * 重写onActivityResult回调事件
     */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Requests 1 and 2 only record cameraUri; only request 3 sends.
		if(resultCode == Activity.RESULT_OK) {
			// Request 1 crops the camera's photo file and request 2 crops the gallery uri. Request
			// 3 receives the crop result and sends it, using cameraUri if it was set and the
			// returned data uri otherwise.
			switch(requestCode){
			case 1:
				Uri takePhotoUri = takePhotoPopup != null ? Uri.fromFile(takePhotoPopup.getPhotoFile()) : null;
				if(takePhotoUri!=null){
					//不需要构建消息体，直接构建文件的路径，上传后构建消息体
					cameraUri =Uri.parse(ImageUtil.cropPhoto(this,takePhotoUri));
				}else{
					if (takePhotoPopup != null)
						takePhotoPopup.dismiss();
					ToastUtil.show(this,"本地保存图片失败！");
				}
				break;
			case 2:
				//要发送的相册图片
				cameraUri =Uri.parse(ImageUtil.cropPhoto(this,data.getData())) ;
				
				break;
			case 3:
				//要发送的相册图片
				if (takePhotoPopup != null) {
					takePhotoPopup.dismiss();
				}
				
				if(cameraUri==null)
					cameraUri = data.getData();
				
				if (cameraUri != null) {
					if(messageType==MessageType.ptp)
						sendMedia(MessageType.ptp,cameraUri,ContentType.image,null);
					else if(messageType==MessageType.groupChat)
						sendMedia(MessageType.groupChat,cameraUri,ContentType.image,null);
				} else {
					ToastUtil.show(this,"获取相片失败");
				}
				// Cleared after every crop result, so a later selection cannot resend an earlier
				// image.
				cameraUri = null;
				break;
			default:
				break;
			}
			
		}
	}
	
	/**
	 * 向上传文件
	 * 
	 */
	private void uploadAndSend(Uri uri,ChatData cacheData){
		// The upload and the following send run on ChatSendThread, away from the UI thread.
		File file = new File(uri.getPath());
		new ChatSendThread(this,file,cacheData,uri).start();
	}
	
	/**
	 * 上传文件到文件服务器
	 * 
	 */
	String uploadFile(File file) {
		// Returns the server URL, or "" when no storage is configured, the file is null, or the
		// upload throws. The failure toast goes through runOnUiThread, so this method can be
		// called off the UI thread.
		String fileUrl = "";
		FileUploader imageStorage = ESchoolApplication.getStorage();
		if (imageStorage != null) {
			try {
				// 图片上传到图片服务器
				if(file!=null)
					fileUrl = imageStorage.upload(file);
			}
			catch (Exception e) {
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(ChatActivity.this, "上传失败", Toast.LENGTH_LONG).show();
					}
				});
			}
		}
		return fileUrl;
	}

	@Override
	protected final KeyboardListenLinearLayout createKeyboardLayout() {
		// The root layout whose size changes tell the base class when the keyboard opens or
		// closes.
		return (KeyboardListenLinearLayout) findViewById(R.id.ll_chat_listener);
	}

	@Override
	public void onPause() {
		super.onPause();
		// 去掉未读消息标志
		MsgHandleOperate.removeUnreadTag(ESchoolApplication.getCurrentRoleId(),sessionId);
		Intent intent = new Intent("RefreshMsgListView");
		this.sendBroadcast(intent);
		MobclickAgent.onPause(this);
	}

	@Override
	protected final void showPanelContent() {
	}

	@Override
	protected final void onBackPressedPanel() {
		// Back inside the bottom panel leaves the chat, the same way as the back key.
		exitChat();		
	}
}
