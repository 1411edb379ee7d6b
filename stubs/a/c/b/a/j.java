// Stand-in for the obfuscated XMPP client library's ConnectionConfiguration.SecurityMode (a.c.b.a.j).
package a.c.b.a;

public enum j {
	enabled
}
