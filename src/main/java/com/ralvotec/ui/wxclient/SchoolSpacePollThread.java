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
				// Checked once a second. While pendingCount keeps growing, it is recorded. The
				// first check with no growth marks it settled, processes it if non-zero, and ends
				// the loop.
				if (ESchoolApplication.getInstance().pendingCount>activity.sceneIndex){
					activity.sceneIndex = ESchoolApplication.getInstance().pendingCount;
				} else {
					ESchoolApplication.getInstance().pendingSettled = true;
					if (ESchoolApplication.getInstance().pendingCount>0){
						ESchoolApplication.getInstance().pendingCount = 0;
						ESchoolApplication.getInstance().processPending();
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
