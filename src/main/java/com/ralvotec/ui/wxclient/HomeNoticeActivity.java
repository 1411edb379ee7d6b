/*
 * Lists stored message sessions whose type matches one of four message-type prefixes, and sets the
 * screen title from the type of the first one shown. onCreate builds the views and empty lists,
 * then calls loadSessions. loadSessions reloads every session from MessageStore, keeps the
 * matching ones in visibleSessions, and starts a ContactLoadTask over each kept session's cached
 * chat records. The static helpers take the activity as an argument and work on its
 * visibleSessions list. Leaving the screen always goes back to ESchoolClient.
 */
package com.ralvotec.ui.wxclient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.adapter.SessionAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeNoticeActivity extends Activity {
    @SuppressWarnings("unused")
	private static final String logTag = HomeNoticeActivity.class
            .getSimpleName();
   
    private Button actionButton;
    ListView listView;

    private TextView noticeText;
    List<SessionManagerData> visibleSessions;

    SessionAdapter adapter;
    private SparseArray<ContactViewData> contactCache;
    private List<ChatData> chatItems;
    private List<SessionManagerData> sessions;
    Context appContext;

    /**
     * Rebuilds the session lists from MessageStore. The result goes into a new visibleSessions
     * list object, not into the one cleared above. An adapter built before this call still holds
     * the old, empty list.
     */
    private void loadSessions() {
        
        // all sessions
        sessions.clear();
        sessions.addAll(MessageStore.loadSessions());
        visibleSessions.clear();

        // filter sessions to show
        List<SessionManagerData> sessionsToShow = new ArrayList<SessionManagerData>();
        for (int i = 0; i < sessions.size(); i++) {
            // A session is kept when its type equals the source-number prefix of any of the four
            // message types: eduToHome, eduToHomeResponse, officeMsg or officeResponse. Every
            // other type is dropped.
            if (sessions.get(i).type == MessageType.eduToHome
                    .getSourceNumberPrefix()
                    || sessions.get(i).type == MessageType.eduToHomeResponse
                            .getSourceNumberPrefix()
                    ||sessions.get(i).type == MessageType.officeMsg
                    .getSourceNumberPrefix()
                    ||sessions.get(i).type == MessageType.officeResponse
                    .getSourceNumberPrefix()

            )

                {
                sessionsToShow.add(sessions.get(i));
            }
        }
        // Replaces the reference, so visibleSessions now points at sessionsToShow and no longer at
        // the list made in onCreate.
        visibleSessions = sessionsToShow;
        
		for (int i = 0; i < visibleSessions.size(); i++) {
            // The cache tag combines the current role id and the session id. For example, role 5
            // and session 12 give "chat_5_TO_12".
            String tag = "chat_" + ESchoolApplication.getCurrentRoleId()
                    + "_TO_" + visibleSessions.get(i).sessionID;
            List<ChatData> data = ESchoolApplication.cacheManager
                    .getChatRecordsByTag(tag);
            // chatItems is a single shared list. It is cleared and refilled on each pass, and that
            // same object is passed to every ContactLoadTask.
            chatItems.clear();
            chatItems.addAll(data);
            new ContactLoadTask(this, chatItems).execute();
        }
      
    }

    // asks for confirmation before deleting the session at the given position
    static void showDeleteDialog(HomeNoticeActivity activity, int position) {
        new AlertDialog.Builder(activity).setTitle("确定删除？")
                .setMessage("您确定删除该信息吗？").setIcon(R.drawable.eschool)
                .setPositiveButton("确定", new DeleteConfirmListener(activity, position))
                .setNegativeButton("取消", new DeleteCancelListener(activity)).create().show();
    }

    /**
     * Sets headPic on every visible session whose sender equals the given sender. sender must not
     * be null, because equals is called on it. The adapter is not notified here.
     */
    static void updateHeadPic(HomeNoticeActivity activity, String sender, String headPic) {
        for (int i = 0; i < activity.visibleSessions.size(); i++) {
            if (sender.equals(activity.visibleSessions.get(i).sender)) {
                activity.visibleSessions.get(i).headPic = headPic;
            }
        }
    }

    /**
     * Opens ESchoolClient on page index 2. FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked
     * above an existing instance. This screen then finishes and plays the slide-out animation.
     */
    final void returnToMainPage() {
        Intent i = new Intent(this, ESchoolClient.class);
        i.putExtra("ui_maineschool_page_index", 2);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        this.finish();
        this.overridePendingTransition(R.anim.push_right_out, R.anim.push_right_in);
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity, and returnToMainPage then opens the
        // main page on its notice tab.
        super.onBackPressed();
        returnToMainPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_notice_activity);
        appContext = this.getApplicationContext();
        noticeText = (TextView) findViewById(R.id.tv_top_title);
        listView = (ListView) findViewById(R.id.mListView);
        actionButton = (Button) findViewById(R.id.btn_back);
        actionButton.setOnClickListener(new BackClickListener(this, (byte) 0));
        sessions = new ArrayList<SessionManagerData>();
        chatItems = new ArrayList<ChatData>();
        visibleSessions = new ArrayList<SessionManagerData>();
        contactCache = new SparseArray<ContactViewData>();
        adapter = new SessionAdapter(appContext, visibleSessions);
        listView.setDivider(null);
        listView.setOnItemClickListener(new NoticeItemClickListener(this));
        listView.setOnItemLongClickListener(new NoticeItemLongClickListener(this));

        loadSessions();
      // Office sessions get one header string and all other kinds the other. With no session
      // passing the filter, the non-office header is shown.
      if (!visibleSessions.isEmpty() && (visibleSessions.get(0).type == MessageType.officeMsg
                .getSourceNumberPrefix() || visibleSessions.get(0).type == MessageType.officeResponse
                .getSourceNumberPrefix()))
        {
          noticeText.setText(getResources().getString(R.string.title_text_office));
      } else {
          noticeText.setText(getResources().getString(R.string.title_text_homeschool));
      }
        // The adapter made before loadSessions points at the list that loadSessions replaced. A
        // new adapter is therefore built over the current visibleSessions before it is attached.
        adapter = new SessionAdapter(appContext, visibleSessions);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       
    }
}
