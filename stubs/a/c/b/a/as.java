// Stand-in for the obfuscated XMPP client library's XMPPException (a.c.b.a.as).
package a.c.b.a;

import a.c.b.a.c.z;

public class as extends Exception {
	private final z error;

	public as(String message) { this(message, null, null); }

	public as(String message, z error, Throwable cause) {
		super(message, cause);
		this.error = error;
	}

	/** The XMPP error carried by this exception, or null. */
	public z a() { return error; }
}
