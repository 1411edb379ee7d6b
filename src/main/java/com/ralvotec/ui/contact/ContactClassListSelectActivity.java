/*
 * Multi-selects contacts across all classes of the current school. onCreate loads the classes and
 * their contacts, replaces each parent with one copy per child in that class, and gives every
 * other contact the user's school id as targetId. It then builds displayList with per-class totals
 * and selected counts. groupedContacts, classList and displayList share indices, and the static
 * helpers and onActivityResult address a class by that index. Returning from a member picker
 * resets that class's flags from the returned list, then saveSelection rewrites the send-class
 * list held by the cache manager.
 */
package com.ralvotec.ui.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.SendClassInfo;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.Student;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.stack.ActivityStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 多选联系人班级列表处理
 */
public class ContactClassListSelectActivity extends Activity
{
    /** 班级列表分类 */
    private List<ClassInfo> displayList = new ArrayList<ClassInfo>();
    /** 分组数据 */
    ArrayList<List<ContactViewData>> groupedContacts = new ArrayList<List<ContactViewData>>();
    /** 所有班级数据 */
    List<ClassInfo> classList;
    /** 底部 */
    LinearLayout footer;
    /** 班级列表 */
    protected ListView listView;
    /** 适配器 */
    ClassSelectAdapter adapter;
    /** 当前选择分类编号 */
    int currentIndex = 0;
    /** 保存选中的人员数据 */
    HashMap<Integer, Boolean> slectedMap = new HashMap<Integer, Boolean>();

    
    /**
     * 刷新展示列表
     */
    private void refreshDisplayList()
    {
        // 正常的处理
        int length = groupedContacts.size();
        // The list is rebuilt from scratch each time, so the counts reflect the current isSelect
        // flags.
        displayList.clear();
        for (int i = 0; i < length; i++ ) {
            ClassInfo data = null;
            int num = groupedContacts.get(i).size();
            if (num > 0) {
                // 显示列表
                data = new ClassInfo();
                data.className = classList.get(i).className;
                data.classId = classList.get(i).classId;
                // The total counts rows after parent expansion, so a parent with two children in
                // the class counts twice.
                data.totalNum = groupedContacts.get(i).size();
                for (ContactViewData view : groupedContacts.get(i)) {
                    if (view.isSelect) {
                        data.selectedNum++;
                    }
                }
                displayList.add(data);
            } else {
                // 删除相关数据
                classList.remove(i);
                // An empty class is dropped from classList as well as groupedContacts, which keeps
                // the indices aligned. Stepping length and i back makes the element that shifted
                // into slot i get checked next. For example, groups of sizes 3, 0 and 2 end as two
                // rows, at indices 0 and 1.
                groupedContacts.remove(i);
                length--;
                i--;
            }
        }
    }
    
    /**
     * 设置班级所有成员的选择状态
     * @param activity 界面
     * @param index 分组序号
     * @param selected 是否选择
     */
    static void setGroupSelected(ContactClassListSelectActivity activity, int index, Boolean selected)
    {
        // Sets every contact in the group to the given flag. It does not update that class's
        // selectedNum in displayList.
        if (selected) {
            for (ContactViewData data : activity.groupedContacts.get(index)) {
                data.isSelect = true;
            }
            return;
        }
        for (ContactViewData data : activity.groupedContacts.get(index)) {
            data.isSelect = false;
        }
    }
    
