/*
 * Renders a growth timeline in which each GrowthProcessData entry becomes a row with its date,
 * sender, content text and a type icon; picture entries also show the photo. getItemViewType
 * splits the entries across three layouts. getView inflates or recycles the matching view and
 * resolves the sender from the current user, the local contact store or a remote fetch. Photo rows
 * get a GrowthClickListener, which reads items and context back from this adapter to open the
 * picture.
 */
package com.ralvotec.ui.adapter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.GrowthProcessData;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.operate.AssessmentOrAttendanceOperate.AttendancePerformanceType;
import com.ralvotec.service.business.messaging.UserInfoFetcher;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.util.DateTimeHelper;
import com.ralvotec.ui.media.ImageUtil;

import java.util.List;

/**
 * 基本信息界面成长历程adapter类.
 */
public final class GrowthProcessAdapter extends BaseAdapter {

	/**
	 * Used for inflating rows, decoding drawables and, through GrowthClickListener, starting
	 * activities.
	 */
	public Context context;

	private String logTag = "GrowthProcessAdapter";

	/**
	 * Held by reference and read again by GrowthClickListener at click time.
	 */
	List<GrowthProcessData> items;

	/**
	 * Reassigned on every getView call, so it holds the last bound entry.
	 */
	public GrowthProcessData currentItem;

	private GrowthViewHolder viewHolder;

	private GrowthSpecialViewHolder specialHolder;

	private LayoutInflater inflater;

	/**
	 * The list passed in as contactList becomes items and is kept as is.
	 */
	public GrowthProcessAdapter(Context context,
			List<GrowthProcessData> contactList) {
		this.items = contactList;
		this.context = context;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int item) {
		return items.get(item);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the three values getItemViewType returns, so ListView recycles a view only
		// within the same layout.
		return 3;
	}

