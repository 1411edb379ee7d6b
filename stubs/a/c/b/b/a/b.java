// Stand-in for the obfuscated XMPP extension library's ChatStateExtension.Provider (a.c.b.b.a.b); only constructed, never used by the stand-in client.
package a.c.b.b.a;

public class b {
}
