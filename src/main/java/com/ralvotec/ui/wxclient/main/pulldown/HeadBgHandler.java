package com.ralvotec.ui.wxclient.main.pulldown;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralvotec.cache.ImageCache;

public class HeadBgHandler extends Handler
{
	final PersonalSpacePullDownAdapter adapter;

	HeadBgHandler(PersonalSpacePullDownAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		// Case 0 is HEAD_BG. msg.obj must be non-null because toString() runs before the null
		// check. This size suffix differs from getView's, so the two never share a cache entry.
		switch (msg.what) 
		{
		case 0:
			String head_bg_url = msg.obj.toString();
			Log.d(PersonalSpacePullDownAdapter.TAG, "--head_bg_url->>" + head_bg_url);
			if(head_bg_url != null&& head_bg_url.startsWith("http://"))
			{
				head_bg_url += "?imageView/2/w/192/h/192";
				if(ImageCache.getInstance().contains(head_bg_url))
				{
					Bitmap bitmap = ImageCache.getInstance().getBitmap(head_bg_url);
					adapter.head_bg.setImageBitmap(bitmap);
				}
				else
				{
					adapter.head_bg.loadImage(head_bg_url);
				}
			}
			break;

		default:
			break;
		}
	}
}
