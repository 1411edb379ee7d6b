/*
 * Keeps a busy flag that start() sets and that a one-shot background thread clears two seconds
 * later, so callers can check isBusy() to ignore repeats within that window.
 */
package com.ralvotec.ui.wxclient;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * @fileName ResetTimer.java
 * 
 *           定时器
 * 
 */
final class ResetTimer {
	
	private Runnable resetTask;// 线程接口
	
	/**
	 * 是否繁忙时期
	 */
	boolean busy;
	
	final ESchoolClient client;

	ResetTimer(ESchoolClient eSchoolClient) {
		client = eSchoolClient;
		busy = false;
		resetTask = new ResetBusyRunnable(this);
	}

	/**
	 * 启动定时器
	 */
	public void start() {
		busy = true;
		// Each start() creates its own thread, which quits after running the reset.
		final HandlerThread thread = new HandlerThread("doTask");
		thread.start();
		Handler handler = new Handler(thread.getLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				resetTask.run();
				thread.quit();
			}
		}, 2000L);// 2秒后重置
	}

	/**
	 * 是否繁忙
	 * @return 是否繁忙
	 */
	public boolean isBusy() {
		return busy;
	}
}
