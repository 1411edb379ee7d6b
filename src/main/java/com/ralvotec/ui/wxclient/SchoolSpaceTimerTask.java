/*
 * Each timer tick sends message 1 to the activity's handler, so the gallery step runs on the
 * handler's thread.
 */
package com.ralvotec.ui.wxclient;

import java.util.TimerTask;

final class SchoolSpaceTimerTask extends TimerTask
{
    SchoolSpaceTimerTask(SchoolSpaceActivity activity)
    {
        this.activity = activity;
    }
	
	public final void run() {
    	activity.handler.sendEmptyMessage(1); 
	}
	
	private SchoolSpaceActivity activity;

}
