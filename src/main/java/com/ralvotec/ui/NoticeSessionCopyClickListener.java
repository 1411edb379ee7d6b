/*
 * Handler for the copy item of the long-press menu: it copies the text that the parent long-click
 * listener saved for the pressed message to the clipboard.
 */
package com.ralvotec.ui;

import android.content.DialogInterface;

final class NoticeSessionCopyClickListener implements android.content.DialogInterface.OnClickListener
{
    final NoticeSessionItemLongClickListener parent;

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        parent.view.copyToClipboard(parent.text);
    }

    NoticeSessionCopyClickListener(NoticeSessionItemLongClickListener schoolspacelongclicklistener)
    {
        parent = schoolspacelongclicklistener;
    }
}