	/**
	 * 判断条目是什么类型.
	 * 
	 * @param position
	 *            位置
	 * @return item类型
	 */
	@Override
	public int getItemViewType(int position) {

		GrowthProcessData currentItem = this.items.get(position);

		// Picture entries of the newpic type use the image layout 1, type 888 uses the special
		// layout 2, and every other type uses the plain layout 0.
		if (currentItem.getType() == (AttendancePerformanceType.newpic
				.getSourceNumberPrefix())) {
			return 1;
		} else if (currentItem.getType() == 888) {
			return 2;
		} else {
			return 0;
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 获得当前条目数据
		currentItem = items.get(position);
		viewHolder = null;

		// A new holder is filled only for a newly inflated type 0 or 1 row; a recycled row hands
		// back the holder stored in its tag.
		viewHolder = new GrowthViewHolder();

		int itemType = getItemViewType(position);

		View v = convertView;

		if (v == null) {
			// Type 2 rows fill specialHolder, and the bind block below skips them.
			if (2 == itemType) {
				specialHolder = new GrowthSpecialViewHolder();
				v = inflater.inflate(R.layout.user_info_growth_data_special,
						null);

				specialHolder.titleText = (TextView) v
						.findViewById(R.id.title_text);
				specialHolder.timeText = (TextView) v
						.findViewById(R.id.time_text);
				specialHolder.photoView = (TTImageView) v
						.findViewById(R.id.avatar);
				specialHolder.detailText = (TextView) v
						.findViewById(R.id.detail_text);

			} else {
				if (itemType == 0) {
					v = inflater.inflate(R.layout.user_info_growth_data, null);
				} else if (1 == itemType) {
					v = inflater.inflate(R.layout.user_info_growth_data_image,
							null);
				}

				viewHolder.dateText = (TextView) v
						.findViewById(R.id.my_build_time);
				viewHolder.contentText = (TextView) v
						.findViewById(R.id.content_text);
				viewHolder.typeIcon = (ImageView) v
						.findViewById(R.id.content_type_icon);
				viewHolder.photoView = (TTImageView) v
						.findViewById(R.id.img_bitmap);
				viewHolder.senderText = (TextView) v
						.findViewById(R.id.content_sender);

				viewHolder.senderAvatarView = (TTImageView) v
						.findViewById(R.id.sender_photo);

				v.setTag(viewHolder);
			}

		} else {
			viewHolder = (GrowthViewHolder) v.getTag();
		}

		if (2 != itemType) {

			String dateString = DateTimeHelper.formatFriendlyDate(currentItem
					.getDate());
			viewHolder.dateText.setText(dateString);

			// 设置sender姓名
			ContactViewData dataSender = new ContactViewData();
			// A missing sender id gives the placeholder name, and the current user's own id uses
			// their nick and icon. Any other sender is looked up in the local contact store. If
			// absent there, the sender is fetched remotely during this bind, falling back to the
			// placeholder name when the fetch returns null.
			if (currentItem.getSenderID() == null
					|| currentItem.getSenderID().equals("")) {
				dataSender.contactName = "未定义";
				dataSender.contactAvatar = "";
			} else {
				if (currentItem.getSenderID().equals(
						ESchoolApplication.getUserInfo().userId)) {
					dataSender.contactName = ESchoolApplication.getUserInfo().userNick;
					dataSender.contactAvatar = ESchoolApplication.getUserInfo().userIcon;
				} else {
					String senderId = currentItem.getSenderID();
					dataSender = ESchoolApplication.cacheManager.getContactDao()
							.loadContactView(senderId);
					// 本地不存在该人，则调用远程接口获取
					if (dataSender == null) {
						Log.d(logTag, "本地不存在该人:" + senderId + "调用远程接口获取");
						UserInfo u = UserInfoFetcher.fetchUserInfo(senderId);
						if (u != null) {
							dataSender = u.toContactViewData();
						} else {
							dataSender = new ContactViewData();
							dataSender.contactName = "未定义";
							dataSender.contactAvatar = "";
						}
					}
				}
			}

			viewHolder.senderText.setText("发送人  " + dataSender.contactName);

			// A null or empty avatar address shows the default avatar instead of loading an image.
			if (dataSender.contactAvatar != null
					&& dataSender.contactAvatar.length() > 0) {
				viewHolder.senderAvatarView
						.loadImage(dataSender.contactAvatar);
			} else {
				// 显示用户默认头像
				Bitmap bm = decodeRaw(R.drawable.default_avatar);
				viewHolder.senderAvatarView.setImageBitmap(bm);
			}

			// 设置正确的类型icon,考勤
			if (currentItem.getType() == (AttendancePerformanceType.attendance
					.getSourceNumberPrefix())) {
				// This branch and the chain below each pair the entry's content with the icon for
				// its AttendancePerformanceType prefix.
				viewHolder.contentText.setText(currentItem.getContent());

				Bitmap bm = decodeRaw(R.drawable.time);
				viewHolder.typeIcon.setImageBitmap(bm);

			}
			if (currentItem.getType() == (AttendancePerformanceType.leave
					.getSourceNumberPrefix())) {
				viewHolder.contentText.setText(currentItem.getContent());

				Bitmap bm = decodeRaw(R.drawable.sick_leave);
				viewHolder.typeIcon.setImageBitmap(bm);
			} else if (currentItem.getType() == (AttendancePerformanceType.late
					.getSourceNumberPrefix())) {
				viewHolder.contentText.setText(currentItem.getContent());

				Bitmap bm = decodeRaw(R.drawable.later);
				viewHolder.typeIcon.setImageBitmap(bm);
			} else if (currentItem.getType() == (AttendancePerformanceType.absent
					.getSourceNumberPrefix())) {
				viewHolder.contentText.setText(currentItem.getContent());

				Bitmap bm = decodeRaw(R.drawable.absent);
				viewHolder.typeIcon.setImageBitmap(bm);
			} else if (currentItem.getType() == (AttendancePerformanceType.homeworkGood
					.getSourceNumberPrefix())) {
				viewHolder.contentText.setText(currentItem.getContent());

				Bitmap bm = decodeRaw(R.drawable.well_done);
				viewHolder.typeIcon.setImageBitmap(bm);
			} else if (currentItem.getType() == (AttendancePerformanceType.helpOthers
					.getSourceNumberPrefix())) {
				viewHolder.contentText.setText(currentItem.getContent());

				Bitmap bm = decodeRaw(R.drawable.help_others);
				viewHolder.typeIcon.setImageBitmap(bm);

			} else if (currentItem.getType() == (AttendancePerformanceType.activelySpeak
					.getSourceNumberPrefix())) {
				viewHolder.contentText.setText(currentItem.getContent());

				Bitmap bm = decodeRaw(R.drawable.speak_positiviely);
				viewHolder.typeIcon.setImageBitmap(bm);
			} else if (currentItem.getType() == (AttendancePerformanceType.homeworkBad
					.getSourceNumberPrefix())) {
				viewHolder.contentText.setText(currentItem.getContent());

				Bitmap bm = decodeRaw(R.drawable.try_hard);
				viewHolder.typeIcon.setImageBitmap(bm);
			} else if (currentItem.getType() == (AttendancePerformanceType.bullyOthers
					.getSourceNumberPrefix())) {
				viewHolder.contentText.setText(currentItem.getContent());

				Bitmap bm = decodeRaw(R.drawable.make_trouble);
				viewHolder.typeIcon.setImageBitmap(bm);
			} else if (currentItem.getType() == (AttendancePerformanceType.disturbClass
					.getSourceNumberPrefix())) {
				viewHolder.contentText.setText(currentItem.getContent());

				Bitmap bm = decodeRaw(R.drawable.disturb_class);
				viewHolder.typeIcon.setImageBitmap(bm);
			} else if (currentItem.getType() == (AttendancePerformanceType.scorePublish
					.getSourceNumberPrefix())) {
				viewHolder.contentText.setText(currentItem.getContent());

				Bitmap bm = decodeRaw(R.drawable.score_show);
				viewHolder.typeIcon.setImageBitmap(bm);
			} else if (currentItem.getType() == (AttendancePerformanceType.newpic
					.getSourceNumberPrefix())) {
				// Picture entries show fixed text in place of the content, load the content as the
				// photo and make the photo visible.
				viewHolder.contentText.setText("有照片更新啦");

				Bitmap bm = decodeRaw(R.drawable.photo);
				viewHolder.typeIcon.setImageBitmap(bm);

				viewHolder.photoView.loadImage(currentItem.getContent());
				viewHolder.photoView.setVisibility(View.VISIBLE);
				// The listener captures this position and looks the entry up again when the photo
				// is tapped.
				viewHolder.photoView.setOnClickListener(new GrowthClickListener(
						this, position));
			}
		}

		return v;
	}

	private Bitmap decodeRaw(int resId) {
		// Decodes a drawable resource with this context's resources through ImageUtil.
		return ImageUtil.decodeRaw(context.getResources(), resId);
	}

}
