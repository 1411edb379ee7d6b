package com.ralvotec.cache;

/**
 * No-op defaults, so subclasses override only the callbacks they need.
 */
public abstract class RequestListenerAdapter implements RequestListener {

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Request request) {

    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onCancel() {

    }
}
