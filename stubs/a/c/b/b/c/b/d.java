// Stand-in for the obfuscated XMPP extension library's PubSubProvider (a.c.b.b.c.b.d); only constructed, never used by the stand-in client.
package a.c.b.b.c.b;

public class d {
}
