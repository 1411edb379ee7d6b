/*
 * Singleton scheduler for Request objects. enqueue first tries the image cache. On a miss it
 * either joins the request to the existing RequestGroup with the same cache key, or creates a
 * group and connects it, queuing it instead when paused or when five groups are active.
 * processQueue drains up to five queued groups per pass and reschedules itself on a 500 ms Timer
 * while groups remain. onResponse and onError free the active slot, notify the group and run the
 * queue again. Every change to the map, the queue or the counter happens under the instance lock,
 * either directly or through a synchronized caller.
 */
package com.ralvotec.cache;

import android.util.Log;

import com.ralvotec.util.buffer.BinaryData;
import com.ralvotec.util.buffer.ElapsedTimer;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

public class RequestManager {
	private final static String TAG = RequestManager.class.getSimpleName();

	private static RequestManager instance = null;

	/**
	 * Maps a cache key to the group that is fetching it; methods 1 and 2 overwrite the entry with
	 * their own group.
	 */
	private HashMap<String, RequestGroup> requestsByKey = new HashMap<String, RequestGroup>();
	private ArrayList<RequestGroup> pendingGroups = new ArrayList<RequestGroup>();
	/**
	 * Counts groups that have connected and not yet finished; enqueue and processQueue cap it at
	 * five.
	 */
	private int activeCount = 0;
	private String userAgent = "Android device";
	private boolean paused = false;

	private Timer timer;

