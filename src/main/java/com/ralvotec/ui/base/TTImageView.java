/*
 * An ImageView that shows an image by URL, first from ImageCache and otherwise through a Request
 * whose download is decoded by a BitmapDecoder. The view keeps at most one pending request and
 * cancels it when a new load begins. TTImageCallback fills in bitmap and clears request when that
 * request finishes.
 */
package com.ralvotec.ui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.ralvotec.cache.ImageCache;
import com.ralvotec.cache.Request;
import com.ralvotec.image.BitmapDecoder;

public class TTImageView
  extends ImageView
{
  private static final String TAG = TTImageView.class.getSimpleName();
  Bitmap bitmap = null;
  ImageRequestBase callback = null;
  private boolean forceRefresh = false;
  /**
   * Starts false because forceRefresh is false; requestRefresh sets it, and its value is handed to
   * each new BitmapDecoder.
   */
  private boolean refreshRequested = this.forceRefresh;
  /**
   * Created with the no-argument constructor, so it is bound to the Looper of the thread that
   * constructs the view.
   */
  Handler mainHandler = new Handler();
  Request request;
  private String url = null;
  
  public TTImageView(Context paramContext) {
    super(paramContext);
  }
  
  public TTImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public final void requestRefresh()
  {
    this.refreshRequested = true;
  }
  
  public final void loadImage(String url)
  {
    // Nothing happens when a bitmap is already shown and the same String reference is passed
    // again. A different reference, even with equal text, reloads.
    if ((this.bitmap == null) || (url == null) || (this.url != url))
    {
      if (this.request != null) {
        this.request.cancel();
        this.request = null;
      }
      this.url = url;
      // A null or empty URL only cancels the previous request and leaves the current bitmap in
      // place.
      if ((this.url != null) && (this.url.length() != 0) && (this.request == null) && (this.url != null))
      {
        // A cache hit is shown at once on the calling thread, and no request is created.
        Bitmap cached = ImageCache.getInstance().getBitmap(this.url);
        if (cached != null)
        {
          this.bitmap = cached;
          setImageBitmap(this.bitmap);
        }
        else
        {
          Log.i(TAG, "图片缓存未命中，重新下载图片，key=" + this.url);
          Request request = new Request(this.url, new TTImageCallback(this, (byte)0));
          request.setCallback(new BitmapDecoder(this.refreshRequested));
          this.request = request;
          request.execute();
        }
      }
    }
  }
}
