/*
 * Shows the signed-in user's schools as selectable rows and copies the chosen ones into the shared
 * send-school list. onCreate wraps each School from MessageStore in a SendSchoolInfo holding only
 * its ID and name, and SchoolListAdapter displays them. saveSelectedSchools later reads their
 * isSelect flags.
 */
package com.ralvotec.ui.contact;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.SendSchoolInfo;
import com.ralvotec.datainfo.School;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.stack.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class ContactSchoolListSelectActivity extends Activity {
	private ArrayList<List<ContactViewData>> contactGroups = new ArrayList<List<ContactViewData>>();

	protected ListView listView;
	private SchoolListAdapter schoolAdapter;
	ArrayList<SendSchoolInfo>schools;

	/**
	 * The cached list is cleared first, so it ends up holding exactly the schools selected now, in
	 * display order.
	 */
	static void saveSelectedSchools(ContactSchoolListSelectActivity activity) {
		ESchoolApplication.cacheManager.getSendSchoolList().clear();
		for (SendSchoolInfo info : activity.schools) {
			if (info.isSelect) {
				ESchoolApplication.cacheManager.getSendSchoolList().add(info);
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
		// The transition is applied through getParent, so this screen expects to run embedded in a
		// parent activity. ActivityStack.finishAll then runs as well.
		this.getParent().overridePendingTransition(R.anim.push_right_out,
				R.anim.push_right_in);
		ActivityStack.finishAll();
	}
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.main_tab_contact);
		// A caller can pass KEY_NO_TITLE as true to hide the title bar; by default the title bar
		// is shown.
		if (this.getIntent().getBooleanExtra("KEY_NO_TITLE", false)) {
			((RelativeLayout)findViewById(R.id.main_contact_title_layout)).setVisibility(View.GONE);
		}
		listView=(ListView)findViewById(R.id.contact_list);
		listView.setDivider(null);
		schools=new ArrayList<SendSchoolInfo>();
		String userID=ESchoolApplication.getUserInfo().userId;
		List<School>myschools=MessageStore.getUserSchools(userID);
		for(School temp:myschools){
			SendSchoolInfo send=new SendSchoolInfo();
			send.schoolId=temp.schoolId;
			send.schoolName=temp.schoolName;
			schools.add(send);
		}
		schoolAdapter= new SchoolListAdapter(this, this, schools);
		listView.setAdapter(schoolAdapter);
		schoolAdapter.notifyDataSetChanged();
	}
	

}
