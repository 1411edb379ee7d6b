/*
 * GridView that reports the full height of all its rows instead of scrolling.
 */
package com.ralvotec.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 重写来显示全部item
 */
public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // MAX_VALUE >> 2 is the largest size a measure spec can carry beside its two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec); 
    }

}
