/*
 * Pager listener that records the selected page on the client and switches the bottom tab to
 * match; the scroll callbacks do nothing.
 */
package com.ralvotec.ui.wxclient;

import android.support.v4.view.ViewPager;

/**
 * 页面滑动时切换底部选项卡
 */
final class ClientPageListener implements ViewPager.OnPageChangeListener {

	final ESchoolClient client;

	ClientPageListener(ESchoolClient client) {
		this.client = client;
	}

	@Override
	public final void onPageSelected(int position) {
		// Stored before switchTab runs, so the tab code already sees the new page.
		client.currentPage = position;
		client.switchTab(position);
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
