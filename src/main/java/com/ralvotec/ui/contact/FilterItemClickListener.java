/*
 * Opens the contact picker for one filtered class when its row is tapped. It passes the activity's
 * full contact groups, chat session and group index, plus this row's position as the selected
 * class index.
 */
package com.ralvotec.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class FilterItemClickListener implements View.OnClickListener
{
	final FilterResultAdapter owner;

	FilterItemClickListener(FilterResultAdapter adapterArg, int arg1)
	{
		super();
		owner = adapterArg;
		position = arg1;
	}

	private final int position;
	/**
	 * The position is fixed when getView builds this listener, and a new listener is built on each
	 * draw.
	 */
	public final void onClick(View v)
	{
		Intent intent = new Intent(owner.context, ContactListViewSelectWithFilterActivityOld.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("ContactsList", owner.activity.contactGroups);
		bundle.putSerializable("bundle_key_chat_session_manager_data", owner.activity.session);
		bundle.putInt("SelectClassIndex", position);
		bundle.putInt("ui_group_chat_select_contact",owner.activity.groupIndex);
		intent.putExtras(bundle);
		owner.activity.startActivity(intent);
	}
}
