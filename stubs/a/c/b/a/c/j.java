// Stand-in for the obfuscated XMPP client library's Packet (a.c.b.a.c.j): addressing, id and error of a stanza.
package a.c.b.a.c;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class j {
	private static long nextId;
	private String to;
	private String from;
	private String id = nextId();
	private z error;

	private static synchronized String nextId() { return "pkt" + (++nextId); }

	/** getTo */
	public String k() { return to; }

	public void setTo(String to) { this.to = to; }

	/** getFrom */
	public String l() { return from; }

	/** getError */
	public z m() { return error; }

	String id() { return id; }

	/** The stanza as one JSON line of the stand-in server's protocol. */
	public JSONObject toJson() throws JSONException {
		return new JSONObject().put("to", to).put("from", from).put("id", id);
	}

	static String str(JSONObject o, String name) { return o == null || o.isNull(name) ? null : o.optString(name); }

	void readJson(JSONObject o) {
		to = str(o, "to");
		from = str(o, "from");
		id = str(o, "id");
		String condition = str(o, "error");
		error = condition == null ? null : new z(condition);
	}
}
