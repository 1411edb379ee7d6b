// Stand-in for the obfuscated XMPP extension library's EventProvider (a.c.b.b.c.b.a_2); only constructed, never used by the stand-in client.
package a.c.b.b.c.b;

public class a_2 {
}
