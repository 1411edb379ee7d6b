// Stand-in for the obfuscated XMPP client library's Roster (a.c.b.a.af); the stand-in server keeps no roster.
package a.c.b.a;

public class af {
	static ak defaultMode = ak.manual;

	/** setDefaultSubscriptionMode */
	public static void a(ak mode) { defaultMode = mode; }
}
