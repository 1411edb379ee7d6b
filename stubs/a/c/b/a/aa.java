// Stand-in for the obfuscated XMPP client library's PrivacyListManager (a.c.b.a.aa); the stand-in server keeps no privacy lists.
package a.c.b.a;

public class aa {
	private aa() { }

	/** getInstanceFor */
	public static aa a(ar connection) { return new aa(); }
}
