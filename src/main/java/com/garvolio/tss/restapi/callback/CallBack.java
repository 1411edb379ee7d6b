/*
 * Callback that writes a request body to the given output stream.
 */
package com.garvolio.tss.restapi.callback;

import java.io.OutputStream;

public interface CallBack {

	void doRequest(OutputStream out);
}
