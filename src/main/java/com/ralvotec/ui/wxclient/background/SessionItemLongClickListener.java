/*
 * Offers deletion of a long-pressed session through a confirm dialog, whose buttons use
 * DeleteConfirmListener and CancelDeleteListener. Homework-sending, school notice, the system
 * point-to-point session and the two education types are protected: for these no dialog appears.
 * Both paths return true, which consumes the long press so no item click follows it.
 */
package com.ralvotec.ui.wxclient.background;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.ralvotec.R;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.UserRole;

final class SessionItemLongClickListener implements
		OnItemLongClickListener {
	
	final MessageListFragment fragment;
	
	SessionItemLongClickListener(MessageListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		SessionManagerData ssd = (SessionManagerData) fragment.adapter.getItem(position);
		// 屏蔽布置作业和校园来信
		if (ssd.type == MessageType.sendHomeWork.getSourceNumberPrefix()
				|| ssd.type == MessageType.schoolNotice.getSourceNumberPrefix()
				|| (ssd.type == MessageType.ptp.getSourceNumberPrefix() && ssd.sessionID
						.equals(String
								.valueOf(UserRole.UserType.sysESchool.getCode())))
				|| ssd.type == MessageType.eduToHome.getSourceNumberPrefix()
				||ssd.type == MessageType.eduToHomeResponse.getSourceNumberPrefix()
		) {
			return true;
		}

		new AlertDialog.Builder(fragment.client)
				.setTitle("确定删除？")
				.setMessage("您确定删除该组信息吗？")
				.setIcon(R.drawable.ic_dialog_alert)
				.setPositiveButton("确定", new DeleteConfirmListener(fragment, position))
				.setNegativeButton("取消", new CancelDeleteListener(fragment)).create()
				.show();
		return true;
	}
}
