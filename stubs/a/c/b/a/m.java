// Stand-in for the obfuscated XMPP client library's MessageListener (a.c.b.a.m); the app implements it without methods.
package a.c.b.a;

public interface m {
}
