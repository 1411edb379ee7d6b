/*
 * Central dispatcher for background business data. Tasks are kept in taskMap, keyed by their
 * names. registerAllTasks fills the map and must run before enqueue, which throws otherwise;
 * enqueue places items on a bounded queue. start creates a single WorkerThread for this manager,
 * and only once. Static helpers used by the tasks store received chat messages, post status-bar
 * notifications and decide whether notifying is allowed.
 */
package com.ralvotec.service.business;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.HomeWorkReceiverData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.data.chat.StatusType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.service.business.messaging.ChatSender;
import com.ralvotec.service.xmpp.IXmppCallback;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.wxclient.ESchoolClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 消息业务对象处理总控管理器类。
 * 
 */
public final class BusinessWorkerManager implements IXmppCallback
{
	/**
	 * 应用程序上下文对象引用。
	 */
	ESchoolApplication application = null;
	
	/**
	 * 导出服务引用。
	 */
	ChatServiceConnection service = null;
	
	/**
	 * 业务对象任务列表。
	 */
	Map<String, BusinessTask> taskMap = null;
	
	/**
	 * 消息分发队列。
	 */
	BlockingQueue<BaseData> dataQueue = new LinkedBlockingQueue<BaseData>(100);
	
	/**
	 * 消息分发线程对象引用。
	 */
	private WorkerThread dispatchThread = null;
	
	/**
	 * 总控管理器启动标志。
	 */
	boolean started = false;
	
	/**
	 * 总控管理器初始化标志。
	 */
	private boolean initialized = false;
	
	/**
	 * 消息处理辅助类。
	 */
	public ChatSender messageHelper = new ChatSender();

	/**
	 * 构造消息总控管理器。
	 * 
	 * @param application 应用程序上下文对象引用。
	 * @param service 应用程序持有的导出服务引用。
	 */
	public BusinessWorkerManager(ESchoolApplication application, ChatServiceConnection service)
	{
		this.application = application;
		this.service = service;
		this.taskMap = new HashMap<String, BusinessTask>();
	}
	
	@Override
	public final IBinder asBinder()
	{
		// No binder backs this callback object, so XmppConnectionProxy.registerCallback would
		// write a null binder for it.
		return null;
	}

	/**
	 * 注册消息处理任务。
	 */
	private void registerTask(BusinessTask task)
	{
		// A second task with the same name replaces the first, since the map holds one task per
		// name.
		taskMap.put(task.getName(), task);
	}
	
	/**
	 * 按消息类型保存接收到的消息，更新消息状态并通知刷新消息列表。
	 * 
	 * @param manager 消息总控管理器引用。
	 * @param data 接收到的消息数据。
	 */
	static void saveReceivedMessage(BusinessWorkerManager manager, ChatData data)
	{
		// The message type is compared with each MessageType's source number prefix. Types not
		// listed here return at once, with no status update and no refresh broadcast.
		if (data.type == MessageType.eduToHome.getSourceNumberPrefix()
				|| data.type == MessageType.officeMsg.getSourceNumberPrefix())
		{
			String title = ChatSender.describeChatType(data);
			MessageStore.saveMessage(data, data.groupId, title, data.receiver.getTargetId());
		}
		else if (data.type == MessageType.sendHomeWork.getSourceNumberPrefix())
		{
			// Homework is stored under the fixed key HomeWorks, using its own title, and its
			// content type is forced to text first.
			HomeWorkReceiverData homeWork = (HomeWorkReceiverData) data;
			homeWork.contentClient.textType = ContentType.text.getCode();
			MessageStore.saveMessage(homeWork, "HomeWorks", homeWork.title, data.receiver.getTargetId());
		}
		else if (data.type == MessageType.schoolNotice.getSourceNumberPrefix())
		{
			String desc = MessageType.schoolNotice.getDesc();
			// A school notice addressed to the current role is stored without a target id; a
			// notice for another role keeps its target id.
			if (ESchoolApplication.getCurrentRoleId().equals(data.receiver.getTargetId()))
			{
				MessageStore.saveMessage(data, "SchoolNotice", desc);
			}
			else
			{
				MessageStore.saveMessage(data, "SchoolNotice", desc, data.receiver.getTargetId());
			}
		}
		else
		{
			return;
		}
		
		String status = StatusType.SD.getStatus();
		try
		{
			// Each stored message has its status set to the SD status. If that fails, the error is
			// logged and the refresh broadcast still goes out.
			manager.messageHelper.updateMessageStatus(data.getMsgID(), status, data.groupId);
		}
		catch (Exception e)
		{
			Log.e("BusinessWorkerManager", "更新消息状态失败");
			e.printStackTrace();
		}
		
		Intent intent = new Intent("RefreshMsgListView");
		ESchoolApplication.getInstance().sendBroadcast(intent);
	}
	