	public static RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}
	
	private RequestManager() {
	}
	
	/**
	 * Frees one active slot and forgets the key, so a later request with the same key starts a new
	 * group.
	 */
	private void finishGroup(RequestGroup group) {
		activeCount--;
		requestsByKey.remove(group.getCacheKey());
	}

	/**
	 * A hit on the URL lookup returns true and leaves combinedResponse as it was passed in. The
	 * key lookup runs only when that lookup misses, refresh is set and combinedResponse is
	 * non-null; on a hit it copies its data into combinedResponse.
	 */
	private static boolean tryServeFromCache(String url, String cacheKey,
		long cacheTime, boolean refresh, BinaryData combinedResponse,
		ElapsedTimer elapsed) {
		BinaryData cachedResponse = ImageCache.getInstance().get(url, refresh);
		if (cachedResponse == null) {
			if (refresh && combinedResponse != null) {
				cachedResponse = ImageCache.getInstance().get(cacheKey,
					cacheTime, elapsed);
				if (cachedResponse != null) {
					combinedResponse.setData(cachedResponse.getData());
					return true;
				}
			}
		} else {
			return true;
		}
		return false;
	}

	final synchronized void processQueue() {
		// Cancelled and cleared first so the end of this pass can schedule a new timer.
		if (this.timer != null) {
			this.timer.cancel();
		}
		this.timer = null;
		int total = 0;

		// Stops after five groups in this pass, at five active connections, or when the queue is
		// empty; cache hits take no slot and count only toward the five per pass.
		while (total < 5 && activeCount < 5 && pendingGroups.size() > 0) {
			RequestGroup group = pendingGroups.get(0);
			
			BinaryData data = new BinaryData();
			ElapsedTimer elapsed = new ElapsedTimer();

			// With the default 7, 7 & 3 = 3 enables the lookup and 7 & 2 = 2 makes it a refresh
			// lookup; a value such as 4 or 8 goes straight to connecting.
			if ((group.getCacheDays() & 3) > 0) {
				boolean refresh = (group.getCacheDays() & 2) > 0;
				if (tryServeFromCache(group.getUrl(), group.getCacheKey(),
					group.getCacheTime(), refresh, data, elapsed)) {
					requestsByKey.remove(group.getCacheKey());

					Exception error = group.processResponse(data);
					if (error != null) {
						group.deliverError(error);
					} else {
						group.deliverResult(elapsed);
					}
				} else {
					activeCount++;
					URI url;
					try {
						url = new URI(group.getUrl());
						group.connect(url);
					} catch (URISyntaxException e) {
						finishGroup(group);
						group.deliverError(e);
					}
				}
			} else {
				activeCount++;
				URI url;
				try {
					url = new URI(group.getUrl());
					group.connect(url);
				} catch (URISyntaxException e) {
					finishGroup(group);
					group.deliverError(e);
				}
			}

			// The head is removed after handling whichever branch ran, so a group whose URI failed
			// is not tried again.
			if (pendingGroups.size() > 0) {
				pendingGroups.remove(0);
			}
			total++;
		}

		// It was cleared at the top of the pass, so this schedules one new pass in 500 ms while
		// work remains and the manager is not paused.
		if (pendingGroups.size() > 0 && !paused && timer == null) {
			QueueTask task = new QueueTask(this);
			timer = new Timer();
			timer.schedule(task, 500);
		}
	}

	public final synchronized void cancelRequest(Request request) {
		if (request != null) {
			RequestGroup group = requestsByKey.get(request.getCacheKey());
			if (group != null) {
				// A group that the cancel left empty is also dropped from the queue, so it never
				// connects.
				if (!group.detachRequest(request)) {
					pendingGroups.remove(group);
				}
			}
		}
	}

	/**
	 * The slot is freed before the callbacks run, so the processQueue call at the end can start
	 * the next group.
	 */
	public final synchronized void onResponse(RequestGroup group, BinaryData data) {
		finishGroup(group);
		
		Exception error = group.processResponse(data);
		if (error != null) {
			group.deliverError(error);
		} else {
			// With the default 7, 7 & 8 = 0, so the data is stored under the group's key; setting
			// bit 8 turns storing off.
			if ((group.getCacheDays() & 8) == 0) {
				ImageCache.getInstance().put(data, group.getCacheKey());
			}
			group.deliverResult(new ElapsedTimer());
		}
		
		processQueue();
	}

	public final synchronized void onError(RequestGroup group, Exception error) {
		Log.e(getClass().toString(), "ERROR: " + error.getLocalizedMessage());
		finishGroup(group);
		group.deliverError(error);
		processQueue();
	}

	/**
	 * Passing true frees the active slot and runs the queue; false only forgets the key and leaves
	 * activeCount as it is.
	 */
	public final synchronized void finishOrRemove(RequestGroup group, boolean remove) {
		if (remove) {
			finishGroup(group);
			processQueue();
		} else {
			requestsByKey.remove(group.getCacheKey());
		}
	}

	public final String getUserAgent() {
		return userAgent;
	}

	/**
	 * Returns true when the request was answered from cache during this call; in that case no
	 * group is created and onStart is not called.
	 */
	public final synchronized boolean enqueue(Request request) {
		boolean live = false;

		// Falls back to a key from ImageCache when getCacheKey yields null.
		if (request.getCacheKey() == null) {
			ImageCache.getInstance();
			request.setCacheKey(ImageCache.generateKey(request.getUrl()));
		}

		if ((request.getCacheDays() & 3) != 0) {
			ElapsedTimer elapsed = new ElapsedTimer();
			BinaryData data = new BinaryData();
			// While paused, cache lookups never ask for refresh.
			boolean refresh = (!paused && (request.getCacheDays() & 2) != 0);
			live = tryServeFromCache(request.getUrl(), request.getCacheKey(),
				request.getCacheTime(), refresh, data, elapsed);
			if (live) {
				request.setLoading(false);
				
				// A cache hit calls the callback directly; a request without one just succeeds.
				Exception error = (request.getCallback() != null) ? request.getCallback().process(data, request) : null;
				if (error != null) {
					for (RequestListener rl : request.listeners) {
						rl.onError(error);
					}
				} else {
					request.setResult(elapsed);
					request.setRefresh();
					
					for (RequestListener rl : request.listeners) {
						rl.onSuccess(request);
					}
				}
			}
		}

		if (!live) {
			for (RequestListener rl : request.listeners) {
				rl.onStart();
			}
			request.setLoading(true);
			// Methods 1 and 2 always get a new group that replaces any map entry; other methods
			// join a running group for the same key instead of downloading again.
			if (request.getMethod() == 1
				|| request.getMethod() == 2
				|| (!requestsByKey.containsKey(request.getCacheKey()))) {
				RequestGroup group = new RequestGroup(request, this);
				requestsByKey.put(request.getCacheKey(), group);
				// With five active groups, or while paused, the group waits in the queue until
				// processQueue starts it.
				if (paused || activeCount == 5) {
					pendingGroups.add(group);
				} else {
					activeCount++;
					URI url;
					try {
						url = new URI(request.getUrl());
						group.connect(url);
					} catch (URISyntaxException e) {
						finishGroup(group);
						group.deliverError(e);
					}
				}
			} else {
				// Joining only adds the request to the group's list; the running connection's
				// result is then delivered to it as well.
				requestsByKey.get(request.getCacheKey()).addRequest(request);
			}
		}
		return live;
	}

}
