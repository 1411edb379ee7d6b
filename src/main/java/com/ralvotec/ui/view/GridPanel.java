/*
 * LinearLayout that can only be built from XML attributes; it keeps its context and a column count
 * of 5.
 */
package com.ralvotec.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GridPanel extends LinearLayout {
	private Context context =null;
	private int columnCount=5;
	public GridPanel(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
	}
}
