/*
 * Runs the space tab. Each of three rows in fragment_space gets a SpaceClickListener that opens
 * the matching space screen, and showing the tab sets its title. It also handles results with
 * request code 0x01: a non-empty class list under bundle_key_ui_homework_class_list is passed on
 * to EditHomework, and an empty or missing list shows a toast. onAttach stores the host as client,
 * which the listener and the result handling use.
 */
package com.ralvotec.ui.wxclient.background;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.ui.EditHomework;
import com.ralvotec.ui.menu.MenuItem;
import com.ralvotec.ui.wxclient.ESchoolClient;

import java.util.ArrayList;

public final class SpaceFragment extends Fragment {

	static final String TAG = AssistantFragment.class.getSimpleName();

	ESchoolClient client;

	private RelativeLayout personalLayout;
	private RelativeLayout classLayout;
	private RelativeLayout schoolLayout;

	private ArrayList<MenuItem> items = new ArrayList<MenuItem>();
	private boolean loaded = false;

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only request code 0x01 is handled; other codes go straight to super.
		switch (requestCode) {
		case 0x01:
			// A result other than RESULT_OK is ignored without any message.
			if (resultCode == Activity.RESULT_OK) {
				Bundle d = data.getExtras();
				ArrayList classInfoList = (ArrayList) d
						.getSerializable("bundle_key_ui_homework_class_list");
				// A list of two classes, for example, starts EditHomework with that same list; a
				// list of size zero leads to the toast.
				if (classInfoList != null && classInfoList.size() > 0) {
					Intent intent = new Intent(client, EditHomework.class);

					Bundle bundle = new Bundle();
					bundle.putSerializable(
							"bundle_key_ui_homework_class_list",
							classInfoList);
					intent.putExtras(bundle);
					startActivity(intent);
					client.overridePendingTransition(R.anim.fade, R.anim.hold);
					break;
				} else {
					// The toast uses the host's parent activity as its context.
					Toast.makeText(client.getParent(), "没有选择发送人！",
							Toast.LENGTH_LONG).show();
				}

			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onAttach(Activity activity) {
		client = (ESchoolClient) activity;
		super.onAttach(activity);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		final ViewGroup v = (ViewGroup) inflater.inflate(
				R.layout.fragment_space, null);
		return v;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onHiddenChanged(boolean hidden) {
		// Only showing the tab sets the title; hiding it leaves the title for the next tab to set.
		if (hidden == false) {
			client.setTitle2("空间");
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		// 布局
		personalLayout = (RelativeLayout) view.findViewById(R.id.rl_personal);
		classLayout = (RelativeLayout) view.findViewById(R.id.rl_class);
		schoolLayout = (RelativeLayout) view.findViewById(R.id.rl_school);
		// 设置监听
		personalLayout.setOnClickListener(new SpaceClickListener(this));
		classLayout.setOnClickListener(new SpaceClickListener(this));
		schoolLayout.setOnClickListener(new SpaceClickListener(this));
		super.onViewCreated(view, savedInstanceState);
	}

}
