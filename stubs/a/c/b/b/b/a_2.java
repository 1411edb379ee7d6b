// Stand-in for the obfuscated XMPP extension library's DelayInfoProvider (a.c.b.b.b.a_2); only constructed, never used by the stand-in client.
package a.c.b.b.b;

public class a_2 {
}
