/*
 * Grid that ignores drag gestures and measures itself to the full height of its content.
 */
package com.ralvotec.ui.groupchat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class HeadGridView extends GridView {
	public HeadGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Move events are consumed without being dispatched, so touches cannot scroll the grid,
		// while taps still go through.
		return ev.getAction() == MotionEvent.ACTION_MOVE ? true : super
				.dispatchTouchEvent(ev);
	}

	// 让网格按内容展开全部高度
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec is passed through unchanged; only the height limit is replaced.
		int expandSpec = MeasureSpec.makeMeasureSpec(536870911,
				MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
