// Stand-in for the obfuscated XMPP client library's PacketListener (a.c.b.a.q).
package a.c.b.a;

import a.c.b.a.c.j;

public interface q {
	/** processPacket */
	void a(j packet);
}
