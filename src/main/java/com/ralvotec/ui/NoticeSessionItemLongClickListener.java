/*
 * Long-press handler for notice messages that offers a one-item copy menu when the pressed message
 * has text; the text is kept in a field for the copy handler to read.
 */
package com.ralvotec.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ralvotec.R;
import com.ralvotec.datainfo.ChatData;

final class NoticeSessionItemLongClickListener
    implements android.widget.AdapterView.OnItemLongClickListener
{
    final NoticeSessionView view;
    String text;
	
    public final boolean onItemLongClick(AdapterView adapterview, View view, int position, long l)
    {
        ChatData chatdata = (ChatData)this.view.noticeAdapter.getItem(position);
        text = NoticeSessionView.getTextSource(chatdata);
        // Offer copying only for messages with text
        if(text != null && !"".equals(text) && text.length() > 0)
        {
            (new AlertDialog.Builder(this.view)).setTitle("\u6587\u5B57\u4FE1\u606F").setIcon(R.drawable.icon).setItems(new String[] {
                "\u590D\u5236"
            }, new NoticeSessionCopyClickListener(this)).create().show();
            // Returning true consumes the long press; false lets a message without text fall
            // through to normal handling.
            return true;
        }
        return false;
    }

    NoticeSessionItemLongClickListener(NoticeSessionView schoolnoticeview)
    {
    	view = schoolnoticeview;
        text = "";
    }

}
