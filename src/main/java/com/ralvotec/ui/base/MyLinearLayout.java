/*
 * A LinearLayout that hides the soft keyboard whenever a touch starts anywhere inside it, then
 * lets the touch reach its children as usual.
 */
package com.ralvotec.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

public class MyLinearLayout
  extends LinearLayout
{
  /**
   * Kept from construction so the input method service can be looked up.
   */
  private Context context;
  
  public MyLinearLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.context = paramContext;
  }
  
  public boolean dispatchTouchEvent(MotionEvent paramMotionEvent)
  {
    // Only the initial down event triggers the check, so the moves and ups of the same gesture do
    // not repeat it.
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
    {
      InputMethodManager localInputMethodManager = (InputMethodManager)this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (localInputMethodManager.isActive()) {
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        localInputMethodManager.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
    // Always delegated, so hiding the keyboard never consumes the touch.
    return super.dispatchTouchEvent(paramMotionEvent);
  }
}
