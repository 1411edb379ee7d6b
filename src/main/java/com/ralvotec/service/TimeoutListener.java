/*
 * Callback that TimeoutHandler calls with each request packet that expired before a reply claimed
 * it.
 */
package com.ralvotec.service;

import com.ralvotec.data.BaseData;

public interface TimeoutListener {

	public abstract void OnTimeout(BaseData packet);

}
