/*
 * Once the bound service connects, turns the binder into an IXmppFacade, fetches its XMPP
 * connection and starts a LoadingTask with the activity's user name and password. Disconnection
 * only drops the two stored references.
 */
package com.ralvotec.ui.login;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.ralvotec.service.XmppConnectionAdapter;
import com.ralvotec.service.xmpp.IXmppFacade;
import com.ralvotec.service.xmpp.XmppFacadeStub;

public final class LoadingServiceConnection implements ServiceConnection {
	private IXmppFacade serviceStub;
	private XmppConnectionAdapter service;
	final LoadingActivity activity;

	public LoadingServiceConnection(LoadingActivity loadingActivity) {
		this.activity = loadingActivity;
	}

	public final void onServiceConnected(ComponentName name, IBinder binder) {
		serviceStub = XmppFacadeStub.asInterface(binder);
		try {
			// The cast throws if the facade returns another connection type; the catch below then
			// logs it and no login task is started.
			service = (XmppConnectionAdapter) serviceStub.getXmppConnection();
			LoadingTask task = new LoadingTask(this.activity, (byte) 0);
			task.setApplication(this.activity.app);
			task.setService(service);
			task.execute(new String[] { this.activity.userName,
					this.activity.password });
		} catch (Exception e) {
			Log.e("ESchoolService", "onServiceConnected error.", e);
		}
	}

	public final void onServiceDisconnected(ComponentName name) {
		this.serviceStub = null;
		this.service = null;
	}
}
