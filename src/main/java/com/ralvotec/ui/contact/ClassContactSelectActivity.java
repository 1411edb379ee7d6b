/*
 * Lets the user multi-select members of one class and returns the chosen contacts to the caller.
 * onCreate reads the contact list and the class id and name from the intent extras, fills each
 * contact's pinyin, and sorts the contacts. It then marks preselected positions in slectedMap and
 * adds a floating letter overlay straight to the window manager. onDestroy removes that overlay.
 * Confirming collects the positions marked in slectedMap and returns them as the activity result.
 * Those positions are adapter positions over the sorted list.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.ui.base.MyLetterListView;
import com.ralvotec.util.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 班级成员的选择界面，主动跳转完成成员的添加
 */
public class ClassContactSelectActivity extends Activity
{
    /** 成员数据 */
    List<ContactViewData> contacts = new ArrayList<ContactViewData>();
    /** 成员数据适配器 */
    ClassContactAdapter classAdapter;
    /** 设置班级Id */
    String classId;
    /** 上下文 */
    Context context;
    /** 隐藏浮动显示的任务 */
    HideOverlayRunnable overlayTask;
    /** 字符索引列表 */
    private MyLetterListView letterListView;
    /** 拼音字段 */
    String[] sections;
    /** 索引配置 */
    HashMap<String, Integer> letterIndexMap;
    /** 浮动显示 */
    TextView overlayText;
    /** 处理句柄 */
    Handler handler;
    /** 展示列表 */
    protected ListView listView;
    /** 保存选中的人员数据 */
    HashMap<Integer, Boolean> slectedMap = new HashMap<Integer, Boolean>();
    /** 空显示布局 */
    private LinearLayout emptyLayout = null;
    /** 选择布局 */
    private CheckBox slectAll;
    /** 选择后的结果 */
    private ArrayList<ContactViewData> selects = new ArrayList<ContactViewData>();
    /** 窗口管理器 */
    private WindowManager windowManager;
    /** 班级名称 */
    private String className;
    /** 确认 */
    private Button confirm;

    
    /**
     * 得到名称的索引字母
     * @param str 名称
     * @return 英文字母开头时为其大写字母，否则为#
     */
    static String getAlpha(String str)
    {
        // Null or blank names give "#". Only the first character of the trimmed name is tested, so
        // " zhang" gives "Z", while "3b" and a name starting with a Chinese character give "#".
        if (str != null && str.trim().length() != 0) {
            char c = str.trim().substring(0, 1).charAt(0);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(c + "").matches()) {
                return (c + "").toUpperCase();
            }
        }
        return "#";
    }
    
    /**
     * 按钮事件处理
     * @param v 按钮对象
     */
    public void onClick(View v)
    {
        switch (v.getId()) {
        case R.id.back_view:
            this.finish();
            break;
        case R.id.select_ok:
            for (int i = 0; i < classAdapter.getCount(); i++) {
                // A position counts as chosen when slectedMap has any entry for it, whatever its
                // Boolean value.
                if (slectedMap.get(i) != null) {
                    ContactViewData data = (ContactViewData) classAdapter.getItem(i);
                    selects.add(data);
                }
            }
            
            // 将列表数据返回
            Bundle mBundle = new Bundle();
            // The result reuses the incoming intent, so the caller's original extras travel back
            // together with the list stored under bundle_key_contact_list_data.
            Intent intent = getIntent();
            mBundle.putSerializable("bundle_key_contact_list_data", selects);
            intent.putExtras(mBundle);
            this.setResult(RESULT_OK, intent);
            this.finish();
            break;
         default:
            break;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // 组件初始化处理
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras must carry ContactsList. A missing bundle or list throws a null dereference
        // in the loop below.
        contacts = (List<ContactViewData>) bundle.getSerializable("ContactsList");
        
        classId = bundle.getString("bundle_key_ui_address_classid");
        className = bundle.getString("bundle_key_ui_address_classname");
        for (ContactViewData data : contacts) {
            // The pinyin of the trimmed name is filled in before the sort that follows.
            data.contactFirstLetter = PinyinUtil.toPinyin(data.contactName.trim());
        }
        
        // 数据排序
        Collections.sort(contacts, ESchoolApplication.getContactComparator());
        
        this.context = this.getApplicationContext();
        setContentView(R.layout.class_contact_select_activity);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_list_empty);
        confirm = (Button) findViewById(R.id.select_ok);
        TextView className = (TextView) findViewById(R.id.nickname_edit_title);
        className.setText(this.className);
        
        // 设置拼音检索
        letterListView = (MyLetterListView) findViewById(R.id.listview_class_letter_list_view);
        letterListView.setOnTouchingLetterChangedListener(new LetterIndexListener(this, (byte) 0));
        letterIndexMap = new HashMap<String, Integer>();
        handler = new Handler();
        overlayTask = new HideOverlayRunnable(this, (byte) 0);
        overlayText = (TextView) LayoutInflater.from(this).inflate(R.layout.chat_overlay, null);
        overlayText.setVisibility(View.INVISIBLE);
        // The overlay is neither focusable nor touchable, so the index letter floats above the
        // list without taking input.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The overlay is attached to the window rather than to the layout, so it stays until
        // onDestroy removes it explicitly.
        windowManager.addView(overlayText, lp);
        
        listView = (ListView) findViewById(R.id.class_list);
        listView.setDivider(null);
        
        slectAll = (CheckBox) findViewById(R.id.select_all);
        slectAll.setOnCheckedChangeListener(new ClassSelectAllListener(this));
        
        // Selection is rebuilt from each contact's isSelect flag. It is keyed by position in the
        // sorted list, which is the order the adapter shows.
        slectedMap.clear();
        // 初始化队列
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).isSelect) {
                slectedMap.put(i, true);
            }
        }

        classAdapter = new ClassContactAdapter(this, context, contacts);
        listView.setAdapter(classAdapter);
        // Select-all starts checked when every contact is preselected. An empty list also checks
        // it, because both sizes are 0.
        if (slectedMap.size() == contacts.size()) {
            slectAll.setChecked(true);
        }
        
        // An empty list shows the empty-state layout and hides the confirm button.
        if (contacts.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected void onDestroy()
    {
        if (windowManager != null ) {
            // This removes the overlay added in onCreate. The null check skips removal when
            // onCreate never reached the window manager lookup.
            windowManager.removeView(overlayText);
        }
        
        super.onDestroy();
    }
}
