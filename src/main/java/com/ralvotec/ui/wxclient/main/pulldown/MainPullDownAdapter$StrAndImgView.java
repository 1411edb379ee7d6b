package com.ralvotec.ui.wxclient.main.pulldown;

import android.widget.ImageView;

/**
 * Pairs an image view with the address to load into it.
 */
public class MainPullDownAdapter$StrAndImgView
{
  public ImageView imgView;
  public String url;
  
  final MainPullDownAdapter adapter;
  
  public MainPullDownAdapter$StrAndImgView(MainPullDownAdapter adapter)
  {
	  this.adapter = adapter;
  }
}
