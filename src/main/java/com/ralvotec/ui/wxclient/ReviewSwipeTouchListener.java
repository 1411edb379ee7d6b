/*
 * Closes the review page on a rightward swipe: a press records the start point in the activity,
 * and each move or release records the end point and finishes once horizontal travel passes 5
 * pixels, e.g. from x 100 to 106.
 */
package com.ralvotec.ui.wxclient;

import android.view.MotionEvent;
import android.view.View;

final class ReviewSwipeTouchListener implements View.OnTouchListener
{
    final ReviewSharePraiseActivity activity;
    /**
     * Reset on each press, so finishWithAnimation runs at most once per gesture even though many
     * move events follow.
     */
    private boolean finishing;

    ReviewSwipeTouchListener(ReviewSharePraiseActivity activity)
    {
        this.activity = activity;
    }
    
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		
			switch (event.getAction()) {  
			case MotionEvent.ACTION_DOWN:
				 finishing = false;
			 	 activity.startX = event.getX();
				 activity.startY = event.getY();
				break;   
				
			case MotionEvent.ACTION_MOVE:
				// a move is handled like a release, so a swipe to the right closes the page
			case MotionEvent.ACTION_UP:
				activity.endX = event.getX();
				activity.endY = event.getY();
				if (!finishing && activity.endX - activity.startX > 5) {
					finishing = true;
					activity.finishWithAnimation();
				}
				
				break;
			}
			return true;
		}

}
