/*
 * Binds SessionManagerData entries to session rows with a title, a month-day date and an avatar.
 * The title is built from the session type, the unread count and the contact name. The avatar is
 * chosen first by session type, then by a system sender check, and otherwise comes from the
 * contact's picture. Contacts are looked up in a SparseArray by row position, so the caller must
 * keep it aligned with the sessions list. setSessions only swaps the list, and the caller must
 * refresh the view afterwards.
 */
package com.ralvotec.ui.adapter2;

import android.app.Activity;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.util.DateTimeHelper;

import java.util.List;

public class SessionListAdapter extends BaseAdapter{
	private final static String TAG = SessionListAdapter.class.getSimpleName();
	
	private List<SessionManagerData> sessions;
	private LayoutInflater inflater;
	private Activity activity;
	/**
	 * Indexed by position in sessions, not by any user id.
	 */
	private SparseArray<ContactViewData> contacts;
	
	public SessionListAdapter(Activity a, List<SessionManagerData> sessions, SparseArray<ContactViewData> contacts) {
		this.sessions = sessions;
		activity = a;
		this.contacts = contacts;
		inflater = LayoutInflater.from(a);
	}

	/**
	 * This replaces the list without calling notifyDataSetChanged. The contacts array is not
	 * changed, so it must still match the new positions.
	 */
	public void setSessions(List<SessionManagerData> sessions) {
		this.sessions = sessions;
	}

	@Override
	public int getCount() {
		return sessions.size();
	}

	@Override
	public Object getItem(int position) {
		return  sessions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.d(TAG, "NewMsgAdapter getView position = " + position);
		final SessionManagerData session = sessions.get(position);
		SessionViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.cell_sessionlist, null);			
			holder = new SessionViewHolder();			
			holder.titleView = (TextView) convertView
					.findViewById(R.id.sessionTitle);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.sessionDate);
			
			holder.avatarView = (TTImageView) convertView
					.findViewById(R.id.avatarImageView);
			
			convertView.setTag(holder);
		} else {
			holder = (SessionViewHolder) convertView.getTag();
		}
		// lastChatDate is shown as month and day only.
		String date = DateTimeHelper.formatMonthDay(session.lastChatDate);
		holder.dateView.setText(date);
		
		String titleString = "";
		ContactViewData contactData = contacts.get(position);
		// With no contact for this position, the title is a fixed not-found message whatever the
		// session type.
		if (contactData == null) {
			titleString = "发送者信息找不到";
		} else {
			String senderName = contactData.contactName;
			
			if (session.type == MessageType.ptp
					.getSourceNumberPrefix()) {
				// For a point-to-point session with sender "A" and unreadNum 3, the title is
				// "A发了3条消息". With a null or empty name it becomes "接收到3条消息".
				titleString = (senderName != null && senderName.length() > 0) ? 
						(senderName + "发了" + String.valueOf(session.unreadNum) + "条消息"):
							("接收到" + String.valueOf(session.unreadNum) + "条消息");
				
			} else if (session.type == MessageType.eduToHome
					.getSourceNumberPrefix()) {
				titleString = senderName + "发了一条家校通知";
				
			} else if (session.type == MessageType.eduToHomeResponse
					.getSourceNumberPrefix()) {
				// With exactly one unread reply, the title names the sender. With 4, it becomes
				// "收到4条家校通知回复", and the name is not used.
				titleString = session.unreadNum == 1 ? senderName + "回复了您的家校通知" :
					new StringBuilder().append("收到").append(session.unreadNum).append("条家校通知回复").toString();
			} else if (session.type == MessageType.officeMsg
					.getSourceNumberPrefix()) {
				titleString = senderName + "发了一条办公通知";
			} else if (session.type == MessageType.officeResponse
					.getSourceNumberPrefix()) {
				// Uses the same rule as the home-school replies: one reply names the sender, more
				// show only the count.
				titleString = session.unreadNum == 1 ? senderName + "回复了您的办公通知" :
					new StringBuilder().append("收到").append(session.unreadNum).append("条办公通知回复").toString();
			}
			
		}
		holder.titleView.setText(titleString);
		
		// The first matching branch chooses the avatar. Home-school types come first, then the
		// system sender, then office types, and finally the contact picture.
		if (session.type == MessageType.eduToHome
				.getSourceNumberPrefix() || session.type == MessageType.eduToHomeResponse.getSourceNumberPrefix()) {
			holder.avatarView.setImageBitmap((ESchoolApplication.getInstance()).getRawBitmap7());
		} else if(session.sender.equals(String.valueOf(UserType.sysESchool.getCode()))){
			holder.avatarView.setImageBitmap((ESchoolApplication.getInstance()).getRawBitmap3());
		}else if (session.type == MessageType.officeMsg
				.getSourceNumberPrefix() || session.type == MessageType.officeResponse
				.getSourceNumberPrefix()){
			holder.avatarView.setImageBitmap((ESchoolApplication.getInstance()).getRawBitmap8());
		}
		else{
			if( contactData != null ){		
				// When the avatar is not cached yet, a placeholder is set first so the row does
				// not show a recycled picture while loadImage fetches it.
				if (!ImageCache.getInstance().isCached(contactData.contactAvatar))
				{
					holder.avatarView.setImageBitmap((ESchoolApplication.getInstance()).getRawBitmap1());
				}
				holder.avatarView.loadImage(contactData.contactAvatar);
			}else{
				holder.avatarView.setImageBitmap((ESchoolApplication.getInstance()).getRawBitmap1());
			}
		}
		
		return convertView;
	}

}
