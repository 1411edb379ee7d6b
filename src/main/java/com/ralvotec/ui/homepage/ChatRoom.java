/*
 * Shows the user's classes plus one whole-school colleague group as selectable rows, and on
 * confirm either creates a group chat or adds members to an existing one through remote tasks.
 * groupedContacts holds one contact list per row, and the isSelect flags on its entries are the
 * only selection state. refreshClassCounts derives the row labels and counts in classList, which
 * the adapter shows, and collectSelectedContacts derives the flat selectedContacts list. The chat
 * service is bound in onStart and unbound in onDestroy, and both remote tasks take their
 * connection from serviceConnection. actionMode, which starts at 0, picks the submit path.
 */
package com.ralvotec.ui.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.TerminalType;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.data.groupchat.AddUserToGroupChatData;
import com.ralvotec.data.groupchat.CreateGroupChatData;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.datainfo.Student;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.ChatActivity;
import com.ralvotec.ui.MainTopCenterDialog;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.ui.stack.ActivityStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoom extends android.app.Activity {

	private List<ClassInfo> classList = new ArrayList<ClassInfo>();
	
	/**
	 * Row order matches classList, and the static helpers and groupIndex index into this list.
	 * Empty groups are removed on load, so every group has an entry at index 0, which
	 * refreshClassCounts reads.
	 */
	ArrayList<List<ContactViewData>> groupedContacts = new ArrayList<List<ContactViewData>>();

	/**
	 * Holds the ids of the user's classes, with each key equal to its value; createGroupChat uses
	 * it to keep only students in these classes.
	 */
	private HashMap<String, String> classIdMap = new HashMap<String, String>();
	
	/**
	 * 0 and 1 create a new group chat; 2 adds the selection to the group whose id is
	 * sessionData.sessionID.
	 */
	private int actionMode = 0;
	
	private boolean serviceBound = false;
	
	private ContactUpdateReceiver contactUpdateReceiver = new ContactUpdateReceiver(this);
	
	SessionManagerData sessionData;
	
	private ChatServiceConnection serviceConnection = new ChatServiceConnection();

	final Handler handler = new ChatRoomHandler(this);
	MessageDialog dialogHelper = null;

	ChatRoomClassAdapter adapter;
	private ListView listView;

	/**
	 * 选中或取消指定分组内的全部联系人.
	 */
	static void setGroupSelected(ChatRoom room, int index, Boolean selected) {
		for (ContactViewData contact : room.groupedContacts.get(index)) {
			contact.isSelect = selected;
		}
		room.collectSelectedContacts();
	}

	/**
	 * Unlike createGroupChat, every given contact is added as a member without filtering, and the
	 * request runs on the bound remote connection.
	 */
	private void addMembersToGroup(String userId, int groupId, List<ContactViewData> userList) {
		AddUserToGroupChatData addGroupMember = new AddUserToGroupChatData();
		MessageUser createUser = new MessageUser();
		createUser.userId = userId;
		addGroupMember.groupInfo.createUser = createUser;

		addGroupMember.groupInfo.groupId = groupId;
		addGroupMember.groupInfo.groupUsers = new ArrayList<MessageUser>();
		for (ContactViewData userInfo : userList) {
			MessageUser user = new MessageUser();
			user.userId = userInfo.userID;
			user.userNick = userInfo.contactName;
			addGroupMember.groupInfo.groupUsers.add(user);
		}

		ChatRoomAddMemberTask addMemberTask = new ChatRoomAddMemberTask(this);
		addMemberTask.setApplication((ESchoolApplication)this.getApplication());
		addMemberTask.setRemoteService(this.serviceConnection.getRemoteConnection());
		addMemberTask.execute(new BaseData[] { addGroupMember });
	}

	private void createGroupChat(String groupTitle, List<ContactViewData> userList) {
		MobclickAgent.onEvent(this, "CreateGroupChatRoom");

		CreateGroupChatData createGroup = new CreateGroupChatData();
		MessageUser createUser = new MessageUser();
		createUser.userId = ESchoolApplication.getUserInfo().userId;
		createUser.schoolId = ESchoolApplication.getCurrentSchoolId();
		createGroup.groupInfo.createUser = createUser;
		createGroup.groupInfo.title = groupTitle;

		createGroup.groupInfo.groupUsers = new ArrayList<MessageUser>();
		for (ContactViewData contact : userList) {
			// Non-parent contacts become one member each. A parent becomes one member per student
			// of theirs in classIdMap, so a parent with two such children yields two entries with
			// the same userId and different studentId, and a parent with none is left out.
			if (contact.contactType != UserType.patriarch.getCode()) {
				// The creator is sent as createUser, so contacts matching the current user id are
				// not added as members.
				if (ESchoolApplication.getUserInfo().userId.equals(contact.userID)) {
					continue;
				}
				MessageUser user = new MessageUser();
				user.userId = contact.userID;
				user.userNick = contact.contactName;
				user.schoolId = ESchoolApplication.getCurrentSchoolId();
				createGroup.groupInfo.groupUsers.add(user);
			} else {
				List<Student> contactStudentList = MessageStore.getStudents(contact.userID);
				for (Student student : contactStudentList) {
					if (classIdMap.containsKey(student.classId)) {
						MessageUser user = new MessageUser();
						user.userId = contact.userID;
						user.userNick = contact.contactName;
						user.studentId = student.userId;
						user.schoolId = ESchoolApplication.getUserInfo().getSchoolId();
						createGroup.groupInfo.groupUsers.add(user);
					}
				}
			}

		}

		ChatRoomCreateGroupTask createGroupTask = new ChatRoomCreateGroupTask(this);
		createGroupTask.setApplication((ESchoolApplication)this.getApplication());
		createGroupTask.setRemoteService(this.serviceConnection.getRemoteConnection());
		createGroupTask.execute(new BaseData[] { createGroup });
	}

	/**
	 * Appends a contact built from the logged-in user's id, nickname and icon, marked as an
	 * Android terminal.
	 */
	private static void addCurrentUser(List<ContactViewData> userList) {
		ContactViewData contact = new ContactViewData();
		UserInfo userInfo = ESchoolApplication.getUserInfo();
		contact.userID = userInfo.userId;
		contact.contactName = userInfo.userNick;
		contact.contactAvatar = userInfo.userIcon;
		contact.termType = TerminalType.android.getCode();
		userList.add(contact);
	}

	/**
	 * 指定分组内的联系人是否全部选中.
	 */
	static boolean isGroupAllSelected(ChatRoom room, int index) {
		for (ContactViewData contact : room.groupedContacts.get(index)) {
			if (!contact.isSelect) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Rebuilt from the flags in row order. The same user can appear twice if selected in two
	 * groups; submitSelection merges by userID through selectedUsers.
	 */
	private ArrayList<ContactViewData> selectedContacts = new ArrayList<ContactViewData>();

	private Map<String, ContactViewData> selectedUsers = new HashMap<String, ContactViewData>();

	/**
	 * The row whose contacts onActivityResult overwrites with the returned selection.
	 */
	int groupIndex = 0;
	
	/**
	 * 加载年级班级信息.
	 */
	private void loadClassesAndContacts() {
		List<ClassInfo> classes = MessageStore.getClassesOfUser(ESchoolApplication.getCurrentSchoolId(), ESchoolApplication.getUserInfo().userId);

		classIdMap.clear();
		groupedContacts.clear();
		for (ClassInfo classInfo : classes) {
			classIdMap.put(classInfo.classId, classInfo.classId);
		}
		groupedContacts = MessageStore.getClassContacts(classes);

		final List<ContactViewData> schoolUsers = MessageStore.getSchoolContacts(ESchoolApplication.getUserInfo().getSchoolId(), true);
		if (!schoolUsers.isEmpty()) {
			// refreshClassCounts takes each row's label from its first contact, so only entry 0
			// needs the school group's id and name.
			schoolUsers.get(0).classID = "0001";
			schoolUsers.get(0).className = "全校同事";
		}

		groupedContacts.add(schoolUsers);

		// 去掉空的班级
		for (int i = 0, groupCount = groupedContacts.size(); i < groupCount; i++) {
			if (groupedContacts.get(i).size() == 0) {
				groupedContacts.remove(i);
				groupCount--;
				i--;
				continue;
			}
		}
		refreshClassCounts();

		// The adapter keeps classList, which refreshClassCounts refills in place, so
		// notifyDataSetChanged is enough after later changes.
		adapter = new ChatRoomClassAdapter(this, this, classList);
		listView.setAdapter(adapter);
	}

	/**
	 * 指定分组内的联系人是否全部未选中.
	 */
	static boolean isGroupNoneSelected(ChatRoom room, int index) {
		for (ContactViewData contact : room.groupedContacts.get(index)) {
			if (contact.isSelect) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Builds one ClassInfo per group, with totalNum as the group size and selectedNum as the
	 * flagged entries; a group of 5 with 2 selected shows 2 of 5.
	 */
	final void refreshClassCounts() {
		classList.clear();
		for (int i = 0, groupCount = groupedContacts.size(); i < groupCount; i++) {
			ClassInfo classInfo = new ClassInfo();
			classInfo.className = groupedContacts.get(i).get(0).className;
			for (ContactViewData contact : groupedContacts.get(i)) {
				classInfo.totalNum++;
				if (contact.isSelect) {
					classInfo.selectedNum++;
				}
			}
			classList.add(classInfo);
		}
	}

	/**
	 * Keying by userID makes a contact selected in several groups count once.
	 */
	private void submitSelection() {
		selectedUsers.clear();

		for (int i = 0; i < groupedContacts.size(); i++) {
			for (int j = 0; j < groupedContacts.get(i).size(); j++) {
				if (groupedContacts.get(i).get(j).isSelect) {
					selectedUsers.put(groupedContacts.get(i).get(j).userID, groupedContacts.get(i).get(j));
				}
			}
		}

		if (actionMode == 0) {
			// The minimum counts entries of the flat selectedContacts list, before merging by
			// userID and before the current user is added.
			if (selectedContacts.size() < 2) {
				Toast.makeText(ChatRoom.this, "创建群组需要2人以上", Toast.LENGTH_SHORT).show();
			} else {
				for (int i = 0; i < selectedContacts.size(); i++) {
					selectedUsers.put(selectedContacts.get(i).userID, selectedContacts.get(i));
				}
				List<ContactViewData> users = new ArrayList<ContactViewData>();
				users.addAll(selectedUsers.values());

				try {
					String userId = ESchoolApplication.getUserInfo().userId;
					addCurrentUser(users);
					// The new group is created with an empty title.
					createGroupChat("", users);
				} catch (Exception e) {
					Log.e("ChatRoom", "create group chat room error.", e);
				}
			}
		} else if (actionMode == 1) {
				// Same as mode 0 but without the two-person minimum.
				for (int i = 0; i < selectedContacts.size(); i++) {
					selectedUsers.put(selectedContacts.get(i).userID, selectedContacts.get(i));
				}
				List<ContactViewData> users = new ArrayList<ContactViewData>();
				users.addAll(selectedUsers.values());

				try {
					String userId = ESchoolApplication.getUserInfo().userId;
					addCurrentUser(users);
					createGroupChat("", users);
				} catch (Exception e) {
					Log.e("ChatRoom", "create group chat room error.", e);
				}
		} else if (actionMode == 2) {
			String userId = ESchoolApplication.getUserInfo().userId;
			try {
				// A non-numeric or missing sessionID throws inside the try and is only logged.
				// Members come from the flagged rows in selectedUsers.
				addMembersToGroup(userId, Integer.parseInt(sessionData.sessionID), new ArrayList<ContactViewData>(selectedUsers.values()));
			} catch (Exception e) {
				Log.e("ChatRoom", "add member to group chat room error.", e);
			}
		}
	}

	/**
	 * 退出页面.
	 */
	private void exitPage() {
		// Removes this activity from the stack before finishAll, then finishes it and plays the
		// slide-out animation.
		ActivityStack.removeActivity(ChatRoom.this);
		ActivityStack.finishAll();
		finish();
		overridePendingTransition(R.anim.push_right_out, R.anim.push_right_in);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		exitPage();
	}

	/**
	 * 获得选中的联系人.
	 */
	public final void collectSelectedContacts() {
		selectedContacts.clear();

		for (int i = 0, groupCount = groupedContacts.size(); i < groupCount; i++) {
			for (ContactViewData contact : groupedContacts.get(i)) {
				if (contact.isSelect) {
					selectedContacts.add(contact);
				}
			}
		}
	}

	/**
	 * 打开聊天室.
	 * 
	 * @param queryData
	 *            会话数据
	 */
	public final void openChat(SessionManagerData queryData) {
		// Message 2 goes to the handler before the chat screen starts, and CLEAR_TOP reuses an
		// existing chat activity in the task.
		Intent newIntent = new Intent(this, ChatActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bundle_key_chat_session_manager_data", queryData);
		newIntent.putExtras(bundle);
		newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.sendEmptyMessage(2);
		startActivity(newIntent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// Only a RESULT_OK result is applied. Every flag in the groupIndex row is cleared
			// first, then set for each returned id found in that row; ids not in the row are
			// ignored, and a missing or empty list leaves the row unselected.
			ArrayList<String> checkedIdList = data.getStringArrayListExtra("ContactsList");
			for (ContactViewData contact : groupedContacts.get(groupIndex)) {
				contact.isSelect = false;
			}
			if (checkedIdList != null && checkedIdList.size() > 0) {
				for (String checkedId : checkedIdList) {
					for (ContactViewData contact : groupedContacts.get(groupIndex)) {
						if (checkedId.equals(contact.userID)) {
							contact.isSelect = true;
							break;
						}
					}
				}
			}
			// Counts are refreshed before the adapter redraw, and the flat selection is rebuilt
			// last from the new flags.
			refreshClassCounts();
			adapter.notifyDataSetChanged();
			collectSelectedContacts();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onClick(View view)  {
		switch (view.getId()) {
		case R.id.btn_left:
			// 返回按钮
			exitPage();
			break;
		case R.id.titlePanel:
			// 帮助
			startActivity(new Intent(this, MainTopCenterDialog.class));
			break;
		case R.id.btn_select_ok:
			// 完成
			submitSelection();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityStack.pushActivity(ChatRoom.this);

		setContentView(R.layout.chat_room);

		// Registered here and unregistered in onDestroy, so the receiver lives for the whole
		// activity.
		IntentFilter filter = new IntentFilter("notice_action_update_contacts");
		registerReceiver(contactUpdateReceiver, filter);

		listView = (ListView) findViewById(R.id.contact_list);
		listView.setDivider(null);
		listView.setOnItemClickListener(new ChatRoomItemClickListener(this));

		dialogHelper = new MessageDialog(this);

		// Needs listView set above, because the adapter is attached to it at the end of loading.
		loadClassesAndContacts();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// serviceBound ensures unbind runs only after a bind that succeeded.
		if (serviceBound) {
			this.getApplicationContext().unbindService(this.serviceConnection);
			serviceBound = false;
		}
		
		unregisterReceiver(this.contactUpdateReceiver);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!serviceBound) {
			// Storing bindService's result means a failed bind is tried again on the next onStart.
			serviceBound = this.getApplicationContext().bindService(ESchoolApplication.serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
		}
	}
}
