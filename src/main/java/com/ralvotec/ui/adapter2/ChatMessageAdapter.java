/*
 * Binds a list of ChatData to chat bubble rows. Each row shows the time, an optional sender name,
 * and either text, an image, or both, depending on the content type code. getView stores the row's
 * message in the public currentMessage field before it builds a ChatImageClickListener, and that
 * listener copies the field. The listener also reads the public context field to launch the
 * full-size picture screen.
 */
package com.ralvotec.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.content.MixContent;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.ui.base.TTImageView;

import java.util.List;

public final class ChatMessageAdapter extends BaseAdapter{

	private List<ChatData> messages;
	private LayoutInflater inflater;
	public Context context;
	/**
	 * Holds the message of the row most recently bound by getView, and is overwritten on every
	 * call. ChatImageClickListener reads it only inside its constructor.
	 */
	public ChatData currentMessage; 
	/**
	 * Scratch reference for the row being bound, replaced on every getView call.
	 */
	private ChatViewHolder holder ;
	
	public ChatMessageAdapter(Context context,List<ChatData> messages) {
		this.messages = messages;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This must be assigned before the listener at the end of the method is constructed,
		// because the listener copies it.
		currentMessage = messages.get(position);
		View curView = convertView;
		holder = null;
		holder = new ChatViewHolder();
		// A new row inflates the layout and caches its child views in the holder tag. A recycled
		// row reuses the cached holder.
		if (curView == null) {
			curView = inflater.inflate(R.layout.cell_bubbleview, null);
			holder.timeText = (TextView) curView.findViewById(R.id.createDateText);
			holder.contentText = (TextView) curView
					.findViewById(R.id.chatTextView);
			holder.statusView = (TextView) curView.findViewById(R.id.msgStatus);
			holder.senderText = (TextView) curView.findViewById(R.id.senderTextView);
			holder.imageView = (TTImageView) curView.findViewById(R.id.chatImageView);
			curView.setTag(holder);
		}else{
			holder = (ChatViewHolder) curView.getTag();
		}
		// The image starts hidden, and only the mix and image branches below turn it back on. This
		// keeps a recycled row from showing the previous message's picture.
		holder.imageView.setVisibility(View.GONE);
		holder.timeText.setText(currentMessage.time);
		
		holder.senderText.setVisibility(View.GONE);
		// The status view ends up hidden for every user type. Only non-teacher users get the
		// sender-name lookup.
		if (ESchoolApplication.getUserType() == UserType.teacher.getCode()) {
			holder.statusView.setVisibility(View.GONE);
		} else {
			holder.statusView.setVisibility(View.GONE);
			// 显示发送者姓名
			String senderName = "";
			// Looks up the contact by the sender's userId. The "发送人：" label is shown only when a
			// contact is found; otherwise the name stays hidden from the reset above.
			ContactViewData contactData = (ESchoolApplication.cacheManager
					.getContactDao()).loadContactView(
					currentMessage.sender.userId);
			if (contactData != null) {
				senderName = contactData.contactName;
				holder.senderText.setVisibility(View.VISIBLE);
				holder.senderText.setText("发送人：" + senderName);
			}
		}

		if (currentMessage.contentClient.textType == ContentType.mix
				.getCode()) {
			MixContent mixContent = ChatContentUtil.parseMixContent(currentMessage.contentClient.textContent);
			holder.contentText.setVisibility(View.VISIBLE);			
			holder.contentText.setText(mixContent.text);		
			if (mixContent.url != null && mixContent.url.startsWith("http://")) {
				holder.imageView.setVisibility(View.VISIBLE);
				holder.imageView.loadImage(mixContent.url);
			}
			
		} else if (currentMessage.contentClient.textType == ContentType.text
				.getCode()) {
			holder.contentText.setVisibility(View.VISIBLE);
			String contentText = ChatContentUtil.getContentText(currentMessage.contentClient.textContent);
			holder.contentText.setText(contentText);
			
		} else if (currentMessage.contentClient.textType == ContentType.image
				.getCode()) {
			// Image content hides the text view and loads the URL taken from the decoded content
			// text.
			String url = ChatContentUtil.getContentText(currentMessage.contentClient.textContent);
			holder.contentText.setVisibility(View.GONE);
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageView.loadImage(url);
		}
		// The click listener is attached only when a visible image resulted from the branches
		// above. The visibility check covers both the mix and the image case.
		if (holder.imageView.getVisibility() == View.VISIBLE) {
			holder.imageView.setOnClickListener(new ChatImageClickListener(this));
		}
		return curView;
	}
}
