/*
 * Backs a chat list with one session's messages from the application cache and draws each one as
 * an other-party bubble or an own bubble. loadRecentMessages fills the list and tags each message
 * with the session id. addMessage, removeMessage and updateMessageStatus then edit the list in
 * place, and only removeMessage refreshes the view itself. getView picks the layout by sender and
 * shows a timestamp when two messages are more than five minutes apart.
 */
package com.ralvotec.ui.adapter2;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.chat.ReceiverType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.ui.ChatActivity;
import com.ralvotec.ui.chat.ChatBubbleView;
import com.ralvotec.util.DateTimeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends BaseAdapter {

	private static final String TAG = ChatAdapter.class.getSimpleName();

	private LayoutInflater inflater;
	private List<ChatData> chatBubbleDataList = new ArrayList<ChatData>();
	/**
	 * Cache key for loading records, and the class or group id that loadRecentMessages writes onto
	 * them.
	 */
	private String sessionId = null;
	/**
	 * Value in seconds. A gap of exactly 300 seconds shows no timestamp, while 301 seconds does.
	 */
	private final int timeGapLimit = 5 * 60;
	private ChatActivity activity;

	public ChatAdapter(ChatActivity activity, String currentID) {
		sessionId = currentID;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	/**
	 * 检测聊天内容的发送者是否不是当前用户.
	 * 
	 * @param senderId
	 *            信息发送方.
	 * @return 如果发送者不是当前用户，返回true.
	 */
	public static boolean isNotCurrentUser(String senderId) {
		// senderId must be non-null, since equals is called on it.
		return !senderId.equals(ESchoolApplication.getUserInfo().userId);
	}

	public final List<ChatData> getChatBubbleDataList() {
		// Returns the live list, so changes made through it alter what the adapter shows.
		return this.chatBubbleDataList;
	}

	/**
	 * Load the recent {size} messages of the current session into the list
	 * and bind them to the session's class or group.
	 * 
	 * @param size
	 *            count of loading messages.
	 */
	public final void loadRecentMessages(int size) {
		int count = 0;

		List<ChatData> chatDataList = ESchoolApplication.cacheManager.getChatRecords(sessionId);

		if (chatDataList != null) {

			// Cleared only when the cache returns a list; on null the earlier messages stay.
			this.chatBubbleDataList.clear();

			// Walks from newest to oldest and inserts each record at index 0, so the original
			// order is kept: with ten records and size 3, records 7, 8 and 9 remain. The count is
			// checked after each add, so a non-empty cache always yields at least one message.
			for (int index = chatDataList.size(); index > 0; index--) {

				this.chatBubbleDataList.add(0, chatDataList.get(index - 1));

				count++;

				if (count >= size)
					break;
			}

			for (int i = 0; i < this.chatBubbleDataList.size(); i++) {
				// In class-room sessions the id is stored as the sender and receiver classId; in
				// all other sessions it is stored as groupId.
				if (ReceiverType.classRoom.getType().equals(
							ChatActivity.currentSession.receiverType)) {
					Log.d(TAG, "--赋值给classId sessionId->>" + sessionId);
					this.chatBubbleDataList.get(i).sender.classId = sessionId;
					this.chatBubbleDataList.get(i).receiver.classId = sessionId;
				} else {
					Log.d(TAG, "--赋值给groupId sessionId->>" + sessionId);
					this.chatBubbleDataList.get(i).groupId = sessionId;
				}
			}
		}
	}

	/**
	 * Add a message into list.
	 * 
	 * @param chatData
	 *            message data model.
	 */
	public final void addMessage(ChatData chatData) {
		// Nothing is redrawn here, so callers must call notifyDataSetChanged themselves.
		chatBubbleDataList.add(chatData);
		Log.d(TAG, "--chatBubbleDataList->>" + chatBubbleDataList.toString());
	}

	public final void removeMessage(String mgsId) {
		// Scans from the end so the newest message with this id is removed; the loop then stops
		// and refreshes the view.
		for (int i = 0; i < chatBubbleDataList.size(); i++) {
			if (mgsId.equals(chatBubbleDataList.get(
					chatBubbleDataList.size() - 1 - i).id)) {
				chatBubbleDataList.remove(chatBubbleDataList.size() - 1 - i);
				notifyDataSetChanged();
				break;
			}
		}
	}

	public final void updateMessageStatus(String mgsId, String status) {
		// Uses the same newest-first scan as removeMessage, but no refresh follows the status
		// change.
		for (int i = 0; i < chatBubbleDataList.size(); i++) {
			if (mgsId.equals(chatBubbleDataList.get(
					chatBubbleDataList.size() - 1 - i).id)) {
				chatBubbleDataList.get(chatBubbleDataList.size() - 1 - i).status = status;
				break;
			}
		}
	}

	@Override
	public int getCount() {
		return chatBubbleDataList.size();
	}

	@Override
	public Object getItem(int item) {
		return chatBubbleDataList.get(item);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the 0 and 1 returned by getItemViewType, so a recycled view always carries the
		// right bubble layout.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		String userId = chatBubbleDataList.get(position).sender.userId;
		String currentUserId = ESchoolApplication.getUserInfo().userId;

		if (!userId.equals(currentUserId))
			return 0;
		else
			return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatData chatData = (ChatData) chatBubbleDataList.get(position);

		int itemType = getItemViewType(position);

		boolean left = isNotCurrentUser(chatData.sender.userId);
		Log.d(TAG, "--1chatData.sender.userId->>" + chatData.sender.userId);

		boolean showTime = false;

		// The first row always shows its time; each later row compares its time with the row
		// above.
		if (position == 0) {
			showTime = true;
		} else {
			ChatData prevData = this.chatBubbleDataList.get(position - 1);

			Date prevDate = DateTimeHelper.parseCtime(prevData.time);
			Date currentDate = DateTimeHelper
					.parseCtime(((ChatData) getItem(position)).time);

			long gap = (currentDate.getTime() - prevDate.getTime()) / 1000;

			if (gap > timeGapLimit)
				showTime = true;
		}

		View v = convertView;

		try {
			if (v == null) {
				if (itemType == 0) {
					v = LayoutInflater.from(activity).inflate(
							R.layout.other_bubble, null);
				} else if (itemType == 1) {
					v = LayoutInflater.from(activity).inflate(
							R.layout.me_bubble, null);
				}
			}

			ChatBubbleView view = (ChatBubbleView) v;
			view.setLeft(left);
			view.setShowTime(showTime);
			view.setup(position, activity);
			view.bindData(chatData);

		} catch (Exception e) {
			// Binding failures are only logged, and the view is still returned.
			Log.e(TAG, "chat view adapter getView error.", e);
		}

		return v;
	}

}
