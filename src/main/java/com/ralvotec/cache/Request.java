/*
 * Describes one HTTP fetch: its URL, method, parameters, headers, cache flags, callback and
 * listeners. From these it builds the multipart body, the content type and a hashed cache key.
 * execute hands the request to the RequestManager singleton, which groups requests by cache key
 * and may answer from the image cache; the manager later sets the result and loading state and
 * calls the listeners. cancel goes back through the same manager to detach the request from its
 * group.
 */
package com.ralvotec.cache;

import android.graphics.Bitmap;
import android.util.Log;

import com.ralvotec.image.ImageProcessor;
import com.ralvotec.util.CryptoUtil;
import com.ralvotec.util.buffer.ElapsedTimer;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;

public class Request {

	// Multipart boundary
	private static final String BOUNDARY = "3i2ndDfv2rTHiSisAbouNdArYfORhtTPEefj3q2f";

	protected String cacheKey = null;
	protected boolean loading = false;

	private String body = null;
    private String contentType = null;
    /**
     * Methods 1 and 2 get a multipart body and content type, a cache key that includes the
     * parameters, and a group of their own in RequestManager.enqueue; any other value gets no body
     * and a URL-only key.
     */
    protected int method = 0;

    // Caching parameters
    protected int cacheDays = 7;
    /**
     * Equals 604800, the number of seconds in seven days; it is handed to the key-based cache
     * lookup.
     */
    protected long cacheTime = (7 * 24 * 60 * 60);

    protected boolean refresh = false;
    protected String url = null;
    protected ImageProcessor callback;
    private Object extra = null;
    protected ElapsedTimer result;

    protected ArrayList<Header> headers = new ArrayList<Header>();
    /**
     * Supplies the multipart parts and, for methods 1 and 2, the cache-key input; iteration
     * follows the HashMap's order, so part order is unspecified.
     */
    public HashMap<String, Object> params = new HashMap<String, Object>();
    public ArrayList<RequestListenerAdapter> listeners = new ArrayList<RequestListenerAdapter>();

    private final static String TAG = Request.class.getSimpleName();

    public Request(String url, RequestListenerAdapter listener) {
        this.url = url;
        // A null listener is dropped, so a request may start with no listeners.
        if(listener != null) {
        	listeners.add(listener);
        }
    }

    public final void setRefresh() {
        this.refresh = true;
    }

    public final void setCallback(ImageProcessor callback) {
        this.callback = callback;
    }

    public final void setResult(ElapsedTimer result) {
        this.result = result;
    }

    public final void setCacheKey(String key) {
       this.cacheKey = key;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final long getCacheTime() {
    	return this.cacheTime;
    }

    /**
     * RequestManager reads this as bit flags: bit 1 or 2 tries the cache first, bit 2 also asks
     * for refresh, and bit 8 skips storing the download. The default 7 sets bits 1, 2 and 4, so it
     * looks up with refresh and stores.
     */
    public final int getCacheDays() {
    	return this.cacheDays;
    }

    public final int getMethod() {
        return method;
    }

    public final String getBody() {
        // An explicitly set body wins over the generated one.
        if (body != null) {
            return body;
        }

        // Each non-Bitmap parameter becomes one part. For params {a="x"} the result is the
        // boundary line, a Content-Disposition line for name "a", a blank line, x, and then the
        // closing boundary line with two trailing dashes, every line ending in CRLF.
        if (method == 1 || method == 2) {
            StringBuilder builder = new StringBuilder();
            for (String key : params.keySet()) {
                Object value = params.get(key);
                // Bitmap values are left out of the text body entirely.
                if(value instanceof Bitmap) {
                    continue;
                }

                builder.append("--");
                builder.append(BOUNDARY);
                builder.append("\r\n");
                builder.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n");
                builder.append(String.valueOf(value));
                builder.append("\r\n");
            }
            builder.append("--");
            builder.append(BOUNDARY);
            builder.append("--").append("\r\n");
            
            Log.d(TAG, "Sending: " + builder.toString());
            return builder.toString();
        }
        return null;
    }

    public final String getContentType() {
        if (contentType != null) {
            return contentType;
        }

        // Names the same boundary that getBody writes, so the receiver can split the parts.
        if (method == 1 || method == 2) {
            return "multipart/form-data; boundary="+BOUNDARY;
        }
        return null;
    }

    public final String getUrl() {
        return url;
    }

    public final ImageProcessor getCallback() {
        return callback;
    }

    public final ArrayList<Header> getHeaders() {
    	return headers;
    }

    /**
     * Returns true only when the manager answered from cache inside this call; false means the
     * request was queued or connected, and results arrive later through the listeners.
     */
    public final boolean execute() {
        boolean live = RequestManager.getInstance().enqueue(this);
        return live;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final String getCacheKey() {
        // A null or empty key is replaced by a hash, and the field then holds it for later calls
        // and for the manager's group map.
        if (cacheKey == null || cacheKey.length() == 0) {
            String result;
            if (method == 1 || method == 2) {
                StringBuilder params = new StringBuilder();
                params.append(url);

                for (String key : this.params.keySet()) {
                    params.append(key);
                    params.append("=");

                    Object value = this.params.get(key);
                    // Non-String values add just "key=" to the hashed text, so two requests that
                    // differ only in such values share a key.
                    if (value instanceof String) {
                        params.append(String.valueOf(value));
                    }
                }
                result = CryptoUtil.hash(params.toString());
            }
            else {
                result = CryptoUtil.hash(url);
            }
            cacheKey = result;
        }
        return cacheKey;
    }

    /**
     * Detaches this request from its group through the manager; listeners get onCancel if the
     * request was still in the group.
     */
    public final void cancel() {
        RequestManager.getInstance().cancelRequest(this);
    }

    @Override
    public String toString() {
        return "<TTURLRequest " + url + ">";
    }

}
