/*
 * LinearLayout that infers soft keyboard changes from its own height during measurement and
 * reports them to an IndexCallback. It remembers the tallest height it has had and treats that as
 * the keyboard-hidden size.
 */
package com.ralvotec.ui.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class KeyboardListenLinearLayout extends LinearLayout
{
	private int maxHeight = 0;
	public IndexCallback keyboardListener;

	public KeyboardListenLinearLayout(Context paramContext)
	{
		super(paramContext);
	}

	public KeyboardListenLinearLayout(Context paramContext,
			AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	public final void setKeyboardListener(IndexCallback paramKeyboardListener)
	{
		this.keyboardListener = paramKeyboardListener;
	}

	// reports -3 when the layout shrinks from its maximum height, -2 when it grows back to it
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int h = View.MeasureSpec.getSize(heightMeasureSpec);
		int t = getHeight();
		// maxHeight comes only from past heights, so the first pass, where getHeight() is 0,
		// reports nothing. For example, a layout at 1000 px measured to 600 reports -3, and one at
		// 600 measured back to 1000 reports -2.
		this.maxHeight = Math.max(this.maxHeight, t);
		if ((t <= h) || (t != this.maxHeight))
		{
			if ((t < h) && (h == this.maxHeight))
				if (this.keyboardListener != null)
					this.keyboardListener.onKeyboardStateChanged(-2);
		} else
		{
			if (this.keyboardListener != null)
				this.keyboardListener.onKeyboardStateChanged(-3);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
