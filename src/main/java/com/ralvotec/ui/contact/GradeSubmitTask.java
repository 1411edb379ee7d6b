/*
 * Reacts to the end of a grade-loading task. On success, it clears the application's
 * grade-info-needed flag and reloads the activity's grades. On failure, it sends the task's
 * errorMessage to the activity's handler with what 1.
 */
package com.ralvotec.ui.contact;

import android.os.Message;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.ui.async.LoadGradesTask;

final class GradeSubmitTask extends LoadGradesTask {
	final ContactGradeListSelectActivity activity;

	private GradeSubmitTask(ContactGradeListSelectActivity activityArg)
	{
		super();
		activity = activityArg;
	}

	GradeSubmitTask(ContactGradeListSelectActivity activityArg, byte unused)
	{
		this(activityArg);
	}

	@Override
	protected final void onPostExecute(Object obj)
	{
		Boolean result = (Boolean) obj;
		super.onPostExecute(result);
		if (result)
		{
			ESchoolApplication.clearGradeInfoNeeded();
			activity.loadGrades();
		} else
		{
			Message msg = new Message();
			msg.what = 1;
			msg.obj = errorMessage;
			activity.handler.sendMessage(msg);
		}
	}
}
