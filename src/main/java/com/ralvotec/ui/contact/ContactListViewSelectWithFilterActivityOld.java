/*
 * Offers the contacts of one class for selection and turns a selection into group chat requests.
 * onCreate reads the session, one contact list per class and a class index from the Intent extras,
 * builds the screen, then calls showContacts. showContacts lists only that class's contacts not
 * already marked isSelect. A side letter bar and a floating overlay window support jumping by
 * letter. The chat service is bound in onStart and unbound in onDestroy. The static helpers gather
 * selected contacts from every class and build create-group or add-members requests, which run as
 * tasks over the service's remote connection.
 */
package com.ralvotec.ui.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.TerminalType;
import com.ralvotec.data.UserRole;
import com.ralvotec.data.groupchat.AddUserToGroupChatData;
import com.ralvotec.data.groupchat.CreateGroupChatData;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.datainfo.Student;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.ChatActivity;
import com.ralvotec.ui.base.MyLetterListView;
import com.ralvotec.ui.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ContactListViewSelectWithFilterActivityOld extends Activity {
	private Button confirmButton;
	
	private Button backButton;

	private CheckBox selectAllCheckBox;
	
	protected ListView listView;

	private WindowManager windowManager;

	TextView letterOverlay;
	HashMap<String, Integer> letterPositions;
	
	private MyLetterListView letterListView;
	HideLetterOverlayRunnable2 letterScrollListener;
	Handler hideHandler;
	
	ContactListAdapter2 filterAdapter;
	MessageDialog contactFilterPanel=null;
	
	/**
	 * Maps a list position to true for each ticked row.
	 */
	HashMap<Integer,Boolean> checkedPositions=new HashMap<Integer,Boolean>();

	/**
	 * Holds one contact list per class; classIndex picks the list that is shown.
	 */
	ArrayList<List<ContactViewData>> contactsList;
	/**
	 * Keyed by userID, so a user appears at most once however many classes list them.
	 */
	Map<String, ContactViewData> selectedContacts = new HashMap<String, ContactViewData>();
	ArrayList<ContactViewData> allContacts= new ArrayList<ContactViewData>();
	List<ContactViewData> unselectedContacts = new ArrayList<ContactViewData>();

	private LinearLayout emptyView=null;

	ChatServiceConnection chatServiceConnection=new ChatServiceConnection();
	/**
	 * True only while a bindService call from onStart has succeeded and onDestroy has not yet
	 * unbound it.
	 */
	private boolean serviceBound=false;
	SessionManagerData sessionData;
	
	private int classIndex=0;
	
	final Handler messageHandler= new FilterMessageHandler(this);
	String[] letterTitles;
	int chatSelectMode;

	// 取首字母的大写形式,非英文字母时返回"#"
	static String getFirstLetter(String text) {
		// Null or blank text gives "#". Leading spaces are trimmed first, so "  bob" gives "B" and
		// "7up" gives "#".
		if (text != null && text.trim().length() != 0) {
			char first = text.trim().substring(0, 1).charAt(0);
			if (Pattern.compile("^[A-Za-z]+$").matcher(String.valueOf(first)).matches()) {
				return String.valueOf(first).toUpperCase();
			}
		}
		return "#";
	}

	/**
	 * Builds the list from the class at classIndex, keeping only contacts whose isSelect is false,
	 * so contacts chosen earlier are not offered again. With none left, the empty view shows, the
	 * confirm button is hidden and filterAdapter stays null. Rows are appended to
	 * unselectedContacts, which starts empty from its initializer.
	 */
	private void showContacts() {
		for (int i = 0; i < contactsList.get(classIndex).size(); i++) {
			if (!contactsList.get(classIndex).get(i).isSelect) {
				unselectedContacts.add(contactsList.get(classIndex).get(i));
			}

		}
		if(unselectedContacts.size()>0){
			filterAdapter = new ContactListAdapter2(this, this, unselectedContacts);
			listView.setAdapter(filterAdapter);
		}else{
			emptyView.setVisibility(View.VISIBLE);
			confirmButton.setVisibility(View.GONE);
		}
		
	}

	/**
	 * The creator is the signed-in user in the current school. A patriarch is added once per child
	 * whose classId equals the contact's classID, with studentId set, and a patriarch with no such
	 * child adds nothing. Every other contact is added once, with targetId as its schoolId. The
	 * request runs on AddMembersToGroupChatTask through the chat service's remote connection.
	 */
	static void addUsersToGroupChat(ContactListViewSelectWithFilterActivityOld activity,
			int groupId, List<ContactViewData> contacts) {
		AddUserToGroupChatData data = new AddUserToGroupChatData();
		MessageUser creator = new MessageUser();
		creator.userId = ESchoolApplication.getUserInfo().userId;
		creator.schoolId = ESchoolApplication.getCurrentSchoolId();
		creator.userIcon = ESchoolApplication.getUserInfo().userIcon;
		data.groupInfo.createUser = creator;
		data.groupInfo.groupId = groupId;
		data.groupInfo.groupUsers = new ArrayList<MessageUser>();
		for (ContactViewData contact : contacts) {
			if (contact.contactType == UserRole.UserType.patriarch.getCode()) {
				// 家长按其在该班级的每个孩子各加入一次
				for (Student student : MessageStore.getStudents(contact.userID)) {
					if (student.classId.equals(contact.classID)) {
						MessageUser member = new MessageUser();
						member.userId = contact.userID;
						member.userNick = contact.contactName;
						member.studentId = student.userId;
						member.userIcon = contact.contactAvatar;
						data.groupInfo.groupUsers.add(member);
					}
				}
				continue;
			}
			MessageUser member = new MessageUser();
			member.userId = contact.userID;
			member.userNick = contact.contactName;
			member.schoolId = contact.targetId;
			member.userIcon = contact.contactAvatar;
			data.groupInfo.groupUsers.add(member);
		}
		AddMembersToGroupChatTask task = new AddMembersToGroupChatTask(activity, (byte) 0);
		task.setApplication((ESchoolApplication) activity.getApplication());
		task.setRemoteService(activity.chatServiceConnection.getRemoteConnection());
		task.execute(new BaseData[] { data });
	}

	/**
	 * Logs a "CreateGroupChatRoom" event, then builds the request with the given title and the
	 * signed-in user as creator. Patriarch children are matched by the current school rather than
	 * by class. Unlike addUsersToGroupChat, members built here carry no schoolId.
	 */
	static void createGroupChat(ContactListViewSelectWithFilterActivityOld activity,
			String userId, String title, List<ContactViewData> contacts) {
		MobclickAgent.onEvent(activity, "CreateGroupChatRoom");
		CreateGroupChatData data = new CreateGroupChatData();
		MessageUser creator = new MessageUser();
		creator.userId = userId;
		creator.schoolId = ESchoolApplication.getCurrentSchoolId();
		creator.userNick = ESchoolApplication.getUserInfo().userNick;
		creator.userIcon = ESchoolApplication.getUserInfo().userIcon;
		data.groupInfo.createUser = creator;
		data.groupInfo.title = title;
		data.groupInfo.groupUsers = new ArrayList<MessageUser>();
		for (ContactViewData contact : contacts) {
			if (contact.contactType == UserRole.UserType.patriarch.getCode()) {
				// 家长按其在当前学校的每个孩子各加入一次
				for (Student student : MessageStore.getStudents(contact.userID)) {
					if (student.schoolId.equals(ESchoolApplication.getCurrentSchoolId())) {
						MessageUser member = new MessageUser();
						member.userId = contact.userID;
						member.userIcon = contact.contactAvatar;
						member.userNick = contact.contactName;
						member.studentId = student.userId;
						data.groupInfo.groupUsers.add(member);
					}
				}
				continue;
			}
			// A non-patriarch entry equal to userId is skipped, so the creator is not also listed
			// as a member.
			if (!userId.equals(contact.userID)) {
				MessageUser member = new MessageUser();
				member.userId = contact.userID;
				member.userNick = contact.contactName;
				member.userIcon = contact.contactAvatar;
				data.groupInfo.groupUsers.add(member);
			}
		}
		CreateGroupChatTask task = new CreateGroupChatTask(activity, (byte) 0);
		task.setApplication((ESchoolApplication) activity.getApplication());
		task.setRemoteService(activity.chatServiceConnection.getRemoteConnection());
		task.execute(new BaseData[] { data });
	}

	/**
	 * Appends the signed-in user to the given list as a contact with the Android terminal type.
	 */
	static void addCurrentUser(List<ContactViewData> contacts) {
		ContactViewData self = new ContactViewData();
		UserInfo info = ESchoolApplication.getUserInfo();
		self.userID = info.userId;
		self.contactName = info.userNick;
		self.contactAvatar = info.userIcon;
		self.termType = TerminalType.android.getCode();
		contacts.add(self);
	}

	/**
	 * Walks every class list, not only the shown one, and puts each contact with isSelect set into
	 * selectedContacts under its userID. A user selected in two classes ends as one entry holding
	 * the later class's object. The map is not cleared, so entries from earlier calls remain.
	 */
	static void collectSelectedContacts(ContactListViewSelectWithFilterActivityOld activity) {
		for (int i = 0; i < activity.contactsList.size(); i++) {
			for (int j = 0; j < activity.contactsList.get(i).size(); j++) {
				if (activity.contactsList.get(i).get(j).isSelect) {
					activity.selectedContacts.put(activity.contactsList.get(i).get(j).userID,
							activity.contactsList.get(i).get(j));
				}
			}
		}
	}
	
	public final void startChat(SessionManagerData sessionData){
		Intent intent = new Intent(this, ChatActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bundle_key_chat_session_manager_data",
				sessionData);
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Message 2 goes to messageHandler before the chat screen starts. FLAG_ACTIVITY_CLEAR_TOP
		// makes Android reuse an existing ChatActivity in the task and close the activities above
		// it, instead of stacking a new one.
		messageHandler.sendEmptyMessage(2);
		startActivity(intent);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//获取参数
		Bundle bundle=getIntent().getExtras();
		sessionData = (SessionManagerData) bundle
				.getSerializable("bundle_key_chat_session_manager_data");
		// This unchecked cast relies on the sender having put an ArrayList of contact lists under
		// "ContactsList".
		contactsList=(ArrayList<List<ContactViewData>>) bundle.getSerializable("ContactsList");
		classIndex=bundle.getInt("SelectClassIndex");
		chatSelectMode=bundle.getInt("ui_group_chat_select_contact");
		
		//初始化
		setContentView(R.layout.contact_listview_activity);
		emptyView=(LinearLayout)findViewById(R.id.empty_layout);
		
		backButton = (Button) findViewById(R.id.main_contact_back_button);
		backButton.setOnClickListener(new FinishClickListener(this));

		confirmButton = (Button) findViewById(R.id.main_send_button);
		TextView titleView=(TextView)findViewById(R.id.send_text);
		titleView.setVisibility(View.VISIBLE);
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setOnClickListener(confirmClickListener);
		
		letterListView=(MyLetterListView) findViewById(R.id.cont_letterlistview_filter);
		letterListView.setOnTouchingLetterChangedListener(new LetterSelectListener2(this, (byte) 0));
				
		letterPositions = new HashMap<String, Integer>();
		hideHandler = new Handler();
		letterScrollListener = new HideLetterOverlayRunnable2(this, (byte) 0);
		
		letterOverlay = (TextView) LayoutInflater.from(this).inflate(
				R.layout.overlay, null);
		letterOverlay.setVisibility(View.INVISIBLE);
		// The overlay is added as its own window that is neither focusable nor touchable, so
		// touches pass through to the list. It stays invisible until a letter is chosen, and
		// onDestroy removes it.
		WindowManager.LayoutParams paramOverlay = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(letterOverlay, paramOverlay);
		
		listView = (ListView) findViewById(R.id.contact_list);
		listView.setDivider(null);
		contactFilterPanel=new MessageDialog(this);

		selectAllCheckBox = (CheckBox) findViewById(R.id.main_contact_select_all_checkbox);
		selectAllCheckBox.setOnCheckedChangeListener(new FilterSelectAllListener(this));
		checkedPositions.clear();
		for(int i=0;i<unselectedContacts.size();i++){
			if(unselectedContacts.get(i).isSelect){
				checkedPositions.put(i, true);
			}
		}
		
		// showContacts runs last because it uses listView, emptyView and confirmButton, which are
		// looked up above.
		showContacts();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// windowManager is set only once onCreate reaches the overlay setup; this check covers a
		// destroy that happens before that point.
		if (windowManager != null) {
			windowManager.removeView(letterOverlay);
		}

		if (serviceBound) {
			// 停止指定聊天服务
			this.getApplicationContext().unbindService(chatServiceConnection);
			serviceBound=false;
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	/**
	 * Field initializers run before onCreate, so this listener already exists when onCreate
	 * attaches it to the confirm button.
	 */
	View.OnClickListener confirmClickListener=new CreateGroupClickListener(this);
	
	@Override
	protected void onStart() {
		super.onStart();
		// serviceBound takes the result of bindService, so a failed bind leaves it false and the
		// next onStart tries again.
		if(!serviceBound){
			// 绑定指定服务
			serviceBound = this.getApplicationContext().bindService(
					ESchoolApplication.serviceIntent, chatServiceConnection, Context.BIND_AUTO_CREATE);
		}
	}
	
}
