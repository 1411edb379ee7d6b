/*
 * Styled button whose content comes from one of twelve layouts chosen by the pattern XML
 * attribute, filled in from the text, icon and backgroundColor attributes. The constructor reads
 * the attributes, inflates the chosen layout and adds it. onTouchEvent tints the background while
 * pressed and restores it on move, up or cancel.
 */
package com.ralvotec.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.R;

/***
 * 高级按钮美化视图
 * 
 */
public class WxButton extends LinearLayout {
	private View patternView = null;
	private Context context = null;
	/**
	 * Base color kept so that touch handling can restore it after the pressed tint.
	 */
	private int backgroundColor=Color.WHITE;
	
	
	public WxButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WxButton);
		// A missing pattern reads as -1 and falls to the default branch; a missing icon reads as
		// -1 and means no icon.
		int pattern = a.getInteger(R.styleable.WxButton_pattern, -1);
		String text = a.getString(R.styleable.WxButton_text);
		backgroundColor = a.getColor(R.styleable.WxButton_backgroundColor, Color.WHITE);
		int icon = a.getResourceId(R.styleable.WxButton_icon, -1);
		a.recycle();
		
		
		LayoutInflater inflater=LayoutInflater.from(context);

		// Pattern numbers do not follow the layout names: 10 picks pattern_image1 and 11 picks
		// pattern_imagearrow.
		switch (pattern) {
		case 0:
			patternView = inflater.inflate(R.layout.pattern_text1,null);
			break;
		case 1:
			patternView = inflater.inflate(R.layout.pattern_text2,null);
			break;

		case 2:
			patternView = inflater.inflate(R.layout.pattern_image2,null);
			break;

		case 3:
			patternView = inflater.inflate(R.layout.pattern_image3,null);
			break;

		case 4:
			patternView = inflater.inflate(R.layout.pattern_image4,null);
			break;

		case 5:
			patternView = inflater.inflate(R.layout.pattern_image5,null);
			break;

		case 6:
			patternView = inflater.inflate(R.layout.pattern_image6,null);
			break;

		case 7:
			patternView = inflater.inflate(R.layout.pattern_image7,null);
			break;
		case 8:
			patternView = inflater.inflate(R.layout.pattern_image8,null);
			break;

		case 9:
			patternView = inflater.inflate(R.layout.pattern_textarrow,null);
			break;

		case 10:
			patternView = inflater.inflate(R.layout.pattern_image1,null);
			break;
			
			case 11:
			patternView = inflater.inflate(R.layout.pattern_imagearrow,null);
			break;
		default:
			// With no matching pattern, patternView stays null, so no child is added and the
			// background color is not applied.
			System.out.print("[error:] no pattern set, please set myapp:Pattern in xml");
		}
		
		if (patternView != null) {
			addView(patternView);

			// Each pattern layout is expected to hold a TextView with id text; an ImageView with
			// id icon is looked up only when an icon is given.
			if (patternView != null) {
				((TextView) patternView.findViewById(R.id.text)).setText(text);
			}
			setBackgroundColor(backgroundColor);
			
			if(icon!=-1){
				if (patternView != null) {
					((ImageView) patternView.findViewById(R.id.icon)).setImageDrawable(this.context.getResources().getDrawable(icon));
				}
			}
		}
		
		
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {

		int color;
		int alpha = 0x77000000;
		
		// Keeps the RGB bits and drops the alpha; ORing in 0x77 alpha makes the pressed tint, so
		// for example white 0xFFFFFFFF becomes 0x77FFFFFF, a semi-transparent white.
		color=backgroundColor & 0x00ffffff;
		
		switch(e.getAction()){
			case MotionEvent.ACTION_DOWN:
				this.setBackgroundColor(alpha | color);
				break;
			case MotionEvent.ACTION_UP:
				this.setBackgroundColor(backgroundColor);
				break;
			case MotionEvent.ACTION_CANCEL:
				this.setBackgroundColor(backgroundColor);
				break;
			// Any move restores the normal color, so the tint lasts only until the finger moves.
			case MotionEvent.ACTION_MOVE:
				this.setBackgroundColor(backgroundColor);
				break;
		}
		return super.onTouchEvent(e);
	}
}
