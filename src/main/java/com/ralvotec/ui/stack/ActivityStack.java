/*
 * Keeps a static stack of activities and one client reference, so activities can be found by class
 * name, removed one at a time, or finished together. Activities enter only through pushActivity
 * and leave only through removeActivity or finishAll.
 */
package com.ralvotec.ui.stack;

import android.app.Activity;

import com.ralvotec.ui.wxclient.ESchoolClient;

import java.util.Stack;

public final class ActivityStack {
    private static ESchoolClient client = null;

    /**
     * Searches from the bottom of the stack, so the earliest pushed activity whose class name
     * equals name is returned; null when none matches.
     */
    public static Activity findActivity(String name)
    {
        Activity activiy = null;
        for (int i = 0; i < activities.size(); i++)
        {
            if (activities.get(i).getClass().getName().equals(name))
            {
                activiy = activities.get(i);
                break;
            }
        }

        return activiy;
    }

    public static void finishAll()
    {
        // Pops from the top, so the most recently pushed activity finishes first. A null entry
        // stops the loop and leaves anything beneath it on the stack.
        while (!activities.empty()) {
              Activity a = activities.pop();
              if (a == null)
              {
                  break;
              }
              a.finish();
        }
    }

    /**
     * 将activity加入栈中；
     *
     * @param activity
     */
    public static void pushActivity(Activity activity) {
          activities.push(activity);
    }

    public static void setClient(ESchoolClient value)
    {
        client = value;
    }

    /**
     * Removes the first entry equal to the argument and returns it, or null when it was never
     * pushed.
     */
    public static Activity removeActivity(Activity activity)
    {
        int index = activities.indexOf(activity);
        Activity a = index < 0 ? null : activities.remove(index);

        return a;
    }

    /**
     * Finishes the stored client and clears the reference, so later calls do nothing until
     * setClient is called again.
     */
    public static void closeClient()
    {
        if (client != null)
        {
            client.finish();
            client = null;
        }
    }

    // activity栈
    private static Stack<Activity> activities = new Stack<Activity>();
}
