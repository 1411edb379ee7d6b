// Stand-in for the obfuscated XMPP client library's Presence (a.c.b.a.c.l): status, mode and priority.
package a.c.b.a.c;

import org.json.JSONException;
import org.json.JSONObject;

public class l extends j {
	private final n type;
	private String status;
	private m mode;
	private int priority;

	public l(n type) { this.type = type; }

	/** setStatus */
	public void a(String status) { this.status = status; }

	/** setMode */
	public void a(m mode) { this.mode = mode; }

	/** setPriority */
	public void a(int priority) { this.priority = priority; }

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("t", "presence").put("type", type.name()).put("status", status)
				.put("mode", mode == null ? null : mode.name()).put("priority", priority);
	}
}
