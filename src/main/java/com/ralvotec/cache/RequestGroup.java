/*
 * Collects the requests that share one cache key, so that one download serves them all. The
 * manager creates the group and calls connect, which starts a RequestRunnable on a new thread.
 * After the response, processResponse lets each callback parse the data, and deliverResult or
 * deliverError marks every request done and notifies its listeners. detachRequest removes a
 * cancelled request and, once the list is empty, tells the manager to let go of the group.
 */
package com.ralvotec.cache;

import android.util.Log;

import com.ralvotec.util.buffer.BinaryData;
import com.ralvotec.util.buffer.ElapsedTimer;

import java.net.URI;
import java.util.ArrayList;

public class RequestGroup {
	static final String TAG = RequestGroup.class.getSimpleName();

	private Thread thread;

	RequestManager manager;
	private ArrayList<Request> requests = new ArrayList<Request>();
	private String cacheKey = null;
	private String url = null;

	private int cacheDays = 7;
	private long cacheTime = 0L;

	int retryCount = 2;	
	
	public RequestGroup(Request request, RequestManager manager) {
		this.url = request.getUrl();
		this.manager = manager;
		this.cacheKey = request.getCacheKey();
		this.cacheDays = request.getCacheDays();
		this.cacheTime = request.getCacheTime();

		// An unstarted thread reports isAlive false, so the first connect call starts a real one.
		thread = new Thread();
		addRequest(request);
	}

	/**
	 * Runs callbacks in request order and stops at the first one that returns an error, so later
	 * callbacks never see the data.
	 */
	public final Exception processResponse(BinaryData data) {
		for (Request request : requests) {
			if (request.getCallback() != null) {
				Exception error = request.getCallback().process(data, request);
				if (error != null) {
					return error;
				}
			}
		}
		return null;
	}

	public final String getUrl() {
		return url;
	}

	public final void addRequest(Request request) {
		requests.add(request);
	}

	public final void deliverResult(ElapsedTimer result) {
		for (Request request : requests) {
			request.setResult(result);
			request.setLoading(false);
			for (RequestListener rl : request.listeners) {
				rl.onSuccess(request);
			}
		}
	}

	public final void deliverError(Exception error) {
		for (Request request : requests) {
			request.setLoading(false);
			for (RequestListener rl : request.listeners) {
				rl.onError(error);
			}
		}
	}

	public final void connect(URI url) {
		// A call made while the worker thread is still running is ignored, so a group opens at
		// most one connection at a time.
		if (!thread.isAlive()) {
			ConnectionCounter.increment();
			Log.i(TAG, "Connecting to: " + url.toString());

			Request request = null;
			// The runnable gets the request only when the group holds exactly one; with two or
			// more it gets null.
			if (requests.size() == 1) {
				request = requests.get(0);
			}

			RequestRunnable runn = new RequestRunnable(this, request, url);

			thread = new Thread(runn);
			thread.start();
		}
	}

	public final String getCacheKey() {
		return cacheKey;
	}

	/**
	 * Returns false once the group has no requests left, and the manager uses that to drop the
	 * group from its pending queue.
	 */
	public final boolean detachRequest(Request request) {
		boolean stillRunning = true;

		int clientIndex = requests.indexOf(request);
		if (clientIndex != -1) {
			request.setLoading(false);
			for (RequestListener rl : request.listeners) {
				rl.onCancel();
			}
			requests.remove(clientIndex);
		}
		if (requests.size() == 0) {
			// For a request that was in the group, its loading flag was just cleared, so false is
			// passed and the manager only removes the key mapping.
			manager.finishOrRemove(this, request.isLoading());
			stillRunning = false;
			ConnectionCounter.decrement();
		}

		return stillRunning;
	}

	public final int getCacheDays() {
		return cacheDays;
	}

	public final long getCacheTime() {
		return cacheTime;
	}
}
