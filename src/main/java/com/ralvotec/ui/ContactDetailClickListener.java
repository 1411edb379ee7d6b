/*
 * Click handler that closes the ContactDetail page through its closeWithTransition method, so the
 * exit uses that page's animation.
 */
package com.ralvotec.ui;

import android.view.View;

final class ContactDetailClickListener
    implements android.view.View.OnClickListener
{
    final ContactDetail detail;
	
    public final void onClick(View view)
    {
        detail.closeWithTransition();
    }

    ContactDetailClickListener(ContactDetail contactdetail)
    {
        detail = contactdetail;
    }
}
