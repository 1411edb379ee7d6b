/*
 * Click handler that opens the dialer prefilled with the shown contact's mobile number;
 * ACTION_DIAL only fills in the number, so no call permission is needed.
 */
package com.ralvotec.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ContactDetailCallClickListener
    implements android.view.View.OnClickListener
{
    final ContactDetail detail;

    public final void onClick(View view)
    {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.userInfo.userMobile));
        detail.startActivity(intent);
    }

    ContactDetailCallClickListener(ContactDetail contactdetail)
    {
        detail = contactdetail;
    }
}
