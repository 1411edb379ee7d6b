package com.ralvotec.ui;

import android.view.View;

final class EditHomeworkActionClickListener
    implements android.view.View.OnClickListener
{
    final EditHomework homework;
	
    public final void onClick(View view)
    {
        homework.toggleAction();
    }

    EditHomeworkActionClickListener(EditHomework edithomework)
    {
    	homework = edithomework;
    }
}
