/*
 * Loads, off the UI thread, the stored sessions aimed at the current role and builds one contact
 * view entry per session. It then hands both to the host fragment on the UI thread. doInBackground
 * fills the sessions and contacts fields, and onPostExecute reads them afterwards and rebinds the
 * host's views.
 */
package com.ralvotec.ui.wxclient.background;

import android.os.AsyncTask;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.SessionManagerData;

import java.util.ArrayList;
import java.util.List;

final class ContactLoadTask extends AsyncTask {
    /**
     * Stays null when no role id is set, which makes onPostExecute leave the host untouched.
     */
    private List<SessionManagerData> sessions= null;
    private final List<ContactViewData> contacts = new ArrayList<>();
    final FeedFragment host;

    private ContactLoadTask(FeedFragment f) {
        super();
        host = f;
    }


    ContactLoadTask(FeedFragment f,  byte b0) {
        this(f);
    }

    private String loadContacts() {
        synchronized (this) {
            String roleId = ESchoolApplication.getCurrentRoleId();
            if (!(roleId == null || "".equals(roleId))) {
                sessions = ESchoolApplication.cacheManager.getSessionDao().getSessionsByTarget(roleId);
                // Contacts are added in session order, so contact i belongs to session i, and
                // onPostExecute relies on that pairing.
                for (int i = 0; i < sessions.size(); i++) {
                    SessionManagerData data = sessions.get(i);
                    ContactViewData contact = FeedFragment.getContactViewData(data);
                    contacts.add(contact);
                }
            }
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return  loadContacts();
    }

    @Override
    protected void onPostExecute(Object result) {
        String data = (String)result;
        if (sessions != null) {
            // Clearing first replaces the host's list on each load instead of appending to it.
            host.sessions.clear();
            host.sessions.addAll(sessions);
            for (int i = 0; i < contacts.size(); i++) {
                // Keys are list positions, so three sessions fill cache entries 0, 1 and 2.
                host.contactCache.put(i, contacts.get(i));
            }

            host.bindViews();
        }
        super.onPostExecute(data);
    }

}
