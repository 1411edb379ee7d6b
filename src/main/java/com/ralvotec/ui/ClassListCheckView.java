/*
 * Lets the user pick from the classes that the cached school contacts hold for the current user
 * and school. Classes passed in under bundle_key_class_list_data are shown pre-checked. Each class
 * gets a ClassCheckItem, and checked positions are also recorded in checkedStates by list index.
 * Confirm and cancel are handled by separate listeners.
 */
package com.ralvotec.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.datainfo.ClassInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassListCheckView  extends Activity
{
    ClassListAdapter classAdapter;
    Context appContext;
    private List<ClassCheckItem> checkItems = new ArrayList<ClassCheckItem>();
    /**
     * Keyed by list position. Loading puts only true entries here, so a missing key means
     * unchecked.
     */
    HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
    protected List<ClassInfo> allClasses = new ArrayList<ClassInfo>();
    protected List<ClassInfo> selectedClasses = new ArrayList<ClassInfo>();
    protected ListView classListView;
	View.OnClickListener confirmListener = new ClassListSubmitListener(this);

		  @Override
		  public void onCreate(Bundle paramBundle)
		  {
		    super.onCreate(paramBundle);
		    appContext = getApplicationContext();
		    setContentView(R.layout.main_tab_contact_patriarch);
		    // The caller must pass this list, even if it is empty, because the pre-check loop
		    // reads its size.
		    selectedClasses = (List)getIntent().getExtras().getSerializable("bundle_key_class_list_data");
		    Button button102 = (Button)findViewById(R.id.btn_select_ok);
		    button102.setVisibility(View.VISIBLE);
		    button102.setOnClickListener(confirmListener);
		    Button button101 = (Button)findViewById(R.id.btn_back);
		    button101.setOnClickListener(new ClassListCancelListener(this));
		    this.classListView = ((ListView)findViewById(R.id.contact_list));
		    this.classListView.setChoiceMode(1);
		    this.classListView.setOnItemClickListener(new ClassListItemClickListener(this));
		    this.classListView.setDivider(null);
		    List<ClassInfo> classInfos = ESchoolApplication.cacheManager.getContactManager().loadClassesBySchoolContact(ESchoolApplication.getCurrentUser().userId, ESchoolApplication.getCurrentSchoolId());
		    for (int i = 0; i < classInfos.size(); ++i) {
		      ClassCheckItem classCheckItem = new ClassCheckItem(this);
		      classCheckItem.setClassInfo((ClassInfo)classInfos.get(i));
		      classCheckItem.setChecked(false);
		      // pre-check the classes that were already selected
		      for (int j = 0; j < this.selectedClasses.size(); ++j) {
		        // Classes are matched by classId rather than by object, so a passed-in class only
		        // needs the same id. Each class stops at its first match.
		        if (((ClassInfo)classInfos.get(i)).classId.equals(((ClassInfo)this.selectedClasses.get(j)).classId)) {
		          classCheckItem.setChecked(true);
		          this.checkedStates.put(Integer.valueOf(i), Boolean.valueOf(true));
		          break;
		        }
		      }
		      this.checkItems.add(classCheckItem);
		    }
		    // The adapter is built over checkItems, so it shows the checked state set above.
		    this.classAdapter = new ClassListAdapter(this, this.appContext, this.checkItems);
		    this.classListView.setAdapter(this.classAdapter);
		  }
}
