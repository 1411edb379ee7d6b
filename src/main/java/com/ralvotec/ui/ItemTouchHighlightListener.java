/*
 * Paints a touched row in the adapter's highlight colour.
 */
package com.ralvotec.ui;

import android.view.MotionEvent;
import android.view.View;

final class ItemTouchHighlightListener implements View.OnTouchListener { 
  
	ItemTouchHighlightListener(ClassListAdapter adapter) {
		this.adapter = adapter;
	}
  
  private final ClassListAdapter adapter;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		v.setBackgroundColor(this.adapter.highlightColor);
    // Returning false leaves the event unconsumed, so the row's click handling still runs.
    return false;
  }
}
