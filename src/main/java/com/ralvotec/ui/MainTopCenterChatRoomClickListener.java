package com.ralvotec.ui;

import android.content.Intent;
import android.view.View;

import com.ralvotec.ui.homepage.ChatRoom;

final class MainTopCenterChatRoomClickListener implements View.OnClickListener {
	final MainTopCenterDialog dialog;
	
	MainTopCenterChatRoomClickListener(MainTopCenterDialog maincenterdialog) {
      dialog = maincenterdialog;
    }
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(dialog, ChatRoom.class);
		intent.addFlags(0x00020000);
        dialog.startActivity(intent);
        dialog.finish();
	}

}
