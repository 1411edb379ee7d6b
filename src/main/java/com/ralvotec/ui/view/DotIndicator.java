/*
 * Row of dot images showing which page is current. setCount rebuilds one ImageView per page with
 * the normal drawable and marks page 0. setCurrentIndex then swaps backgrounds so that the chosen
 * dot uses the selected drawable.
 */
package com.ralvotec.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvotec.R;

import java.util.ArrayList;

/**
 * 显示圆点
 * 
 */
public class DotIndicator extends LinearLayout {
	private Context context = null;
	private ArrayList<ImageView> dots = new ArrayList<ImageView>();
	private Drawable selectedDot;
	private Drawable normalDot;
	/**
	 * Index last marked as selected; setCurrentIndex uses it to reset only that dot instead of
	 * repainting every dot.
	 */
	private int currentIndex ;
	
	public DotIndicator (Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}
	
	public final void setCount(int count){
		dots.clear();
		removeAllViews();
		selectedDot = this.context.getResources().getDrawable(R.drawable.select_dot);
		normalDot = this.context.getResources().getDrawable(R.drawable.dot);
		for(int i=0;i<count;i++){
			ImageView dot = new ImageView(this.context);
			dot.setPadding(5, 0, 5, 0);
			dot.setBackgroundDrawable(normalDot);
			addView(dot);
			dots.add(dot);
		}
		setCurrentIndex(0);
	}
	
	/**
	 * An index outside 0..count-1 selects no dot, but it still becomes currentIndex.
	 */
	public final void setCurrentIndex(int index){
		for(int i=0;i<dots.size();i++){
			if(i==index){
				((ImageView)dots.get(i)).setBackgroundDrawable(selectedDot);
			}else if(i==currentIndex){
				((ImageView)dots.get(i)).setBackgroundDrawable(normalDot);
			}
		}
		currentIndex=index;
	}
}
