/*
 * Holds the child views of one contact row, kept in the row's tag so getView fills recycled rows
 * without looking the views up again.
 */
package com.ralvotec.ui.homepage;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

final class ViewHolder {
    final ContactListAdapter adapter;
    public TTImageView avatar;
    public CheckBox checkBox;
    public LinearLayout letterHeader;
    public TextView letterView;
    public TextView title;

    ViewHolder(ContactListAdapter adapter) {
        this.adapter = adapter;
    }
}
