// Stand-in for the obfuscated XMPP client library's Message.Type (a.c.b.a.c.i).
package a.c.b.a.c;

public enum i {
	chat
}
