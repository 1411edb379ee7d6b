/*
 * Binds a list of ChatData to card-style information rows, using the cell_infantviewinfo_card
 * layout. Each row shows a time, a title, an optional picture and body text, parsed from the
 * message's content JSON by InfantInformationData. The list passed to the constructor is the one
 * addMessage and removeMessage edit, so the caller sees those changes in its own list.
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

/**
 * 宝宝资讯Card界面的适配器
 */
public final class InfantInfoCardAdapter extends BaseAdapter{

	private final int maxItems = 300;
	private List<ChatData> messages = new ArrayList<ChatData>();
	private LayoutInflater inflater;

	public InfantInfoCardAdapter(Context context, List<ChatData> messages) {
		this.messages = messages;
		inflater = LayoutInflater.from(context);
	}

	public ChatData getMessage(int msgPosition) {
		return messages.get(msgPosition);
	}

	/**
	 * This does not refresh the list view. The caller must call notifyDataSetChanged after adding.
	 */
	public void addMessage(ChatData msg) {
		messages.add(msg);
	}

	/**
	 * Walks the list backward and removes only the last element whose id equals msgId, then
	 * refreshes and returns. For ids [x, y, x], removing "x" drops index 2 and leaves [x, y].
	 * msgId must not be null. When no id matches, nothing changes.
	 */
	public void removeMessage(String msgId) {
		for (int i = 0; i < messages.size(); i++) {
			if (msgId.equals(messages.get(messages.size() - 1 - i).id)) {
				messages.remove(messages.size() - 1 - i);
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
		InfantInfoCardViewHolder holder = null;
		// A new row inflates the card layout and stores the found views in a holder tag. A
		// recycled row takes the holder back from its tag.
		if (curView == null) {
			holder = new InfantInfoCardViewHolder();
			curView = inflater.inflate(R.layout.cell_infantviewinfo_card, null);
			holder.timeView = (TextView) curView
					.findViewById(R.id.infantViewTime);
			holder.titleView = (TextView) curView
					.findViewById(R.id.infantViewTitle);
			holder.picView = (TTImageView) curView
					.findViewById(R.id.infantViewPic);
			holder.contentView = (TextView) curView
					.findViewById(R.id.infantViewContent);
			curView.setTag(holder);
		} else {
			holder = (InfantInfoCardViewHolder) curView.getTag();
		}
		holder.timeView.setText(message.time);
		InfantInformationData infantInformationData = InfantInformationData
				.parseInfantInformationJSon(message.contentClient.textContent);
		// If parsing yields null, the title, picture and content are not touched, and only the
		// time is set.
		if (infantInformationData != null) {
			holder.titleView.setText(infantInformationData.getMsgTtile());

			String picUrl = infantInformationData.getMsgPic();
			// The picture is shown only for a non-empty URL. Otherwise it is hidden, so a reused
			// card does not keep an earlier picture.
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
