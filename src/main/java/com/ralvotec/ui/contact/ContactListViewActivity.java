/*
 * Lists the contacts of one class, sorted by the application's contact comparator, or the
 * school-wide contacts when the class id is "0001". A letter sidebar jumps the list and briefly
 * shows the chosen letter in an overlay window. filter narrows the list to names containing the
 * typed text. A broadcast with action "notice_action_update_contacts" reloads the contacts. The
 * chat service is bound in onStart and unbound in onDestroy, and the overlay window is added in
 * initViews and removed in onDestroy.
 */
package com.ralvotec.ui.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.UserRole;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.School;
import com.ralvotec.datainfo.Student;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.base.MyLetterListView;
import com.ralvotec.util.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class ContactListViewActivity extends ContactBase
{
  private WindowManager windowManager;

  private Button backButton;

  private Button refreshButton;

  private TextView titleView;

  private ChatServiceConnection contactService = new ChatServiceConnection();

  /**
   * This holds the result of bindService, so onStart does not bind twice and onDestroy unbinds
   * only after a successful bind.
   */
  private boolean serviceBound = false;

  protected ListView listView2;

  private List<ContactViewData> contacts = new ArrayList<ContactViewData>();

  String classId;

  Context appContext;
  private LinearLayout emptyView = null;

  protected Context context;

  private String className;

  private ImageButton clearButton;

  private MyLetterListView letterListView;

  Handler handler;

  /**
   * Maps a sidebar letter to the list position LetterSelectListener scrolls to.
   */
  HashMap<String, Integer> letterIndex;

  String[] letters;

  HideLetterOverlayRunnable overlayHandler;

  TextView letterOverlay;

  ContactListAdapter contactAdapter;

  /** 接收联系人更新广播并重新加载联系人 */
  private class ContactUpdateReceiver extends BroadcastReceiver
  {

    @Override
    public void onReceive(Context context, Intent intent)
    {
      // Each update broadcast rebuilds the whole list from MessageStore.
      loadContacts();
    }

  }

  private ContactUpdateReceiver updateReceiver = new ContactUpdateReceiver();

  // 取名字首字母，非英文字母时返回#
  static String getFirstLetter(String name)
  {
    // The name is trimmed before its first character is taken. For example, " bob" gives "B", "张三"
    // gives "#", and null or blank gives "#".
    if (name != null && name.trim().length() != 0)
    {
      char first = name.trim().substring(0, 1).charAt(0);
      // The regex tests the single character, so only ASCII A–Z and a–z count as letters.
      if (Pattern.compile("^[A-Za-z]+$").matcher(String.valueOf(first)).matches())
      {
        return String.valueOf(first).toUpperCase();
      }
    }
    return "#";
  }

  @Override
  public final void initViews()
  {
    emptyView = (LinearLayout) this
        .findViewById(R.id.contacts_emptylist_layout);
    
    clearButton = (ImageButton) findViewById(R.id.search_clear);
    
    titleView = (TextView) findViewById(R.id.title_text);
    titleView.setText(className);
    backButton = (Button) this.findViewById(R.id.back_button);
    backButton.setOnClickListener(new ContactRefreshClickListener(this));

    refreshButton = (Button) this.findViewById(R.id.menu_button);
    // The invite listener is attached only for a teacher holding the head-teacher duty; for anyone
    // else no click listener is set on this button here.
    if (ESchoolApplication.getUserType() == UserRole.UserType.teacher.getCode())
    {
      if (ESchoolApplication.getUserInfo().checkTeacherClassDuty(
          UserRole.headTeacher.getCode()))
      {
        refreshButton.setOnClickListener(inviteListener);
      }
    }

    letterListView = (MyLetterListView) findViewById(R.id.cityLetterListView);

    letterListView.setOnTouchingLetterChangedListener(new LetterSelectListener());

    letterIndex = new HashMap<String, Integer>();
    handler = new Handler();
    overlayHandler = new HideLetterOverlayRunnable();

    // The overlay is inflated with no parent because it goes into its own window, not into the
    // activity's layout.
    letterOverlay = (TextView) LayoutInflater.from(this).inflate(
        R.layout.overlay, null);
    letterOverlay.setVisibility(View.INVISIBLE);

    // The overlay window is neither touchable nor focusable, so touches and key input still reach
    // the list underneath; it is sized to its content and translucent.
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

    windowManager = (WindowManager) this
        .getSystemService(Context.WINDOW_SERVICE);
    // The view added here must be removed in onDestroy, or the window leaks when the activity is
    // destroyed.
    windowManager.addView(letterOverlay, lp);

    listView2 = (ListView) this.findViewById(R.id.contact_list);

    listView2.setDivider(null);

    listView2.setOnItemClickListener(new ContactItemClickListener(this));
  }

  private final class HideLetterOverlayRunnable implements Runnable
  {

    @Override
    public void run()
    {
      letterOverlay.setVisibility(View.INVISIBLE);
    }

  }

  private final class LetterSelectListener implements
      MyLetterListView.OnTouchingLetterChangedListener
  {

    @Override
    public void onTouchingLetterChanged(String s)
    {
      if (letterIndex != null)
      {
        // An unknown letter leaves the list position and overlay text unchanged, but the overlay
        // is still shown below.
        if (letterIndex.get(s) != null)
        {
          int position = letterIndex.get(s);
          letterOverlay.setText(letters[position]);
          listView2.setSelection(position);

        }
      }
      letterOverlay.setVisibility(View.VISIBLE);
      // Removing the pending hide before reposting restarts the 800 ms timer, so the overlay
      // disappears 800 ms after the last letter change rather than the first.
      handler.removeCallbacks(overlayHandler);
      // 延迟后隐藏overlay
      handler.postDelayed(overlayHandler, 800);
    }

  }

  View.OnClickListener inviteListener = new InviteClickListener(this);

  @Override
  protected final ListView getListView()
  {
    return listView2;
  }

  public final void goBack()
  {
    this.finish();
    overridePendingTransition(R.anim.finish_enter_in, R.anim.finish_enter_out);
  }

  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
    goBack();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Log.d("ContactListViewActivity", "--onCreate-");
    Intent intent = getIntent();
    Bundle bundle = intent.getExtras();
    // The launching intent must carry extras; both class id and class name are read from them.
    classId = bundle.getString("bundle_key_ui_address_classid");
    className = bundle.getString("bundle_key_ui_address_classname");

    appContext = this.getApplicationContext();
    this.context = this;
    this.setContentView(R.layout.activity_address_class_user_list);
    IntentFilter intent_filter = new IntentFilter(
        "notice_action_update_contacts");
    // The receiver is registered before the first load and unregistered in onDestroy.
    registerReceiver(updateReceiver, intent_filter);

    // initViews must run before loadContacts, which uses listView2, emptyView and refreshButton.
    initViews();
    loadContacts();
    super.initViews();
  }

  @Override
  protected void onDestroy()
  {
    // windowManager is set only once initViews has added the overlay, so the overlay is removed
    // only if it was actually added.
    if (windowManager != null)
    {
      windowManager.removeView(letterOverlay);
    }

    // disconnect chat service
    if (serviceBound)
    {
      unbindService(contactService);
      serviceBound = false;
    }
    this.unregisterReceiver(updateReceiver);
    super.onDestroy();
  }

  final void loadContacts()
  {
    // In the "0001" branch the cleared list is replaced outright by the one getSchoolContacts
    // returns.
    contacts.clear();

    if ("0001".equals(classId))
    {
      contacts = MessageStore.getSchoolContacts(ESchoolApplication.getUserInfo()
          .getSchoolId(), false);
    }
    else
    {
      ArrayList<UserInfo> users = (ArrayList<UserInfo>) MessageStore.getClassUsers(classId);

      String className = ESchoolApplication.getUserInfo().findClassNameById(
          classId);

      for (UserInfo user : users)
      {
        // A user id starting with the patriarch code marks a parent. Such a parent yields one row
        // per child whose classId equals this class, labelled "孩子:" plus the child's nick, with
        // targetId set to the child's user id. A parent with two children in the class gives two
        // rows, and one with none gives no row.
        if (user.userId.startsWith(String.valueOf(UserRole.UserType.patriarch
            .getCode())))
        {
          ArrayList<Student> stuInfos = MessageStore.getStudents(user.userId);
          if (stuInfos != null && stuInfos.size() > 0)
          {
            for (Student classInfo : stuInfos)
            {
              if (classInfo.classId.equals(classId))
              {
                ContactViewData data = user.toContactViewData();
                data.className = className;
                data.classID = classId;
                data.studentName = "孩子:" + classInfo.userNick;
                data.targetId = classInfo.userId;
                contacts.add(data);
              }
            }
          }
        }
        else
        {
          ContactViewData data = user.toContactViewData();
          data.className = className;
          data.classID = classId;
          // Other users give one row each. targetId becomes the id of the school whose classInfos
          // contains this class; if several match, the last one wins.
          if (user.schools != null)
          {
            for (School school : user.schools)
            {
              for (ClassInfo classInfo : school.classInfos)
              {
                if (classId.equals(classInfo.classId))
                {
                  data.targetId = school.schoolId;
                }
              }
            }
          }
          contacts.add(data);
        }
      }
    }
    // contactFirstLetter is set to the pinyin of the trimmed name, which the comparator can then
    // sort on. An empty result shows the empty view and hides the menu button instead.
    if (contacts.size() > 0)
    {
      for (ContactViewData contact : contacts)
      {
        contact.contactFirstLetter = PinyinUtil.toPinyin(contact.contactName
            .trim());
      }
     
      Collections.sort(contacts, ESchoolApplication.getContactComparator());
      contactAdapter = new ContactListAdapter(this, this.appContext, contacts);
      listView2.setAdapter(contactAdapter);
      emptyView.setVisibility(View.GONE);
      refreshButton.setVisibility(View.VISIBLE);
    }
    else
    {
      emptyView.setVisibility(View.VISIBLE);
      refreshButton.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    if (!serviceBound)
    {
      // If bindService returns false, serviceBound stays false and the next onStart tries again.
      serviceBound = this.bindService(ESchoolApplication.serviceIntent,
          contactService, Context.BIND_AUTO_CREATE);
    }

  }

  @Override
  protected final void setLoading(boolean isLoading)
  {
    // The clear button is hidden while loading and shown otherwise.
    if (isLoading)
    {
      clearButton.setVisibility(View.INVISIBLE);
    }
    else
    {
      clearButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected final EditText getSearchBox()
  {
    return (EditText) findViewById(R.id.contact_search);
  }

  @Override
  protected final void filter(String searchText)
  {
    // An empty search restores the full list. Otherwise the list shows only the contacts whose
    // name contains the text typed.
    if (!"".equals(searchText))
    {
      List<ContactViewData> filteredContacts = new ArrayList<ContactViewData>();
      for (ContactViewData contact : contacts)
      {
        // Matching uses the current search box text, and filtering always starts from the full
        // contacts list, so each new search is not narrowed by the previous one.
        String searchName = this.searchBox.getText().toString();
        boolean isPattern = false;
        if ("".equals(searchName))
        {
          isPattern = true;
        }
        else
        {
          // Pattern.quote makes the typed text literal, so this is a case-sensitive substring
          // test. For example, "li" matches "Alice", and "a.b" matches only a literal "a.b".
          Pattern pattern = Pattern.compile(".*" + Pattern.quote(searchName) + ".*");
          if ("".equals(contact.contactName))
          {
            isPattern = false;
          }
          else
          {
            if (pattern.matcher(contact.contactName).matches())
            {
              isPattern = true;
            }
          }
        }
        if (isPattern)
        {
          filteredContacts.add(contact);
        }
      }
      // A new adapter is bound on every call, which replaces whatever list was shown before.
      contactAdapter = new ContactListAdapter(this, this.appContext, filteredContacts);
      listView2.setAdapter(contactAdapter);
    }
    else
    {
      contactAdapter = new ContactListAdapter(this, this.appContext, contacts);
      listView2.setAdapter(contactAdapter);
    }
  }
}
