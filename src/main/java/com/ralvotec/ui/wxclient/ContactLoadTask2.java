/*
 * Rebuilds the SchoolSpaceActivity contact list from the session DAO for the current role id.
 * doInBackground reads the sessions and builds one ContactViewData per session into this task's
 * fields. onPostExecute then copies them into activity.sessions and activity.contactCache and
 * calls refreshPages. The String result is always null.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.SessionManagerData;

import java.util.ArrayList;
import java.util.List;

final class ContactLoadTask2 extends AsyncTask<Void, Void, String> {
  private List<SessionManagerData> sessions = null;

  private List<ContactViewData> contacts = null;

  final SchoolSpaceActivity activity;

  ContactLoadTask2(SchoolSpaceActivity activity) {
    super();
    this.activity = activity;
  }

  private String loadContacts() {

    synchronized (this) {
      final String meid = ESchoolApplication.getCurrentRoleId();
      // A null or empty role id ends the load early; sessions stays null, so onPostExecute skips
      // the update and the activity keeps its old data.
      if (meid == null || "".equals(meid)) {
        return null;
      }

      sessions = ESchoolApplication.cacheManager.getSessionDao().getSessionsByTarget(meid);
      contacts = new ArrayList<>(sessions.size());

      for (int i = 0; i < sessions.size(); i++) {
        final SessionManagerData session = sessions.get(i);

        // Build the content; it is cached on the UI thread in onPostExecute.
        final ContactViewData data = SchoolSpaceActivity.createContactViewData(session);
        contacts.add(data);
      }
    }
    return null;
  }

  @Override
  protected String doInBackground(Void... params) {
    return loadContacts();
  }

  @Override
  protected void onPostExecute(String result) {
    if (sessions != null) {
      activity.sessions.clear();
      activity.sessions.addAll(sessions);
      // Keys are list indexes, so entry i matches activity.sessions.get(i) after the copy above.
      for (int i = 0; i < contacts.size(); i++) {
        activity.contactCache.put(i, contacts.get(i));
      }
      activity.refreshPages();
    }
    super.onPostExecute(result);
  }
}
