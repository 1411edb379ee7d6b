/*
 * A ListView that measures itself with an AT_MOST spec of a very large height, so it lays out all
 * items at once and takes their full height instead of scrolling within a bounded one.
 */
package com.ralvotec.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NoScrollListView
  extends ListView
{
  public NoScrollListView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public void onMeasure(int paramInt1, int paramInt2)
  {
    super.onMeasure(paramInt1, View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
  }
}
