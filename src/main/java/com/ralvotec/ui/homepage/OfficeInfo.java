/*
 * Contact picker for office messaging. It loads contact views from the cache, sorts them, and
 * shows them in a ContactListAdapter with an alphabet side bar and a floating letter hint. The
 * hint view is added to the WindowManager in onCreate and removed in onDestroy. SideBarListener,
 * HideOverlayRunnable and SelectAllListener are given the activity itself, and the package-private
 * fields such as letterIndex, handler, letterHintView and selectedPositions are open to them. The
 * send button copies the selected contacts into the shared cache list, then opens a one-to-one
 * chat for exactly one contact or the notice sender for more than one.
 */
package com.ralvotec.ui.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.ui.ChatActivity;
import com.ralvotec.ui.MainTopCenterDialog;
import com.ralvotec.ui.SendNoticeView;
import com.ralvotec.ui.base.MyLetterListView;
import com.ralvotec.ui.stack.ActivityStack;
import com.ralvotec.util.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class OfficeInfo extends Activity {

	List<ContactViewData> contacts = new ArrayList<ContactViewData>();
	protected ListView contactListView;
	ContactListAdapter adapter;
	// 导航选择
	private MyLetterListView letterListView;
	HashMap<String, Integer> letterIndex;
	String[] letters;

	Handler handler;
	HideOverlayRunnable letterHideTask;
	TextView letterHintView;

	private WindowManager windowManager;
	/**
	 * Passed unchanged to SendNoticeView as "bundle_key_senddata_type".
	 */
	private int sendType = 3;
	private LinearLayout emptyView = null;
	private CheckBox selectAllBox;

	/** 保存学生或者班级被选择的情况. */
	HashMap<Integer, Boolean> selectedPositions = new HashMap<Integer, Boolean>();

	/** 取名字的首字母(大写), 不是字母时返回"#". */
	static String getFirstLetter(String name) {
		// A null or blank name gives "#".
		if (name != null && name.trim().length() != 0) {
			// Leading spaces are trimmed first, so "  alice" yields 'a' and returns "A".
			char first = name.trim().substring(0, 1).charAt(0);
			// Only a single ASCII letter matches; digits, punctuation and non-Latin characters
			// fall through to "#".
			if (Pattern.compile("^[A-Za-z]+$").matcher(String.valueOf(first)).matches()) {
				return String.valueOf(first).toUpperCase();
			}
		}
		return "#";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_list_office);
		
		// Pushing onto ActivityStack lets exitPage and the one-contact send path close the stacked
		// screens together.
		ActivityStack.pushActivity(this);

		emptyView = (LinearLayout) findViewById(R.id.empty_view);

		letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
		letterListView.setOnTouchingLetterChangedListener(new SideBarListener(this));
		letterIndex = new HashMap<String, Integer>();
		handler = new Handler();
		letterHideTask = new HideOverlayRunnable(this);
		// Inflated with no parent because the view is added straight to the window below.
		letterHintView = (TextView) LayoutInflater.from(this).inflate(R.layout.contactlistpostion_hint, null);
		letterHintView.setVisibility(View.INVISIBLE);
		// FLAG_NOT_TOUCHABLE and FLAG_NOT_FOCUSABLE let touches and focus pass through the hint to
		// the list underneath.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// The view added here must be removed in onDestroy, or the window leaks when the activity
		// goes away.
		windowManager.addView(letterHintView, lp);

		contactListView = (ListView) this.findViewById(R.id.list);
		contactListView.setDivider(null);
		selectAllBox = (CheckBox) findViewById(R.id.contact_list_select_all_officer);
		selectAllBox.setOnCheckedChangeListener(new SelectAllListener(this));
		selectedPositions.clear();
		for (int i = 0; i < contacts.size(); i++) {
			if (contacts.get(i).isSelect) {
				selectedPositions.put(i, true);
			}
		}

		loadContacts();
	}

	/** 加载联系人. */
	private void loadContacts() {
		// This replaces the contacts list with a newly loaded one.
		contacts = ESchoolApplication.cacheManager.getContactDao().loadContactViews();

		if (contacts.size() > 0				) {
			for (int i = 0; i < contacts.size(); i++) {
				ContactViewData item = contacts.get(i);
				// Every contact gets contactFirstLetter filled in before the sort below runs.
				item.contactFirstLetter = PinyinUtil.toPinyin(item.contactName.trim());
				Log.d("devtag", "name = " + item.contactName);
			}
			Collections.sort(contacts, ESchoolApplication.getContactComparator());
			adapter = new ContactListAdapter(OfficeInfo.this, this, contacts);
			contactListView.setAdapter(adapter);
			// The select-all box is checked only when the number of marked positions equals the
			// number of contacts.
			if (selectedPositions.size() == contacts.size()) {
				selectAllBox.setChecked(true);
			}
		} else {
			// With no contacts, no adapter is set and the empty view is shown instead.
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// windowManager is set in onCreate; the check skips removal if onCreate never got that
		// far.
		if (windowManager != null) {
			windowManager.removeView(letterHintView);
		}
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs first, and exitPage then clears the activity stack as
		// well.
		super.onBackPressed();
		exitPage();
	}

	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.tv_webank_titile://返回
			exitPage();
			break;
		case R.id.contact_text_send_button// 发送message
			:
			ESchoolApplication.cacheManager.getContactList().clear();
			for (ContactViewData contactInfo : contacts) {
				if (contactInfo.isSelect == true) {// 将已选择的联系人添加到ContactManager中缓存
					ESchoolApplication.cacheManager.getContactList().add(contactInfo);
				}
			}
			// With zero selected, only a toast is shown; with one, a one-to-one chat opens; with
			// more, the notice sender opens.
			if (ESchoolApplication.cacheManager.getContactList().size() == 0) {
				Toast.makeText(this, "没有选择办公信息联系人", Toast.LENGTH_LONG).show();
			} else if (ESchoolApplication.cacheManager.getContactList().size() == 1) {
				SessionManagerData sessionItem = new SessionManagerData();
				// The session id is the contact's userID, and the type is the ptp source prefix.
				sessionItem.sessionID = ((ContactViewData) ESchoolApplication.cacheManager.getContactList().get(0)).userID;
				sessionItem.type = MessageType.ptp.getSourceNumberPrefix();
				intent = new Intent(this, ChatActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("bundle_key_chat_session_manager_data",
						sessionItem);
				intent.putExtras(bundle);
				startActivity(intent);

				// finishAll runs after startActivity, so the chat has already been requested when
				// the stacked screens are finished.
				ActivityStack.finishAll();

			} else {

				intent = new Intent(this, SendNoticeView.class);
				// KEY_STARTER passes this class's name to SendNoticeView.
				intent.putExtra("KEY_STARTER", this.getClass().getName());
				intent.putExtra("bundle_key_senddata_type", sendType);
				startActivity(intent);
			}
			break;
		case R.id.contact_text_menu_button:
			intent = new Intent(OfficeInfo.this, MainTopCenterDialog.class);
			startActivity(intent);

			break;

		default:
			break;
		}
	}
	
	/**
	 * 退出页面
	 */
	private void exitPage(){
		// The activity is taken off the stack before finishAll and then finished directly with
		// finish().
		ActivityStack.removeActivity(OfficeInfo.this);
		ActivityStack.finishAll();
		finish();
		// The slide animation is set after finish(), so it applies to this screen's exit.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}
}
