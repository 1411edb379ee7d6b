/*
 * Lists one session's school notices as cards and keeps the list current. onCreate reads the
 * session, wires the pull-down list and registers a chat receiver, then loadMessages fills the
 * messages list and hands it to a new card adapter. A refresh runs SchoolLoadOlderTask, which
 * prepends history and tells SchoolMessageHandler to redraw. Broadcasts append new notices, and
 * long-press deletion goes through deleteMessage. Unlike the parenting list, a missing session is
 * tolerated: no adapter is built and the empty panel shows.
 */
package com.ralvotec.ui.pushinformation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.view.View;

import com.ralvotec.ui.wxclient.main.pulldown.PullDownView;
import com.mobclick.android.MobclickAgent;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.operate.MsgHandleOperate;
import com.ralvotec.ui.adapter2.InfantInfoCardAdapter;
import com.ralvotec.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SchoolNoticeListActivity extends Activity implements PullDownView.OnPullDownListener
{
  PullDownView pullDownView;
  ListView listView;
  private Button backButton;
  /**
   * Built with the activity, registered in onCreate and unregistered in onDestroy.
   */
  private SchoolNoticeReceiver broadcastReceiver = new SchoolNoticeReceiver(this);
  /**
   * Stays null when the intent carries no session, because loadMessages then builds no adapter.
   */
  InfantInfoCardAdapter noticeAdapter;
  ViewGroup emptyView = null;
  private SessionManagerData sessionData;
  /**
   * Filled in reverse of the cached page's order; loadOlderMessages inserts further items at the
   * front.
   */
  private List<ChatData> messages = new ArrayList();
  AdapterView.OnItemClickListener itemClickListener = new SchoolItemClickListener(this);
  AdapterView.OnItemLongClickListener itemLongClickListener = new SchoolItemLongClickListener(this);
  private String chatSessionId;
  private Handler uiHandler;
  /**
   * Positions of the two long-press dialog items. They must match the order of the item array
   * built in SchoolItemLongClickListener.
   */
  int shareIndex = 0;
  int deleteIndex = 1;
  /**
   * Created in a field initializer, so it binds to the looper of the thread that constructs the
   * activity, which is the main thread.
   */
  Handler messageHandler = new SchoolMessageHandler(this);

  private void loadMessages()
  {
    // Without a session there is no table to read, so only the empty panel is shown.
    if (this.sessionData != null) {
      // Joins the current role id and the session id; for example, role 7 and session "abc" give
      // "chat_7_TO_abc".
      String chatTable = "chat_" + ESchoolApplication.getCurrentRoleId() + "_TO_" + this.chatSessionId;

      // Reads page 0 of that cached table; a null result leaves the list empty.
      List<ChatData> page = ESchoolApplication.cacheManager.getChatDao().getMessagePage(chatTable, 0);
      if (page != null) {
        for (int i = 0; i < page.size(); i++) {
          // Index size-1-i walks the page backwards, so a page [a, b, c] is added as c, b, a.
          this.messages.add(page.get(page.size() - 1 - i));
        }
      }

      if (this.messages.size() > 0)
        this.emptyView.setVisibility(View.GONE);
      else {
        this.emptyView.setVisibility(View.VISIBLE);
      }
      this.noticeAdapter = new InfantInfoCardAdapter(this, this.messages);
      this.listView.setAdapter(this.noticeAdapter);
      // Code 0 makes the handler mark the initial pull-down load as finished.
      this.messageHandler.obtainMessage(0).sendToTarget();
    } else {
      this.emptyView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Called by SchoolLoadOlderTask on the handler's thread. It asks the cache for this session's
   * history, passing the current notice count, and puts each returned item at the front.
   */
  public final void loadOlderMessages()
  {
    // Nothing is loaded when no message is shown yet, since get(0) throws on an empty list.
    if (this.messages.isEmpty())
      return;
    ChatData localChatData = this.messages.get(0);
    int i = localChatData.index;
    List<ChatData> localList = ESchoolApplication.cacheManager.getChatHistory(this.chatSessionId, this.messages.size());
    // Each item is inserted at index 0, so a returned [x, y] ends up as y, x ahead of the existing
    // notices.
    if (localList != null)
      for (int j = 0; j < localList.size(); j++)
        this.messages.add(0, localList.get(j));
  }

  /**
   * Shared by the back button and onBackPressed. The slide-right pair mirrors the slide-left used
   * when opening a notice.
   */
  public final void closePage()
  {
    finish();
    overridePendingTransition(R.anim.push_right_out, R.anim.push_right_in);
  }

  @Override
  public void onBackPressed()
  {
    closePage();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.school_notice_list_activity);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    this.uiHandler = new Handler();
    try {
      // Missing extras throw, and the empty catch below then skips the remaining setup. A null
      // session only leaves chatSessionId unset.
      this.sessionData = ((SessionManagerData)getIntent().getExtras().getSerializable("bundle_key_chat_session_manager_data"));
      if (this.sessionData != null) {
        this.chatSessionId = this.sessionData.sessionID;
      }
      this.emptyView = ((ViewGroup)findViewById(R.id.nullPanel));

      this.pullDownView = ((PullDownView)findViewById(R.id.parenting_listview));
      this.pullDownView.setPullEnabled(true);
      this.pullDownView.showFooter(false);
      this.pullDownView.setOnPullDownListener(this);
      this.listView = this.pullDownView.getListView();
      this.listView.setSelector(R.drawable.listview_transparent_focus);
      this.backButton = ((Button)findViewById(R.id.btn_back));
      this.backButton.setOnClickListener(new SchoolBackClickListener(this));

      IntentFilter localIntentFilter = new IntentFilter();
      localIntentFilter.addAction("chat");
      // The export flag exists from Android 13 on. RECEIVER_NOT_EXPORTED keeps other apps from
      // delivering chat broadcasts to this receiver.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(this.broadcastReceiver, localIntentFilter, Context.RECEIVER_NOT_EXPORTED);
      } else {
        registerReceiver(this.broadcastReceiver, localIntentFilter);
      }
      this.listView.setOnItemClickListener(this.itemClickListener);
      this.listView.setOnItemLongClickListener(this.itemLongClickListener);

      // Must follow the listView assignment, since loadMessages attaches the new adapter to it.
      loadMessages();
      // Scrolls to the last row, which holds the first item of the cached page.
      this.listView.setSelection(this.noticeAdapter.getCount() - 1);
      this.listView.setDivider(null);
    } catch (Exception localException) {
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the registerReceiver call in onCreate.
    unregisterReceiver(this.broadcastReceiver);
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // On every pause, clears the unread mark for this session and sends RefreshMsgListView so
    // listeners for that action can update.
    MsgHandleOperate.removeUnreadTag(ESchoolApplication.getCurrentRoleId(), this.chatSessionId);
    Intent localIntent = new Intent("RefreshMsgListView");
    sendBroadcast(localIntent);

    // Pairs with MobclickAgent.onResume in onResume.
    MobclickAgent.onPause(this);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  @Override
  public final void onRefresh()
  {
    // Waits on a new thread; SchoolLoadOlderTask then loads on the main thread through
    // messageHandler.
    Thread localThread = new Thread(new SchoolLoadOlderTask(this));
    localThread.start();
  }

  @Override
  public final void onMore() {
    // The task's run is empty, so a load-more request has no visible effect.
    Thread localThread = new Thread(new SchoolNoOpTask(this));
    localThread.start();
  }

  /**
   * Deletes one notice by id from the cached session table and, on success, from the adapter; a -1
   * result shows a toast. Exceptions are printed and do not stop the empty-panel check.
   */
  public final void deleteMessage(String msgId) {
    try {
      int result = ESchoolApplication.cacheManager.getChatDao().deleteMessage(this.sessionData.sessionID, msgId);
      // -1 is treated as the DAO's failure value; any other result counts as success.
      if (result != -1)
        this.noticeAdapter.removeMessage(msgId);
      else
        ToastUtil.show(this, "操作本地数据库失败");
    }
    catch (Exception localException) {
      localException.printStackTrace();
    }
    // Runs after success, failure or an exception, so the empty panel reflects whatever the
    // adapter holds.
    if (this.noticeAdapter.getCount() == 0)
      this.emptyView.setVisibility(View.VISIBLE);
  }

  /**
   * Appends a broadcast school notice to the card list, then scrolls to the new row and hides the
   * empty panel.
   */
  public static class SchoolNoticeReceiver extends BroadcastReceiver
  {
    final SchoolNoticeListActivity activity;
  
    public SchoolNoticeReceiver(SchoolNoticeListActivity paramSchoolNoticeListActivity)
    {
      this.activity = paramSchoolNoticeListActivity;
    }
  
    @Override
    public void onReceive(Context paramContext, Intent paramIntent)
    {
      // A missing extra gives null, and the broadcast is ignored.
      BaseData localBaseData = (BaseData)paramIntent.getSerializableExtra("bundle_key_request_data");
  
      if (localBaseData != null) {
        // Assumes any request data sent with the chat action is a ChatData.
        ChatData localChatData = (ChatData)localBaseData;
        // Accepts only schoolNotice messages without response data.
        if (localChatData.type == MessageType.schoolNotice.getSourceNumberPrefix()) {
          // The adapter check skips broadcasts that arrive when no session was given and no
          // adapter was built.
          if (localChatData.getResponseData() == null && this.activity.noticeAdapter != null) {
            this.activity.noticeAdapter.addMessage(localChatData);
  
            this.activity.noticeAdapter.notifyDataSetChanged();
            // Scrolls to the row just appended at the end.
            this.activity.listView.setSelection(this.activity.listView.getCount() - 1);
            this.activity.emptyView.setVisibility(View.GONE);
          }
        }
      }
    }
  }
}
