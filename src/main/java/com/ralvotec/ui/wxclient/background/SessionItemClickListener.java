/*
 * Opens a tapped session from the message list. The row is first marked selected and the list is
 * invalidated. A session of one of the four education or office types opens HomeNoticeActivity;
 * any other type goes to SessionNavigator.openSession with false as its third argument. These four
 * types are the same group that loadData3 reduces to one row, so that row leads to a single shared
 * notice screen.
 */
package com.ralvotec.ui.wxclient.background;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ralvotec.R;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.service.business.messaging.SessionNavigator;
import com.ralvotec.ui.wxclient.HomeNoticeActivity;

final class SessionItemClickListener implements OnItemClickListener {
	
	final MessageListFragment fragment;
	
	SessionItemClickListener(MessageListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		fragment.adapter.setSelectedPosition(position);
		fragment.adapter.notifyDataSetInvalidated();
		SessionManagerData ssd = (SessionManagerData) fragment.adapter.getItem(position);
		if (ssd.type == MessageType.eduToHome.getSourceNumberPrefix()||
				ssd.type == MessageType.eduToHomeResponse.getSourceNumberPrefix()||
				ssd.type == MessageType.officeMsg.getSourceNumberPrefix()||
				ssd.type == MessageType.officeResponse.getSourceNumberPrefix()
		) {
			Intent intent = new Intent(fragment.client,
					HomeNoticeActivity.class);
			// The start goes through the application context, which is not an activity and so
			// needs FLAG_ACTIVITY_NEW_TASK.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			fragment.client.getApplicationContext().startActivity(intent);
			fragment.client.overridePendingTransition(R.anim.fade, R.anim.hold);
		} else {
			SessionNavigator nav = new SessionNavigator();
			nav.openSession(fragment.client, ssd, false);
		}
	}

}
