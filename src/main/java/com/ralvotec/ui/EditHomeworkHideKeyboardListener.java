/*
 * Click handler that first hides the soft keyboard tied to the homework text field's window, then
 * opens EditHomework's photo picker, so the keyboard is closed while the picker shows.
 */
package com.ralvotec.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class EditHomeworkHideKeyboardListener
    implements android.view.View.OnClickListener
{
    final EditHomework homework;
	
    public final void onClick(View view)
    {
        ((InputMethodManager)homework.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(homework.contentEdit.getWindowToken(), 0);
        EditHomework.showTakePhoto(homework);
    }

    EditHomeworkHideKeyboardListener(EditHomework edithomework)
    {
    	homework = edithomework;
    }
}
