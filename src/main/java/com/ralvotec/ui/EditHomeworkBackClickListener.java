/*
 * Back click handler that leaves the EditHomework screen through its closeWithTransition method,
 * keeping the screen's exit animation.
 */
package com.ralvotec.ui;

import android.view.View;

final class EditHomeworkBackClickListener
    implements android.view.View.OnClickListener
{
	final EditHomework homework;
	
    public final void onClick(View view)
    {
        homework.closeWithTransition();
    }

    EditHomeworkBackClickListener(EditHomework edithomework)
    {
    	homework = edithomework;
    }
}
