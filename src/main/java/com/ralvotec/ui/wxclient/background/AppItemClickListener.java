/*
 * Handles taps on the assistant's app list in two steps. First the tapped item's title picks an
 * analytics event to send through MobclickAgent. Then the item's appType picks how it opens: type
 * 0 opens its url in CommonHtml5ContainerActivity, and type 1 starts its targetClass with its
 * extras. The school notice title breaks this pattern: it opens the "SchoolNotice" session and
 * returns early. The title is read through fragment.adapter, while type, url and class are read
 * through fragment.data, both at the same position.
 */
package com.ralvotec.ui.wxclient.background;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.service.business.messaging.SessionNavigator;
import com.ralvotec.ui.webapp.CommonHtml5ContainerActivity;

final class AppItemClickListener implements AdapterView.OnItemClickListener {
	
	final AssistantFragment fragment;
	
	AppItemClickListener(AssistantFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Titles must match the menu titles exactly; a title not listed here sends no event but
		// still opens by its appType.
		String appTitle = fragment.adapter.getApp(position).title;
		if ("每周食谱".equals(appTitle)) {
			MobclickAgent.onEvent(fragment.activity, "Recipe");
		} else if ("家园联系册".equals(appTitle)) {
			MobclickAgent.onEvent(fragment.activity, "ContactHome");
		} else if ("育儿宝典".equals(appTitle)) {
			MobclickAgent.onEvent(fragment.activity, "ChildCareIn");
		} else if ("活动表".equals(appTitle) || "课程表".equals(appTitle)) {
			MobclickAgent.onEvent(fragment.activity, "Curriculum");
		} else if ("成绩单".equals(appTitle)) {
			MobclickAgent.onEvent(fragment.activity, "Score");
		} else if ("老师介绍".equals(appTitle)) {
			MobclickAgent.onEvent(fragment.activity, "TeacherShow");
		} else if ("通讯录".equals(appTitle)) {
			Log.d(AssistantFragment.TAG, "--click address book-");
			MobclickAgent.onEvent(fragment.activity, "Contacts");
		} else if ("学校公告".equals(appTitle)) {
			Log.d(AssistantFragment.TAG, "--click school board-");
			MobclickAgent.onEvent(fragment.activity, "SchooAlnnouncement");

			// 找到对应的sessionManager
			SessionManagerData ssd = ESchoolApplication.cacheManager.getSessionDao()
					.findSessionById("SchoolNotice");
			// If the session table has no SchoolNotice entry, an error is logged and nothing
			// opens.
			if (ssd != null) {
				SessionNavigator nav = new SessionNavigator();
				nav.openSession(fragment.activity, ssd, true);
			} else {
				Log.e("devtag", "管理表中没有学校公告缺省项！");
			}
			// Returning here skips the appType dispatch below, so this item opens only as a
			// session.
			return;
		} else if ("教育跟踪".equals(appTitle)) {
			Log.d(AssistantFragment.TAG, "--click education track-");
			MobclickAgent.onEvent(fragment.activity, "Trends");
		}
		Log.d(AssistantFragment.TAG, "--appList.get(position).appType->>"
				+ fragment.data.get(position).appType);
		// 0: 网页应用, 1: 本地界面
		if (fragment.data.get(position).appType == 0) {
			String appUrl = fragment.data.get(position).url;
			Log.d(AssistantFragment.TAG, "--appUrl->>" + appUrl);
			// A null or empty url opens nothing, so a web app item without a url does nothing when
			// tapped.
			if (appUrl != null && appUrl.length() > 0) {
				Intent intent = new Intent(fragment.activity, CommonHtml5ContainerActivity.class);
				intent.putExtra("web_app_url", appUrl);
				fragment.startActivity(intent);
				fragment.activity.overridePendingTransition(R.anim.fade, R.anim.hold);
			}
		} else if (fragment.data.get(position).appType == 1) {
			Intent intent = new Intent(fragment.activity, fragment.data.get(position).targetClass);
			if (fragment.data.get(position).extras != null) {
				intent.putExtras(fragment.data.get(position).extras);
			}
			// Only the homework-sending item is started for a result, with request code 0x01; the
			// result comes back to this fragment's onActivityResult.
			if("发作业".equals(fragment.data.get(position).title)){
				fragment.startActivityForResult(intent, 0x01);
			}else{
				fragment.startActivity(intent);
			}
			
			fragment.activity.overridePendingTransition(R.anim.fade, R.anim.hold);
		}

	}

}
