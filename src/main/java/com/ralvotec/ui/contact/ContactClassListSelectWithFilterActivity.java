/*
 * Shows the class groups passed in the extras after giving each contact a target. For a parent,
 * each child in this class has its nickname appended to the name and becomes the targetId. For any
 * other contact, targetId becomes a school that contains the class. Empty groups are removed, and
 * one name per remaining group goes to FilterResultAdapter. The filter button uses
 * BackClickListener.
 */
package com.ralvotec.ui.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.ralvotec.R;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.School;
import com.ralvotec.datainfo.Student;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.MainTopCenterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据选择的人员答案进行筛选
 */
public class ContactClassListSelectWithFilterActivity extends Activity
{
    private FilterResultAdapter adapter;
    protected ListView listView;
    /** 班级列表数据 */
    private List<String> classNames = new ArrayList<String>();
    /** 原始数据 */
    ArrayList<List<ContactViewData>> contactGroups;
    /** 当前的分组序号 */
    int groupIndex = 0;
    /** 传递的信息 */
    SessionManagerData session;
    /** 确认按钮 */
    private Button filterButton;

    
    /**
     * 按钮事件处理
     * @param v 按钮对象
     */
    public void onClick(View v)
    {
        // Any view wired to this handler opens the same dialog screen, whatever its id.
        Intent intent = new Intent(this, MainTopCenterDialog.class);
        startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_class_list_select_with_filter_activity);
        filterButton = (Button)findViewById(R.id.myrelation_date);
        
        // 得到当前分组序号
        Bundle bundle = getIntent().getExtras();
        session = (SessionManagerData)bundle.getSerializable("bundle_key_chat_session_manager_data");
        groupIndex = bundle.getInt("ui_group_chat_select_contact");
        contactGroups = (ArrayList<List<ContactViewData>>) bundle.getSerializable("ContactsLists");
        filterButton.setVisibility(View.VISIBLE);
        filterButton.setOnClickListener(new BackClickListener(this));
        
        // 班级列表数据
        listView = (ListView)findViewById(R.id.class_list);
        listView.setDivider(null);
        // 处理家长端的数据
        for (List<ContactViewData> contactList : contactGroups) {
            for (ContactViewData data : contactList) {
                // 处理家长信息的数据
                ArrayList<Student> student = MessageStore.getStudents(data.userID);
                if (student != null && student.size() > 0) {
                    for (Student s : student) {
                        if (s.classId.equals(data.classID)) {
                            // The contact is edited in place, so several children in one class all
                            // append their nicknames and targetId ends as the last child's id. For
                            // example, "Li" with children A and B becomes "Li(A)(B)".
                            data.contactName += "(" + s.userNick + ")";
                            data.targetId = s.userId;
                        }
                    }
                } else {
                    ArrayList<School> schools = MessageStore.getUserSchools(data.userID);
                    if (schools != null && schools.size() > 0) {
                        for (School school : schools) {
                            for (ClassInfo info : school.classInfos) {
                                if (info.classId.equals(data.classID)) {
                                    // The break leaves only the class loop and later schools are
                                    // still checked, so the last school that contains the class
                                    // wins.
                                    data.targetId = school.schoolId;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // 设置班级列表中的名称
        for (int i = 0; i < contactGroups.size(); i++) {
            if (contactGroups.get(i).size() == 0) {
                // Decrementing i keeps the index on the group that shifted into this slot, so
                // consecutive empty groups are all removed.
                contactGroups.remove(i--);
                continue;
            }
            // The row name is the className of the group's last contact.
            classNames.add(contactGroups.get(i).get(contactGroups.get(i).size() - 1).className);
        }
        
        adapter = new FilterResultAdapter(this, this, classNames);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
