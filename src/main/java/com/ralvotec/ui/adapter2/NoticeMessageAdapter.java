/*
 * Binds notice messages to rows with an avatar, a name, an optional time, text and an image.
 * Contacts come from a SparseArray keyed by list position, so the caller must keep its keys
 * aligned with the messages list. As in the chat adapter, getView sets the public currentMessage
 * before it creates a NoticeImageClickListener, which copies it and uses the public context to
 * open the full-size picture.
 */
package com.ralvotec.ui.adapter2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.content.MixContent;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.chat.ChatBubbleView;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class NoticeMessageAdapter extends BaseAdapter{
	
	private List<ChatData> messages;
	private LayoutInflater inflater;
	public Context context;
	/**
	 * Overwritten for each row in getView. NoticeImageClickListener copies it when constructed.
	 */
	public ChatData currentMessage; 
	private NoticeViewHolder holder ;
	/**
	 * Keyed by row position, not by user id. A position with no entry gets the default avatar and
	 * an empty name.
	 */
	private SparseArray<ContactViewData> contacts;
	
	public NoticeMessageAdapter(Context context,List<ChatData> messages, SparseArray<ContactViewData> contacts) {
		this.messages = messages;
		this.contacts = contacts;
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
		currentMessage = messages.get(position);
		View curView = convertView;
		holder = null;
		if (curView == null) {
			holder = new NoticeViewHolder();
			curView = inflater.inflate(R.layout.cell_notice, null);
			holder.timeView = (TextView) curView.findViewById(R.id.noticeViewTime);
			holder.imageView = (TTImageView) curView.findViewById(R.id.chatImageView);
			holder.contentText = (TextView) curView
					.findViewById(R.id.noticeViewContent);
			holder.nameView = (TextView) curView
					.findViewById(R.id.infantViewName);
			holder.avatarView = (TTImageView) curView.findViewById(R.id.infantViewImage);
			curView.setTag(holder);
		}else{
			holder = (NoticeViewHolder) curView.getTag();
		}
		
		
		// A null entry, or an entry with an empty avatar URL, falls through to the bundled default
		// picture.
		ContactViewData contactData = contacts.get(position);
		if (contactData != null && contactData.contactAvatar != null
				&& contactData.contactAvatar.length() > 0) {
			holder.avatarView.loadImage(contactData.contactAvatar);
		} else {
			Resources resources = context.getResources();
			// The default picture is decoded from the raw resource each time this branch runs. The
			// stream is closed right after decoding, and a close failure is ignored.
			InputStream imageStream = resources.openRawResource(R.drawable.default_456_444);
			Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
			try {
				imageStream.close();
			} catch (IOException e) {
				// nothing more to release
			}
			holder.avatarView.setImageBitmap(bitmap);
		}
		
		//将回复的时间去掉
		if(currentMessage.type == MessageType.noticeResponse.getSourceNumberPrefix()){
			holder.timeView.setVisibility(View.GONE);
		}else{
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(currentMessage.time);
		}

		// Both content views start hidden, and only the matching content branch below shows them
		// again. This clears state from a recycled row.
		holder.imageView.setVisibility(View.GONE);
		holder.contentText.setVisibility(View.GONE);
		
		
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
			// Text content is read from the JSON "src" field. optString returns an empty string
			// when that field is absent. The text then passes through
			// ChatBubbleView.highlightContent before display.
			JSONObject json = ChatContentUtil.parseContent(currentMessage.contentClient.textContent);
			String text = json.optString("src");  
			SpannableStringBuilder highlightedText = ChatBubbleView
					.highlightContent(text, context);
			holder.contentText.setVisibility(View.VISIBLE);
			holder.contentText.setText(highlightedText);
		} else if (currentMessage.contentClient.textType == ContentType.image
				.getCode()) {
			// Image content shows only the picture, and the text stays hidden from the reset
			// above.
			String url = ChatContentUtil.getContentText(currentMessage.contentClient.textContent);
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageView.loadImage(url);
		}
		// The listener is attached only when one of the branches made the image visible.
		if (holder.imageView.getVisibility() == View.VISIBLE) {
			holder.imageView.setOnClickListener(new NoticeImageClickListener(this));
		}
		// The name is written when a contact is found for this position, and cleared otherwise.
		if (contactData != null) {
			holder.nameView.setText(contactData.contactName);
		} else {
			holder.nameView.setText("");
		}
		
		return curView;
	}
}
