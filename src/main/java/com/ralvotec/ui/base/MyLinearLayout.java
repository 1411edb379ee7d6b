package com.ralvotec.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

public class MyLinearLayout
  extends LinearLayout
{
  private Context context;
  
  public MyLinearLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.context = paramContext;
  }
  
  public boolean dispatchTouchEvent(MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == 0)
    {
      InputMethodManager localInputMethodManager = (InputMethodManager)this.context.getSystemService("input_method");
      if (localInputMethodManager.isActive()) {
        localInputMethodManager.hideSoftInputFromWindow(getWindowToken(), 2);
      }
    }
    return super.dispatchTouchEvent(paramMotionEvent);
  }
}
