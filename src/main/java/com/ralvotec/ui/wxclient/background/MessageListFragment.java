/*
 * Shows the message list tab: sessions from MessageStore fill a SessionAdapter on a ListView, with
 * tap and long-press listeners to open and delete them. loadData3 fetches and filters the
 * sessions, setupAdapter builds a new adapter on the current list, and refresh does both. refresh
 * runs on resume, and through MessageHandler whenever MessageReceiver gets a message broadcast. A
 * scene switch reloads and rebinds directly. onAttach must run before onCreate, because the
 * receivers are registered through client, and setupAdapter needs the listView that onViewCreated
 * sets.
 */
package com.ralvotec.ui.wxclient.background;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import com.ralvotec.R;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.adapter.SessionAdapter;
import com.ralvotec.ui.wxclient.ESchoolClient;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends Fragment {

	private static final String TAG = MessageListFragment.class
			.getSimpleName();
	
	/**
	 * loadData3 replaces this with the list MessageStore returns; each adapter keeps whichever
	 * list was current when it was built.
	 */
	private List<SessionManagerData> sessions = new ArrayList<SessionManagerData>();
	
	/**
	 * Rebuilt on each setupAdapter call; the listeners read this field at click time, so they use
	 * the newest adapter.
	 */
	SessionAdapter adapter;
	
	protected ListView listView;

	private MessageReceiver receiver;
	
	 ESchoolClient client = null;
	
	/**
	 * Created with the fragment, so it runs messages on the looper of the constructing thread.
	 */
	Handler handler = new MessageHandler(this);

	final void refresh() {
		this.loadData3();
		setupAdapter();
	}

	final void loadData3() {
		Log.d(TAG, "loadData()");
		sessions.clear();
		List<SessionManagerData> msg = MessageStore.loadSessions();

		// Stays true until the first education or office session has been kept.
		boolean flag=true;
		
		// 只保留第一条教育/办公类会话
		for (int i = 0; i < msg.size(); i++) {
			   // The order of all other sessions is kept. Example: with types [eduToHome, chat,
			   // officeMsg, eduToHomeResponse] the first is kept and the last two are removed,
			   // leaving [eduToHome, chat].
			   if(msg.get(i).type==MessageType.eduToHome.getSourceNumberPrefix()||
					   msg.get(i).type==MessageType.eduToHomeResponse.getSourceNumberPrefix()||
					   msg.get(i).type==MessageType.officeMsg.getSourceNumberPrefix()||
					   msg.get(i).type==MessageType.officeResponse.getSourceNumberPrefix()
			   ){
				   if(flag){
					   flag=false;
				   }else{
					   msg.remove(i);
					   // Stepping i back after a removal checks again the element that moved into
					   // slot i; without it that entry would be skipped.
					   i--;
				   }
			   }
		}
		// Each session must have a non-null lastChatDate, because both this dump and the loop
		// below call toString on it.
		Log.d(TAG, "==========start==========");
		for (int i = 0; i < msg.size(); i++) {
			Log.d(TAG, "位置-->>"+i);
			Log.d(TAG, "内容类型-->>"+msg.get(i).type);
			Log.d(TAG, "更新时间-->>"+msg.get(i).lastChatDate.toString());
			Log.d(TAG, "状态-->>"+msg.get(i).state);
			Log.d(TAG, "会话id-->>"+msg.get(i).sessionID);
			Log.d(TAG, "targetId-->>"+msg.get(i).targetId);
			Log.d(TAG, "发送者-->>"+msg.get(i).sender);
		}
		Log.d(TAG, "==========end==========");
		this.sessions = msg;
		for (int i = 0; i < sessions.size(); i++) {
			String sss = sessions.get(i).lastChatDate.toString();
			Log.d(TAG, "消息通知 更新时间：" + sss);
		}
	}

	final void setupAdapter() {
		// listView is set in onViewCreated, so this needs the view to exist.
		adapter = new SessionAdapter(client, sessions);
		this.listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onAttach(Activity activity) {
		// The cast fails unless the host activity is an ESchoolClient; client is used for the
		// receiver registrations and by every listener.
		client = (ESchoolClient) activity;
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Data is loaded before any view exists; onViewCreated binds it later.
		loadData3();

		this.receiver = new MessageReceiver(this);
		// One receiver is registered under seven filters; the single unregisterReceiver in
		// onDestroy removes all of them.
		IntentFilter filter1 = new IntentFilter(
				"intent_message_new_create_local_chat_handle_data");
		client.registerReceiver(this.receiver, filter1);

		IntentFilter filter2 = new IntentFilter();
		filter2.addAction("intent_message_new_create_local_homework_reciver_data");
		client.registerReceiver(this.receiver, filter2);

		IntentFilter filter3 = new IntentFilter();
		filter3.addAction("intent_message_new_create_local_notice_handle_data");
		client.registerReceiver(this.receiver, filter3);

		IntentFilter filter4 = new IntentFilter();
		filter4.addAction("groupChat");
		filter4.addAction("intent_message_new_create_local_group_chat_data");
		client.registerReceiver(this.receiver, filter4);

		IntentFilter filter5 = new IntentFilter();
		filter5.addAction("changeGroupTitle");
		client.registerReceiver(this.receiver, filter5);

		// MessageReceiver handles on_user_scenes_switch with a direct reload; every other action
		// goes through the handler.
		IntentFilter filter6 = new IntentFilter("on_user_scenes_switch");
		client.registerReceiver(this.receiver, filter6);
		
		IntentFilter flushMsgListViewFilter = new IntentFilter("RefreshMsgListView");
		client.registerReceiver(this.receiver, flushMsgListViewFilter);
		
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final ViewGroup v = (ViewGroup) inflater.inflate(
				R.layout.fragment_message, null);
		return v;
	}

	@Override
	public void onDestroy() {
		client.unregisterReceiver(this.receiver);
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Each time the tab becomes visible it sets the title and installs a new add button wired
		// to ContactsClickListener; hiding the tab removes the button.
		if (hidden == false) {
			client.setTitle2("消息");
			ImageButton addBtn = new ImageButton(client);
			addBtn.setBackgroundResource(R.drawable.menu_add);
			addBtn.setOnClickListener(new ContactsClickListener(this));
			client.setRightActionButton(addBtn);
		} else {
			client.clearRightActionButton();
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		// Reloads every time the tab returns to the front, so changes made while another screen
		// was showing appear.
		this.refresh();
		super.onResume();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		listView = (ListView) view.findViewById(R.id.message_list);
		listView.setDivider(null);
		listView.setOnItemClickListener(new SessionItemClickListener(this));
		listView.setOnItemLongClickListener(new SessionItemLongClickListener(this));
		// Binds the data loaded in onCreate as soon as listView exists.
		setupAdapter();
		super.onViewCreated(view, savedInstanceState);
	}

}
