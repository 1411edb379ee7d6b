/*
 * Worker thread that finishes sending one chat message that carries a media file. It uploads the
 * file and rewrites the message content to refer to the uploaded name, adding the image size or
 * voice length. It then saves that content in the local chat table and sends the message through
 * the chat service. Failures in the upload, image or send steps, and any uncaught exception, mark
 * the message failed for the current session.
 */
package com.ralvotec.ui;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.service.business.messaging.ChatSender;
import com.ralvotec.ui.media.ImageUtil;

import java.io.File;

/**
  发送聊天的线程
 */

final class ChatSendThread extends Thread {

	public final void run() {
		// Prepares a looper so that Handler-based code called on this thread has one.
		Looper.prepare();
		try {

			//上传文件
			String fileName = chatActivity.uploadFile(imageFile);
			// An empty file name marks the message failed. A null return throws, and the outer
			// catch also marks it failed.
			if (!fileName.equals("")) {
				if (chatData.contentClient.textType == ContentType.image.getCode()) {
					// The bitmap is decoded only to read its width and height. If it can't be
					// loaded, the message is marked failed and run returns at once.
					Bitmap bitmap = ImageUtil.loadBitmap(imageUri);
					if (bitmap == null) {
						chatActivity.markMessageFailed(chatData.id, chatActivity.sessionId);
						return;
					}
					chatData.contentClient.textContent = ChatContentUtil.buildImageContent(fileName,
						bitmap.getWidth(), bitmap.getHeight());
				} else if (chatData.contentClient.textType == ContentType.voice.getCode()) {
					// The voice length comes from the current content's "length" field, defaulting
					// to "0", and is paired with the uploaded name.
					String voiceLength = ChatContentUtil.parseContent(chatData.contentClient.textContent).optString("length", "0");
					chatData.contentClient.textContent = ChatContentUtil.buildVoiceContent(fileName, voiceLength);
				}

				// Table name pattern: chat_<role id>_TO_<session id>. For example, role 12 and
				// session 34 give chat_12_TO_34.
				String chatTable = (new StringBuilder()).append("chat_")
					.append(ESchoolApplication.getCurrentRoleId()).append("_TO_")
					.append(chatActivity.sessionId).toString();

				ContentValues values = new ContentValues();
				values.put("text_content", chatData.contentClient.textContent);

				// A failed local update is only printed, and sending still goes ahead.
				try {
					ESchoolApplication.cacheManager.getChatDao().updateMessage(chatData.getMsgID(),
						values, chatTable);
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					ChatSender.sendToServer(chatActivity.serviceConnection
						.getChatService(), chatData);
				} catch (Exception e) {
					// A failed send is logged and the message is marked failed, but the content
					// update already saved is kept.
					Log.e("UI", "send chat error.", e);
					chatActivity.markMessageFailed(chatData.id, chatActivity.sessionId);
				}
			} else {
				chatActivity.markMessageFailed(chatData.id, chatActivity.sessionId);
			}

		} catch (Exception e) {
			chatActivity.markMessageFailed(chatData.id, chatActivity.sessionId);
		}

		// The upload toast is shown on the UI thread, so nothing is left in this thread's
		// queue and loop() returns at once. quit() exists from API 1 (minSdkVersion 8).
		Looper.myLooper().quit();
		Looper.loop();
	}

	final ChatActivity chatActivity;
	private final File imageFile;
	private final ChatData chatData;
	private final Uri imageUri;

	ChatSendThread(ChatActivity activity, File file, ChatData data, Uri uri) {
		chatActivity = activity;
		imageFile = file;
		chatData = data;
		imageUri = uri;
	}
}
