/*
 * Binds a list of ChatData to information rows that show a time, a title, an optional picture and
 * body text. getView parses each message's content JSON through InfantInformationData to fill the
 * row. The list passed to the constructor is the one this adapter edits, so addMessage and
 * removeMessage change the caller's list as well.
 */
package com.ralvotec.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.data.InfantInformationData;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.ui.base.TTImageView;

import java.util.ArrayList;
import java.util.List;

public final class InfantInfoAdapter extends BaseAdapter{

	private final int maxItems = 300;
	private List<ChatData> messages = new ArrayList<ChatData>();
	private LayoutInflater inflater;

	public InfantInfoAdapter(Context context, List<ChatData> infantlittleInfoList) {
		messages = infantlittleInfoList;
		inflater = LayoutInflater.from(context);
	}

	public ChatData getMessage(int msgPosition) {
		return messages.get(msgPosition);
	}

	/**
	 * This does not call notifyDataSetChanged, so the caller must do so before the new row
	 * appears.
	 */
	public void addMessage(ChatData msg) {
		messages.add(msg);
	}

	/**
	 * Scans from the end of the list and removes only the first match found, which is the last
	 * occurrence. For ids [a, b, a], removing "a" checks index 2 first and removes it, leaving [a,
	 * b]. msgId must be non-null because equals is called on it. If nothing matches, the list is
	 * left unchanged and no refresh happens.
	 */
	public void removeMessage(String msgId) {
		for (int i = 0; i < messages.size(); i++) {
			// At i = 0 this checks the last element, so the scan runs backward through the list.
			if (msgId.equals(messages.get(messages.size() - 1 - i).id)) {
				messages.remove(messages.size() - 1 - i);
				// The method returns right after the removal, which keeps the loop from using
				// indexes that have shifted.
				notifyDataSetChanged();
				return;
			}
		}
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatData message = messages.get(position);
		View curView = convertView;
		InfantInfoViewHolder holder = null;
		if (curView == null) {
			holder = new InfantInfoViewHolder();
			curView = inflater.inflate(R.layout.cell_infantviewinfo, null);
			holder.timeView = (TextView) curView.findViewById(R.id.infantViewTime);
			holder.titleView = (TextView) curView
					.findViewById(R.id.infantViewTitle);
			holder.picView = (TTImageView) curView.findViewById(R.id.infantViewPic);
			holder.contentView = (TextView) curView
	 				.findViewById(R.id.infantViewContent);
			curView.setTag(holder);
		}else{
			holder = (InfantInfoViewHolder) curView.getTag();
		}
		holder.timeView.setText(message.time);
		InfantInformationData infantInformationData = InfantInformationData
				.parseInfantInformationJSon(message.contentClient.textContent);
		// When the content does not parse, only the time is written for this row.
		if (infantInformationData != null) {
			holder.titleView.setText(infantInformationData.getMsgTtile());

			String picUrl = infantInformationData.getMsgPic();
			// An empty or null picture URL hides the picture. This also clears a picture left over
			// from a recycled row.
			if (picUrl != null && picUrl.length() > 0) {
				holder.picView.setVisibility(View.VISIBLE);
				holder.picView.loadImage(picUrl);
			} else {
				holder.picView.setVisibility(View.GONE);
			}

			holder.contentView.setText(infantInformationData.getMsgContent());
		}
		return curView;
	}

}
