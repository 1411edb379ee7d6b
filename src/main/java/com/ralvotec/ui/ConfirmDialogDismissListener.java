/*
 * Dialog button handler that dismisses the ConfirmActivity's progress dialog and then finishes
 * that activity, so the confirmation screen closes without acting.
 */
package com.ralvotec.ui;

import android.content.DialogInterface;

final class ConfirmDialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{
    final ConfirmActivity activity;
	
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.progressDialog.dismiss();
        activity.finish();
    }

    ConfirmDialogDismissListener(ConfirmActivity confirmactivity)
    {
        activity = confirmactivity;
    }
}
