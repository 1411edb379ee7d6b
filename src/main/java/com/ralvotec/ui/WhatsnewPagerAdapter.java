/*
 * Pager adapter that shows a fixed list of prebuilt views for Whatsnew_p: each page is the view at
 * its index, added to the pager when instantiated and removed when destroyed.
 */
package com.ralvotec.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

final class WhatsnewPagerAdapter extends PagerAdapter {
	final Whatsnew_p whatsnew;
	private final ArrayList views;

    public final void destroyItem(View view, int i, Object obj)
    {
        ((ViewPager)view).removeView((View)views.get(i));
    }

    public final int getCount()
    {
        return views.size();
    }

    public final Object instantiateItem(View view, int i)
    {
        ((ViewPager)view).addView((View)views.get(i));
        return views.get(i);
    }

    public final boolean isViewFromObject(View view, Object obj)
    {
        // The page key is the view itself, so identity comparison matches a page to its view.
        return view == obj;
    }

    WhatsnewPagerAdapter(Whatsnew_p whatsnew_p, ArrayList arraylist)
    {
    	whatsnew = whatsnew_p;
        views = arraylist;
    }
}
