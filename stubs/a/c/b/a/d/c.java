// Stand-in for the obfuscated XMPP client library's ProviderManager (a.c.b.a.d.c); the stand-in protocol has no IQs or extensions to parse.
package a.c.b.a.d;

public class c {
	private static final c instance = new c();

	/** getInstance */
	public static c a() { return instance; }

	/** addIQProvider */
	public void a(String element, String namespace, Object provider) { }

	/** addExtensionProvider */
	public void b(String element, String namespace, Object provider) { }
}
