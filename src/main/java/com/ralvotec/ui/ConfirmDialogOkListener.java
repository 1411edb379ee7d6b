package com.ralvotec.ui;

import android.content.DialogInterface;

final class ConfirmDialogOkListener implements android.content.DialogInterface.OnClickListener
{
    final ConfirmActivity activity;

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.progressDialog.dismiss();
        switch(activity.startMode)
        {
        case 0:
            activity.resetPassword();
            break;

        case 1:
            activity.registerClient();
            break;
        }
    }

    ConfirmDialogOkListener(ConfirmActivity confirmactivity)
    {
        activity = confirmactivity;
    }
}
