// Stand-in for the obfuscated XMPP client library's ConnectionListener (a.c.b.a.l).
package a.c.b.a;

public interface l {
	/** connectionClosed */
	void a();

	/** connectionClosedOnError */
	void a(Exception e);

	/** reconnectionSuccessful */
	void b();
}
