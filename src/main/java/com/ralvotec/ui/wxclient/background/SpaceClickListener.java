/*
 * A shared click handler for SpaceFragment's three space rows, choosing the activity by the
 * clicked view's id: personal, class or school space. For the personal row it passes the current
 * user's id under bundle_key_personal_space_uid. It also stores the user's icon in
 * ESchoolApplication.pendingAction. The launch and the fade/hold transition run after the switch
 * for every id.
 */
package com.ralvotec.ui.wxclient.background;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.ui.wxclient.ClassSpaceActivity;
import com.ralvotec.ui.wxclient.PersonalSpaceActivity;
import com.ralvotec.ui.wxclient.SchoolSpaceActivity;

final class SpaceClickListener implements OnClickListener {

	final SpaceFragment fragment;
	
	SpaceClickListener(SpaceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.rl_personal:
			Log.d(SpaceFragment.TAG, "--click rl_personal-");
			// 我的个人空间
			intent.setClass(fragment.client, PersonalSpaceActivity.class);
			Bundle b = new Bundle();
			b.putString(
					"bundle_key_personal_space_uid",
					ESchoolApplication.getUserInfo().userId);
			intent.putExtras(b);
			// pendingAction is a static field on ESchoolApplication, so the icon stays there for
			// whatever code reads it next.
			ESchoolApplication.pendingAction = ESchoolApplication
					.getUserInfo().userIcon;
			break;
		case R.id.rl_class:
			Log.d(SpaceFragment.TAG, "--click rl_class-");
			// 班级空间
			intent.setClass(fragment.client, ClassSpaceActivity.class);
			break;
		case R.id.rl_school:
			Log.d(SpaceFragment.TAG, "--click rl_school-");
			// 校园空间
			intent.setClass(fragment.client, SchoolSpaceActivity.class);
			break;
		default:
			break;
		}
		fragment.client.startActivity(intent);
		fragment.client.overridePendingTransition(R.anim.fade, R.anim.hold);
    }

}
