/*
 * Runs on the looper of the thread that created it, since the no-argument Handler constructor
 * binds to that thread. Each message.what value marks one step of loading ClassSpaceActivity. A
 * step stores its payload in the activity's fields (leaveMsgs, classSpace, pageNo, user, students)
 * and then rebuilds the adapter from all of them. Fields set by earlier steps are therefore
 * present in later adapters. Cases 5, 6 and 7 handle lost network for the initial load, refresh
 * and load-more indicators, and case 14 is the step that finishes every indicator.
 */
package com.ralvotec.ui.wxclient;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralvotec.R;
import com.ralvotec.data.UserRole;
import com.ralvotec.model.QClassSpace;
import com.ralvotec.model.user.TeacherUser;
import com.ralvotec.ui.wxclient.main.pulldown.ClassSpacePullDownAdapter;
import com.ralvotec.util.ToastUtil;
import com.bravatia.ralvotec.base.domain.User;

import java.util.List;

/**
 * Class space loads as a chain: 0 and 1 start ClassSpaceFetchTask, 11 starts TeacherListFetchTask,
 * 12 starts UserFetchTask, 13 starts ResultFetchTask. The adapter is rebuilt at several steps
 * so partial data appears early.
 */
final class ClassSpaceHandler extends Handler
{
	final ClassSpaceActivity activity;
    ClassSpaceHandler(ClassSpaceActivity classspaceactivity)
    {
        super();
        activity = classspaceactivity;
        
    }

    /**
     * message.obj is cast without a check, so a payload of the wrong type throws
     * ClassCastException here.
     */
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        // Even when obj is null, the class-space fetch still starts, so the header data loads
        // whether or not messages came back.
        case 0: 
            if(message.obj != null)
            {
                List leaveMsgs = (List)message.obj;
                activity.leaveMsgs = leaveMsgs;
                activity.adapter = new ClassSpacePullDownAdapter(activity.context, activity.leaveMsgs, activity.classSpace, activity.pageNo, activity.user, activity.students);
                activity.listView.setAdapter(activity.adapter);
                // Auto fetch-more is turned on as soon as the first page is bound, before the rest
                // of the chain finishes.
                activity.pullDownView.enableAutoFetchMore(true, 1);
                // An empty list is still bound to the list view; the toast only tells the user
                // there are no messages.
                if(leaveMsgs.size() == 0)
                    ToastUtil.show(activity.context, activity.context.getResources().getString(R.string.class_space_leavemsg_no));
            }
            (new ClassSpaceFetchTask(activity)).execute(new String[] {
                activity.classId
            });
            break;

        // A non-empty refresh replaces leaveMsgs without rebuilding the adapter here. The rebuild
        // happens in case 11, after ClassSpaceFetchTask returns. The refresh indicator then
        // finishes later, in case 14 or in the empty-teacher path of case 12.
        case 1: 
            if(message.obj != null)
            {
                List refreshed = (List)message.obj;
                if(refreshed.size() == 0)
                {
                    // isFirstLoad is static, so its value is shared by every ClassSpaceActivity
                    // instance. It is false after an empty page and true after a page with items.
                    ClassSpaceActivity.isFirstLoad = false;
                    activity.pullDownView.notifyDidRefresh();
                    ToastUtil.show(activity.context, activity.context.getResources().getString(R.string.talk_pulldown_nomoredata));
                } else
                {
                    ClassSpaceActivity.isFirstLoad = true;
                    activity.leaveMsgs = refreshed;
                    (new ClassSpaceFetchTask(activity)).execute(new String[] {
                        activity.classId
                    });
                }
            }
            break;

        // Cases 5, 6 and 7 each stop only their own indicator: load, refresh or load-more. Each
        // then shows the no-network toast.
        case 5: 
            activity.pullDownView.enableAutoFetchMore(true, 1);
            activity.pullDownView.notifyDidLoad();
            ToastUtil.show(activity.context, activity.context.getString(R.string.no_network));
            break;

        case 6: 
            activity.pullDownView.notifyDidRefresh();
            ToastUtil.show(activity.context, activity.context.getString(R.string.no_network));
            break;

        case 7: 
            activity.pullDownView.notifyDidMore();
            ToastUtil.show(activity.context, activity.context.getString(R.string.no_network));
            break;

        // The header is bound before teachers are known. With a null obj the chain stops after the
        // log line and no indicator is finished.
        case 11: 
            if(message.obj != null)
            {
                activity.classSpace = (QClassSpace)message.obj;
                activity.adapter = new ClassSpacePullDownAdapter(activity.context, activity.leaveMsgs, activity.classSpace, activity.pageNo, activity.user, activity.students);
                activity.listView.setAdapter(activity.adapter);
                (new TeacherListFetchTask(activity)).execute(new String[] {
                        activity.classId
                    });
            } else
            {
                Log.d(ClassSpaceActivity.TAG, "--msg.obj == null-");
            }
            break;

