/*
 * Lists the classes a user can browse contacts by, and the list depends on the user type. A
 * teacher gets the classes of the current school plus a whole-school colleagues entry. A parent
 * gets one entry for each student matching the current student id, built from that student's
 * class. Item clicks go to ClassListItemClickListener. The back button and the back key both
 * finish with a zoom-out transition.
 */
package com.ralvotec.ui.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.School;
import com.ralvotec.datainfo.Student;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级列表处理
 */
public class ContactClassListActivity extends Activity
{
    public static ContactClassListActivity instance = null;
    /** 班级列表分类 */
    private List<ClassInfo> classes = new ArrayList<ClassInfo>();
    /** 班级列表 */
    protected ListView listView;
    /** 适配器 */
    ClassListAdapter adapter;
    /** 是否要显示title */
    private boolean showTitle = true;

    
    /**
     * 相关事件处理
     * @param v 按钮对象
     */
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.back_view:
            this.finish();
            this.overridePendingTransition(R.anim.zoomout_enter, R.anim.zoomout_exit);
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.contact_class_list_activity);
        Intent intent = getIntent();
        // The extra defaults to true, so the title is hidden only when the caller passes false
        // explicitly.
        showTitle = intent.getBooleanExtra("KEY_NO_TITLE", true);
        
        TextView title = (TextView)findViewById(R.id.ui_no_title);       
        if (!showTitle) {
            title.setVisibility(View.GONE);
        }       
        // 班级列表数据
        listView = (ListView)findViewById(R.id.class_list);
        listView.setDivider(null);
        listView.setOnItemClickListener(new ClassListItemClickListener(this));
        classes.clear();
        
        int identity = ESchoolApplication.getUserType();
        if (identity == UserType.teacher.getCode()) {
            // 得到学校对象
            for (School school : ESchoolApplication.getUserInfo().schools) {
                // Only the first school whose id equals the current school id contributes classes,
                // because the loop stops there.
                if (school.schoolId.equals(ESchoolApplication.getCurrentSchoolId())) {
                    // 找到当前学校
                    classes.addAll(school.classInfos);
                    break;
                }
            }
            
            // 全校联系人
            ClassInfo totalData = new ClassInfo();
            // The colleagues entry has a fixed id and is appended after the real classes, so for
            // teachers it is always the last row.
            totalData.className = "全校同事";
            totalData.classId = "0001";
            classes.add(totalData);
        } else if (identity == UserType.patriarch.getCode()) {
            // Each student whose id equals the current student id adds one entry. Any other user
            // type leaves the list empty apart from nothing at all.
            for (Student student : ESchoolApplication.getUserInfo().students) {
                if (student.userId.equals(ESchoolApplication.getCurrentStudentId())) {
                    // 找到当前学生
                    ClassInfo classInfo = new ClassInfo();
                    classInfo.classId = student.classId;
                    classInfo.className = student.className;
                    classes.add(classInfo);
                }
            }
        }
        
        adapter = new ClassListAdapter(ContactClassListActivity.this, this, classes);
        listView.setAdapter(adapter);
        // 刷新适配器
        adapter.notifyDataSetChanged();
    }    
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //当返回键被按下时
            this.finish();
            this.overridePendingTransition(R.anim.zoomout_enter, R.anim.zoomout_exit);
            // Returning true consumes the back key-up so the default back handling does not also
            // run.
            return true;
        }        
        return super.onKeyUp(keyCode, event);
    }
}
