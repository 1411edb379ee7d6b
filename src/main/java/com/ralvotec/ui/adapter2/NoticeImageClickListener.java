package com.ralvotec.ui.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvotec.R;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.content.MixContent;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.ui.showBigPic;

final class NoticeImageClickListener implements View.OnClickListener {
	final NoticeMessageAdapter adapter;
	// 绑定时的消息，点击时不随适配器当前消息变化
	final ChatData message;

	NoticeImageClickListener(NoticeMessageAdapter adapter) {
		this.adapter = adapter;
		// Reads currentMessage only here, so it must be set for this row before the listener is
		// constructed.
		this.message = adapter.currentMessage;
	}

	@Override
	public void onClick(View v) {
		if (message.contentClient.textType == ContentType.image
				.getCode()) {
			// 显示大图
			String imagePos512 = ChatContentUtil
					.getContentText(message.contentClient.textContent);
			Intent intent = new Intent();
			intent.setClass(adapter.context, showBigPic.class);
			Bundle bundle = new Bundle();
			bundle.putString("fileName", imagePos512); 
			intent.putExtras(bundle);
			// The transition override follows startActivity so that it affects this launch.
			// adapter.context must be an Activity, or the cast below throws ClassCastException.
			adapter.context.startActivity(intent);
			((Activity) adapter.context).overridePendingTransition(
					R.anim.anim_fade_in, R.anim.anim_horizontal_stable);
		} else if (message.contentClient.textType == ContentType.mix
				.getCode()) {
			MixContent mixContent = ChatContentUtil.parseMixContent(message.contentClient.textContent);
			if (mixContent.url != null && mixContent.url.startsWith("http://")) {
				// 显示大图
				Intent intent = new Intent();
				intent.setClass(adapter.context, showBigPic.class);
				Bundle bundle = new Bundle();
				bundle.putString("fileName", mixContent.url); 
				intent.putExtras(bundle);
				adapter.context.startActivity(intent);
				((Activity) adapter.context).overridePendingTransition(
						R.anim.anim_fade_in, R.anim.anim_horizontal_stable);
			}
		}
	}
}
