/*
 * Links the bound service to the start-up activity. When the binder arrives, it stores the facade
 * on the activity and runs an AppStartTask with that facade. Disconnection only clears the stored
 * facade.
 */
package com.ralvotec.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ralvotec.service.xmpp.IXmppFacade;
import com.ralvotec.service.xmpp.XmppFacadeStub;

public final class AppStartServiceConnection
	implements ServiceConnection {

	public AppStartServiceConnection(Appstart activity) {
		appStart = activity;
	}

	public final void onServiceConnected(ComponentName name, IBinder binder) {
		// Nothing is stored or started once the activity reports isStopped.
		if (!appStart.isStopped()) {
			appStart.accountService = XmppFacadeStub.asInterface(binder);
			appStart.loginService = new AppStartTask(appStart);
			appStart.loginService.execute(new IXmppFacade[] {
			appStart.accountService
			});
		}
	}

	public final void onServiceDisconnected(ComponentName name) {
		appStart.accountService = null;
	}

	final Appstart appStart;
}
