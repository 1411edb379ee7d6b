/*
 * Clears the owning ResetTimer's busy flag; ResetTimer runs it two seconds after start().
 */
package com.ralvotec.ui.wxclient;

/**
 * @fileName ResetBusyRunnable.java
 * 
 *           重置繁忙状态
 * 
 */
final class ResetBusyRunnable implements Runnable {

	final ResetTimer owner;

	ResetBusyRunnable(ResetTimer resetTimer) {
		owner = resetTimer;
	}

	@Override
	public void run() {
		owner.busy = false;
	}
}
