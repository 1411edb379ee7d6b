// Stand-in for the obfuscated XMPP client library's Roster.SubscriptionMode (a.c.b.a.ak).
package a.c.b.a;

public enum ak {
	manual
}
