/*
 * Tracks Logout's binding to the XMPP service. On connect it wraps the binder as IXmppFacade and
 * keeps its connection as the session. It sends the logout request only if Logout has no progress
 * dialog yet. On disconnect both references go back to null.
 */
package com.ralvotec.ui.login;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.ralvotec.service.XmppConnectionAdapter;
import com.ralvotec.service.xmpp.IXmppFacade;
import com.ralvotec.service.xmpp.XmppFacadeStub;

public final class LogoutServiceConnection implements ServiceConnection {
    final Logout logout;

    public LogoutServiceConnection(Logout logout) {
        this.logout = logout;
    }

    private IXmppFacade serviceInterface;
    private XmppConnectionAdapter clientSession;

    /**
     * Returns null before the service connects and after it disconnects.
     */
    public final XmppConnectionAdapter getSession() {
        return clientSession;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        serviceInterface = XmppFacadeStub.asInterface(service);
        try {
            // Any exception here, including a failed cast to XmppConnectionAdapter, is only logged
            // and skips the logout request.
            clientSession = (XmppConnectionAdapter) serviceInterface
                    .getXmppConnection();

            // sendLogoutRequest runs here only while no progress dialog exists.
            if (logout.progressDialog == null) {
                Logout.sendLogoutRequest(logout);
            }

        } catch (Exception e) {
            Log.e("ESchoolService", "onServiceConnected error.", e);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        serviceInterface = null;
        clientSession = null;
    }
}
