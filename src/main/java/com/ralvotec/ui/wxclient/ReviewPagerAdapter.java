/*
 * Serves the activity's pageViews list to a ViewPager, using each view itself as its page key.
 * Pages are added to and removed from the container by position, and the count follows the list's
 * current size.
 */
package com.ralvotec.ui.wxclient;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class ReviewPagerAdapter extends PagerAdapter
{
    ReviewPagerAdapter(ReviewSharePraiseActivity activity)
    {
       this.activity = activity;
    }
	
	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) activity.pageViews.get(position));
	}

	@Override
	public final void finishUpdate(View container) {

	}

	@Override
	public final int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public final int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) activity.pageViews.get(position));
		return activity.pageViews.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Holds because instantiateItem returns the very view it adds, so the key and the view are
		// one object.
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
		
	}

	@Override
	public final Parcelable saveState() {
		// No state is saved, and restoreState ignores what it gets.
		return null;
	}

	@Override
	public final void startUpdate(View container) {
		
	}
	
	private ReviewSharePraiseActivity activity;

}
