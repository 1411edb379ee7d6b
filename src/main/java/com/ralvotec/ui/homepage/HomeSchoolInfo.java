/*
 * Lets the user pick notice recipients by class, grade or whole school, showing a tab for each
 * role group found in the user's school role map. When the map holds only role "1", onCreate hands
 * off to OfficeInfo. Otherwise it clears the cached send selection, builds the tabs and shows a
 * guide overlay on first use. tabType follows the current tab through selectTabType. The confirm
 * button uses it to check the matching cached send list and tells SendNoticeView which list to
 * send, except that a single class contact goes straight to a one-to-one chat.
 */
package com.ralvotec.ui.homepage;

import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SendClassInfo;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.chat.ReceiverType;
import com.ralvotec.ui.ChatActivity;
import com.ralvotec.ui.MainTopCenterDialog;
import com.ralvotec.ui.SendNoticeView;
import com.ralvotec.ui.contact.ContactClassListSelectActivity;
import com.ralvotec.ui.contact.ContactGradeListSelectActivity;
import com.ralvotec.ui.contact.ContactSchoolListSelectActivity;
import com.ralvotec.ui.stack.ActivityStack;

import java.util.HashMap;

public class HomeSchoolInfo extends TabActivity {

	TabHost tabHost = null;

	private int tabType = 0;

	/**
	 * Read when the activity object is constructed; the keys are role ids as strings.
	 */
	private HashMap<String, Integer> roleMap = ESchoolApplication.getUserInfo().getSchoolRoleMap();

	/**
	 * Ids are matched as strings by appending an empty string. The grade and school tabs use the
	 * same ids, so they appear together, and allRoleIds is their union with the class ids.
	 */
	private int[] classRoleIds = { 7, 8 };
	private int[] gradeRoleIds = { 5, 6 };
	private int[] schoolRoleIds = { 5, 6 };
	private int[] allRoleIds = { 7, 8, 5, 6 };

	ViewGroup guideLayout = null;

	/**
	 * 0 for class, 1 for grade, 2 for school; any other tag leaves tabType unchanged.
	 */
	final void selectTabType(String string) {
		if ("班级".equals(string)) {
			tabType = 0;
		} else if ("年级".equals(string)) {
			tabType = 1;
		} else if ("全校".equals(string)) {
			tabType = 2;
		}
	}

	/**
	 * The tag is also the indicator text, and selectTabType matches these same strings, so the two
	 * must stay in step.
	 */
	private void addTab(String tag, Intent intent) {
		TabHost.TabSpec tagSpec = tabHost.newTabSpec(tag);
		View v = LayoutInflater.from(this).inflate(R.layout.tab_indicator, null);
		TextView tab = (TextView) v.findViewById(R.id.tv_tab);
		tab.setText(tag);
		tabHost.addTab(tagSpec.setIndicator(v).setContent(intent));
	}

	private boolean hasClassRole() {
		boolean isClassRole = false;
		for (int i = 0; i < classRoleIds.length; i++) {
			if (roleMap.containsKey(classRoleIds[i] + "")) {
				isClassRole = true;
				break;
			}
		}
		return isClassRole;
	}

	private boolean hasGradeRole() {
		boolean isGradeRole = false;
		for (int i = 0; i < gradeRoleIds.length; i++) {
			if (roleMap.containsKey(gradeRoleIds[i] + "")) {
				isGradeRole = true;
				break;
			}
		}
		return isGradeRole;
	}

	private boolean hasSchoolRole() {
		boolean isSchoolRole = false;
		for (int i = 0; i < schoolRoleIds.length; i++) {
			if (roleMap.containsKey(schoolRoleIds[i] + "")) {
				isSchoolRole = true;
				break;
			}
		}
		return isSchoolRole;
	}