    /**
     * 班级成员是否全部选中
     * @param activity 界面
     * @param index 分组序号
     * @return T-全部选中
     */
    static boolean isGroupAllSelected(ContactClassListSelectActivity activity, int index)
    {
        // An empty group counts as all selected here, and also as none selected in
        // isGroupNoneSelected.
        for (ContactViewData data : activity.groupedContacts.get(index)) {
            if (!data.isSelect) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 得到选择的成员
     */
    final void saveSelection()
    {
        // 清除现有的列表数据
        ESchoolApplication.cacheManager.getSendClassList().clear();
        // Only classes with at least one selected contact are added. Each takes the id and name at
        // the same index in classList, so groupedContacts must still line up with classList.
        int groups = groupedContacts.size();
        for (int i = 0; i < groups; i++) {
            SendClassInfo classInfo = new SendClassInfo();
            for (ContactViewData data : groupedContacts.get(i)) {
                if (data.isSelect) {
                    classInfo.sendContactList.add(data);
                }
            }
            if (classInfo.sendContactList.size() > 0) {
                classInfo.classId = this.classList.get(i).classId;
                classInfo.className = this.classList.get(i).className;
                ESchoolApplication.cacheManager.getSendClassList().add(classInfo);
            }
        }
    }
    
    /**
     * 班级成员是否全部未选中
     * @param activity 界面
     * @param index 分组序号
     * @return T-全部未选中
     */
    static boolean isGroupNoneSelected(ContactClassListSelectActivity activity, int index)
    {
        for (ContactViewData data : activity.groupedContacts.get(index)) {
            if (data.isSelect) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Activity返回数据处理
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data 数据
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any other result code leaves the current class's selection untouched.
        if (resultCode == RESULT_OK) {
            Bundle mBundle = data.getExtras(); 
            ArrayList<ContactViewData> selects = (ArrayList<ContactViewData>) mBundle.getSerializable("bundle_key_contact_list_data");
            // 处理数据
            for (ContactViewData c : groupedContacts.get(currentIndex)) {
                // The whole class is cleared first, so the returned list replaces the previous
                // selection for currentIndex rather than adding to it.
                c.isSelect = false;
            }
            

            // selectedNum is recounted only from matches. Returned entries with no matching row
            // are not counted.
            ClassInfo dClass = displayList.get(currentIndex);
            dClass.selectedNum = 0;
            if (selects != null && selects.size() > 0) {
                // 找到相等的数据
                for (ContactViewData v : selects) {
                    // Each returned entry marks at most one row, the first one not yet selected
                    // whose userID and targetId are equal. targetId is compared null-safely.
                    // Duplicate entries can therefore only mark distinct rows.
                    for (ContactViewData d : groupedContacts.get(currentIndex)) {
                        // Matching is by userID and targetId, so each returned per-child copy
                        // marks its own row.
                        if (d.userID.equals(v.userID) && !d.isSelect
                                && (d.targetId == null ? v.targetId == null : d.targetId.equals(v.targetId))) {
                            dClass.selectedNum++;
                            d.isSelect = true;
                            break;
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            saveSelection();
        }
        
        // 调用父类的事件
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        this.finish();
        // getParent() must be non-null here, which holds only when this activity is embedded in a
        // parent. ActivityStack.finishAll then closes the stacked screens.
        this.getParent().overridePendingTransition(R.anim.zoomout_enter, R.anim.zoomout_exit);
        ActivityStack.finishAll();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_class_list_select_activity);
        Intent intent = getIntent();
        // Here the extra defaults to false, and a value of true hides the class header line.
        boolean show = intent.getBooleanExtra("KEY_NO_TITLE", false);
        if (show) {
            RelativeLayout line = (RelativeLayout)findViewById(R.id.contact_class_line);
            line.setVisibility(View.GONE);   
        }
        footer = (LinearLayout)findViewById(R.id.footer);        
        // 班级列表数据
        listView = (ListView)findViewById(R.id.class_list);
        listView.setDivider(null);
        listView.setOnItemClickListener(new ClassSelectItemClickListener(this));
        slectedMap.clear();
        
        // Loads the classes linked to the current user in the current school. MessageStore then
        // groups their contacts in the same order.
        classList = ESchoolApplication.cacheManager.getContactManager().loadClassesBySchoolContact(ESchoolApplication.getUserInfo().userId, ESchoolApplication.getCurrentSchoolId());
        // 自动设置好相关数据
        this.groupedContacts = MessageStore.getClassContacts(classList);
        
        // 处理家长端的数据
        int idx = 0;
        for (List<ContactViewData> contactList : groupedContacts) {
            ArrayList<ContactViewData> lstFinal = new ArrayList<ContactViewData>();
            for (ContactViewData data : contactList) {
                // 处理家长信息的数据
                ArrayList<Student> student = MessageStore.getStudents(data.userID);
                // A contact that has students is treated as a parent. It is replaced by one copy
                // for each of its students enrolled in this class. A parent with no child in this
                // class drops out of the group.
                if (student != null && student.size() > 0) {
                    for (Student s : student) {
                        if (s.classId.equals(data.classID)) {
                            // A new object is built rather than changing data, so each child gets
                            // its own row with its own targetId and selection flag.
                            ContactViewData copy = new ContactViewData();
                            copy.userID = data.userID;
                            copy.contactName = data.contactName;
                            copy.contactFirstLetter = data.contactFirstLetter;
                            copy.contactAvatar = data.contactAvatar;
                            copy.termType = data.termType;
                            copy.indexKey = data.indexKey;
                            copy.className = data.className;
                            copy.classID = data.classID;
                            copy.targetId = s.userId;
                            lstFinal.add(copy);
                        }
                    }
                } else {
                    // Non-parent contacts are kept as they are, with targetId set to the current
                    // user's school id.
                    data.targetId = ESchoolApplication.getUserInfo().getSchoolId();
                    lstFinal.add(data);                    
                }
            }
            // ArrayList.set does not change the list's structure, so replacing by index inside the
            // for-each does not break the iteration.
            groupedContacts.set(idx++, lstFinal);
        }
        // This must run after the expansion, because parents with no child in a class can leave
        // that class empty, and empty classes are removed here.
        refreshDisplayList();
        adapter = new ClassSelectAdapter(this, this, displayList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
