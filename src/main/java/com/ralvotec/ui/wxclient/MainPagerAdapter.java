/*
 * Serves four fixed pages, in order feed, space, message list and assistant, from an in-memory
 * list built in the constructor. getItem and getCount read that list directly. reCreateFragments2
 * removes the current fragments from the fragment manager, applies the removal at once, then
 * builds fresh instances.
 */
package com.ralvotec.ui.wxclient;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.ralvotec.ui.wxclient.background.AssistantFragment;
import com.ralvotec.ui.wxclient.background.FeedFragment;
import com.ralvotec.ui.wxclient.background.MessageListFragment;
import com.ralvotec.ui.wxclient.background.SpaceFragment;

import java.util.ArrayList;

/**
 * 主界面四个页面：首页、空间、消息、更多
 */
final class MainPagerAdapter extends FragmentPagerAdapter {

	private final FragmentManager fragmentManager;

	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	MainPagerAdapter(ESchoolClient client, FragmentManager fm) {
		super(fm);
		this.fragmentManager = fm;
		createFragments();
	}

	private void createFragments() {
		fragments = new ArrayList<Fragment>();
		fragments.add(new FeedFragment());
		fragments.add(new SpaceFragment());
		fragments.add(new MessageListFragment());
		fragments.add(new AssistantFragment());
	}

	public final ArrayList<Fragment> getFragments() {
		return fragments;
	}

	/**
	 * 移除已有页面后重新创建
	 */
	public final void reCreateFragments2() {
		FragmentTransaction ft = fragmentManager.beginTransaction();
		for (Fragment fragment : fragments) {
			ft.remove(fragment);
		}
		ft.commitAllowingStateLoss();
		// Executing pending transactions right away applies the removal before createFragments
		// replaces the list with new instances.
		fragmentManager.executePendingTransactions();
		createFragments();
	}

	@Override
	public final Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public final int getCount() {
		return fragments.size();
	}
}
