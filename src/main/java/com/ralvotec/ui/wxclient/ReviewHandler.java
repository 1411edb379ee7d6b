/*
 * Applies the results of comment loading, refreshing, paging, deleting and posting to the
 * ReviewSharePraiseActivity screen, keyed by msg.what. The comment list, its adapter, the isFirst
 * flag and the feed data are static fields of ReviewSharePraiseActivity. Each case therefore reads
 * and replaces state shared by every instance of that screen. Most cases end by telling
 * pullDownView which load, refresh or more-fetch step has finished. Delete and add results also
 * send broadcasts carrying the feed id.
 */
package com.ralvotec.ui.wxclient;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.ui.wxclient.main.pulldown.CommentPullDownAdapter;
import com.ralvotec.util.ToastUtil;

final class ReviewHandler extends Handler {

    final ReviewSharePraiseActivity activity;

    ReviewHandler(ReviewSharePraiseActivity reviewSharePraiseActivity) {
        this.activity = reviewSharePraiseActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // temp holds the list taken from msg.obj, used by codes 0 and 1 only.
        CommentList temp = null;
        switch (msg.what) {
        // Code 0 is the first load. A list in msg.obj replaces pageCache and gets a new adapter
        // even when empty, in which case the review_no toast is shown. A null obj is only logged.
        // notifyDidLoad runs in both cases.
        case 0:
            Log.d(ReviewSharePraiseActivity.TAG, "--WHAT_DID_LOAD_DATA-");
            if (msg.obj == null) {
                Log.d(ReviewSharePraiseActivity.TAG, "msg.obj==null");
            }
            if (msg.obj != null) {
                temp = (CommentList) msg.obj;
                ReviewSharePraiseActivity.pageCache = temp;
                Log.d(ReviewSharePraiseActivity.TAG, "userCommentList.size()" + ReviewSharePraiseActivity.pageCache.size());
                ReviewSharePraiseActivity.commentAdapter = new CommentPullDownAdapter(activity.appContext, ReviewSharePraiseActivity.pageCache, activity.handler);
                activity.listView.setAdapter(ReviewSharePraiseActivity.commentAdapter);
                activity.pullDownView.enableAutoFetchMore(true, 1);
                if (temp.size() == 0) {
                    ToastUtil.show(activity.appContext, activity.appContext.getString(R.string.review_no), Toast.LENGTH_SHORT);
                }
            }
            activity.pullDownView.notifyDidLoad();
            break;
        // Code 2 means paging found nothing more: a toast, then notifyDidMore.
        case 2:
            ToastUtil.show(activity.appContext, activity.appContext.getResources().getString(R.string.talk_pulldown_nomoredata));
            activity.pullDownView.notifyDidMore();
            break;
        // Code 8 carries no list. It rebuilds the adapter over the current pageCache, which must
        // already be set, and re-enables auto fetch before notifyDidLoad.
        case 8:
            ReviewSharePraiseActivity.commentAdapter = new CommentPullDownAdapter(activity.appContext, ReviewSharePraiseActivity.pageCache, activity.handler);
            activity.listView.setAdapter(ReviewSharePraiseActivity.commentAdapter);
            activity.pullDownView.enableAutoFetchMore(true, 1);
            activity.pullDownView.notifyDidLoad();
            Log.d(ReviewSharePraiseActivity.TAG, "case WHAT_DID_LOAD_DATA_NO_DATA:");
            break;
        // Codes 5, 6 and 7 are network failures during load, refresh and more-fetch. Each shows
        // the no_network toast and notifies the matching pullDownView step. Only the load case
        // re-enables auto fetch.
        case 5:
            activity.pullDownView.enableAutoFetchMore(true, 1);
            activity.pullDownView.notifyDidLoad();
            ToastUtil.show(activity.appContext, activity.appContext.getString(R.string.no_network));
            break;
        case 6:
            activity.pullDownView.notifyDidRefresh();
            ToastUtil.show(activity.appContext, activity.appContext.getString(R.string.no_network));
            break;
        case 7:
            activity.pullDownView.notifyDidMore();
            ToastUtil.show(activity.appContext, activity.appContext.getString(R.string.no_network));
            break;
        // Code 1 is a refresh. Only a non-empty list replaces pageCache and sets isFirst. An
        // empty or missing result keeps the old list and clears the flag only when a list arrived.
        case 1:
            if (msg.obj != null) {
                temp = (CommentList) msg.obj;
                Log.d(ReviewSharePraiseActivity.TAG, "--temp.size() refresh->>" + temp.size());
                if (temp.size() != 0) {
                    ReviewSharePraiseActivity.isFirst = true;
                    ReviewSharePraiseActivity.pageCache = temp;
                    ReviewSharePraiseActivity.commentAdapter = new CommentPullDownAdapter(activity.appContext, ReviewSharePraiseActivity.pageCache, activity.handler);
                    activity.listView.setAdapter(ReviewSharePraiseActivity.commentAdapter);
                    activity.pullDownView.enableAutoFetchMore(true, 1);
                } else {
                    ReviewSharePraiseActivity.isFirst = false;
                    ToastUtil.show(activity.appContext, activity.appContext.getResources().getString(R.string.talk_pulldown_nomoredata));
                }
            } else {
                ToastUtil.show(activity.appContext, activity.appContext.getResources().getString(R.string.talk_pulldown_nomoredata));
            }
            // Both notifications run after every refresh, whatever the result.
            activity.pullDownView.notifyDidRefresh();
            activity.pullDownView.notifyDidMore();
            break;
        // Code 15 is a successful delete, with the row position in arg1.
        case 15:
            // loadingDialog is dismissed first, whatever the position turns out to be.
            activity.loadingDialog.dismiss();
            int pos = msg.arg1;
            Log.d(ReviewSharePraiseActivity.TAG, "--position->>" + pos);
            // Removal and broadcasts happen only for 0 <= pos < size. For example, pos 3 with 3
            // comments removes nothing, yet the success toast below is still shown.
            if (pos < ReviewSharePraiseActivity.pageCache.size() && pos >= 0) {
                ReviewSharePraiseActivity.pageCache.remove(pos);
                ReviewSharePraiseActivity.commentAdapter.notifyDataSetChanged();
                // 发送评论数改变广播
                Intent serviceIntent = new Intent("comment_del_success");
                serviceIntent.putExtra("bundle_key_comment_del_feedid", ReviewSharePraiseActivity.feedData.getFeedid());
                Log.d(ReviewSharePraiseActivity.TAG, "--发送广播mIntent-");
                // Two broadcasts go out, under comment_del_success and comment_del_success_main,
                // and each carries the feed id from feedData.
                activity.sendBroadcast(serviceIntent);
                // 发送评论数改变广播
                Intent serviceIntent2 = new Intent("comment_del_success_main");
                serviceIntent2.putExtra("bundle_key_comment_del_feedid", ReviewSharePraiseActivity.feedData.getFeedid());
                Log.d(ReviewSharePraiseActivity.TAG, "--发送广播mIntentMain-");
                activity.sendBroadcast(serviceIntent2);
            }
            ToastUtil.show(activity.appContext, activity.appContext.getResources().getString(R.string.comment_del_success), Toast.LENGTH_SHORT);
            break;
        // Code 16 is a failed delete: the dialog closes and pageCache is left as it was.
        case 16:
            activity.loadingDialog.dismiss();
            ToastUtil.show(activity.appContext, activity.appContext.getResources().getString(R.string.comment_del_fail), Toast.LENGTH_SHORT);
            break;
        // Code 18 follows a posted comment and does not add to pageCache itself. It builds the
        // adapter on first use or else redraws the existing one. It then broadcasts the feed id
        // under comment_add_success and comment_add_success_main.
        case 18:
            if (ReviewSharePraiseActivity.commentAdapter == null) {
                ReviewSharePraiseActivity.commentAdapter = new CommentPullDownAdapter(activity.appContext, ReviewSharePraiseActivity.pageCache, activity.handler);
                activity.listView.setAdapter(ReviewSharePraiseActivity.commentAdapter);
            } else {
                ReviewSharePraiseActivity.commentAdapter.notifyDataSetChanged();
            }

            // 发送评论数改变广播
            Intent serviceIntent = new Intent("comment_add_success");
            serviceIntent.putExtra("bundle_key_comment_add_feedid", ReviewSharePraiseActivity.feedData.getFeedid());
            Log.d(ReviewSharePraiseActivity.TAG, "--发送广播mIntent-");
            activity.sendBroadcast(serviceIntent);

            // 发送评论数改变广播
            Intent serviceIntent2 = new Intent("comment_add_success_main");
            serviceIntent2.putExtra("bundle_key_comment_add_feedid", ReviewSharePraiseActivity.feedData.getFeedid());
            Log.d(ReviewSharePraiseActivity.TAG, "--发送广播mIntentMain-");
            activity.sendBroadcast(serviceIntent2);
            break;
        default:
            break;
        }
    }
}
