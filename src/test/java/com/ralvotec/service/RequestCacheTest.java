/*
 * RequestCache holds pending requests by message id. takeRequest removes the entry it returns, so
 * a second take, or a take for an unknown id, returns null. RequestTimeoutTask is run directly
 * rather than waiting on a timer. The main looper is idled before checking the listener, and the
 * test expects the listener to be called only for a request that is still pending.
 */
package com.ralvotec.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralvotec.data.BaseData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Replies are matched to requests by message id once; an expired request goes to the timeout listener. */
@RunWith(RobolectricTestRunner.class)
public class RequestCacheTest {

	static BaseData request(String id) {
		BaseData data = new BaseData();
		data.setMsgID(id);
		return data;
	}

	@Test
	public void replyTakesItsRequestOnce() {
		RequestCache cache = new RequestCache();
		BaseData a = request("a");
		cache.addRequest(a);
		cache.addRequest(request("b"));
		assertNull(cache.takeRequest("unknown"));
		assertSame(a, cache.takeRequest("a"));
		assertNull(cache.takeRequest("a"));
	}

	@Test
	public void expiredRequestReachesListenerAndLateReplyFindsNothing() {
		RequestCache cache = new RequestCache();
		final List<BaseData> expired = new ArrayList<BaseData>();
		cache.setListener(new TimeoutListener() {
			@Override
			public void OnTimeout(BaseData packet) {
				expired.add(packet);
			}
		});
		BaseData a = request("a");
		cache.addRequest(a);
		cache.addRequest(request("b"));
		// Running the task by hand triggers expiry at once. The idle that follows lets anything
		// the task posted to the main looper reach the listener.
		new RequestTimeoutTask(cache, "a").run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, expired.size());
		assertSame(a, expired.get(0));
		// The expired request was removed, so a late reply for "a" finds nothing.
		assertNull(cache.takeRequest("a"));
		// a timeout for a request already answered is ignored
		cache.takeRequest("b");
		new RequestTimeoutTask(cache, "b").run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, expired.size());
	}
}
