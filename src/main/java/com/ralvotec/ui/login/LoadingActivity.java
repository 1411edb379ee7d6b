/*
 * Shows a loading screen while login data arrives and finishes the login once that data is stored.
 * It binds the application's service in onStart and registers one receiver for four broadcast
 * actions. System messages are saved into the message store for each of the user's schools
 * (teacher) or students, and growth records go into the growth store; both paths can end in
 * finishLogin with RESULT_OK. A non-success state shows a toast and closes the screen. The
 * receiver, connection and message view are static and are cleared in onDestroy.
 */
package com.ralvotec.ui.login;

import a.c.b.a.q;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;
import android.content.BroadcastReceiver;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.data.GrowUpFilesData;
import com.ralvotec.data.GrowthProcessData;
import com.ralvotec.data.SysMessageData;
import com.ralvotec.data.UserAccountData;
import com.ralvotec.data.UserRole;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.datainfo.School;
import com.ralvotec.datainfo.Student;
import com.ralvotec.store.MessageStore;
import com.ralvotec.data.BaseData;

import java.util.Iterator;
import java.util.List;

public class LoadingActivity extends Activity {
	String userName;
	String password;
    public static LoginBroadcastReceiver loginReceiver;
    private static LoadingServiceConnection serviceConnection;
    private static boolean sysMessageHandled;
    private static final String TAG = LoadingActivity.class.getSimpleName();
    static TextView messageView;
    ESchoolApplication app;
    /**
     * Holds bindService's result, so onStart does not bind twice and onDestroy unbinds only after
     * a binding that succeeded.
     */
    private boolean serviceBound = false;
    private boolean cancelable = true;
    public int timeout = 20;
    final Handler handler = new LoadingMessageHandler(this);
    static Context appContext;
    q loginCallback = new LoadingLoginListener(this);

    /**
     * Stores each growth record of the payload, logs a parent login event and finishes the login;
     * an empty list still finishes.
     */
    final void handleGrowUpFiles(GrowUpFilesData data) {
        List<GrowthProcessData> growthProcessDataList = data.growthProcessDataList;
        for (int i = 0; i < growthProcessDataList.size(); i++) {
            ESchoolApplication.cacheManager.getGrowthProcessStore().insertGrowthRecord(growthProcessDataList.get(i));
        }
        MobclickAgent.onEvent(this, "Login", "Parent");
        finishLogin();
    }

    /**
     * Saves each chat message under ownerId. The same list is passed once per owner, so each text
     * is swapped for its built content only while saving and then put back. Otherwise the next
     * owner would build from already converted text.
     */
    private static void sendChatRecords(String ownerId, List<ChatData> messages) {
        for (int i = 0; i < messages.size(); i++) {
            ChatData chatData = messages.get(i);
            ContentType contentType = ContentType.codeValueOf(chatData.contentClient.textType);
            String originalText = chatData.contentClient.textContent;
            // Store the converted text, then restore the original content
            chatData.contentClient.textContent = ChatContentUtil.buildContent(chatData.contentClient.textContent, contentType);
            MessageStore.saveMessage(chatData, chatData.receiver.userId, "", ownerId);
            chatData.contentClient.textContent = originalText;
        }
    }

    public static void setSysMessageHandled(boolean handled) {
        sysMessageHandled = handled;
    }

    /**
     * True when the account cache has no entry for the current user's id.
     */
    public static boolean isUserAccountMissing() {
        return ((UserAccountData) ESchoolApplication.cacheManager.getUserAccounts().get(ESchoolApplication.getUserInfo().userId)) == null;
    }

