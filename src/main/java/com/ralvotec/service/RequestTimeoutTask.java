/*
 * Timer task that, when run, posts a message with code 1 and its request id to the RequestCache
 * handler. The expiry is therefore handled on that handler's thread, not on the timer thread.
 */
package com.ralvotec.service;

import android.os.Message;
import android.util.Log;

import java.util.TimerTask;

public final class RequestTimeoutTask extends TimerTask {
    final RequestCache requestCache;
    private String requestId;

    public RequestTimeoutTask(RequestCache paramRequestCache, String paramString)
    {
      this.requestCache = paramRequestCache;
      this.requestId = paramString;
    }

    @Override
    public final void run()
    {
      Message localMessage = new Message();
      localMessage.what = 1;
      localMessage.obj = this.requestId;
      Log.d("XmppRequestCache", "request [" + this.requestId + "] has been time out.");
      this.requestCache.handler.sendMessage(localMessage);
    }
  }
