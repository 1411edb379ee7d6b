/*
 * Shows a user's feed in a pull-down list, with refresh, load-more and initial load each run on a
 * new Thread via a runnable that receives the activity. onCreate reads the uid extra and resets
 * the static feeds and userSpace. It then wires the back and publish buttons, lets initViews build
 * the feed URL and hook the PullDownView, and starts the first load. Worker code reports back
 * through postStatus, which posts message 9 to the handler. The static adapter is refreshed in
 * onStart, onResume and onActivityResult. One broadcast receiver, registered for comment add and
 * delete actions, lives until onDestroy.
 */
package com.ralvotec.ui.wxclient;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QUserFeed;
import com.ralvotec.model.QUserSpace;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.ui.wxclient.main.pulldown.PersonalSpacePullDownAdapter;
import com.ralvotec.ui.wxclient.main.pulldown.PullDownView;
import com.ralvotec.ui.wxclient.main.pulldown.PullDownView.OnPullDownListener;

import java.util.List;

public class PersonalSpaceActivity extends Activity implements
        OnPullDownListener {
    static final String logTag = PersonalSpaceActivity.class
            .getSimpleName();
    /**
     * Static, so it is shared by every instance and replaced with a new FeedList in each onCreate.
     */
    static List<QUserFeed> feeds;
    /**
     * Page numbering starts at 1.
     */
    int pageIndex = 1;
    private String feedUrl;
    String uid;
    private Button backButton;
    Handler handler = new PersonalSpaceHandler(this);
    ApiResult<List<QUserFeed>> feedResult;
    PullDownView pullDownView;
    ListView listView;
    /**
     * Not assigned in this class. While it is still null, the try blocks around
     * notifyDataSetChanged catch the resulting NullPointerException.
     */
    public static PersonalSpacePullDownAdapter adapter;
    Context appContext;
    private Gson gson;
    static boolean firstLoad = true;
    private final ChatServiceConnection connection = new ChatServiceConnection();
    private MessageDialog loadingDialog;
    static QUserSpace userSpace;
    private Button publishButton;
    
    @Override
    public void onRefresh() {
        new Thread(new RefreshRunnable(this)).start();
    }

    @Override
    public void onMore() {
        new Thread(new LoadMoreRunnable(this)).start();
    }

    final void fetchFeeds() {
        new Thread(new PageLoadRunnable(this)).start();
    }

    final void initViews() {
        // The URL ends in the logged-in user's id plus a slash. For example, user id 42 gives
        // ".../feed/42/".
        feedUrl = "http://api.school.example/school-api/feed/" + ESchoolApplication.getUserInfo().userId + "/";
        
        Log.d(logTag, "--url->>" + feedUrl);
        pullDownView = (PullDownView) findViewById(R.id.pull_down_view);
        pullDownView.setOnPullDownListener(this);
        // The ListView comes from the PullDownView, so item clicks and dividers are set on the
        // list the pull-down control owns.
        listView = pullDownView.getListView();
        listView.setDivider(null);
        listView.setOnItemClickListener(new FeedItemClickListener(this));
    }

    static void closePage(PersonalSpaceActivity activity) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in_review, R.anim.push_right_out_review);
    }
    
    /**
     * Worker threads can call this. The type is boxed into msg.obj as an Integer, and sendToTarget
     * queues message 9 on the handler's thread.
     */
    public final void postStatus(int type) {
        Message msg = handler.obtainMessage(9);
        msg.obj = type;
        msg.sendToTarget();
    }

    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(logTag, "--onActivityResult-");
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_space_activity);
        appContext = this.getApplicationContext();
        uid = this.getIntent().getStringExtra("bundle_key_personal_space_uid");
        // Records this screen as the application's last activity.
        ESchoolApplication.lastActivity = this;       
        gson = new Gson();
        loadingDialog = new MessageDialog (this);
        loadingDialog.setCancelable(false);
        feedResult = new ApiResult<List<QUserFeed>>();
        feeds = new FeedList();
        userSpace = new QUserSpace();
        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new PersonalSpaceClickListener (this));
        publishButton = (Button)findViewById(R.id.btn_refresh);
        publishButton.setOnClickListener(new ActionClickListener(this, (byte) 0));
        // initViews runs before fetchFeeds so the pull-down view and its listener exist when
        // loading starts.
        initViews();
        fetchFeeds();
        // The same receiver is registered once for each comment action, each with its own
        // filter. It keeps counting while another screen is on top and goes at onDestroy.
        registerActionReceiver("comment_del_success");
        registerActionReceiver("comment_add_success");
    }

    @Override
    protected void onDestroy() {
        // A single unregisterReceiver call removes the receiver for both filters registered in
        // onCreate.
        unregisterReceiver(commentReceiver);
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        
        super.onPause();
        this.overridePendingTransition(R.anim.push_right_in_review, R.anim.push_right_out_review);
    }
        
    @Override
    protected void onResume() {

        super.onResume();
        Log.d(logTag, "--onResume()-");
        try {
            // When feeds is empty, get(0) throws. The catch then also skips the adapter refresh on
            // the next line.
            Log.d(logTag, "--0 评论数->>" + feeds.get(0).getTargetCommentNum());
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(logTag, "--onStart()-");
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A field initializer runs at construction, before onCreate, so the receiver already exists
     * when registerActionReceiver is called.
     */
    private BroadcastReceiver commentReceiver = new CommentBroadcastReceiver (this);
    
   
    /**
     * Registers the shared commentReceiver with a filter holding just the given action. Each call
     * adds one more registration of the same receiver.
     */
    private void registerActionReceiver(String action) { 
        IntentFilter mFilter = new IntentFilter(); 
        mFilter.addAction(action); 
        registerReceiver(commentReceiver, mFilter); 

    }
   
}
