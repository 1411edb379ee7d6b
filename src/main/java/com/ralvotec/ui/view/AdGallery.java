/*
 * Gallery for ad banners that claims a touch once it has moved far enough, ignores flings, and can
 * have its touch handling switched off. onInterceptTouchEvent records each touch-down and forwards
 * it to Gallery's own handling, so a drag that is intercepted later starts from the right point.
 * onTouchEvent then passes events to Gallery, or refuses them after disableTouch.
 */
package com.ralvotec.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/***
 * 广告展示全景
 * 
 */
public class AdGallery extends Gallery {
	private boolean touchDisabled = false;
	private MotionEvent lastDownEvent;
	
	public AdGallery (Context context) {
		super(context);
		
	}

	public AdGallery (Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setStaticTransformationsEnabled(true);
	}

	public AdGallery (Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setStaticTransformationsEnabled(true);
	}
	
	public final void disableTouch(){
		this.touchDisabled = true;
	}
	
	@Override
	//无惯性，禁止滑动
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
	  boolean b = super.onInterceptTouchEvent(ev);
	  if (ev.getAction() == MotionEvent.ACTION_DOWN) {
	    // A copy is kept because the framework reuses the event object; the copy is the reference
	    // point for the move threshold below.
	    lastDownEvent = MotionEvent.obtain(ev);  // save last event
	    super.onTouchEvent(ev);
	  } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
	    // For example, a down at x=100 followed by a move to x=125 gives 25 > 20, so the gallery
	    // intercepts and its children stop receiving the gesture.
	    if(Math.abs(ev.getX()-lastDownEvent.getX()) > 20 || Math.abs(ev.getY()-lastDownEvent.getY()) > 20){
	      b = true;
	    }
	  }
	  return b;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		return this.touchDisabled ? false : super.onTouchEvent(event);
	}
	
}
