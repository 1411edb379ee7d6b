package com.ralvotec.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.GrowUpFilesData;
import com.ralvotec.data.SysMessageData;

public class LoadingActivity$LoginBroadcastReceiver extends BroadcastReceiver {
    final LoadingActivity activity;

    public LoadingActivity$LoginBroadcastReceiver(LoadingActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        BaseData request = (BaseData) intent.getSerializableExtra("bundle_key_request_data");
        BaseData response = request.getResponseData();
        if (response != null) {
            if ("success".equals(response.getState())) {
                if (!action.equals("getNewLoginInfo")) {
                    if (action.equals("listSysMessage")) {
                        this.activity.handleSysMessage((SysMessageData) response);
                    } else if (action.equals("listDevelopment")) {
                        this.activity.handleGrowUpFiles((GrowUpFilesData) response);
                    }
                }
            } else {
                Toast.makeText(this.activity.getApplicationContext(), String.format("登录失败！(%s)", response.getErrorDesc()), 0).show();
                this.activity.finish();
            }
        }
    }
}