    final void finishLogin() {
        if (messageView != null)
            messageView.setText("登录成功");
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    public final void handleSysMessage(SysMessageData sysMessageData) {
        List defaultSysMessageList = sysMessageData.defaultSysMessageList;
        // Teachers own the messages per school, other users per student. With no schools or
        // students nothing is saved, but the flow still reaches finishForRole.
        if (ESchoolApplication.getUserType() == UserRole.UserType.teacher.getCode()) {
            Iterator schoolIterator = ESchoolApplication.getUserInfo().schools.iterator();
            while (schoolIterator.hasNext()) {
                School school = (School) schoolIterator.next();
                sendChatRecords(school.schoolId, defaultSysMessageList);
            }
        } else {
            for (Iterator studentIterator = ESchoolApplication.getUserInfo().students.iterator(); studentIterator.hasNext(); ) {
                Student student = (Student) studentIterator.next();
                sendChatRecords(student.userId, defaultSysMessageList);
            }
        }

        sysMessageHandled = false;
        finishForRole();
    }

    /**
     * Only teacher and patriarch users finish here; any other user type leaves the activity open.
     */
    public final void finishForRole() {
        if (ESchoolApplication.getUserType() == UserRole.UserType.teacher.getCode()) {
            MobclickAgent.onEvent(this, "Login", "Teacher");
            finishLogin();
        } else if (ESchoolApplication.getUserType() == UserRole.UserType.patriarch.getCode()) {
            finishLogin();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        appContext = getApplicationContext();
        serviceConnection = new LoadingServiceConnection(this);
        loginReceiver = new LoginBroadcastReceiver(this);
        // The launching intent must carry extras, since getBoolean and getString are called on
        // them directly; CAN_CANCEL_KEY defaults to true.
        Bundle extras = getIntent().getExtras();
        // The one receiver gets all four actions; getNewLoginInfo and querySchoolDetail reach it
        // but cause no work on success.
        registerReceiver(loginReceiver, new IntentFilter("getNewLoginInfo"));
        registerReceiver(loginReceiver, new IntentFilter("listSysMessage"));
        registerReceiver(loginReceiver, new IntentFilter("listDevelopment"));
        registerReceiver(loginReceiver, new IntentFilter("querySchoolDetail"));
        messageView = (TextView) findViewById(R.id.loading_message);
        this.cancelable = extras.getBoolean("CAN_CANCEL_KEY", true);
        this.userName = extras.getString("USER");
        this.password = extras.getString("PASSWORD");
        this.app = ((ESchoolApplication) getApplication());
    }

    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginReceiver);
        if (this.serviceBound) {
            unbindService(serviceConnection);
            this.serviceBound = false;
        }
        // A null token removes every pending message and callback, so none runs against the
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        loginReceiver = null;
        serviceConnection = null;
        messageView = null;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When cancelling is not allowed, the back key is consumed; otherwise the default handling
        // applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (!this.cancelable)) {
            if (!this.cancelable) {
                Log.d("LoadingActivity", "Can't interrupt the connection");
                return true;
            }
            setResult(RESULT_CANCELED);
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onStart() {
        super.onStart();
        if (!this.serviceBound) {
            // Flag 1 is BIND_AUTO_CREATE, so the service is created if it is not already running.
            this.serviceBound = bindService(ESchoolApplication.serviceIntent, serviceConnection, 1);
        }
    }

	static class LoginBroadcastReceiver extends BroadcastReceiver {
	    final LoadingActivity activity;

	    public LoginBroadcastReceiver(LoadingActivity activity) {
	        this.activity = activity;
	    }

	    /**
	     * Each broadcast carries the request under bundle_key_request_data. Its response data
	     * decides the outcome, and a null response is ignored.
	     */
	    public void onReceive(Context context, Intent intent) {
	        String action = intent.getAction();
	        BaseData request = (BaseData) intent.getSerializableExtra("bundle_key_request_data");
	        BaseData response = request.getResponseData();
	        if (response != null) {
	            if ("success".equals(response.getState())) {
	                // On success, each payload is cast to the type its action delivers.
	                if (!action.equals("getNewLoginInfo")) {
	                    if (action.equals("listSysMessage")) {
	                        this.activity.handleSysMessage((SysMessageData) response);
	                    } else if (action.equals("listDevelopment")) {
	                        this.activity.handleGrowUpFiles((GrowUpFilesData) response);
	                    }
	                }
	            } else {
	                // Any non-success state shows the error description and closes the screen
	                // without setting a result here.
	                Toast.makeText(this.activity.getApplicationContext(), String.format("登录失败！(%s)", response.getErrorDesc()), Toast.LENGTH_SHORT).show();
	                this.activity.finish();
	            }
	        }
	    }
	}
}
