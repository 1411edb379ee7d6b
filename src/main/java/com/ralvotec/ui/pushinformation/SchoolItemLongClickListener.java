/*
 * Answers a long press on a notice with a two-item dialog. The choice is handled by a
 * SchoolDeleteDialogListener bound to the pressed notice.
 */
package com.ralvotec.ui.pushinformation;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ralvotec.R;
import com.ralvotec.datainfo.ChatData;

final class SchoolItemLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final SchoolNoticeListActivity activity;

  SchoolItemLongClickListener(SchoolNoticeListActivity paramSchoolNoticeListActivity)
  {
    this.activity = paramSchoolNoticeListActivity;
  }

  @Override
  public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ChatData localChatData = this.activity.noticeAdapter.getMessage(paramInt);
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
    // Item order must match the activity's shareIndex (0) and deleteIndex (1), because the dialog
    // listener dispatches on the clicked position.
    localBuilder.setTitle("学校公告").setIcon(R.drawable.icon).setItems(new String[] { "分享", "删除" }, new SchoolDeleteDialogListener(this.activity, localChatData)).create().show();

    // Returning true consumes the long press.
    return true;
  }
}
