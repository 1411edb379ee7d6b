/*
 * Shows a parent's growth timeline from a list whose index 0 is a placeholder row, filled a page
 * of 20 at a time. loadPage reads pages from the local growth store, starting at localOffset.
 * After the first short page it switches to server requests. Local rows come back through the
 * handler. Server replies arrive as "listDevelopment" broadcasts that
 * HomePagePatriarchBroadcastReceiver appends. onMore runs loadPage on a worker thread. The chat
 * service is bound in onStart, and it is unbound along with the receiver in onDestroy.
 */
package com.ralvotec.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.view.View;

import com.ralvotec.R;
import com.ralvotec.ui.wxclient.main.pulldown.PullDownView;
import com.mobclick.android.MobclickAgent;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.base.ESchoolService;
import com.ralvotec.data.GrowUpFilesData;
import com.ralvotec.data.GrowthProcessData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.ui.adapter2.GrowthProcessAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePagePatriarchView extends Activity implements PullDownView.OnPullDownListener
{
  private Context appContext;
  /**
   * Static, so every instance shares one intent; onCreate points it at ESchoolService before
   * onStart binds with it.
   */
  private static final Intent serviceIntent = new Intent();
  private ChatServiceConnection serviceConnection = new ChatServiceConnection();

  private ListView listView;
  private Button backButton;
  PullDownView pullDownView;
  private boolean serviceBound = false;
  /**
   * One receiver is registered for several actions in onCreate; unregistering it once in onDestroy
   * removes all of those registrations.
   */
  private HomePagePatriarchBroadcastReceiver broadcastReceiver = new HomePagePatriarchBroadcastReceiver(this);
  GrowthProcessAdapter growthAdapter;
  /**
   * Backing list of the adapter; real entries start at index 1, after the placeholder added in
   * onCreate.
   */
  List<GrowthProcessData> growthList = new ArrayList<GrowthProcessData>();
  Handler handler = new HomePagePatriarchHandler(this);
  private ImageView emptyImage;
  /**
   * Number of rows already read from the local store, which is where the next local page starts.
   */
  private int localOffset;
  /**
   * Set once a local page comes back short; from then on loadPage asks the server instead of the
   * store.
   */
  private boolean serverExhausted;

  private boolean loadingLocal;

  public void onBackPressed()
  {
    closeWithAnimation();
  }

  private void loadRemoteRecords(String index)
  {
    // The length check keeps the id within seven digits, so Integer.parseInt cannot overflow int.
    // With no connection or a longer id, nothing is sent and code 2 is posted at once.
    if ((this.serviceConnection.getRemoteConnection() != null) && (index.length() < 8))
      try
      {
        int id = Integer.parseInt(index);
        GrowUpFilesData growUpFiles = new GrowUpFilesData();
        growUpFiles.userId = ESchoolApplication.getUserInfo().userId;
        // The request carries this id with pages of 20; "0" from onCreate gives lastFileId 0. The
        // reply arrives later as a "listDevelopment" broadcast.
        growUpFiles.lastFileId = id;
        growUpFiles.pageSize = 20;
        growUpFiles.setBizOperate("listDevelopment");
        growUpFiles.setBizType("development");
        growUpFiles.setMessageType(MessageType.listDevelopment);
        growUpFiles.setMessageBizType(MessageBizType.listDevelopment);
        ESchoolApplication.getInstance().getMessageCenter().sendMessageToServer(this.serviceConnection.getRemoteConnection(), growUpFiles);
      }
      catch (Exception ex)
      {
        // A non-numeric index lands here as a NumberFormatException; posting code 2 still ends the
        // load.
        Log.e("HomePage", "get remote msgId error.", ex);
        this.handler.obtainMessage(2).sendToTarget();
      }
    else
      this.handler.obtainMessage(2).sendToTarget();
  }

  final void loadPage(String index)
  {
    int pageSize = 20;
    // Local rows come first, then the server. Example: with offset 0 the store returns 20 rows, so
    // the offset becomes 20 and they are posted. If the next call returns 7, the flag is set and
    // those 7 are posted. Every later call goes to the server.
    if (this.serverExhausted)
    {
      loadRemoteRecords(index);
    }
    else if (this.loadingLocal)
    {
      List<GrowthProcessData> curData = ESchoolApplication.cacheManager.getGrowthProcessStore().loadGrowthRecords(this.localOffset);

      // The rows go to the list on the main thread, where the adapter reads it (handler code 2).
      if (curData.size() == pageSize)
      {
        this.localOffset += curData.size();
        this.handler.obtainMessage(2, curData).sendToTarget();
      }
      else
      {
        this.serverExhausted = true;
        // A short page with zero rows has nothing to show, so the server is asked in the same
        // call.
        if (curData.size() == 0)
        {
          loadRemoteRecords(index);
        }
        else
        {
          this.handler.obtainMessage(2, curData).sendToTarget();
        }
      }
    }
  }

  /**
   * Pulling is disabled in onCreate, so only onMore loads data.
   */
  public final void onRefresh()
  {
  }

  public final void onMore()
  {
    // The runnable calls loadPage off the main thread; the results come back through the handler.
    new Thread(new HomePagePatriarchLoadRunnable(this)).start();
  }

  final void closeWithAnimation()
  {
    finish();
    overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.eschool_homepage_content);

    this.appContext = getApplicationContext();
    this.serverExhausted = false;
    this.loadingLocal = true;
    this.emptyImage = ((ImageView)findViewById(R.id.listView_bg));

    this.pullDownView = ((PullDownView)findViewById(R.id.pull_down_view));
    this.pullDownView.setPullEnabled(false);
    this.pullDownView.showFooter(true);
    this.pullDownView.setPullEnabled(false);
    this.pullDownView.setOnPullDownListener(this);
    this.listView = this.pullDownView.getListView();
    this.listView.setDivider(null);

    serviceIntent.setClass(getApplicationContext(), ESchoolService.class);
    IntentFilter clientFilterGetMsgList = new IntentFilter("listDevelopment");
    // All five actions share the same receiver, whose onReceive decides what each one does.
    registerReceiver(this.broadcastReceiver, clientFilterGetMsgList);
    IntentFilter clientFilterAddAssess = new IntentFilter("addAssessment");
    registerReceiver(this.broadcastReceiver, clientFilterAddAssess);
    IntentFilter clientFilterAddDevelop = new IntentFilter("addDevelopment");
    registerReceiver(this.broadcastReceiver, clientFilterAddDevelop);
    IntentFilter clientFilterAddAttendance = new IntentFilter("addAttendance");
    registerReceiver(this.broadcastReceiver, clientFilterAddAttendance);

    IntentFilter clientFilterUpdate = new IntentFilter("updateUserInfForUI");
    registerReceiver(this.broadcastReceiver, clientFilterUpdate);

    this.backButton = ((Button)findViewById(R.id.button_back));
    this.backButton.setOnClickListener(new HomePagePatriarchClickListener(this));

    // The placeholder has type 888; the receiver relies on it being at index 0 when it inserts at
    // index 1.
    GrowthProcessData data = new GrowthProcessData();
    data.setType(888);
    this.growthList.add(data);

    this.localOffset = 0;
    loadPage("0");
    // Counts rows beyond the placeholder to decide whether the empty image is hidden.
    if (this.growthList.size() > 1)
      this.emptyImage.setVisibility(View.GONE);

    this.growthAdapter = new GrowthProcessAdapter(this.appContext, this.growthList);
    this.listView.setAdapter(this.growthAdapter);
    this.pullDownView.showFooter(true);
    this.handler.obtainMessage(0).sendToTarget();
  }

  protected void onDestroy()
  {
    super.onDestroy();
    unregisterReceiver(this.broadcastReceiver);

    // Unbinds only when bindService reported success, then clears the flag so the unbind cannot
    // run twice.
    if (this.serviceBound)
    {
      getApplicationContext().unbindService(this.serviceConnection);
      this.serviceBound = false;
    }
  }

  @Override
  public void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    // The flag stops repeated onStart calls from binding again. It stores bindService's result, so
    // a failed bind is retried on the next start.
    if (!this.serviceBound)
      this.serviceBound = getApplicationContext().bindService(serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
  }
}
