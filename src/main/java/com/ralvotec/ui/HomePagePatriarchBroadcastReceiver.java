/*
 * Reacts to broadcasts for the parent home page. New assessment or attendance entries go near the
 * top of the owner's growth list. A successful reply to a "listDevelopment" page request is cached
 * locally and appended. User-info updates only redraw the list. The receiver writes straight into
 * the owner's growthList and growthAdapter fields, and it posts code 2 to the owner's handler once
 * a page reply has been handled, whether it succeeded or failed.
 */
package com.ralvotec.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.GrowUpFilesData;
import com.ralvotec.data.GrowthProcessData;

import java.util.List;

public class HomePagePatriarchBroadcastReceiver extends BroadcastReceiver
{
  final HomePagePatriarchView owner;

  public HomePagePatriarchBroadcastReceiver(HomePagePatriarchView id)
  {
    this.owner = id;
  }

  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    if (("addAssessment".equals(action)) || ("addAssessment".equals(action)) || ("addAttendance".equals(action)))
    {
      GrowthProcessData processData = (GrowthProcessData)intent.getSerializableExtra("bundle_key_request_data");
      // Index 0 holds the placeholder row that onCreate adds first, so new entries land just below
      // it, newest first.
      if (processData != null) this.owner.growthList.add(1, processData);
      this.owner.growthAdapter.notifyDataSetChanged();
    }
    else if (action.equals("listDevelopment")) {
      BaseData responseData = ((BaseData)intent.getSerializableExtra("bundle_key_request_data")).getResponseData();
      if ("success".equals(responseData.getState()))
      {
        GrowUpFilesData data = (GrowUpFilesData)responseData;
        List<GrowthProcessData> growthList = data.growthProcessDataList;

        for (int i = 0; i < growthList.size(); i++)
        {
          GrowthProcessData processData = (GrowthProcessData)growthList.get(i);
          // Each fetched record is also stored in the local growth store, so later local page
          // loads can return it.
          ESchoolApplication.cacheManager.getGrowthProcessStore().insertGrowthRecord(processData);
        }
        if (growthList.size() > 0) this.owner.growthList.addAll(growthList);

        // The rows were already appended above, so code 2 is posted without a payload. The failure
        // branch posts the same code, so the owner sees the request as finished either way.
        this.owner.handler.obtainMessage(2).sendToTarget();
      }
      else
      {
        this.owner.handler.obtainMessage(2).sendToTarget();
        // The failure text includes the server's error description.
        Toast.makeText(this.owner.getApplicationContext(), String.format("操作失败！(%s)", new Object[] { responseData.getErrorDesc() }), Toast.LENGTH_SHORT).show();
      }
    } else if ("updateUserInfForUI".equals(action)) {
      this.owner.growthAdapter.notifyDataSetChanged();
    }
  }
}
