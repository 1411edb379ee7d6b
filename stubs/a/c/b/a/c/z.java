// Stand-in for the obfuscated XMPP client library's XMPPError (a.c.b.a.c.z).
package a.c.b.a.c;

public class z {
	private final String condition;

	public z(String condition) { this.condition = condition; }

	/** getCondition */
	public String a() { return condition; }

	@Override
	public String toString() { return condition; }
}
