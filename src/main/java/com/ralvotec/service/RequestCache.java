/*
 * Tracks sent requests by message ID so that either a reply or a timeout can claim each one.
 * addRequest stores the packet with its own daemon Timer, and takeRequest removes both and cancels
 * the timer. TimeoutHandler removes them when it gets a message whose what is 1, then tells the
 * listener. Both maps are guarded by the static lock, which every RequestCache instance shares.
 */
package com.ralvotec.service;

import android.os.Handler;
import android.util.Log;

import com.ralvotec.data.BaseData;

import java.util.HashMap;
import java.util.Timer;

/**
 * xmpp请求缓存，用来实现超时异常处理。
 *
 */
public final class RequestCache {

	HashMap<String, BaseData> requests = new HashMap<String, BaseData>();
	HashMap<String, Timer> timers = new HashMap<String, Timer>();
	
	TimeoutListener listener;
	
	Handler handler;

	static final Object lock = new Object();
	
	public RequestCache(){
		this.handler = new TimeoutHandler(this);
	}
	
	/**
	 * Returns null when the ID is unknown or already taken. Both this method and TimeoutHandler
	 * remove the entry under the lock, so only one of them gets the packet.
	 */
	public final BaseData takeRequest(String id){
		BaseData packet = null;
		Timer timer = null;
		synchronized(lock){
			if(requests.containsKey(id)){
				packet = requests.remove(id);
				timer = timers.remove(id);
				Log.d("XmppRequestCache", "request [" + id + "] has been remove from cache : " + packet);
			}
		}
		
		if(timer != null){
			timer.cancel();
		}
		return packet;
	}
	
	public final void addRequest(BaseData packet){
		
		// Each request gets its own daemon timer thread, which does not keep the process alive.
		// The 30000 ms delay is fixed, so a request still unanswered after 30 seconds reaches the
		// timeout path.
		Timer timer = new Timer(true);
		
		timer.schedule(new RequestTimeoutTask(this, packet.getMsgID()), 30000L);
		Log.d("XmppRequestCache", "add request [" + packet.getMsgID() + "] to cache wait timeout on 30000 ms.");
		synchronized(lock){
			requests.put(packet.getMsgID(), packet);
			timers.put(packet.getMsgID(), timer);
		}
		
	}
	
	public final void setListener(TimeoutListener listener){
		this.listener = listener;
	}
	
}
