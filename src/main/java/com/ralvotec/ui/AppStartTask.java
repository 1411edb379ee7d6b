/*
 * Start-up background task that receives the service facade. It shows the version text before
 * running and passes each progress integer to the activity's handler as an empty message. If the
 * task is cancelled, it stops the service.
 */
package com.ralvotec.ui;

import android.util.Log;
import android.view.View;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.service.ServiceTask;

final class AppStartTask extends ServiceTask {

	protected final void onCancelled() {
		super.onCancelled();
		Log.d("ESchoolService", "app onCancelled, ready to stop eschool service.");
		appStart.stopService(ESchoolApplication.serviceIntent);
	}

	protected final void onPostExecute(Object result) {
	}

	protected final void onPreExecute() {
		super.onPreExecute();
		appStart.versionText.setVisibility(View.VISIBLE);
	}

	protected final void onProgressUpdate(Object values[])
    {
        // Only the first progress value is used, and the array must really be an Integer[] or this
        // cast throws.
        int i = ((Integer[])values)[0];
        appStart.handler.sendEmptyMessage(i);
    }

	final Appstart appStart;

	AppStartTask(Appstart activity) {
		appStart = activity;
	}
}
