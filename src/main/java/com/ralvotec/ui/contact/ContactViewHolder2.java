/*
 * Caches the child views of one contact_row so ContactListAdapter2.getView can rebind a reused row
 * without searching the layout again. The adapter fills the public fields after inflating.
 */
package com.ralvotec.ui.contact;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

final class ContactViewHolder2 {

    final ContactListAdapter2 adapter;
    public TextView nameView;
    public TTImageView avatarView;
    public LinearLayout firstLetterLayout;
    public TextView firstLetterView;
    public ImageView terminalIcon;
    public ImageView teacherIcon;

    private ContactViewHolder2(ContactListAdapter2 contactlistadapter) {
        adapter = contactlistadapter;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    ContactViewHolder2(ContactListAdapter2 contactlistadapter, byte b) {
        this(contactlistadapter);
    }

}
