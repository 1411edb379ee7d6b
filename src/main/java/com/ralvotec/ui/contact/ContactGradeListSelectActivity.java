/*
 * Shows a school's grades as a selectable list. loadGrades reads grade ids from the contact
 * manager cache. For each nonzero id it builds a SendGradeInfo with a display name taken from
 * gradeNames by index, plus that grade's distinct class ids, then binds the list to a
 * GradeListAdapter. onCreate either starts a GradeSubmitTask with the current school id, when
 * ESchoolApplication reports grade info is needed, or loads from the cache directly.
 * saveSelectedGrades copies the entries marked isSelect into the application's shared send-grade
 * list.
 */
package com.ralvotec.ui.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.SendGradeInfo;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.ui.stack.ActivityStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactGradeListSelectActivity extends Activity
{
  protected ListView gradeListView;

  List<SendGradeInfo> gradeInfos = new ArrayList<SendGradeInfo>();

  MessageDialog loadingDialog = null;

  private List<Integer> gradeIds = new ArrayList<Integer>();

  private GradeListAdapter gradeAdapter;

  // 下标为年级编号
  private String[] gradeNames = { null, "小学一年级", "小学二年级", "小学三年级", "小学四年级",
      "小学五年级", "小学六年级", "初中一年级", "初中二年级", "初中三年级", "高中一年级", "高中二年级",
      "高中三年级", null, null, null, null, null, null, null, null, "幼儿园小班", "幼儿园中班", "幼儿园大班", "幼儿园学前班",
      null, null, null, null, null, null };

  private static ArrayList<String> getClassIds(int gradeId)
  {
    // The map works as a seen-set, so each class id is added once, in first-seen order. For
    // example, classes with ids A, B, A give [A, B].
    HashMap<String, String> map = new HashMap<String, String>();
    List<ClassInfo> classInfos = ESchoolApplication.cacheManager.getContactManager().loadClassesByGrade(gradeId);
    ArrayList<String> classIds = new ArrayList<String>();
    for (ClassInfo info : classInfos)
    {
      if (map.containsKey(info.classId))
      {
        continue;
      }
      else
      {
        map.put(info.classId, info.classId);
        classIds.add(info.classId);
      }
    }
    return classIds;
  }

  // 保存已选中的年级
  static void saveSelectedGrades(ContactGradeListSelectActivity activity)
  {
    // Clearing first makes the shared list hold exactly the grades selected now, with nothing left
    // from an earlier save.
    ESchoolApplication.cacheManager.getSendGradeList().clear();
    for (SendGradeInfo info : activity.gradeInfos)
    {
      if (info.isSelect)
      {
        ESchoolApplication.cacheManager.getSendGradeList().add(info);
      }
    }
  }

  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
    this.finish();
    // The closing transition is set on the parent activity, so this activity must be hosted inside
    // one. ActivityStack.finishAll is then called.
    getParent().overridePendingTransition(R.anim.finish_enter_in,
        R.anim.finish_enter_out);
    ActivityStack.finishAll();
  }

  final void loadGrades()
  {
    String schoolId = ESchoolApplication.getCurrentSchoolId();
    gradeIds = ESchoolApplication.cacheManager.getContactManager().loadGrades(schoolId,
        "all_grade_info");
    // gradeInfos is rebuilt from scratch on every load, so calling this repeatedly does not
    // duplicate rows.
    gradeInfos.clear();
    for (Integer integer : gradeIds)
    {

      // Id 0 is skipped; index 0 of gradeNames is null.
      if (integer != 0)
      {
        SendGradeInfo info = new SendGradeInfo();
        // The id is stored as text, so 7 becomes "7".
        info.gradeId = integer + "";
        // The id is a direct index into the 31-entry gradeNames table, so ids must lie in 0..30.
        // For example, 7 gives "初中一年级" and 21 gives "幼儿园小班"; ids whose slot is null get a null
        // name.
        info.gradeName = gradeNames[integer];
        info.classIdList = getClassIds(integer);
        gradeInfos.add(info);
      }
    }
    // A new adapter is created on each load, so the list always reflects the gradeInfos just
    // built.
    gradeAdapter = new GradeListAdapter(this, ContactGradeListSelectActivity.this, gradeInfos);
    gradeListView
        .setAdapter(gradeAdapter);
    gradeAdapter.notifyDataSetChanged();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.contacts_gradelist_layout);

    Intent intent = this.getIntent();
    // When the KEY_NO_TITLE extra is true the title bar is hidden; if it is absent, it defaults to
    // false and the bar stays.
    final boolean isNoTitle = intent.getBooleanExtra("KEY_NO_TITLE", false);

    if(isNoTitle)
    {
      RelativeLayout barLayout = (RelativeLayout) this.findViewById(R.id.logo_layout);
      barLayout.setVisibility(View.GONE);
    }

    gradeListView = (ListView) this.findViewById(R.id.contact_list);
    gradeListView.setDivider(null);
    loadingDialog = new MessageDialog(this);

    if (ESchoolApplication.isNeedGetGradeInfo())
    {
      String schoolId = ESchoolApplication.getCurrentSchoolId();
      new GradeSubmitTask(this, (byte) 0).execute((Object[]) new String[] { schoolId });
    }
    else
    {
      loadGrades();
    }
  }

  final Handler handler = new GradeListHandler(this);
}
