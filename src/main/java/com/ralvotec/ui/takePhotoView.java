/*
 * Bottom pop-up sheet inflated from the take_photo_view layout, with camera, album and cancel
 * buttons. It spans the full width, is as tall as its content, and uses a translucent dark
 * background and the AnimBottom animation. The constructor gives this window to a listener on each
 * button and on the content view, so those listeners can act on it. photoFile is the slot for the
 * captured photo that getPhotoFile returns, and it stays null until it is assigned.
 */
package com.ralvotec.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralvotec.R;

import java.io.File;

public class takePhotoView extends PopupWindow   {
	
	View contentView;
	Activity activity;
	
	Button albumButton = null;
	Button cameraButton = null;
	Button cancelButton = null;
	
	// 拍照后保存的文件
	File photoFile = null;
	
	public takePhotoView(Activity contextActivity) {
		super(contextActivity);
		
		activity = contextActivity;
		
		LayoutInflater inflater = (LayoutInflater) contextActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.take_photo_view, null);   
        
        cameraButton =  (Button)contentView.findViewById(R.id.take_photo_btn);   
        albumButton =  (Button)contentView.findViewById(R.id.select_from_album_btn); 
        cancelButton =  (Button)contentView.findViewById(R.id.btn_exit_popview);
        
        cancelButton.setOnClickListener(new TakePhotoDismissListener(this));
        
        cameraButton.setOnClickListener(new CameraCaptureClickListener(this));
        
        albumButton.setOnClickListener(new PhotoCancelClickListener(this));
        
        // The buttons were looked up in contentView before it became the window's content, so
        // their listeners are already in place when the window is shown.
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // contentView添加OnTouchListener监听触屏位置
        contentView.setOnTouchListener(new OutsideTouchDismissListener(this));
	}
	
	/**
	 * 返回保存的照片文件
	 */
	public final File getPhotoFile() {
		// Returns null until a listener or caller assigns photoFile; the window itself never sets
		// it.
		return photoFile;
	}
}
