/*
 * Side-menu fragment that shows the user's nickname and avatar, with entries for profile, settings
 * and logout. onViewCreated fills the user fields and registers a receiver on the host for the
 * user-info update broadcast, which refills them. It also wires the three entries to onClick.
 * onDestroyView unregisters the receiver, pairing it with the view's lifetime. onClick maps the
 * tapped entry to a target screen and starts it.
 */
package com.ralvotec.ui.wxclient.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.wxclient.LogoutConfirm;
import com.ralvotec.ui.wxclient.ProfileParent;
import com.ralvotec.ui.wxclient.ProfileTeacher;
import com.ralvotec.ui.wxclient.SettingView;

/**
 * 左侧菜单：头像和昵称（资料更新后刷新）、个人资料、设置、退出登录
 */
public class UserCenterFragment extends Fragment implements View.OnClickListener {

	private final BroadcastReceiver userInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// getView is null once the view is gone, so a late broadcast is ignored instead of
			// touching missing views.
			if (getView() != null) {
				showUser(getView());
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.user_center_fragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		showUser(view);
		getActivity().registerReceiver(userInfoReceiver, new IntentFilter("updateUserInfForUI"));
		view.findViewById(R.id.user_center_profile).setOnClickListener(this);
		view.findViewById(R.id.user_center_setting).setOnClickListener(this);
		view.findViewById(R.id.user_center_logout).setOnClickListener(this);
		super.onViewCreated(view, savedInstanceState);
	}

	private void showUser(View view) {
		UserInfo user = ESchoolApplication.getUserInfo();
		((TextView) view.findViewById(R.id.user_center_name)).setText(user.userNick);
		if (user.userIcon != null && user.userIcon.startsWith("http://")) {
			((TTImageView) view.findViewById(R.id.user_center_avatar)).loadImage(user.userIcon);
		}
	}

	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(userInfoReceiver);
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
		Class<?> target;
		switch (v.getId()) {
		case R.id.user_center_profile:
			// Teachers open the teacher profile; every other user type opens the parent profile.
			target = ESchoolApplication.getUserType() == UserType.teacher.getCode() ? ProfileTeacher.class
					: ProfileParent.class;
			break;
		case R.id.user_center_setting:
			target = SettingView.class;
			break;
		// The logout entry is the only other view registered, so it takes the default branch.
		default:
			target = LogoutConfirm.class;
			break;
		}
		startActivity(new Intent(getActivity(), target));
	}
}
