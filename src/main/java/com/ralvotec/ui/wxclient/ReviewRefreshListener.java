/*
 * A click closes the review screen through finishWithAnimation; nothing is reloaded here.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;

final class ReviewRefreshListener implements View.OnClickListener {

    final ReviewSharePraiseActivity activity;

    ReviewRefreshListener(ReviewSharePraiseActivity reviewSharePraiseActivity) {
        this.activity = reviewSharePraiseActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finishWithAnimation();
    }
}
