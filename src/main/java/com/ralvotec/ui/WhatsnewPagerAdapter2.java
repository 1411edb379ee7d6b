/*
 * Pager adapter over a fixed list of page views. Each page object is the view itself. It is added
 * to the pager when instantiated and removed when destroyed, so isViewFromObject is an identity
 * check.
 */
package com.ralvotec.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

  final class WhatsnewPagerAdapter2 extends PagerAdapter {
	private final ArrayList mViews;
	WhatsnewPagerAdapter2(Whatsnew_t whatsnew,ArrayList views) {
		this.mViews = views;
	}

	@Override
	public int getCount() {
		return mViews.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) mViews.get(position));
		return mViews.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) mViews.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
