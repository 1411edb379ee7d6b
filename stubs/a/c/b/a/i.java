// Stand-in for the obfuscated XMPP client library's ConnectionConfiguration (a.c.b.a.i): host, port, service name.
package a.c.b.a;

public class i {
	final String host;
	final int port;
	final String serviceName;
	j securityMode;

	public i(String host, int port, String serviceName) {
		this.host = host;
		this.port = port;
		this.serviceName = serviceName;
	}

	/** Debugger on: this client has no debugger. */
	public void u() { }

	/** The flag setters of the library; the stand-in connection has none of these features. */
	public void w() { }
	public void s() { }
	public void v() { }
	public void y() { }
	public void C() { }

	/** Security mode (the stand-in connection is plain TCP). */
	public void a(j mode) { securityMode = mode; }
}
