/*
 * Listens for two broadcast actions for the host fragment. One makes the host reload its data, and
 * the other makes it redo its title from its current hidden flag. Every broadcast is logged on
 * arrival, and other actions do nothing further.
 */
package com.ralvotec.ui.wxclient.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class RefreshReceiver2 extends BroadcastReceiver {
    final FeedFragment  host;

    public RefreshReceiver2(FeedFragment f) {
        host = f;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(FeedFragment.TAG, "--onReceive-");

        if("RefresHomePageNewMsg".equals(intent.getAction())) {
            // The host reloads its data.
            host.loadData();
        }else if("on_user_scenes_switch".equals(intent.getAction())) {

            //切换场景后，应该刷新当前界面的数据
            host.updateTitle(host.hidden);

            Log.d(FeedFragment.TAG, "RefreshNewMsgReceiver loaddata");
        }
    }
}
