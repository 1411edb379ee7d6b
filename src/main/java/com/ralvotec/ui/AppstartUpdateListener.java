/*
 * Receives the result of an update check and, for status 0, asks the owning Appstart to show an
 * upgrade dialog with the returned path.
 */
package com.ralvotec.ui;

import com.mobclick.android.MobclickAgent;
import com.mobclick.android.UmengUpdateListener;

final class AppstartUpdateListener implements UmengUpdateListener
{
    final Appstart appstart;
	
    public final void onUpdateReturned(int updatestatus)
    {
    	String s = null;
        switch(updatestatus)
        {
        default:
            break;

        case 0:
            s = MobclickAgent.getUpdateInfo().optString("path");
            if(s != null && s.startsWith("http://"))
                Appstart.showUpgradeDialog(appstart, s);
            break;
        }
    }

    AppstartUpdateListener(Appstart appstart1)
    {
        appstart = appstart1;
    }
}
