// Stand-in for the obfuscated XMPP client library's Presence.Mode (a.c.b.a.c.m).
package a.c.b.a.c;

public enum m {
	chat, available, away, xa, dnd
}