	/**
	 * Only chooses the home-school or office title in onCreate.
	 */
	private boolean hasAnyRole() {
		boolean isAnyRole = false;
		for (int i = 0; i < allRoleIds.length; i++) {
			if (roleMap.containsKey(allRoleIds[i] + "")) {
				isAnyRole = true;
				break;
			}
		}
		return isAnyRole;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			ActivityStack.removeActivity(HomeSchoolInfo.this);
			ActivityStack.finishAll();
			finish();
			overridePendingTransition(R.anim.push_right_out, R.anim.push_right_in);
			break;

		case R.id.titlePanel:
			startActivity(new Intent(HomeSchoolInfo.this, MainTopCenterDialog.class));
			break;

		case R.id.btn_select_ok:
			// Each tab type requires its own cached send list to be non-empty, otherwise a toast
			// is shown and nothing starts.
			switch (tabType) {
			case 0:
				if (ESchoolApplication.cacheManager.getSendClassList().size() == 0) {
					Toast.makeText(HomeSchoolInfo.this, "没有选择班级联系人", Toast.LENGTH_LONG).show();
					return;
				}

				// Exactly one class holding exactly one contact opens a one-to-one chat with that
				// contact instead of the notice screen; one class with two contacts still goes to
				// SendNoticeView.
				if ((ESchoolApplication.cacheManager.getSendClassList().size() == 1) && (ESchoolApplication.cacheManager.getSendClassList().get(0).sendContactList.size() == 1)) {
					SessionManagerData chatSessionManagerData = new SessionManagerData();
					Intent intent = new Intent(HomeSchoolInfo.this, ChatActivity.class);
					ContactViewData contact = ESchoolApplication.cacheManager.getSendClassList().get(0).sendContactList.get(0);

					chatSessionManagerData.sessionID = ESchoolApplication.cacheManager.getSendClassList().get(0).sendContactList.get(0).userID;
					chatSessionManagerData.targetId = contact.targetId;

					chatSessionManagerData.type = MessageType.ptp.getSourceNumberPrefix();
					chatSessionManagerData.receiverType = ReceiverType.other.getType();

					Bundle bundle = new Bundle();
	        		bundle.putSerializable("bundle_key_chat_session_manager_data", chatSessionManagerData);
	        		intent.putExtras(bundle);

					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					ActivityStack.finishAll();
					return;
				}
				break;
			case 1:
				if (ESchoolApplication.cacheManager.getSendGradeList().size() == 0) {
					Toast.makeText(HomeSchoolInfo.this, "没有选择年级联系人", Toast.LENGTH_LONG).show();
					return;
				}
				break;
			case 2:
				if (ESchoolApplication.cacheManager.getSendSchoolList().size() == 0) {
					Toast.makeText(HomeSchoolInfo.this, "没有选择学校联系人", Toast.LENGTH_LONG).show();
					return;
				}
				break;
			default:
				break;
			}
			// Reached for a non-empty grade or school selection and for any class selection other
			// than a single contact; tabType tells the next screen which cached list to use.
			Intent intent = new Intent(HomeSchoolInfo.this, SendNoticeView.class);
			intent.putExtra("KEY_STARTER", this.getClass().getName());
			intent.putExtra("bundle_key_senddata_type", tabType);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;

		case R.id.btn_homeschool_guide:
			// Hides the guide overlay that onCreate shows on first use.
			guideLayout.setVisibility(View.GONE);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// A user whose only role is "1" goes to OfficeInfo, and this activity finishes without
		// setting a layout.
		if (roleMap.containsKey("1") && (roleMap.size() == 1)) {
			startActivity(new Intent(HomeSchoolInfo.this, OfficeInfo.class));
			finish();
		} else {
			setContentView(R.layout.sendmsg_select);
			ActivityStack.pushActivity(HomeSchoolInfo.this);
			// Clearing the send cache stops selections from an earlier visit carrying over into
			// these tabs.
			ESchoolApplication.cacheManager.clearSendData();
			TextView headTitleLeft = (TextView) findViewById(R.id.titleType);
			headTitleLeft.setVisibility(View.VISIBLE);
			if (hasAnyRole()) {
				headTitleLeft.setText(this.getResources().getString(R.string.title_text_homeschool));
			} else {
				headTitleLeft.setText(this.getResources().getString(R.string.title_text_office));
			}

			headTitleLeft.setVisibility(View.VISIBLE);

			tabHost = getTabHost();
			int tabCount = 0;
			final TabWidget tabWidget = tabHost.getTabWidget();

			if (hasClassRole() == true) {
				Intent classIntent = new Intent(HomeSchoolInfo.this, ContactClassListSelectActivity.class);
				classIntent.putExtra("KEY_NO_TITLE", true);
				addTab("班级", classIntent);
				tabCount++;
			}
			if (hasGradeRole() == true) {
				Intent gradeIntent = new Intent(HomeSchoolInfo.this, ContactGradeListSelectActivity.class);
				gradeIntent.putExtra("KEY_NO_TITLE", true);
				addTab("年级", gradeIntent);
				tabCount++;
			}

			if (hasSchoolRole() == true) {
				Intent schoolIntent = new Intent(HomeSchoolInfo.this, ContactSchoolListSelectActivity.class);
				schoolIntent.putExtra("KEY_NO_TITLE", true);
				addTab("全校", schoolIntent);
				tabCount++;
			}
			switch (tabCount) {
			case 1:
			    getResources().getDrawable(R.drawable.tab_bg_1);
				break;
			case 2:
				getResources().getDrawable(R.drawable.tab_bg_2);
				break;
			case 3:
				getResources().getDrawable(R.drawable.tab_bg_3);
				break;
			}
			tabWidget.setBackgroundDrawable(null);
			// Syncs tabType with the first tab. A user with only role 5 gets the grade and school
			// tabs, so the first tag is the grade one and tabType becomes 1.
			tabHost.setCurrentTab(0);
			selectTabType(tabHost.getCurrentTabTag());
			if (tabHost.getCurrentTabView() != null) {
				((TextView) tabHost.getCurrentTabView().findViewById(R.id.tv_tab)).setTextColor(Color.WHITE);
			}
			// Later tab switches go through HomeSchoolTabChangeListener, which receives this
			// activity and the tab widget.
			tabHost.setOnTabChangedListener(new HomeSchoolTabChangeListener(this, tabWidget));

			// 显示引导层
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
			// The flag defaults to false, so the guide shows once. The flag is committed before
			// the overlay is made visible.
			boolean isFirstUse = pref.getBoolean("homeschool_guide_set", false);
			if (isFirstUse == false) {
				// 标记引导层已显示
				SharedPreferences.Editor editor = pref.edit();
				editor.putBoolean("homeschool_guide_set", true);
				editor.commit();

				// 引导层
				guideLayout = (ViewGroup) findViewById(R.id.homeschool_guide);
				guideLayout.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
