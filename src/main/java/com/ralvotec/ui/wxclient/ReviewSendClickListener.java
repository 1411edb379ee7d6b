/*
 * Sends a typed comment. Empty or whitespace-only input is refused with the review_edit_null
 * toast. Anything else opens loadingDialog with the sending text and starts a PostCommentTask for
 * the activity against the savecomment endpoint.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;

import com.ralvotec.R;
import com.ralvotec.util.ToastUtil;

final class ReviewSendClickListener implements View.OnClickListener {

    final ReviewSharePraiseActivity activity;

    ReviewSendClickListener(ReviewSharePraiseActivity reviewSharePraiseActivity) {
        this.activity = reviewSharePraiseActivity;
    }

    @Override
    public final void onClick(View v) {
        // trim() makes input such as three spaces count as empty. The text is not handed to the
        // task here, only the activity.
        if ("".equals(this.activity.commentInput.getText().toString().trim())) {
            ToastUtil.show(this.activity.appContext, this.activity.appContext.getString(R.string.review_edit_null));
            return;
        } else {
            this.activity.loadingDialog.show();
            this.activity.loadingDialog.setMessageText(this.activity.appContext.getResources().getString(R.string.review_dialog_send));
            PostCommentTask task = new PostCommentTask(this.activity);
            task.execute(new String[] {"http://api.campus.example/api/goodandcomment/savecomment"});
        }

    }
}
