// Stand-in for the obfuscated XMPP extension library's ItemsProvider (a.c.b.b.c.b.c); only constructed, never used by the stand-in client.
package a.c.b.b.c.b;

public class c {
}
