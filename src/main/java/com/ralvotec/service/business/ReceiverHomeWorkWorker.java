/*
 * Stores homework messages under the fixed "HomeWorks" session, with the title set to a fixed
 * homework label. In the background, if notifications are allowed, it shows a notification; in the
 * foreground, it signals a new message and broadcasts a homework refresh. Homework that the
 * logged-in user sent and that has no response data is passed to
 * BusinessWorkerManager.saveReceivedMessage instead and is not announced.
 */
package com.ralvotec.service.business;

import android.content.Intent;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.HomeWorkReceiverData;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.store.MessageStore;

public final class ReceiverHomeWorkWorker extends BaseBusinessTask
{
    /** 父管理器 */
    final BusinessWorkerManager manager;

    public ReceiverHomeWorkWorker(BusinessWorkerManager manager)
    {
        super("receiverHomeWork");

        this.manager = manager;
    }

    @Override
    public void handle(BaseData data)
    {
        HomeWorkReceiverData homeWorkData = (HomeWorkReceiverData) data;

        if (data.getResponseData() == null)
        {
            // The data is also cast to ChatData here, so a HomeWorkReceiverData must be one; items
            // that carry response data skip this check.
            if (((ChatData) data).sender.userId.equals(ESchoolApplication.getUserInfo().userId))
            {
                BusinessWorkerManager.saveReceivedMessage(this.manager, (ChatData) data);
                return;
            }

        }

        homeWorkData.title = "家庭作业";

        // The receiver's target id is always passed here, unlike in ChatWorker, which passes it
        // only for messages meant for another role.
        MessageStore
                .saveMessage(
                        homeWorkData,
                        "HomeWorks",
                        homeWorkData.title, homeWorkData.receiver.getTargetId());

        // In the background only the notification is shown and notifyNewMessage is not called;
        // type 2 matches ChatWorker's default.
        if (ESchoolApplication.getInstance().isClientInBackground())
        {
            if (BusinessWorkerManager.shouldNotify())
            {
                String tmp = ChatContentUtil.getContentText(homeWorkData.contentClient.textContent);
                String chatNotify = homeWorkData.title + ": " + tmp;

                BusinessWorkerManager.showNotification("E校通消息", chatNotify, 2);
            }
        }
        else
        {
            ESchoolApplication.getInstance().notifyNewMessage();

            Intent intent = new Intent();
            intent.setAction("intent_message_new_create_local_homework_reciver_data");
            this.manager.application.sendBroadcast(intent);
        }
    }
}
