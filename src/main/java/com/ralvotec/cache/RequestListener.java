package com.ralvotec.cache;

/**
 * Lifecycle callbacks for a Request: start, success, error or cancel.
 */
public interface RequestListener {
    public void onStart();
    public void onSuccess(Request request);
    public void onError(Throwable error);
    public void onCancel();
}
