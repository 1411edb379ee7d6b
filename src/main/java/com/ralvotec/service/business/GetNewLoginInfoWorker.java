/*
 * Records which terminal another user logged in from by writing that contact's user_terminal
 * column; reports about the logged-in user are ignored.
 */
package com.ralvotec.service.business;

import android.content.ContentValues;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.GetNewLoginInfo;
import com.ralvotec.data.TerminalType;

public final class GetNewLoginInfoWorker extends BaseBusinessTask
{
    /** 父管理器 */
    final BusinessWorkerManager manager;

    public GetNewLoginInfoWorker(BusinessWorkerManager manager)
    {
        super("getNewLoginInfo");

        this.manager = manager;
    }

    @Override
    public void handle(BaseData data)
    {
        GetNewLoginInfo loginInfo = (GetNewLoginInfo) data;

        // A null report is skipped, as is a report about the logged-in user, whose own contact row
        // is never touched.
        if (loginInfo != null
                && !loginInfo.userId.equals(ESchoolApplication.getUserInfo().userId))
        {
            ContentValues values = new ContentValues();

            // A missing terminal is stored as the unknow terminal code, so the column is always
            // written and never left with an older value.
            if (loginInfo.userTerminal != null)
            {
                values.put("user_terminal", loginInfo.userTerminal);
            }
            else
            {
                values.put("user_terminal", TerminalType.unknow.getCode());
            }

            String userId = loginInfo.userId;

            ESchoolApplication.cacheManager.getContactDao().updateContact(userId, values);
        }
    }
}
