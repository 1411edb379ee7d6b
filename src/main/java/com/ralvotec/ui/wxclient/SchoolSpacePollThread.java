package com.ralvotec.ui.wxclient;

import com.ralvotec.base.ESchoolApplication;

final class SchoolSpacePollThread extends Thread
{
    SchoolSpacePollThread(SchoolSpaceActivity activity)
    {
        this.activity = activity;
    }
	public final void run() {
		// waits until the pending count stops growing, then settles it
		while (true) {
			try {
				Thread.sleep(1000);
				// Checked once a second. While pendingNotifyCount keeps growing, it is recorded. The
				// first check with no growth marks it settled, processes it if non-zero, and ends
				// the loop.
				if (ESchoolApplication.getInstance().pendingNotifyCount>activity.sceneIndex){
					activity.sceneIndex = ESchoolApplication.getInstance().pendingNotifyCount;
				} else {
					ESchoolApplication.getInstance().inForeground = true;
					if (ESchoolApplication.getInstance().pendingNotifyCount>0){
						ESchoolApplication.getInstance().pendingNotifyCount = 0;
						ESchoolApplication.getInstance().notifyNewMessage();
					}
					break;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	private SchoolSpaceActivity activity;

}
