/*
 * Processes a notice that members were added to a group chat and updates the local group data.
 * When no session exists for the group yet, handle asks the server for the full group info through
 * fetchGroupInfo. That method sends a request and blocks on lock until GroupInfoReceiver stores
 * the reply in groupInfoResponse, sets done and notifies. When a session already exists, the new
 * members are written into the group's member table instead. lock, done and groupInfoResponse are
 * shared between the waiting thread and the receiver.
 */
package com.ralvotec.service.business;

import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.groupchat.AddUserToGroupChatData;
import com.ralvotec.data.groupchat.CreateGroupChatData;
import com.ralvotec.data.groupchat.GetGroupInfoById;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.service.XmppConnectionAdapter;
import com.ralvotec.service.business.messaging.GroupChatHelper;
import com.ralvotec.store.SchoolDatabase;
import com.ralvotec.dao.GroupChatContactDao;

import java.util.List;

/**
 * 添加好友至群组相关业务处理对象，接收到服务器端发回的添加好友至群组的请求后，更新本地群组数据。
 * 
 */
public final class AddUserToGroupTask extends BaseBusinessTask 
{
	final BusinessWorkerManager manager;
	
	/**
	 * 锁对象。
	 */
	Object lock = new Object();
	
	/**
	 * 完成标志。
	 */
	boolean done = false;
	
	/**
	 * 群组响应对象，在GroupInfoReceiver中被赋值。
	 */
	GetGroupInfoById groupInfoResponse = null;
	
	/**
	 * 群组帮助对象。
	 */
	private GroupChatHelper groupHelper = new GroupChatHelper();
	
	/**
	 * 构造函数。
	 * 
	 * @param manager 消息管理器实例引用。
	 */
	public AddUserToGroupTask(BusinessWorkerManager manager)
	{
		super("addUserToGroup");
		
		this.manager = manager;
	}
	
	/**
	 * 向服务器请求群组信息，并等待应答。
	 * @param groupId 群号。
	 * @return 返回群组信息，请求失败时返回null。
	 */
	private GetGroupInfoById fetchGroupInfo(int groupId)
	{
		GetGroupInfoById getGroupInfoById = new GetGroupInfoById();
		getGroupInfoById.groupInfo.groupId = groupId;
		GroupInfoReceiver receiver = new GroupInfoReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("getGroupInfoById");
		// The receiver is registered before the request is sent, so a fast reply cannot arrive
		// unheard. Each of the three return paths below unregisters it again.
		manager.application.registerReceiver(receiver, intentFilter);
		// done is cleared before sending, so a flag left true by an earlier request cannot end
		// this wait early.
		done = false;
		try
		{
			XmppConnectionAdapter xmppConnectionAdapter = (XmppConnectionAdapter)manager.service.getRemoteService().getXmppConnection();
			manager.application.getMessageCenter().sendMessageToServer(xmppConnectionAdapter, getGroupInfoById);
		}
		catch(Exception e)
		{
			Log.e("BusinessWorkerManager", "invoke remote service error.", e);
			manager.application.unregisterReceiver(receiver);
			return null;
		}
		
		try
		{
			synchronized (lock)
			{
				// Looping on done while holding the lock covers two cases: a reply that arrived
				// before wait was reached, and a wakeup without a notify. A receiver registered
				// without a handler runs on the main thread, so this wait must happen on another
				// thread or the reply can never be delivered.
				while(!done)
				{
					lock.wait();
				}
			}
		}
		catch(InterruptedException ie)
		{
			Log.e("BusinessWorkerManager", "wait response error.", ie);
			manager.application.unregisterReceiver(receiver);
			return null;
		}
		
		manager.application.unregisterReceiver(receiver);
		return groupInfoResponse;
	}
	
	@Override
	public final void handle(BaseData data) 
	{
		final AddUserToGroupChatData addData = (AddUserToGroupChatData) data;
		String currentUserId = ESchoolApplication.getUserInfo().userId;
		String groupCreatorId = addData.groupInfo.createUser.userId;
		// Nothing is done when the logged-in user is the group's creator.
		if(!groupCreatorId.equals(currentUserId))
		{
			String groupId = addData.groupInfo.groupId + "";// 群号
			List<MessageUser> usersList = addData.groupInfo.groupUsers;
			if(ESchoolApplication.cacheManager.getSessionDao().findSessionById(groupId) == null)// 当前用户新加入群，生成群会话，保存群数据
			{
				GetGroupInfoById getGroupInfoById = fetchGroupInfo(Integer.parseInt(groupId));
				if (getGroupInfoById == null) {
					Log.d("BusinessWorkerManager", "获取不到群" + groupId + "信息");
					return;
				}
				else
				{
					// The group info fetched from the server replaces the one in the request. It
					// is wrapped in a CreateGroupChatData so buildGroupChatSession can build the
					// session from it.
					CreateGroupChatData new_addData = new CreateGroupChatData();
					new_addData.groupInfo=getGroupInfoById.groupInfo;
					
					SessionManagerData session = groupHelper.buildGroupChatSession(new_addData, 1);
					String newGroupCreatorId = new_addData.groupInfo.createUser.userId;
					groupHelper.checkMembersExist(new_addData.groupInfo.groupUsers);
					Log.d("BusinessWorkerManager", new StringBuilder("处理增加群成员请求，创建聊天室" ).
							append(session == null ? "失败" : "成功").
							append(",增加0个新成员到通讯录中").toString());
				}
			}
			else// 把用户添加到本地数据库的群中
			{
				// For example, group 42 uses the table GroupChatMember_42, which is created here
				// on first use before any members are added.
				String tableName = "GroupChatMember_" + groupId;
				SQLiteDatabase db = ESchoolApplication.dbHelper.getDatabase(true);
				if (!SchoolDatabase.tableExists(tableName))
				{
					// 新建表
					GroupChatContactDao.createTable(db, tableName);
				}
				groupHelper.addMembersToGroupTable(groupId, usersList);
				groupHelper.checkMembersExist(addData.groupInfo.groupUsers);
				
				Log.d("BusinessWorkerManager", "接收到添加成员到聊天室请求，添加成员失败");
			}
			
			// The member-added and local-group broadcasts go out only while the client is in the
			// foreground.
			if (!ESchoolApplication.getInstance().isClientInBackground())
			{
				Intent groupChatAddUserIntent = new Intent("intent_message_group_chat_add_member");
				manager.application.sendBroadcast(groupChatAddUserIntent);
				
				
				Intent senderIntent = new Intent("intent_message_new_create_local_group_chat_data");
				manager.application.sendBroadcast(senderIntent);
			}
		}
	}
}
