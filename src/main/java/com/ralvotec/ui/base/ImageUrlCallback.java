/*
 * Single-method callback that receives a URL string through onUrlReady.
 */
package com.ralvotec.ui.base;

public abstract interface ImageUrlCallback
{
  public abstract void onUrlReady(String paramString);
}
