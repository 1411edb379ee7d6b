// Stand-in for the obfuscated XMPP extension library's DiscoverInfoProvider (a.c.b.b.b.d); only constructed, never used by the stand-in client.
package a.c.b.b.b;

public class d {
}
