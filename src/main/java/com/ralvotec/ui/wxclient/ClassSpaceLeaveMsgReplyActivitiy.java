/*
 * Reply list for one class-space leave message. The message's leaveId arrives in the launching
 * intent's extras. The send and back buttons each get a ReplyClickListener, and a worker thread
 * loads the first page. Refresh and load-more each start a new thread with a runnable given this
 * activity, which shares fields such as page, leaveId, replies and replyEdit with those runnables
 * and with the handler.
 */
package com.ralvotec.ui.wxclient;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.ralvotec.R;
import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QSpaceLeaveMsg;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.ui.wxclient.main.pulldown.ClassSpaceLeaveMsgReplyPullDownAdapter;
import com.ralvotec.ui.wxclient.main.pulldown.PullDownView;

import java.util.ArrayList;
import java.util.List;

public class ClassSpaceLeaveMsgReplyActivitiy extends Activity implements
        PullDownView.OnPullDownListener

{

    static final String TAG = ClassSpaceLeaveMsgReplyActivitiy.class
            .getSimpleName();
    static boolean isFirstLoad = true;
    private Button backButton;
    int page = 1;
    PullDownView pullDownView;
    ListView listView;
    Context context;
    Handler handler = new LeaveMsgReplyHandler(this);
    /**
     * Static, so the adapter can be reached without an instance and outlives any single screen.
     */
    public static ClassSpaceLeaveMsgReplyPullDownAdapter replyAdapter;
    List<QSpaceLeaveMsg> replies;
    EditText replyEdit;
    MessageDialog progressDialog;
    ApiResult<List<QSpaceLeaveMsg>> replyResult;
    String leaveId;
    private Button sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_spcace_leave_msg_reply);
        context = getApplicationContext();
        // 获取传送过来的上一页的点击的leaveId
        leaveId = this.getIntent().getExtras()
                .getString("bundle_key_class_space_selected_leaveid");
        // getExtras() returns null when the intent carries no extras, so the caller must always
        // supply a bundle. If the bundle lacks this key, leaveId is just null.
        Log.d(TAG, "--leaveid->>" + leaveId);

        // Created before the loading thread starts, so the runnable always finds a list to fill.
        replies = new ArrayList<QSpaceLeaveMsg>();
        progressDialog = new MessageDialog(this);
        // Not cancelable, so the back key cannot dismiss the dialog; code that shows it must also
        // hide it.
        progressDialog.setCancelable(false);
        replyEdit = (EditText) findViewById(R.id.replyEdit);
        sendButton = (Button) findViewById(R.id.q_space_leave_msg_send_btn);
        // Send and back use two separate ReplyClickListener instances, both bound to this
        // activity.
        sendButton.setOnClickListener(new ReplyClickListener(this));
        backButton = (Button) findViewById(R.id.back_btn);
        backButton.setOnClickListener(new ReplyClickListener(this));

        pullDownView = (PullDownView) findViewById(R.id.pull_down_view);
        pullDownView.setOnPullDownListener(this);

        listView = pullDownView.getListView();
        listView.setDivider(null);

        new Thread(new LoadDataRunnable2(this)).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMore() {
        new Thread(new LoadMoreRunnable3(this)).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.msgbox_intominfo_in,
                R.anim.msgbox_intominfo_out);
    }

    @Override
    public void onRefresh() {
        // Each pull starts a fresh thread; nothing here waits for an earlier refresh or load-more
        // to end.
        new Thread(new RefreshRunnable3(this)).start();
    }

}