	/**
	 * 在状态栏显示新消息通知，点击后打开客户端指定页面。
	 * 
	 * @param title 通知标题。
	 * @param tickerText 通知内容。
	 * @param pageIndex 打开的客户端页面索引。
	 */
	static void showNotification(String title, String tickerText, int pageIndex)
	{
		ESchoolApplication application = ESchoolApplication.getInstance();
		NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification();
		notification.icon = R.drawable.icon;
		notification.tickerText = tickerText;
		notification.when = System.currentTimeMillis();
		// Sound and vibration defaults are added, and auto-cancel removes the notification when it
		// is tapped.
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		Intent intent = new Intent(application, ESchoolClient.class);
		// 使用唯一的action，避免复用旧的PendingIntent
		intent.setAction("" + System.currentTimeMillis());
		// The page index is passed to ESchoolClient as an extra on the launch intent.
		intent.putExtra("ui_maineschool_page_index", pageIndex);
		notification.setLatestEventInfo(application, title, tickerText,
				PendingIntent.getActivity(application, 0, intent, 0));
		// Because the id 10000 is fixed, each new notification replaces the previous one instead
		// of stacking.
		notificationManager.notify(10000, notification);
	}
	
	/**
	 * 判断是否需要显示新消息通知。
	 * 
	 * @return 未使用默认密码时返回true。
	 */
	static boolean shouldNotify()
	{
		// Notifications are suppressed while the default password is in use.
		return !ESchoolApplication.isDefaultPassword();
	}
	
	/**
	 * 注册消息处理任务列表。
	 */
	public final void registerAllTasks()
	{
		registerTask(new GetNewLoginInfoStubWorker(this));
		registerTask(new ChatWorker(this));
		registerTask(new AddHomeWorksWorker(this));
		registerTask(new AddAssessmentTask(this));
		registerTask(new AddAttendanceTask(this));
		registerTask(new SendGroupMessageWorker(this));
		registerTask(new ReceiverHomeWorkWorker(this));
		registerTask(new CreateGroupWorker(this));
		registerTask(new AddUserToGroupTask(this));//添加成员到群
		registerTask(new UpdateUserInfoHandler(this));
		registerTask(new GetNewLoginInfoWorker(this));
		registerTask(new ChangeGroupTitleTask(this));//更改群主题
		registerTask(new DismissGroupWorker(this));
		registerTask(new QuitGroupWorker(this));
		registerTask(new UpdateContactsHandler(this));
		registerTask(new UpdateTeacherContactsWorker(this));
		registerTask(new PublishScoreHandler(this));
		registerTask(new P2pStatusReportHandler(this));
		
		// enqueue starts accepting data only after every task here has been registered.
		initialized = true;
	}
	
	/**
	 * 提交远程服务端返回的数据，生成待处理的对象进入队列。
	 * 
	 * @param data 待处理数据。
	 * @throws Exception 发生以下异常将抛出<br>
	 * 1. 消息任务管理器没有进行过初始化。
	 * 2. 无法往队列里面添加数据。
	 */
	public final void enqueue(BaseData data) throws Exception 
	{
		if (!initialized)
		{
			throw new Exception("后台业务处理总控没有初始化");
		}
		
		// put blocks while the queue already holds 100 items. It waits until space frees up, or
		// until the thread is interrupted, in which case InterruptedException propagates to the
		// caller.
		this.dataQueue.put(data);
	}
	
	/**
	 * 判断是否有注册的消息任务。
	 * 
	 * @param name 判断的消息任务标志。
	 * @return 若有注册的消息任务，返回true，其它情况返回false。
	 */
	public final boolean hasTask(String name)
	{
		return taskMap.containsKey(name);
	}
	
	/**
	 * 启动消息管理器，若已启动则不做任何处理。
	 */
	public final void start()
	{
		// The started flag makes repeated calls leave the existing dispatch thread alone.
		if (!started)
		{
			started = true;
			
			dispatchThread = new WorkerThread(this);
			dispatchThread.start();
		}
	}
}
