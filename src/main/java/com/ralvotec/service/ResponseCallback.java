/*
 * Holds only the adapter; sendPacket creates one for each packet it sends.
 */
package com.ralvotec.service;

final class ResponseCallback implements a.c.b.a.m {

	final XmppConnectionAdapter adapter;

	ResponseCallback(final XmppConnectionAdapter adapter) {
		this.adapter = adapter;
	}
}
