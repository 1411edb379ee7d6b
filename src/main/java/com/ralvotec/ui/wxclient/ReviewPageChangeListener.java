/*
 * Reacts to the review pager's page changes: page 0 shows the activity's action button, any other
 * page hides it, and each selection then calls loadData on the activity.
 */
package com.ralvotec.ui.wxclient;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

final class ReviewPageChangeListener implements ViewPager.OnPageChangeListener
{
    ReviewPageChangeListener(ReviewSharePraiseActivity activity)
    {
        this.activity = activity;
    }
	
	public final void onPageScrollStateChanged(int state) {
		Log.d(ReviewSharePraiseActivity.TAG, "--onPageScrollStateChanged arg0->>"+state);
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	public final void onPageSelected(int position) {
		Log.d(ReviewSharePraiseActivity.TAG, "--onPageSelected position->>"+position);
		switch (position) {
		case 0:
			activity.actionButton.setVisibility(View.VISIBLE);
			break;
		default:
			activity.actionButton.setVisibility(View.GONE);
			break;
		}
		
		// Runs after the visibility change on every selection, including a return to a page that
		// was shown before.
		activity.loadData();
	}
    
	private ReviewSharePraiseActivity activity;

}
