/*
 * Receives request lifecycle events for one TTImageView load and writes the results back into that
 * view's package-private fields. On success it copies the decoded bitmap from the BitmapDecoder
 * attached to the request, clears the view's pending request and posts an ImageBitmapSetter to the
 * view's handler. Error and cancel only clear the pending request.
 */
package com.ralvotec.ui.base;

import android.graphics.Bitmap;

import com.ralvotec.cache.Request;
import com.ralvotec.cache.RequestListenerAdapter;
import com.ralvotec.image.BitmapDecoder;

final class TTImageCallback
  extends RequestListenerAdapter
{
  final TTImageView view;
  
  private TTImageCallback(TTImageView view)
  {
    this.view = view;
  }
  
  /**
   * Entry point used by TTImageView; it forwards to the private constructor.
   */
  TTImageCallback(TTImageView view, byte paramByte)
  {
    this(view);
  }
  
  @Override
  public final void onStart()
  {
    if (this.view.callback != null)
    {
      ImageRequestBase localImageRequestBase = this.view.callback;
      TTImageView localTTImageView = this.view;
    }
  }
  
  @Override
  public final void onSuccess(Request request)
  {
    // The request's callback must be the BitmapDecoder set in TTImageView.loadImage, or this cast
    // fails.
    BitmapDecoder localBitmapDecoder = (BitmapDecoder)request.getCallback();
    this.view.bitmap = localBitmapDecoder.bitmap;
    this.view.request = null;

    // The bitmap is applied through mainHandler, so setImageBitmap runs on that handler's thread
    // and not on the thread delivering the result.
    this.view.mainHandler.post(new ImageBitmapSetter(this));

    if (this.view.callback != null)
    {
      ImageRequestBase localImageRequestBase = this.view.callback;
      TTImageView localTTImageView = this.view;
      Bitmap localBitmap = this.view.bitmap;
    }
  }
  
  @Override
  public final void onError(Throwable error)
  {
    error.printStackTrace();
    this.view.request = null;
    if (this.view.callback != null)
    {
      ImageRequestBase localImageRequestBase = this.view.callback;
      TTImageView localTTImageView = this.view;
    }
  }
  
  @Override
  public final void onCancel()
  {
    this.view.request = null;
    if (this.view.callback != null)
    {
    	ImageRequestBase localImageRequestBase = this.view.callback;
    	TTImageView localTTImageView = this.view;
    }
  }
}
