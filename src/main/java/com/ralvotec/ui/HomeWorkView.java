/*
 * Shows a homework conversation from cached chat records and keeps it current through
 * HomeworkBroadcastReceiver, which appends to chatList and refreshes chatAdapter. The session
 * comes from the "HomeworkSessionData" extra. Records are looked up by a key built from the
 * current role id and the session id. Closing through the back button or back key clears the
 * session's unread tag and broadcasts "RefreshMsgListView"; onPause sends that broadcast too.
 */
package com.ralvotec.ui;

import com.ralvotec.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.view.View;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.operate.MsgHandleOperate;
import com.ralvotec.ui.adapter2.ChatMessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkView extends Activity
{
  ListView listView;
  Button backButton;
  ChatMessageAdapter chatAdapter;
  List<ChatData> chatList = new ArrayList<ChatData>();
  private HomeworkBroadcastReceiver homeworkReceiver = new HomeworkBroadcastReceiver(this);
  private SessionManagerData session;
  private String sessionKey;
  Context appContext;
  RelativeLayout emptyLayout;

  /**
   * Clears the unread tag before the broadcast, so the refreshed message list no longer marks this
   * session.
   */
  public final void closeSession()
  {
    MsgHandleOperate.removeUnreadTag(ESchoolApplication.getCurrentRoleId(), this.session.sessionID);

    Intent intent = new Intent("RefreshMsgListView");
    sendBroadcast(intent);

    finish();
    overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
  }

  public void onBackPressed()
  {
    closeSession();
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.appContext = getApplicationContext();
    setContentView(R.layout.eschool_chats_content);

    this.session = ((SessionManagerData)getIntent().getSerializableExtra("HomeworkSessionData"));
    // Example: role id 3 and session id "42" give "chat_3_TO_42"; the cache must hold the records
    // under this same key.
    this.sessionKey = ("chat_" + ESchoolApplication.getCurrentRoleId() + "_TO_" + this.session.sessionID);
    this.emptyLayout = ((RelativeLayout)findViewById(R.id.chat_empty_show));
    this.listView = ((ListView)findViewById(R.id.chats_list));
    this.listView.setDivider(null);
    this.backButton = ((Button)findViewById(R.id.button_back));
    this.backButton.setOnClickListener(new HomeWorkViewClickListener(this));

    IntentFilter filter = new IntentFilter("receiverHomeWork");
    registerReceiver(this.homeworkReceiver, filter);

    List<ChatData> cachedList = ESchoolApplication.cacheManager.getChatRecordsByTag(this.sessionKey);
    // A non-null list hides the empty view even if it holds no records.
    if (cachedList != null)
    {
      this.chatList.addAll(cachedList);
      this.emptyLayout.setVisibility(View.GONE);
    }

    this.chatAdapter = new ChatMessageAdapter(this, this.chatList);
    this.listView.setAdapter(this.chatAdapter);
    this.chatAdapter.notifyDataSetChanged();
    // Scrolls to the newest message at the end of the list.
    this.listView.setSelection(this.listView.getCount() - 1);
  }

  protected void onDestroy()
  {
    // Unregisters the receiver that onCreate registered.
    unregisterReceiver(this.homeworkReceiver);
    super.onDestroy();
  }

  public boolean onKeyUp(int keyCode, KeyEvent event)
  {
    // On a first back-key release this does the same work as closeSession but finishes without the
    // exit animation. It returns true, so the default key handling is skipped.
    if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
    {
      MsgHandleOperate.removeUnreadTag(ESchoolApplication.getCurrentRoleId(), this.session.sessionID);
      finish();

      Intent refreshIntent = new Intent("RefreshMsgListView");
      sendBroadcast(refreshIntent);
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  public void onPause()
  {
    super.onPause();
    Intent refreshIntent = new Intent("RefreshMsgListView");
    sendBroadcast(refreshIntent);
  }
}
