// Stand-in for the obfuscated XMPP extension library's DiscoverItemsProvider (a.c.b.b.b.e); only constructed, never used by the stand-in client.
package a.c.b.b.b;

public class e {
}
