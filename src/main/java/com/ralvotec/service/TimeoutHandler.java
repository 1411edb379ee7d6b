/*
 * Runs the RequestCache timeout path on the thread whose Looper was current when the cache was
 * built. For a message with what 1 and a String ID in obj, it removes that request and its timer
 * under the shared lock, then cancels the timer.
 */
package com.ralvotec.service;

import android.os.Handler;
import android.os.Message;

import com.ralvotec.data.BaseData;

import java.util.Timer;

final class TimeoutHandler extends Handler{

	final RequestCache cache;

	TimeoutHandler(RequestCache cache) {
		super();
		this.cache = cache;
	}
	

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 1:
			BaseData packet = null;
			Timer timer = null;
			String id = (String)msg.obj;
			synchronized(RequestCache.lock){
				packet = cache.requests.remove(id);
				timer = cache.timers.remove(id);		
			}
			
			if(timer != null){
				timer.cancel();
			}
			
			// A null packet means takeRequest already claimed this ID, so a request that was
			// answered is never reported as timed out.
			if(cache.listener != null && packet != null){
				cache.listener.OnTimeout(packet);
			}
			break;
		}
		super.handleMessage(msg);
	}
	
	
}
