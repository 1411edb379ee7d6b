/*
 * Pairs an image URL with the ImageView it belongs to and keeps a reference to the owning adapter.
 */
package com.ralvotec.ui.wxclient.main.pulldown;

import android.widget.ImageView;

/**
 * 作用:字符串和组件对应的实体类
 */
public class StrAndImgView
{
	public String url;
	public ImageView imgView;
	final PersonalSpacePullDownAdapter adapter;

	public StrAndImgView(PersonalSpacePullDownAdapter adapter)
	{
		this.adapter = adapter;
	}
}
