/*
 * Opens the personal space of the contact shown on ContactDetail: the contact's uid goes into a
 * bundle under the personal-space key, PersonalSpaceActivity is started with it, and a left-push
 * animation is applied.
 */
package com.ralvotec.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvotec.R;
import com.ralvotec.ui.wxclient.PersonalSpaceActivity;

final class ContactDetailSpaceClickListener
    implements android.view.View.OnClickListener
{
    final ContactDetail detail;
	
    public final void onClick(View view)
    {
        Intent intent = new Intent(detail, PersonalSpaceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bundle_key_personal_space_uid", detail.uid);
        intent.putExtras(bundle);
        detail.startActivity(intent);
        detail.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    ContactDetailSpaceClickListener(ContactDetail contactDetail)
    {
        detail = contactDetail;
    }
}
