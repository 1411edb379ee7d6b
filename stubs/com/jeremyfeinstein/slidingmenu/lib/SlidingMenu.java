// Stand-in for the SlidingMenu library's SlidingMenu (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu): the
// content lies above a menu; toggle() slides the content aside to show the menu behind it, and back again.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int TOUCHMODE_FULLSCREEN = 1;
	private final FrameLayout behind;
	private final FrameLayout above;
	private final View shadow;
	private int behindOffset;
	private float fadeDegree;
	private int touchModeAbove;
	private float behindScrollScale;
	private boolean menuShowing;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		shadow = new View(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(shadow, new LayoutParams(0, LayoutParams.MATCH_PARENT, Gravity.LEFT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		behind.setVisibility(INVISIBLE);
		shadow.setVisibility(INVISIBLE);
	}

	public void setMenu(View menu) {
		behind.removeAllViews();
		behind.addView(menu);
	}

	public void setContent(View content) {
		above.removeAllViews();
		above.addView(content);
	}

	public void setShadowWidthRes(int resId) {
		shadow.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
		shadow.requestLayout();
	}

	public void setShadowDrawable(int resId) {
		shadow.setBackgroundResource(resId);
	}

	/** The width of the content that stays in view while the menu shows. */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		slide();
	}

	/**
	 * Fade degree, touch mode and behind scroll scale are only stored here; nothing reads them,
	 * and no swipe opens the menu.
	 */
	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	public void setBehindScrollScale(float scale) {
		behindScrollScale = scale;
	}

	public void toggle() {
		// The content jumps straight to its new place, whereas the library's toggle() animates the
		// slide.
		menuShowing = !menuShowing;
		slide();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		slide();
	}

	private void slide() {
		float x = menuShowing ? Math.max(0, getWidth() - behindOffset) : 0;
		above.setTranslationX(x);
		shadow.setTranslationX(x - shadow.getLayoutParams().width);
		behind.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
		shadow.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
	}
}
