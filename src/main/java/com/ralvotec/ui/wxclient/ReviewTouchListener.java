package com.ralvotec.ui.wxclient;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the comment screen when a touch moves right by more than 5 pixels.
 */
final class ReviewTouchListener implements View.OnTouchListener {

    final ReviewSharePraiseActivity activity;
    private boolean finishing;

    ReviewTouchListener(ReviewSharePraiseActivity reviewSharePraiseActivity) {
        this.activity = reviewSharePraiseActivity;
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

            float offsetY = event.getY();
            float offsetX = event.getX();

            float horizontalOffset = offsetX - activity.startX;
            float verticalOffset = offsetY - activity.startY;

            // no break: a move is handled like ACTION_UP

        case MotionEvent.ACTION_UP:

            // ACTION_MOVE falls through to here. Once the drag passes 5 pixels, e.g. from x 100 to
            // 106, finishWithAnimation runs once, on that move or on release.
            activity.endX = event.getX();
            activity.endY = event.getY();

            // a swipe to the right closes the screen
            if (!finishing && activity.endX - activity.startX > 5) {
                finishing = true;
                activity.finishWithAnimation();
            }

            break;

        default:
            break;

        }

        // Returning true consumes every touch, so the view's own click and scroll handling never
        // receives them.
        return true;
    }
}
