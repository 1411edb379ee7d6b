/*
 * Routes taps on the home shortcut views by id to an activity or to a stored session; ids outside
 * the five cases do nothing.
 */
package com.ralvotec.ui.wxclient.background;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.service.business.messaging.SessionNavigator;
import com.ralvotec.ui.contact.ContactClassListActivity;
import com.ralvotec.ui.homepage.HomeSchoolInfo;
import com.ralvotec.ui.webapp.CommonHtml5ContainerActivity;

final class MenuClickListener implements View.OnClickListener {

	final FeedFragment fragment;
	
	MenuClickListener(FeedFragment feedFragment) {
		this.fragment = feedFragment;
	}
	
	@Override
    public final void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		// 学生动态
		case R.id.linear_center:
			// linear_center and linear_top2 record the same "Trends" event and open the same web
			// container URL, passed under the "web_app_url" extra.
			MobclickAgent.onEvent(this.fragment.client, "Trends");
			intent = new Intent(
					this.fragment.client,
					CommonHtml5ContainerActivity.class);
			intent.putExtra("web_app_url",
					com.ralvotec.base.ServerSetting.url("http://mobile.campus-app.example/mobile/trends/list"));
			this.fragment.startActivity(intent);
			this.fragment.client.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
			break;
		// 学校公告
		case R.id.linear_top:
			MobclickAgent.onEvent(this.fragment.client, "SchooAlnnouncement");
			// The school notice is a stored session found by the fixed id "SchoolNotice" and
			// opened through the static SessionNavigator.openSession. If it is absent, only an
			// error is logged and nothing opens.
			SessionManagerData pushSession = ESchoolApplication.cacheManager.getSessionDao().findSessionById("SchoolNotice");	
			if(pushSession != null) {
				new SessionNavigator();
				SessionNavigator.openSession(this.fragment.client,pushSession,true);
			}else {
				Log.e("devuser","管理表中没有学校公告缺省项！");
			}
			break;
		// 通讯录
		case R.id.linear_top1:
			MobclickAgent.onEvent(this.fragment.client, "Contacts");
			intent = new Intent(this.fragment.client,
					ContactClassListActivity.class);
			this.fragment.startActivity(intent);
			this.fragment.client.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
			break;
		case R.id.linear_top2:
			MobclickAgent.onEvent(this.fragment.client, "Trends");
			intent = new Intent(this.fragment.client,
					CommonHtml5ContainerActivity.class);
			intent.putExtra("web_app_url",
					com.ralvotec.base.ServerSetting.url("http://mobile.campus-app.example/mobile/trends/list"));
			this.fragment.startActivity(intent);
			this.fragment.client.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
			break;
		case R.id.linear_bottom1:
			// Only users whose type is not patriarch get the school info screen, which starts with
			// FLAG_ACTIVITY_NEW_TASK; for patriarch users the tap does nothing and records no
			// event.
			if (ESchoolApplication.getUserInfo().userType != UserType.patriarch
					.getCode()) {
					intent = new Intent(this.fragment.client,
							HomeSchoolInfo.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					this.fragment.startActivity(intent);
					this.fragment.client.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
			}
			break;
		}
	}
}
