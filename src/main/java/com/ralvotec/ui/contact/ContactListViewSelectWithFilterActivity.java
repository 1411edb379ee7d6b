/*
 * Lets the user pick contacts from a serializable list passed in the "ContactsList" extra and
 * returns the chosen user ids. onCreate sorts the list by pinyin, records the rows already marked
 * isSelect in selectedMap, and sets up the letter sidebar, overlay window and select-all box.
 * applyContactDetails then fills each contact's targetId, and studentName for parents, from
 * MessageStore, and binds a FilterContactAdapter. On confirm, the userIDs of the contacts marked
 * isSelect go back under the same extra key with RESULT_OK. The chat service is bound and unbound
 * through the application context, and MobclickAgent is told of resume and pause.
 */
package com.ralvotec.ui.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.School;
import com.ralvotec.datainfo.Student;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.base.MyLetterListView;
import com.ralvotec.util.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class ContactListViewSelectWithFilterActivity extends Activity
{

  private CheckBox selectAllBox;

  List<ContactViewData> contacts = null;

  private ChatServiceConnection contactService = new ChatServiceConnection();

  private boolean serviceBound = false;

  protected ListView listView;

  private MyLetterListView letterListView;

  FilterContactAdapter contactAdapter;

  Handler handler;

  HashMap<String, Integer> letterIndex;

  String[] letters;

  FilterHideTipTask overlayHandler;

  TextView letterOverlay;

  private WindowManager windowManager;

  HashMap<Integer, Boolean> selectedMap = new HashMap<Integer, Boolean>();

  // 取名字首字母，非英文字母时返回#
  static String getFirstLetter(String name)
  {
    if (name != null && name.trim().length() != 0)
    {
      char first = name.trim().substring(0, 1).charAt(0);
      if (Pattern.compile("^[A-Za-z]+$").matcher(String.valueOf(first)).matches())
      {
        return String.valueOf(first).toUpperCase();
      }
    }
    return "#";
  }

  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.back_button:
    {
      this.finish();
      break;
    }
    case R.id.confirm_button:
    {
      // The launching intent is reused as the result, so its other extras go back too;
      // "ContactsList" is overwritten with an ArrayList<String> of user ids in list order.
      Intent result = getIntent();
      ArrayList<String> userList = new ArrayList<String>();
      for (ContactViewData contactViewData : contacts)
      {
        if (contactViewData.isSelect)
        {
          userList.add(contactViewData.userID);
        }
      }
      result.putStringArrayListExtra("ContactsList", userList);
      setResult(RESULT_OK, result);
      this.finish();
      break;
    }
    default:
      break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    Intent intent = this.getIntent();
    Bundle bundle = intent.getExtras();
    // The caller must put an ArrayList<ContactViewData> under "ContactsList"; a missing extra or
    // key makes the loop below fail.
    contacts = (ArrayList<ContactViewData>) bundle.getSerializable("ContactsList");
    for (ContactViewData contact : contacts)
    {
      // The pinyin of the trimmed name becomes the key the application comparator can sort on.
      contact.contactFirstLetter = PinyinUtil.toPinyin(contact.contactName
          .trim());
    }
    Collections.sort(contacts, ESchoolApplication.getContactComparator());

    this.setContentView(R.layout.activity_address_group);

    Button confirmButton = (Button) findViewById(R.id.confirm_button);
    confirmButton.setVisibility(View.VISIBLE);

    letterListView = (MyLetterListView) findViewById(R.id.cityLetterListView);

    letterListView.setOnTouchingLetterChangedListener(new FilterSectionListener(this));

    this.letterIndex = new HashMap<String, Integer>();
    handler = new Handler();
    overlayHandler = new FilterHideTipTask(this);

    letterOverlay = (TextView) LayoutInflater.from(this).inflate(
        R.layout.overlay, null);

    letterOverlay.setVisibility(View.INVISIBLE);

    WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

    windowManager = (WindowManager) this
        .getSystemService(Context.WINDOW_SERVICE);
    windowManager.addView(letterOverlay, lp);

    listView = (ListView) this.findViewById(R.id.contact_list);
    listView.setDivider(null);

    // 初始化已选的列表
    for (int i = 0; i < contacts.size(); i++)
    {
      if (contacts.get(i).isSelect)
      {
        selectedMap.put(i, true);
      }
    }

    // 初始化全选按钮
    selectAllBox = (CheckBox) findViewById(R.id.select_all);
    // The listener is attached before applyContactDetails, so when that method checks the box,
    // SelectAllCheckListener runs as well.
    selectAllBox.setOnCheckedChangeListener(new SelectAllCheckListener(this));
    this.selectedMap.clear();
    for (int i = 0; i < contacts.size(); i++)
    {
      if (contacts.get(i).isSelect)
      {
        this.selectedMap.put(i, true);
      }
    }

    applyContactDetails();
  }

  private void applyContactDetails()
  {
    for (ContactViewData contact : contacts)
    {
      // For a parent, targetId becomes the user id of a child in the contact's class and
      // studentName becomes "小孩:" plus the child's nick; with several such children, the last one
      // wins.
      if (contact.userID.startsWith(String
          .valueOf(UserType.patriarch.getCode())))
      {
        ArrayList<Student> stuInfos = MessageStore.getStudents(contact.userID);
        if (stuInfos != null && stuInfos.size() > 0)
        {
          for (Student classInfo : stuInfos)
          {
            if (classInfo.classId.equals(contact.classID))
            {
              contact.targetId = classInfo.userId;
              contact.studentName = "小孩:" + classInfo.userNick;
            }
          }
        }
      }
      else
      {
        // For anyone else, targetId becomes the id of a school holding the contact's class. break
        // leaves only the inner loop, so a later matching school overwrites an earlier one.
        ArrayList<School> schools = MessageStore
            .getUserSchools(contact.userID);
        if (schools != null && schools.size() > 0)
        {
          for (School school : schools)
          {
            for (ClassInfo classr : school.classInfos)
            {
              if (classr.classId.equals(contact.classID))
              {

                contact.targetId = school.schoolId;
                break;
              }
            }
          }
        }
      }
    }
    contactAdapter = new FilterContactAdapter(this,
        ContactListViewSelectWithFilterActivity.this, contacts);
    listView.setAdapter(contactAdapter);
    // The box starts checked only when every contact was preselected, for example 5 of 5. An empty
    // list also gives 0 == 0, so it starts checked.
    if (selectedMap.size() == contacts.size())
    {
      selectAllBox.setChecked(true);
    }
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    if (windowManager != null)
    {
      windowManager.removeView(letterOverlay);
    }

    if (serviceBound)
    {
      // Unbinding uses the application context because that is the context onStart bound with.
      this.getApplicationContext().unbindService(contactService);
      serviceBound = false;
    }
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // MobclickAgent.onPause here pairs with MobclickAgent.onResume in onResume.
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
    if (!serviceBound)
    {
      serviceBound = this.getApplicationContext().bindService(
          ESchoolApplication.serviceIntent, contactService,
          Context.BIND_AUTO_CREATE);
    }

  }
}
