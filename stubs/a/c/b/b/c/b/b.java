// Stand-in for the obfuscated XMPP extension library's ItemProvider (a.c.b.b.c.b.b); only constructed, never used by the stand-in client.
package a.c.b.b.c.b;

public class b {
}
