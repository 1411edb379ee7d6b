// Stand-in for the obfuscated XMPP client library's ChatManager (the class that ar.i() returns; the callers never name it).
package a.c.b.a;

public class n {
	private final ar connection;

	n(ar connection) { this.connection = connection; }

	/** createChat(jid, listener) */
	public b_2 a(String jid, m listener) { return new b_2(connection, jid); }
}
