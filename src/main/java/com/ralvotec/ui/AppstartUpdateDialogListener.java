/*
 * Click handler for the upgrade dialog that dismisses the dialog, opens the stored URL through a
 * view intent and then finishes Appstart.
 */
package com.ralvotec.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class AppstartUpdateDialogListener implements android.content.DialogInterface.OnClickListener
{
    final Appstart appstart;
    private final String url;

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        try
        {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            appstart.startActivity(intent);
        }
        catch(Exception exception) { }
        // Reached even when no activity can handle the URL, because that launch failure is caught
        // above.
        appstart.finish();
    }

    AppstartUpdateDialogListener(Appstart appstart1, String s)
    {
        appstart = appstart1;
        url = s;
    }
}
