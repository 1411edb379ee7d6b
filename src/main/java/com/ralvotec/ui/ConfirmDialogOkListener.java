/*
 * Confirm button handler for ConfirmActivity: after dismissing its progress dialog it dispatches
 * on startMode, where 0 starts logout and 1 starts auto-login.
 */
package com.ralvotec.ui;

import android.content.DialogInterface;

final class ConfirmDialogOkListener implements android.content.DialogInterface.OnClickListener
{
    final ConfirmActivity activity;

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.progressDialog.dismiss();
        // Any other startMode leaves the activity open with nothing started.
        switch(activity.startMode)
        {
        case 0:
            ConfirmActivity.startLogout(activity);
            break;

        case 1:
            ConfirmActivity.startAutoLogin(activity);
            break;
        }
    }

    ConfirmDialogOkListener(ConfirmActivity confirmactivity)
    {
        activity = confirmactivity;
    }
}
