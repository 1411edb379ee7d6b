/*
 * Click handler that asks EditHomework to show its selected image enlarged, through the static
 * showBigImage helper.
 */
package com.ralvotec.ui;

import android.view.View;

final class EditHomeworkActionClickListener
    implements android.view.View.OnClickListener
{
    final EditHomework homework;
	
    public final void onClick(View view)
    {
        EditHomework.showBigImage(homework);
    }

    EditHomeworkActionClickListener(EditHomework edithomework)
    {
    	homework = edithomework;
    }
}
