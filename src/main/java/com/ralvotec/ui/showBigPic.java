package com.ralvotec.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.media.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class showBigPic extends Activity {

	TTImageView imageView;

	private Button actionButton;

	private String picturePath;	
	
	/** 当前从什么界面调用过来*/
	private boolean startByDelete = false;
	
	private static final String picDirectory = Environment.getExternalStorageDirectory() + "/eschool_pic/";
	
	private Handler handler = new BigPicHandler(this);
	
	// Controls gestures
	GestureDetector gestureDetector = null;

	// The current state of our image
	int viewWidth, viewHeight, imageWidth, imageHeight;

	// This matrix is used to transform the image
	Matrix imageMatrix = new Matrix();
	Matrix savedMatrix = new Matrix();

	// This is if the image is zoomed or dragged
	int touchMode = 0;

	// These save the coordinates of touch when a drag or zoom begins
	PointF startPoint = new PointF();
	PointF lastPoint = new PointF();
	float scale;
	
	Bitmap bitmap;
	
	private GestureDetector.OnDoubleTapListener doubleTapListener = new BigPicDoubleTapListener(this);

	// Handles dragging and scale gestures
	private GestureDetector.OnGestureListener gestureListener = new BigPicGestureListener(this);

	// 拖动事件
	private View.OnTouchListener touchListener = new BigPicTouchListener(this);

	/**
	 * Works out the image's on-screen bounds from imageMatrix; the passed view only supplies its
	 * drawable's size. Left and top are the translation terms, and width and height are the
	 * drawable size times MSCALE_X. For example, a 200×100 drawable at scale 1.5 moved to (10, 20)
	 * gives left 10, top 20, right 310 and bottom 170. Because only MSCALE_X is read, the result
	 * is right only for a uniform scale with no rotation. The view must have a drawable.
	 */
	final FourFloats getDisplayRect(ImageView imageView) {
		Drawable d = imageView.getDrawable();
		Rect bounds = d.getBounds();
		float[] values = new float[9];
		imageMatrix.getValues(values);
		FourFloats result = new FourFloats(this, (byte) 0);
		
		result.setLeft(values[Matrix.MTRANS_X]);
		result.setTop(values[Matrix.MTRANS_Y]);
		result.setRight(result.getLeft() + bounds.width() * values[Matrix.MSCALE_X]);
		result.setBottom(result.getTop() + bounds.height() * values[Matrix.MSCALE_X]);
		
		return result;
	}

	/**
	 * 将图片在控件中居中显示
	 */
	static void centerImage(showBigPic pic) {
		// Caches the bitmap and view sizes that canZoom and fixTranslation later compare against,
		// then shifts the image by half of each size difference. For example, a 1080×1920 view and
		// a 600×400 bitmap give dx 240 and dy 760. The shift is added to whatever imageMatrix
		// already holds, and integer division drops the half pixel on odd differences. Before
		// layout, the view's width and height read as zero.
		pic.imageWidth = pic.bitmap.getWidth();
		pic.imageHeight = pic.bitmap.getHeight();
		pic.viewWidth = pic.imageView.getWidth();
		pic.viewHeight = pic.imageView.getHeight();
		int dx = (pic.viewWidth - pic.imageWidth) / 2;
		int dy = (pic.viewHeight - pic.imageHeight) / 2;
		pic.imageMatrix.postTranslate(dx, dy);
		pic.imageView.setImageMatrix(pic.imageMatrix);
	}

	/**
	 * 缩小时显示尺寸不能小于图片原始尺寸
	 */
	static boolean canZoom(showBigPic pic, float factor) {
		// Enlarging (a factor of 1 or more) is always allowed. For shrinking, the current
		// displayed size is compared with the bitmap size cached by centerImage. If either side is
		// already at or below it, the zoom is refused: an image 600 wide shown at 650 may shrink,
		// but one shown at exactly 600 may not.
		if (factor < 1.0F) {
			FourFloats rect = pic.getDisplayRect(pic.imageView);
			float width = rect.getRight() - rect.getLeft();
			float height = rect.getBottom() - rect.getTop();
			if (width <= pic.imageWidth || height <= pic.imageHeight) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 修正图片位置，避免边缘在控件内留出空白
	 */
	static void fixTranslation(showBigPic pic) {
		FourFloats rect = pic.getDisplayRect(pic.imageView);
		float dx;
		// If the left edge is off-screen while the right edge leaves a gap, the image moves right
		// by the smaller of the two amounts. This closes the gap without pulling the left edge
		// past 0: left -50 and right 900 in a 1000-wide view give dx 50. The mirror case moves it
		// left, and otherwise dx stays 0. The vertical block below applies the same rule.
		if (rect.getLeft() < 0.0F && rect.getRight() < pic.viewWidth) {
			dx = Math.min(-rect.getLeft(), pic.viewWidth - rect.getRight());
		} else if (rect.getRight() > pic.viewWidth && rect.getLeft() > 0.0F) {
			dx = -Math.min(rect.getLeft(), rect.getRight() - pic.viewWidth);
		} else {
			dx = 0.0F;
		}
		float dy;
		if (rect.getTop() < 0.0F && rect.getBottom() < pic.viewHeight) {
			dy = Math.min(-rect.getTop(), pic.viewHeight - rect.getBottom());
		} else if (rect.getBottom() > pic.viewHeight && rect.getTop() > 0.0F) {
			dy = -Math.min(rect.getTop(), rect.getBottom() - pic.viewHeight);
		} else {
			dy = 0.0F;
		}
		// Only imageMatrix is changed here; pushing it to the view with setImageMatrix is left to
		// the caller.
		if (dx != 0.0F || dy != 0.0F) {
			pic.imageMatrix.postTranslate(dx, dy);
		}
	}
	
	/**
	 * 加载图片
	 */
	public final void loadImage() {
		// 显示bitmap
		imageView = (TTImageView) findViewById(R.id.img_big);

		if (picturePath.startsWith("http://")) {
			// 从网络获取图片
			imageView.loadImage(picturePath);
			bitmap = ImageCache.getInstance().getBitmap(picturePath);
		} else {
			// 加载手机中的图片
			bitmap = ImageUtil.loadBitmap(Uri.parse(picturePath));
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			}
		}

		imageView.setOnTouchListener(touchListener);
		gestureDetector = new GestureDetector(gestureListener);
		gestureDetector.setOnDoubleTapListener(doubleTapListener);
		
		handler.sendEmptyMessage(1);
		
		// 以上是初始化
		actionButton = (Button) findViewById(R.id.btn_action);
		// The label follows start_by_delete, the same flag onClick checks to choose between
		// returning a delete result and saving the picture.
		if(startByDelete) {
			actionButton.setText(getResources().getString(R.string.str_delete));
		}else {
			actionButton.setText(getResources().getString(R.string.str_save));
		}
	}

	/**
	* 关闭页面并播放退出动画
	*/
	private void closeWithAnimation() {
		finish();
		overridePendingTransition(R.anim.activity_left_translate_in,
				R.anim.activity_left_translate_out);
	}
	
	@Override
	public void onBackPressed() {
		// The base implementation already finishes the activity; closeWithAnimation then calls
		// finish again and sets the exit transition.
		super.onBackPressed();
		closeWithAnimation();

	}
	
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			closeWithAnimation();
			break;
		case R.id.btn_action:
			// 1. 设置动作，则返回到刚才的界面上
			if (startByDelete) {
				// Delete mode only reports result_by_delete as true with RESULT_OK; the starting
				// screen does the actual deleting.
				Intent returnIntent = new Intent();
				returnIntent.putExtra("result_by_delete", true);
				setResult(RESULT_OK, returnIntent);
				closeWithAnimation();
			} else {
				// 用户点击保存，保存图片到本地文件夹
				SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
				Date d = new Date();
				// The title is a second-resolution timestamp plus .png, so two saves within the
				// same second get the same title.
				String filename = f.format(d);
				filename += ".png";
				
				// The saved picture is the view's drawing cache, meaning what is on screen with
				// the current zoom and pan, not the source bitmap. A null cache and a null result
				// from insertImage both report failure.
				imageView.setDrawingCacheEnabled(true);  

				Bitmap entityBitmap = imageView.getDrawingCache();
				if(entityBitmap != null
						&& MediaStore.Images.Media.insertImage(getContentResolver(), entityBitmap, filename, "E校通") != null) {
					Toast.makeText(getApplicationContext(), "图片保存成功！", Toast.LENGTH_SHORT).show();
				}else { 
					Toast.makeText(getApplicationContext(), "图片保存失败！", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();

		/** Setting the layout */
		setContentView(R.layout.bigimage);

		startByDelete = getIntent().getBooleanExtra("start_by_delete", false);
		
		// The starting intent must carry extras that include fileName, because loadImage calls
		// startsWith on picturePath.
		picturePath = bundle.getString("fileName");
		
		// 做一系列的初始化工作【放在handler中进行】
		handler.sendEmptyMessage(0);
	}
}
