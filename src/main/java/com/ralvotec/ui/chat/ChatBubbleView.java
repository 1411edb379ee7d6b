/*
 * Renders one chat message row and reacts to taps on it. Callers set setLeft and setShowTime
 * first, then call setup to find child views and attach listeners, then bindData to fill those
 * views from a ChatData; bindData uses the views setup found, so that order is required. Voice
 * rows register a BubbleHandler with the activity's voice player, and that handler calls
 * updateStatusIcon and playNextUnreadVoice. The menu and resend methods open dialogs whose
 * listener classes act on chatData and the ChatActivity.
 */
package com.ralvotec.ui.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.UserRole;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.data.chat.ReceiverType;
import com.ralvotec.data.chat.StatusType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.service.business.messaging.ChatSender;
import com.ralvotec.ui.ChatActivity;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.ui.showBigPic;
import com.ralvotec.util.DensityUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ChatBubbleView extends LinearLayout
{
	/**
	 * Log tag that ResendListener also uses.
	 */
	static final String TAG = ChatBubbleView.class.getSimpleName();

	Context context;

	final private int defaultStatus = 0;

	final private int readyStatus = 1;

	final private int idleStatus = 0;

	/**
	 * True for received messages. Left-side drawables, the unread mark, the avatar click listener
	 * and auto-play of the next unread voice all depend on it, so it must be set before setup.
	 */
	boolean isLeft = false;

	private boolean showTime = false;

	/**
	 * Makes setup look up most child views and attach most listeners only on its first call for
	 * this view.
	 */
	private boolean viewsInitialized = false;

	private TextView nameView = null;

	private TTImageView avatarView = null;

	private ImageView failIcon = null;

	private TextView contentText = null;

	private TTImageView contentImage = null;

	private LinearLayout innerLayout = null;

	private TextView timeText = null;
	private TextView dateText = null;
	private TextView statusText = null;

	private TextView extraText = null;

	private TTImageView voiceIcon = null;

	private TextView labelText = null;

	private RelativeLayout bubbleLayout = null;

	private TextView durationView;
	private RelativeLayout voiceLayout;

	private ViewGroup timeLayout;
	private ProgressBar sendingProgress = null;

	/**
	 * Message shown by this bubble. The menu, resend and picture listeners read it through this
	 * field, and handleBubbleClick changes its status.
	 */
	ChatData chatData = null;

	ChatActivity activity = null;

	/**
	 * Looked up in setup only for received rows, so it stays null for sent ones; every use is
	 * behind an isLeft check.
	 */
	ImageView unreadMark;

	/**
	 * Row index from setup. The voice player is queried and given the handler under this key.
	 */
	int position;

	/**
	 * Shared by all bubbles. It is created lazily in highlightContent and replaced on each view's
	 * first setup.
	 */
	private static FaceManager faceManager = null;

	/**
	 * Created in each constructor and passed to the voice player by bindData for voice rows.
	 */
	Handler handler;

	public ChatBubbleView(Context context)
	{
		super(context);
		handler = new BubbleHandler(this);
		this.context = context;
	}

	public ChatBubbleView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		handler = new BubbleHandler(this);
		this.context = context;
	}

	/**
	 * The cast truncates fractional pixels.
	 */
	private int dpToPx(float paramFloat)
	{
		return (int) DensityUtil.dipToPx(context, paramFloat);
	}

	/**
	 * Builds spans over a copy of content in three passes: http URLs become URLSpans, a phone
	 * number gets a fixed color, and bracketed face codes become images when FaceManager has them.
	 * The phone pattern is anchored with ^ and $ without MULTILINE, so it matches only when the
	 * whole content is one number, such as an 11-digit string starting with 13.
	 */
	public static SpannableStringBuilder highlightContent(String content,
			Context context)
	{
		// Created here on first use, so static callers work before any bubble has run setup.
		if (ChatBubbleView.faceManager == null)
			ChatBubbleView.faceManager = new FaceManager(context);

		SpannableStringBuilder ssb = new SpannableStringBuilder(content);
		applySpans(content, "http://[\\w\\.\\-/:]+", ssb, 1);
		applySpans(content,
				"^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$", ssb, 2);
		applySpans(content, "\\[[一-龥A-Za-z0-9]*\\]", ssb, 3);
		return ssb;
	}

	void showResendDialog(ChatData data, ChatActivity chatActivity)
	{
		// Confirming runs ResendListener with the given message, and cancelling goes to
		// DialogDismissListener.
		new AlertDialog.Builder(context).setTitle("E校通提醒")
				.setMessage("您确定需要重发吗？").setIcon(R.drawable.eschool)
				.setPositiveButton("确定",
						new ResendListener(this, data, chatActivity))
				.setNegativeButton("取消", new DialogDismissListener(this))
				.create().show();
	}

	/**
	 * A voice tap toggles playback for this row, and an image tap opens the full-size viewer;
	 * other content types do nothing.
	 */
	void handleBubbleClick(ChatActivity chatActivity)
	{
		JSONObject jsonObject = ChatContentUtil
				.parseContent(chatData.contentClient.textContent);
		if (chatData.contentClient.textType == ContentType.voice.getCode())
		{
			// toString drops the spans, so path is the src text unchanged.
			String path = highlightContent(jsonObject.optString("src"),
					getContext()).toString();
			// A tap on the row that is already playing stops it instead of restarting it.
			if (chatActivity.getVoicePlayer().isPlaying(position))
			{
				chatActivity.getVoicePlayer().stopPlayer();
			} else
			{
				// Unread received voice is marked read before playing, both in the database and on
				// chatData.
				if (isLeft && !StatusType.A.getStatus().equals(chatData.status))
				{
					// mark the received voice message as read in the database
					markRead:
					{
						String targetId;
						// The status update is filed under the sender for one-to-one chats, under
						// the class id when the current session is a class room, and otherwise
						// under the group id.
						if (chatData.type == MessageType.ptp.getSourceNumberPrefix())
						{
							targetId = chatData.sender.userId;
						} else
						{
							if (chatData.type != MessageType.groupChat
									.getSourceNumberPrefix())
							{
								Log.e("lihua",
										"updateVoiceStatusToReaded => msgType错误 : "
												+ chatData.type);
								// An unknown message type skips only the database update; the
								// local status and the unread mark still change below.
								break markRead;
							}
							if (ReceiverType.classRoom.getType().equals(
									ChatActivity.currentSession.receiverType))
							{
								Log.d(TAG, "--receive is classId->>"
										+ chatData.sender.classId);
								targetId = chatData.sender.classId;
							} else
							{
								Log.d(TAG, "--receive is userId->>"
										+ chatData.receiver.userId);
								Log.d(TAG, "--receive is groupId->>"
										+ chatData.groupId);
								targetId = chatData.groupId;
							}
						}
						String status = StatusType.A.getStatus();
						new ChatSender();
						// A failed update is logged and swallowed, so playback still starts and
						// the row still shows as read.
						try
						{
							Log.d(TAG, "--->>1开始更新数据库");
							ChatSender.updateMessageStatus(chatData.id, status,
									targetId);
						} catch (Exception e)
						{
							Log.e("lihua", "更新消息状态失败");
							e.printStackTrace();
						}
					}
					chatData.status = StatusType.A.getStatus();
					Log.d(TAG, "--StatusType.A.getStatus()->>"
							+ StatusType.A.getStatus());
					Log.d(TAG, "--chatBubbleData.status->>" + chatData.status);
					unreadMark.setVisibility(View.GONE);
				}
				chatActivity.getVoicePlayer().playAudio(position, path);
			}
		} else if (chatData.contentClient.textType == ContentType.image
				.getCode())
		{
			String path = jsonObject.optString("src");
			// Taps on images not yet in the cache are ignored.
			if (ImageCache.getInstance().isCached(path))
			{
				Intent intent = new Intent();
				intent.setClass(getContext(), showBigPic.class);
				Bundle bundle = new Bundle();
				bundle.putString("fileName", path);
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getContext().startActivity(intent);
				((Activity) getContext()).overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		}
	}

	/**
	 * Applies one span kind to each match of pattern in target, chosen by flag: 1 for link, 2 for
	 * color, 3 for face image. Match offsets index builder correctly because builder was made from
	 * the same string. Face codes with no drawable stay plain text.
	 */
	private static void applySpans(String target, String pattern,
			SpannableStringBuilder builder, int flag)
	{
		Pattern p = Pattern.compile(pattern);
		Matcher matcher = p.matcher(target);
		while (matcher.find())
		{
			String cc = matcher.group();
			switch (flag)
			{
			case 1:
				builder.setSpan(new URLSpan(cc), matcher.start(),
						matcher.end(), 33);
				break;
			case 2:
				builder.setSpan(new ForegroundColorSpan(-16776961),
						matcher.start(), matcher.end(), 33);
				break;
			case 3:
				Drawable drawable = faceManager.getFaceDrawable(cc);
				if (drawable != null)
				{
					// ImageSpan draws within the drawable's bounds, so they are set to its
					// intrinsic size.
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight());
					builder.setSpan(new ImageSpan(drawable), matcher.start(),
							matcher.end(), 33);
					continue;
				}
			}

		}
	}

	/**
	 * Parents get add-to-growth-record and delete, teachers get delete only, and other user types
	 * get no menu. The item order must match the index checks in PictureMenuListener and
	 * PictureDeleteListener.
	 */
	void showPictureMenu(ChatActivity chatActivity)
	{
		int userType = ESchoolApplication.getUserType();
		if (userType == UserRole.UserType.patriarch.getCode())
		{
			new AlertDialog.Builder(getContext()).setTitle("图片信息")
					.setIcon(R.drawable.icon)
					.setItems(new String[] { "添加到成长档案", "删除" },
							new PictureMenuListener(this, chatActivity))
					.create().show();
		} else if (userType == UserRole.UserType.teacher.getCode())
		{
			new AlertDialog.Builder(getContext()).setTitle("图片信息")
					.setIcon(R.drawable.icon)
					.setItems(new String[] { "删除" },
							new PictureDeleteListener(this, chatActivity))
					.create().show();
		}
	}

	void showTextMenu(ChatActivity chatActivity)
	{
		new AlertDialog.Builder(getContext()).setTitle("文字信息")
				.setIcon(R.drawable.icon)
				.setItems(new String[] { "复制", "删除" },
						new BubbleMenuListener(this, chatActivity))
				.create().show();
	}

	/**
	 * Copies the src field only for text messages, and content with no contentType counts as text.
	 * Other types copy nothing and show no toast.
	 */
	protected final void copyText()
	{
		JSONObject jsonObject = ChatContentUtil
				.parseContent(chatData.contentClient.textContent);
		ClipboardManager clip = (ClipboardManager) getContext()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		ContentType contentType = ContentType.strValueOf(jsonObject.optString(
				"contentType", "text"));
		switch (contentType)
		{
		case text:
			clip.setText(jsonObject.optString("src"));
			ToastUtil.show(getContext(), "已经复制到粘贴板");
			break;
		default:
		}
	}

	/**
	 * Every call first sets the pressed background, and only flag 3 restores the normal one, so
	 * frames 0 to 2 keep the bubble pressed during playback. A flag of -1 stops after the
	 * background, and values outside -1 to 3 leave the icon unchanged.
	 */
	protected final void updateStatusIcon(int flag)
	{
		if (isLeft)
			bubbleLayout.setBackgroundResource(R.drawable.chatfrom_bg_pressed);
		else
			bubbleLayout.setBackgroundResource(R.drawable.chatto_bg_pressed);
		if (flag != -1)
		{
			// This local shadows the voiceIcon field, which is bound to a different view id.
			TTImageView voiceIcon = (TTImageView) findViewById(R.id.voice_state);
			if (flag == 0)
			{
				if (isLeft)
				{
					voiceIcon.setImageResource(R.drawable.voice_0);
				} else
				{
					voiceIcon.setImageResource(R.drawable.u_voice_0);
				}
			} else if (flag == 1)
			{
				if (isLeft)
				{
					voiceIcon.setImageResource(R.drawable.voice_1);
				} else
				{
					voiceIcon.setImageResource(R.drawable.u_voice_1);
				}
			} else if (flag == 2)
			{
				if (isLeft)
				{
					voiceIcon.setImageResource(R.drawable.voice_2);
				} else
				{
					voiceIcon.setImageResource(R.drawable.u_voice_2);
				}
			} else if (flag == 3)
			{
				if (isLeft)
				{
					voiceIcon.setImageResource(R.drawable.voice_3);
					bubbleLayout.setBackgroundResource(R.drawable.chatfrom_bg_normal);
				} else
				{
					voiceIcon.setImageResource(R.drawable.u_voice_3);
					bubbleLayout.setBackgroundResource(R.drawable.chatto_bg);
				}
			}
		}
	}

	public final void setShowTime(boolean showTime)
	{
		this.showTime = showTime;
	}

	public final void setLeft(boolean isLeft)
	{
		this.isLeft = isLeft;
	}

	/**
	 * Must follow setLeft and precede bindData. The unread mark and the content image with its
	 * listeners are reset on every call, while the other views are looked up only on the first
	 * call.
	 */
	public final void setup(int position, ChatActivity chatActivity)
	{
		this.activity = chatActivity;
		this.position = position;

		if (isLeft)
		{
			unreadMark = (ImageView) findViewById(R.id.unread_mark);
			unreadMark.setVisibility(View.GONE);
		}

		contentImage = (TTImageView) findViewById(R.id.imageview);
		contentImage.setVisibility(View.VISIBLE);
		contentImage.setOnClickListener(new BubbleClickListener(this));
		contentImage.setOnLongClickListener(new BubbleLongClickListener(this));
		contentImage.requestRefresh();

		if (!this.viewsInitialized)
		{
			this.viewsInitialized = true;

			// Replaces the shared FaceManager with one built from this view's context.
			ChatBubbleView.faceManager = new FaceManager(getContext());
			this.nameView = (TextView) findViewById(R.id.chat_item_name);
			this.avatarView = (TTImageView) findViewById(R.id.avatar_view);
			if (isLeft)
			{
				avatarView.setOnClickListener(new ContactDetailClickListener(
						this));
			}
			this.durationView = (TextView) findViewById(R.id.msg_vioce_duration);
			this.voiceLayout = (RelativeLayout) findViewById(R.id.msg_vioce_id);
			this.contentText = (TextView) findViewById(R.id.text);
			this.dateText = (TextView) findViewById(R.id.dateText);
			this.statusText = (TextView) findViewById(R.id.status_text);
			this.timeText = (TextView) findViewById(R.id.time_text);
			this.timeLayout = (ViewGroup) findViewById(R.id.top_time_text_parent);
			this.innerLayout = (LinearLayout) findViewById(R.id.innerLayout);
			this.extraText = (TextView) findViewById(R.id.extra_text);
			this.voiceIcon = (TTImageView) findViewById(R.id.tv_chatcontent_mix_icon);
			this.labelText = (TextView) findViewById(R.id.label_text);
			this.sendingProgress = (ProgressBar) findViewById(R.id.progress_bar);
			this.bubbleLayout = ((RelativeLayout) findViewById(R.id.bubble_layout));

			this.failIcon = (ImageView) findViewById(R.id.image_status);
			// The resend listener is attached only when the layout contains the failure icon.
			if (failIcon != null)
				failIcon.setOnClickListener(new ResendClickListener(this));
			this.bubbleLayout.setOnClickListener(new RetryClickListener(this));
			this.bubbleLayout
					.setOnLongClickListener(new BubbleCopyLongClickListener(
							this));
		}
	}

	/**
	 * Fills the views from data in this order: placeholder image, contact name and avatar, send
	 * status for sent rows, time and date, then content by type. setup must already have run.
	 */
	public final void bindData(ChatData data)
	{
		chatData = data;
		// Reset to the placeholder first, so a reused row does not show the previous message's
		// image.
		contentImage.setImageBitmap(ESchoolApplication.getInstance()
				.getRawBitmap4());
		String content = this.chatData.contentClient.textContent;
		Log.d(TAG, "--this.chatBubbleData.time->>" + chatData.time);
		Log.d(TAG,
				"--this.chatBubbleData.sender.userNick->>"
						+ chatData.sender.userNick);
		Log.d(TAG, "--this.chatBubbleData.status->>" + chatData.status);

		JSONObject jsonObject = ChatContentUtil.parseContent(content);
		StatusType messageStatus = StatusType.strValueOf(this.chatData.status);
		// Content without a contentType field is treated as text.
		ContentType contentType = ContentType.strValueOf(jsonObject.optString(
				"contentType", "text"));

		ContactViewData contact;

		if (isLeft)
		{
			String uId = this.chatData.sender.userId;
			// When the cache has no contact, the null check below leaves the name and avatar as
			// they were.
			contact = ESchoolApplication.cacheManager.getContact(uId);
		} else
		{
			contact = new ContactViewData();
			contact.userID = ESchoolApplication.getUserInfo().userId;
			contact.contactName = ESchoolApplication.getUserInfo().userNick;
			contact.contactAvatar = ESchoolApplication.getUserInfo().userIcon;
			nameView.setText(ESchoolApplication.getUserInfo().userNick);

			// Only the failed status shows the tappable failure icon; every other status shows its
			// name as text.
			if (messageStatus.getStatusName().equals(
					StatusType.F.getStatusName()))
			{
				failIcon.setVisibility(View.VISIBLE);
				statusText.setVisibility(View.GONE);
			}else {
				failIcon.setVisibility(View.GONE);
				statusText.setVisibility(View.VISIBLE);
				statusText.setText(messageStatus.getStatusName());
			}
		}

		if (contact != null)
		{
			nameView.setText(contact.contactName);
			if (contact.contactType == UserRole.UserType.sysESchool.getCode())
			{
				avatarView.setImageBitmap(ESchoolApplication.getInstance()
						.getRawBitmap3());
			} else
			{
				// Uncached avatars get a default bitmap first, and loadImage is called either way.
				if (!ImageCache.getInstance().isCached(contact.contactAvatar))
				{
					avatarView.setImageBitmap(ESchoolApplication.getInstance()
							.getRawBitmap1());
				}

				avatarView.loadImage(contact.contactAvatar);
			}
		}

		if (this.showTime)
		{
			timeLayout.setVisibility(View.VISIBLE);
			this.timeText.setText(chatData.time);
		} else
		{
			timeLayout.setVisibility(View.GONE);
		}
		
		// The date is the text before the first space in time. With no space, or one at index 0,
		// the whole string is shown.
		String date=this.chatData.time;
		int index=date.indexOf(" ");
		if(index>0)
			date=this.chatData.time.substring(0, index);
			
		this.dateText.setText(date);
		dateText.setVisibility(View.VISIBLE);

		Log.d(TAG, "--contentType->>" + contentType);
		switch (contentType)
		{
		case text:
			this.voiceLayout.setVisibility(View.GONE);
			this.sendingProgress.setVisibility(View.GONE);
			this.contentText.setVisibility(View.VISIBLE);
			this.contentImage.setVisibility(View.GONE);
			SpannableStringBuilder ssb = highlightContent(jsonObject.optString("src"), getContext());
			this.contentText.setText(ssb);
			break;
		case image:
			this.contentText.setVisibility(View.GONE);
			this.voiceLayout.setVisibility(View.GONE);
			// Only http sources are loaded, and any other src keeps the placeholder.
			if (jsonObject.optString("src").startsWith("http://"))
			{
				this.contentImage.loadImage(jsonObject.optString("src"));
			} else
			{
				contentImage.setImageBitmap(ESchoolApplication.getInstance()
						.getRawBitmap4());
			}

			if (!isLeft && messageStatus == StatusType.S)
			{
				this.sendingProgress.setVisibility(View.VISIBLE);
				this.durationView.setVisibility(View.GONE);
			} else
			{
				this.sendingProgress.setVisibility(View.GONE);
			}
			break;
		case voice:
			this.contentImage.setVisibility(View.GONE);
			this.contentText.setVisibility(View.GONE);
			this.voiceLayout.setVisibility(View.VISIBLE);
			// length must be a decimal integer string. A missing field gives an empty string, and
			// Integer.valueOf then throws NumberFormatException.
			int time = Integer.valueOf(jsonObject.optString("length"));
			// Width grows 133 dp per 60 s of audio, plus 33 dp. At 2 px per dp, a 30 s clip gives
			// 266*30/60 = 133 px plus 66, so 199 px. Multiplying first keeps precision, since
			// dividing first would give 4*30 = 120.
			int vlength = dpToPx(133.0F) * time / 60;

			RelativeLayout.LayoutParams vlPramas = new RelativeLayout.LayoutParams(
					vlength + dpToPx(33.0F),
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			TTImageView voiceIcon = (TTImageView) findViewById(R.id.voice_state);
			// Sent clips sit left of the avatar and received ones right of left_layout, each with
			// its own idle bitmap.
			if (!isLeft)
			{
				vlPramas.addRule(RelativeLayout.LEFT_OF, R.id.avatar_view);
				this.voiceLayout.setLayoutParams(vlPramas);
				voiceIcon.setImageBitmap(ESchoolApplication.getInstance()
						.getRawBitmap6());
			} else
			{
				vlPramas.addRule(RelativeLayout.RIGHT_OF, R.id.left_layout);
				this.voiceLayout.setLayoutParams(vlPramas);
				voiceIcon.setImageBitmap(ESchoolApplication.getInstance()
						.getRawBitmap5());

			}

			// While a sent clip is still in status S, the progress bar replaces the duration and
			// the icon.
			if (!isLeft && messageStatus == StatusType.S)
			{
				this.durationView.setVisibility(View.GONE);
				this.sendingProgress.setVisibility(View.VISIBLE);
				voiceIcon.setVisibility(View.GONE);
			} else
			{
				this.durationView.setVisibility(View.VISIBLE);
				durationView.setText(time+"s");
				voiceIcon.setVisibility(View.VISIBLE);
				this.sendingProgress.setVisibility(View.GONE);
			}
			Log.d(TAG, "--position1->>" + position);
			Log.d(TAG, "--leftViewFlag->>" + isLeft);
			Log.d(TAG, "--this.chatBubbleData.status->>" + chatData.status);

			// Shows the unread mark for received voice not yet in status A. setup hid it, so
			// reused rows start without it.
			if (isLeft	&& !StatusType.A.getStatus().equals(chatData.status))
			{
				this.unreadMark.setVisibility(View.VISIBLE);
				Log.d(TAG, "--position2->>" + position);
				Log.d(TAG, "--leftViewFlag->>" + isLeft);
				Log.d(TAG, "--this.chatBubbleData.status->>" + chatData.status);
				Log.d(TAG, "--unreadMarkVoice->>unreadMarkVoice visible");
			}

			// Registers under this row's position, so the voice player holds this bubble's
			// BubbleHandler.
			activity.getVoicePlayer().registerHandler(position, this.handler);

			break;
		case mix:
			this.contentText.setVisibility(View.GONE);
			this.contentImage.setVisibility(View.GONE);
			this.sendingProgress.setVisibility(View.GONE);
		default:
			break;
		}
	}
}
