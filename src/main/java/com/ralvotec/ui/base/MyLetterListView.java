/*
 * Vertical index bar that draws 27 labels, # and then A to Z, in equal-height rows. A touch maps
 * the finger's y position to a row. When the row changes, the listener receives that label and the
 * view redraws with the row highlighted. Lifting or cancelling the touch clears the highlight.
 */
package com.ralvotec.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引侧边栏：触摸或滑过某个字母时通知监听器
 */
public class MyLetterListView extends View
{
  public interface OnTouchingLetterChangedListener
  {
    public void onTouchingLetterChanged(String s);
  }

  String[] letters = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
      "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
  OnTouchingLetterChangedListener listener;
  /**
   * Index of the highlighted row, or -1 while nothing is touched.
   */
  int choose = -1;
  Paint paint = new Paint();

  public MyLetterListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener)
  {
    this.listener = listener;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    int height = getHeight();
    int width = getWidth();
    // Integer division: a 550-pixel view gives 20-pixel rows and leaves 10 pixels unused at the
    // bottom.
    int singleHeight = height / letters.length;
    for (int i = 0; i < letters.length; i++)
    {
      paint.setColor(i == choose ? Color.BLUE : Color.DKGRAY);
      paint.setAntiAlias(true);
      paint.setTextSize(singleHeight * 0.8f);
      float x = width / 2 - paint.measureText(letters[i]) / 2;
      float y = singleHeight * i + singleHeight;
      canvas.drawText(letters[i], x, y, paint);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    int action = event.getAction();
    // Example: y of 275 in a 550-pixel view gives 275/550*27 = 13.5, truncated to row 13, which is
    // "M".
    int c = (int) (event.getY() / getHeight() * letters.length);
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
    {
      choose = -1;
      invalidate();
      return true;
    }
    // Fires only when the row changes, so sliding within one letter does not repeat the callback.
    if (c != choose && c >= 0 && c < letters.length)
    {
      choose = c;
      if (listener != null)
        listener.onTouchingLetterChanged(letters[c]);
      invalidate();
    }
    return true;
  }
}
