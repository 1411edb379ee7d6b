// Stand-in for the obfuscated XMPP client library's PacketTypeFilter (a.c.b.a.b.f): accepts packets of one class.
package a.c.b.a.b;

import a.c.b.a.c.j;

public class f {
	private final Class<?> type;

	public f(Class<?> type) { this.type = type; }

	/** accept */
	public boolean a(j packet) { return type.isInstance(packet); }
}
