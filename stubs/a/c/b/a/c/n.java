// Stand-in for the obfuscated XMPP client library's Presence.Type (a.c.b.a.c.n).
package a.c.b.a.c;

public enum n {
	available
}
