// Stand-in for the obfuscated XMPP client library's Chat (a.c.b.a.b_2): messages to one participant.
package a.c.b.a;

import a.c.b.a.c.f;

public class b_2 {
	private final ar connection;
	private final String participant;

	b_2(ar connection, String participant) {
		this.connection = connection;
		this.participant = participant;
	}

	/** sendMessage */
	public void a(f message) throws as {
		message.setTo(participant);
		try {
			connection.a(message);
		} catch (IllegalStateException e) {
			throw new as(e.getMessage(), null, e);
		}
	}
}
