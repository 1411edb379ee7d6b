package com.ralvotec.ui.wxclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.UserRole$UserType;

public class ESchoolClient$ESchoolBroadcastReceiver extends BroadcastReceiver {
    final ESchoolClient client;

    public ESchoolClient$ESchoolBroadcastReceiver(
            ESchoolClient wxClientTabBarActivity) {
        super();
        this.client = wxClientTabBarActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals("chatMessageHandler")) {
            // 单聊消息，此处不处理
        } else if (action.equals("receiverHomeWork")) {
            // 家校通知，此处不处理
        } else if (action.equals("groupMessageHandler")) {
            // 班级群组消息，此处不处理
        } else if (action.equals("groupChat")) {
            // 群组管理(创建,添加等)，此处不处理
        } else if (ESchoolApplication.getUserType() == UserRole$UserType.patriarch
                .getCode() && action.equals("addAssessment")) {
            // 老师的评语，此处不处理
        } else if (action.equals("RefresHomePageNewMsg")) {// 刷新最新消息
            client.refreshData(ESchoolApplication.getCurrentRoleId());

        } else if (action.equals("on_user_scenes_switch")) {// 多用户切换需要刷新
            client.refreshData(ESchoolApplication.getCurrentRoleId());

        }

    }
}
