/*
 * Handles the choice made in the share picker that ReviewActionClickListener opens, reaching the
 * activity through that listener. Item 0 opens the WeChat app and shares on success, or shows a
 * long toast and stops if the app cannot be opened; items 1 and 2 only log.
 */
package com.ralvotec.ui.wxclient;

import android.util.Log;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.util.ItemSelectListener;
import com.ralvotec.util.ToastUtil;

final class ReviewShareDialogListener implements ItemSelectListener
{
    ReviewShareDialogListener(ReviewActionClickListener owner)
    {
        this.owner = owner;
    }
	@Override
	public final void onClick(int which) {
		switch (which) {
        case 0:
            
            if (!owner.activity.wxApi.openWXApp())
            {
                ToastUtil.show(owner.activity.appContext, owner.activity.appContext.getResources().getString(R.string.wx_download), Toast.LENGTH_LONG);
                return;
            }
            
            owner.activity.shareToWX();
            break;
        case 1:
            Log.d(ReviewSharePraiseActivity.TAG, "--click MMAlertSelect2");
            break;

        case 2:
            Log.d(ReviewSharePraiseActivity.TAG, "--click MMAlertSelect3");
            break;

        default:
            break;
        }
	}
	
	private ReviewActionClickListener owner;

}