        case 12: 
            Log.d(ClassSpaceActivity.TAG, "--case WHAT_DID_LOAD_HEAD_TEACHERUSER-");
            if(message.obj != null)
            {
                List<TeacherUser> teachers = (List<TeacherUser>)message.obj;
                if(teachers.size() > 0)
                {
                    // pageNo is set to the teacher count. For example, 3 teachers give pageNo 3,
                    // and that value goes into every later adapter.
                    activity.pageNo = teachers.size();
                    boolean headFound = false;
                    // Only the first head teacher is used; the inner break leaves
                    // the loop, the outer one the switch.
                    for(int j = 0; j < teachers.size(); j++)
                        if(teachers.get(j).getClassUserType().intValue() == UserRole.headTeacher.getCode())
                        {
                            // A head teacher is a teacher whose classUserType equals the code of
                            // UserRole.headTeacher. Only that teacher's userId goes to
                            // UserFetchTask.
                            activity.adapter = new ClassSpacePullDownAdapter(activity.context, activity.leaveMsgs, activity.classSpace, activity.pageNo, activity.user, activity.students);
                            activity.listView.setAdapter(activity.adapter);
                            (new UserFetchTask(activity)).execute(new String[] {
                                teachers.get(j).getUserId()
                            });
                            headFound = true;
                            break;
                        }
                    // With no head teacher the user fetch is skipped and the chain goes straight
                    // to the student load. In that case user keeps its earlier value.
                    if(!headFound)
                        (new ResultFetchTask(activity)).execute(new String[] {
                            activity.classId
                        });

                } else
                {
                    // An empty teacher list ends the chain here, so all three indicators are
                    // finished and auto fetch-more is enabled.
                    activity.pullDownView.enableAutoFetchMore(true, 1);
                    activity.pullDownView.notifyDidLoad();
                    activity.pullDownView.notifyDidRefresh();
                }
            } else
            {
                Log.d(ClassSpaceActivity.TAG, "--msg.obj == null-");
            }
            break;

        case 13: 
            if(message.obj != null)
            {
                // A null user ends the chain without starting the student load.
                activity.user = (User)message.obj;
                (new ResultFetchTask(activity)).execute(new String[] {
                    activity.classId
                });
            } else
            {
                Log.d(ClassSpaceActivity.TAG, "--msg.obj == null-");
            }
            break;
        // The new page is appended to the existing leaveMsgs. This needs leaveMsgs and adapter to
        // be non-null from an earlier step.
        case 2:
        	Log.d(ClassSpaceActivity.TAG, "--case WHAT_DID_MORE");
			if (message.obj != null) {
				List page = (List) message.obj;
				if (page.size() == 0) {
					// An empty page sets isFirstLoad false and only shows a toast; a page with
					// items sets it true.
					ClassSpaceActivity.isFirstLoad = false;
					ToastUtil.show(
							activity.context,
							activity.context.getResources()
									.getString(
											R.string.no_more_information));
				} else {
					ClassSpaceActivity.isFirstLoad = true;
					activity.leaveMsgs.addAll(page);
					activity.adapter.notifyDataSetChanged();
				}
			}
			// The load-more indicator stops on every path, including when obj is null.
			activity.pullDownView.notifyDidMore();

			break;
        // This is the last step of the chain. students is replaced only when obj is non-null;
        // otherwise the previous list is kept. Then the adapter is rebuilt with everything
        // gathered so far.
        case 14: 
            if(message.obj != null)
                activity.students = (List)message.obj;
            activity.adapter = new ClassSpacePullDownAdapter(activity.context, activity.leaveMsgs, activity.classSpace, activity.pageNo, activity.user, activity.students);
            activity.listView.setAdapter(activity.adapter);
            activity.pullDownView.enableAutoFetchMore(true, 1);
            activity.pullDownView.notifyDidLoad();
            activity.pullDownView.notifyDidRefresh();
            break;

        // Rebinds the current data without any payload. It finishes the load indicator but not the
        // refresh indicator.
        case 8:
        {
            activity.adapter = new ClassSpacePullDownAdapter(activity.context, activity.leaveMsgs, activity.classSpace, activity.pageNo, activity.user, activity.students);
            activity.listView.setAdapter(activity.adapter);
            activity.pullDownView.enableAutoFetchMore(true, 1);
            activity.pullDownView.notifyDidLoad();
            
            Log.d(ClassSpaceActivity.TAG, "case WHAT_DID_LOAD_DATA_NO_DATA:");
            break;
        }
        }
    }
}
