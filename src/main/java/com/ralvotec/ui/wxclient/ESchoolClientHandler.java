/*
 * Handles code-0 messages for the client by stepping back one tab: page 1 switches to tab 0 and
 * page 2 to tab 1, while other pages and codes change nothing.
 */
package com.ralvotec.ui.wxclient;

import android.os.Handler;
import android.os.Message;

/**
 * @fileName ESchoolClientHandler.java
 * 
 *           消息处理
 * 
 */
final class ESchoolClientHandler extends Handler {

	final ESchoolClient client;

	ESchoolClientHandler(ESchoolClient eSchoolClient) {
		client = eSchoolClient;
	}

	@Override
	public void handleMessage(Message msg) {
		// 按当前页面切换
		if (msg.what == 0) {
			if (client.pageIndex == 1) {
				client.switchTab(0);
			} else if (client.pageIndex == 2) {
				client.switchTab(1);
			}
		}
		super.handleMessage(msg);
	}
}
