/*
 * Shows a notice conversation (education-to-home, office or general notice) from cached chat
 * records and lets the user reply. onCreate loads the records for the session given in the
 * "noticeChatSession" extra and shows the reply bar only when the first record came from someone
 * else. It then starts NoticeSessionLoadTask. NoticeViewBroadcastReceiver appends later messages
 * and starts the same task again. The static helpers and the clipboard, keyboard and class-list
 * methods serve the listeners and task created here. The chat service is bound in onStart and
 * unbound in onDestroy.
 */
package com.ralvotec.ui;

import com.ralvotec.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.NoticeHandleData;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.UserRole;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.School;
import com.ralvotec.datainfo.Student;
import com.ralvotec.operate.MsgHandleOperate;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.ui.adapter2.NoticeMessageAdapter;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.ui.wxclient.HomeNoticeActivity;
import com.ralvotec.content.ChatContentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NoticeSessionView extends Activity
{
  ListView messageList;
  NoticeMessageAdapter noticeAdapter;
  List<ClassInfo> classList;
  List<ChatData> chatList = new ArrayList<ChatData>();
  EditText inputEdit;
  private Button sendButton;
  private Button backButton;
  ChatServiceConnection serviceConnection = new ChatServiceConnection();
  private boolean serviceBound = false;
  private NoticeViewBroadcastReceiver broadcastReceiver = new NoticeViewBroadcastReceiver(this);
  private boolean fromHomepage = false;
  private TextView titleView;
  private LinearLayout inputBar;
  SessionManagerData session;
  String sessionId;
  private String sessionKey;
  protected Activity activity;
  NoticeHandleData noticeHandleData = new NoticeHandleData();

  HashMap<String, String> senderNames = new HashMap<String, String>();

  // Maps a notice message type to the type used for replies to it.
  static int toResponseType(int type)
  {
    // Each of the three notice types maps to its response type; any other value, including one
    // that already is a response type, comes back unchanged.
    if (type == MessageType.eduToHome.getSourceNumberPrefix())
      type = MessageType.eduToHomeResponse.getSourceNumberPrefix();
    else if (type == MessageType.officeMsg.getSourceNumberPrefix())
      type = MessageType.officeResponse.getSourceNumberPrefix();
    else if (type == MessageType.notice.getSourceNumberPrefix())
      type = MessageType.noticeResponse.getSourceNumberPrefix();
    return type;
  }

  // Returns the "src" field of a text message, or an empty string for other content types.
  static String getTextSource(ChatData data)
  {
    JSONObject content = ChatContentUtil.parseContent(data.contentClient.textContent);
    // Content with no contentType key counts as text, so its "src" field is returned.
    ContentType type = ContentType.strValueOf(content.optString("contentType", "text"));
    String source;
    switch (type)
    {
      case text:
        source = content.optString("src");
        break;
      default:
        // Non-text content yields no source.
        source = "";
        break;
    }
    return source;
  }

  final void copyToClipboard(String text)
  {
    ((ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
    ToastUtil.show(this, "已经复制到粘贴板");
  }

  /**
   * Closes the keyboard opened for inputEdit by passing that field's window token.
   */
  final void hideSoftInput()
  {
    ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.inputEdit.getWindowToken(), 0);
  }

  /**
   * Clears and refills the shared classList in place, then returns that same list, so callers
   * holding it see the new contents. Teachers get the current school's classes plus a staff-wide
   * entry with id "0001". Parents get one entry per student matching the current student id. Any
   * other user type gets an empty list.
   */
  final List<ClassInfo> loadClassList()
  {
    this.classList.clear();
    int userType = ESchoolApplication.getUserType();
    if (userType == UserRole.UserType.teacher.getCode())
    {
      for (School school : ESchoolApplication.getUserInfo().schools)
      {
        if (school.schoolId.equals(ESchoolApplication.getCurrentSchoolId()))
        {
          this.classList.addAll(school.classInfos);
          // Only the first school matching the current id contributes classes.
          break;
        }
      }
      // Added even when no school matched, so a teacher's list is never empty.
      ClassInfo allStaff = new ClassInfo();
      allStaff.className = "全校同事";
      allStaff.classId = "0001";
      this.classList.add(allStaff);
    }
    else if (userType == UserRole.UserType.patriarch.getCode())
    {
      for (Student student : ESchoolApplication.getUserInfo().students)
      {
        // There is no break here, so every student record with this id adds an entry.
        if (student.userId.equals(ESchoolApplication.getCurrentStudentId()))
        {
          ClassInfo info = new ClassInfo();
          info.classId = student.classId;
          info.className = student.className;
          this.classList.add(info);
        }
      }
    }
    return this.classList;
  }

  public final void openNoticeHome()
  {
    MsgHandleOperate.removeUnreadTag(ESchoolApplication.getCurrentRoleId(), this.session.sessionID);


    Intent intent = new Intent(this, HomeNoticeActivity.class);
    intent.putExtra("ui_maineschool_page_index", 2);
    // FLAG_ACTIVITY_CLEAR_TOP brings back an existing HomeNoticeActivity in the task and finishes
    // the activities above it instead of stacking a new one; page index 2 is passed along with it.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);

    finish();
    overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
  }

  public void onBackPressed()
  {
    openNoticeHome();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.eschool_notice_circle_content);
    this.activity = this;

    this.session = ((SessionManagerData)getIntent().getSerializableExtra("noticeChatSession"));
    // Same key format as the homework view: "chat_<roleId>_TO_<sessionId>".
    this.sessionKey = ("chat_" + ESchoolApplication.getCurrentRoleId() + "_TO_" + this.session.sessionID);
    this.sessionId = this.session.sessionID;
    // getExtras is non-null here because the session extra was just read from the same intent.
    this.fromHomepage = getIntent().getExtras().getBoolean("bundle_key_homepage_newmsg");

    this.classList = new ArrayList<ClassInfo>();

    this.messageList = ((ListView)findViewById(R.id.notice_listview));
    this.messageList.setDivider(null);
    this.titleView = ((TextView)findViewById(R.id.title_main));
    // A message type and its response type get the same title; other types keep the layout's
    // default title.
    if (this.session.type == MessageType.eduToHome.getSourceNumberPrefix() || this.session.type == MessageType.eduToHomeResponse.getSourceNumberPrefix())
    {
      this.titleView.setText(getResources().getString(R.string.eduToHomeLabel));
    }
    else if (this.session.type == MessageType.officeMsg.getSourceNumberPrefix() || this.session.type == MessageType.officeResponse.getSourceNumberPrefix())
    {
      this.titleView.setText(getResources().getString(R.string.officeNoticeLabel));
    }

    this.sendButton = ((Button)findViewById(R.id.button_send));
    this.inputEdit = ((EditText)findViewById(R.id.input_msg));
    IntentFilter filter = new IntentFilter();
    filter.addAction("chat");
    filter.addAction("sendGroupMessage");
    // Priority matters only for ordered broadcasts, where it puts this receiver ahead of
    // lower-priority ones.
    filter.setPriority(500);

    registerReceiver(this.broadcastReceiver, filter);
    this.backButton = ((Button)findViewById(R.id.button_back));
    this.backButton.setOnClickListener(new NoticeSessionBackClickListener(this));
    this.sendButton.setOnClickListener(new NoticeSessionSendClickListener(this));

    List<ChatData> temp = ESchoolApplication.cacheManager.getChatRecordsByTag(this.sessionKey);
    this.chatList.addAll(temp);

    // The reply bar shows only when there are cached records and the first one was sent by someone
    // other than the current user; an empty history hides it.
    if (!temp.isEmpty() && !ESchoolApplication.getUserInfo().userId.equals(((ChatData)temp.get(0)).sender.userId))
    {
      this.sendButton.setVisibility(View.VISIBLE);
      this.inputBar = ((LinearLayout)findViewById(R.id.input_groupnotice));
      this.inputBar.setVisibility(View.VISIBLE);
    }
    else
    {
      this.sendButton.setVisibility(View.GONE);
      this.inputBar = ((LinearLayout)findViewById(R.id.input_groupnotice));
      this.inputBar.setVisibility(View.GONE);
    }

    // The task runs asynchronously; the selection below uses the list as it stands now, holding
    // the cached records.
    new NoticeSessionLoadTask(this, (byte)0).execute(new String[0]);
    this.messageList.setSelection(this.chatList.size() - 1);
    this.messageList.setDivider(null);
    this.messageList.setOnItemClickListener(new NoticeSessionItemClickListener(this));
    this.messageList.setOnItemLongClickListener(new NoticeSessionItemLongClickListener(this));
  }

  protected void onDestroy()
  {
    super.onDestroy();
    // Unbinds only after a successful bind and resets the flag.
    if (this.serviceBound)
    {
      getApplicationContext().unbindService(this.serviceConnection);
      this.serviceBound = false;
    }
    unregisterReceiver(this.broadcastReceiver);
  }

  public void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  protected void onStart()
  {
    super.onStart();
    // Uses the application-wide service intent; the flag stops repeated binds across onStart
    // calls.
    if (!this.serviceBound)
      this.serviceBound = getApplicationContext().bindService(ESchoolApplication.serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
  }
}
