/*
 * Draws an on/off slide switch from two background bitmaps and a thumb bitmap, and lets the user
 * drag the thumb. setBitmaps must run before the view is measured, drawn or touched, because
 * onMeasure, onDraw and onTouch all read the bitmaps. onTouch tracks the finger in currentX and
 * touching, then invalidates. onDraw picks the background and thumb position from that state, or
 * from checked when no finger is down. On release, the side of the midpoint decides checked, and
 * the SwitchListener is called only when the value actually changes.
 */
package com.ralvotec.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralvotec.R;

public class MySlipSwitch extends View implements View.OnTouchListener {
	// 开关背景
	private Bitmap onBitmap;
	private Bitmap offBitmap;
	private Bitmap thumbBitmap;

	private float currentX;
	private float downX;
	private boolean touching = false;
	private boolean checked = false;
	// 图片显示范围
	private Rect onRect;
	private Rect offRect;

	private SwitchListener listener;
	private boolean hasListener = false;

    public MySlipSwitch(Context context) {
            super(context);
            setOnTouchListener(this);
    }
    public MySlipSwitch(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOnTouchListener(this);
    }
    public final void setBitmaps(int onBitmap, int offBitmap){
            this.onBitmap=BitmapFactory.decodeResource(getResources(), onBitmap);
            this.offBitmap=BitmapFactory.decodeResource(getResources(), offBitmap);
            this.thumbBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.slide_button);
            // In the on position the thumb's left edge sits at the off bitmap's width minus the
            // thumb width, which is flush right; in the off position it is flush left.
            this.onRect = new Rect(this.offBitmap.getWidth() - this.thumbBitmap.getWidth(), 0, this.offBitmap.getWidth(), this.thumbBitmap.getHeight());
            this.offRect = new Rect(0, 0, this.thumbBitmap.getWidth(), this.thumbBitmap.getHeight());
    }
    public final void setSwitchListener(SwitchListener listener){
    		this.listener=listener;
    		this.hasListener=true;
    }
    
    /**
     * Changes state without redrawing, while updateChecked also redraws; neither one notifies the
     * listener.
     */
    public final void setChecked(boolean check){
    	this.checked=check;
    }
    
    
	public final void updateChecked(boolean checked) {
		this.checked = checked;
		invalidate();
	}
    
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		
		// While dragging, the background follows the finger: left of half the on bitmap's width
		// shows the off image. Otherwise the background follows checked.
		if(this.touching ? currentX<this.onBitmap.getWidth()/2 : !this.checked){
			canvas.drawBitmap(this.offBitmap, matrix, paint);
		}else{
			canvas.drawBitmap(this.onBitmap, matrix, paint);
		}
		
		float x;
		
		if(this.touching){
			if(this.currentX> this.onBitmap.getWidth()){
				x=onBitmap.getWidth()-thumbBitmap.getWidth();
			}else{
				// Centers the thumb under the finger. For example, with a 100px switch and a 40px
				// thumb, currentX=30 gives x=10, and currentX=10 gives -10, which is clamped to 0
				// below.
				x=this.currentX-this.thumbBitmap.getWidth()/2;
			}
		}else{
			if(this.checked){
				x=this.onRect.left;
			}else{
				x=this.offRect.left;
			}
		}
		
		if(x<0){
			x=0;
		}else if(x>onBitmap.getWidth()-thumbBitmap.getWidth()){
			x=onBitmap.getWidth()-thumbBitmap.getWidth();
		}
		
		//画滑动图片
        canvas.drawBitmap(this.thumbBitmap, x, 0, paint);
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
		setMeasuredDimension(onBitmap.getWidth(), onBitmap.getHeight());
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Returning false for a down outside the bitmap leaves the gesture unclaimed, so its
			// later events do not reach this listener.
			if (e.getX() > onBitmap.getWidth() || e.getY() > onBitmap.getHeight()) {
				return false;
			}
			this.touching=true;
			this.downX=e.getX();
			this.currentX=this.downX;
			break;
		case MotionEvent.ACTION_MOVE:
			this.currentX=e.getX();
			break;
		case MotionEvent.ACTION_CANCEL:
			this.touching=false;
			break;
		case MotionEvent.ACTION_UP:
			this.touching=false;
			boolean oldChecked=this.checked;
			
			// Only the release point counts: releasing at x=60 on a 100px switch turns it on,
			// whichever side the drag started from.
			if(e.getX()>=onBitmap.getWidth()/2){
				this.checked=true;
			}else{
				this.checked=false;
			}

			if(this.hasListener && oldChecked != this.checked){
				this.listener.onSwitchChanged(this.checked);
			}
			
			break;
		}
		this.invalidate();
		return true;
	}
}
