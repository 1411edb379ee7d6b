/*
 * Shows a grid of apps chosen by user role. onAttach keeps the host ESchoolClient, and onCreate
 * builds the menu list and registers a receiver on the host. onViewCreated binds the grid and
 * fills it through loadData2, and onDestroy unregisters the receiver. loadData2 does nothing until
 * the grid exists, so the list can be built before the view is ready. onActivityResult handles the
 * class picker result for homework: with classes chosen it opens the homework editor, otherwise it
 * shows a toast.
 */
package com.ralvotec.ui.wxclient.background;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.base.ServerSetting;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.ui.ClassListCheckView;
import com.ralvotec.ui.EditHomework;
import com.ralvotec.ui.HomePagePatriarchView;
import com.ralvotec.ui.contact.ContactClassListActivity;
import com.ralvotec.ui.menu.MenuItem;
import com.ralvotec.ui.pushinformation.ParentingknowledgeMain;
import com.ralvotec.ui.wxclient.ESchoolClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多：应用列表。网页应用在网页容器中打开，本地应用打开对应界面
 */
public class AssistantFragment extends Fragment {

	static final String TAG = AssistantFragment.class.getSimpleName();

	ESchoolClient activity;

	AppAdapter adapter;

	List<MenuItem> data = new ArrayList<MenuItem>();

	Handler handler = new RefreshHandler(this);

	private GridView gridView;

	private ScenesReceiver receiver = new ScenesReceiver(this);

	/**
	 * 按用户角色生成应用列表
	 */
	final void loadData() {
		// The list is replaced, not cleared, so loadData2 must run afterwards for the grid to show
		// the new entries.
		data = new ArrayList<MenuItem>();
		// Entries with 0 as the third argument carry a URL and no class; entries with 1 carry no
		// URL.
		data.add(new MenuItem("通讯录", R.drawable.default_image, 1, null, ContactClassListActivity.class));
		data.add(new MenuItem("学校公告", R.drawable.default_image, 1, null, null));
		data.add(new MenuItem("教育跟踪", R.drawable.default_image, 0,
				ServerSetting.url("http://mobile.campus-app.example/mobile/trends/list"), null));
		// Teachers get a homework entry whose extras hold an empty class list; parents get two
		// extra entries; any other type keeps only the three common entries.
		if (ESchoolApplication.getUserType() == UserType.teacher.getCode()) {
			MenuItem homework = new MenuItem("发作业", R.drawable.default_image, 1, null, ClassListCheckView.class);
			homework.extras = new Bundle();
			homework.extras.putSerializable("bundle_key_class_list_data", new ArrayList<Object>());
			data.add(homework);
		} else if (ESchoolApplication.getUserType() == UserType.patriarch.getCode()) {
			data.add(new MenuItem("成长档案", R.drawable.default_image, 1, null, HomePagePatriarchView.class));
			data.add(new MenuItem("育儿宝典", R.drawable.default_image, 1, null, ParentingknowledgeMain.class));
		}
	}

	/**
	 * 刷新列表
	 */
	final void loadData2() {
		if (gridView != null) {
			adapter = new AppAdapter(this, activity, data);
			gridView.setAdapter(adapter);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast means the fragment can only be attached to an ESchoolClient; any other host
		// throws ClassCastException.
		this.activity = (ESchoolClient) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadData();
		IntentFilter filter = new IntentFilter("RefresHomePageNewMsg");
		filter.addAction("on_user_scenes_switch");
		// Registered on the host in onCreate and unregistered in onDestroy, so the receiver
		// follows the fragment's lifetime, not its view's.
		activity.registerReceiver(receiver, filter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.assistant_fragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		gridView = (GridView) view.findViewById(R.id.app_grid);
		gridView.setOnItemClickListener(new AppItemClickListener(this));
		loadData2();
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			// Only the change to visible sets the title.
			activity.setTitle2("更多");
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 发作业：选好班级后进入作业编辑
		if (requestCode == 0x01 && resultCode == Activity.RESULT_OK) {
			ArrayList classList = (ArrayList) intent.getExtras().getSerializable("bundle_key_ui_homework_class_list");
			// A missing or empty class list falls through to the toast.
			if (classList != null && classList.size() > 0) {
				Intent editIntent = new Intent(activity, EditHomework.class);
				editIntent.putExtra("bundle_key_ui_homework_class_list", classList);
				startActivity(editIntent);
				activity.overridePendingTransition(R.anim.fade, R.anim.hold);
			} else {
				Toast.makeText(activity, "没有选择发送人！", Toast.LENGTH_LONG).show();
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onDestroy() {
		activity.unregisterReceiver(receiver);
		super.onDestroy();
	}
}
