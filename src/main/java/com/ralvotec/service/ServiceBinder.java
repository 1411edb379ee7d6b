package com.ralvotec.service;

import com.ralvotec.base.ESchoolService;
import com.ralvotec.service.xmpp.IXmppConnection;
import com.ralvotec.service.xmpp.XmppFacadeStub;

/**
 * The remote service stub.
 * 
 */
public final class ServiceBinder extends XmppFacadeStub {

	/**
	 * The service instance.
	 */
	private final ESchoolService service;

	/**
	 * The constructor.
	 * 
	 * @param service
	 *            The service
	 */
	public ServiceBinder(final ESchoolService service) {
		this.service = service;
	}

	@Override
	public final IXmppConnection getXmppConnection() {
		// Asks the service on every call, so callers get whichever session it holds at that
		// moment.
		return this.service.getXmppSession();
	}
}
