// Stand-in for the obfuscated XMPP client library's custom Message (a.c.b.a.c.f): a chat stanza with the
// school server's header fields (channel, bizType, bizOperate, serviceType, version, contentType, encrypted,
// description, msgId, sender, recipient) and a text body.
package a.c.b.a.c;

import org.json.JSONException;
import org.json.JSONObject;

public class f extends j {
	private static final String[] HEADERS = { "channel", "bizType", "bizOperate", "serviceType", "version",
			"contentType", "encrypted", "description", "msgId", "sender", "recipient" };
	private i type;
	private final String[] h = new String[HEADERS.length];
	private String body;

	public f() { }

	public f(String to, i type) {
		setTo(to);
		this.type = type;
	}

	/** channel */
	public String a() { return h[0]; }
	public void a(String channel) { h[0] = channel; }

	/** bizType */
	public String b() { return h[1]; }
	public void c(String bizType) { h[1] = bizType; }

	/** bizOperate */
	public String c() { return h[2]; }
	public void e(String bizOperate) { h[2] = bizOperate; }

	/** serviceType */
	public void i(String serviceType) { h[3] = serviceType; }
	public String getServiceType() { return h[3]; }

	/** version */
	public void b(String version) { h[4] = version; }

	/** contentType */
	public void d(String contentType) { h[5] = contentType; }

	/** encrypted */
	public void j(String encrypted) { h[6] = encrypted; }

	/** description */
	public void k(String description) { h[7] = description; }

	/** msgId */
	public String g() { return h[8]; }
	public void m(String msgId) { h[8] = msgId; }

	/** sender */
	public void t(String sender) { h[9] = sender; }
	public void setRecipient(String recipient) { h[10] = recipient; }

	/** body (the JSON content) */
	public String e() { return body; }
	public void l(String body) { this.body = body; }

	/** The stanza as text, for the log. */
	public String f() { return toXmlString(); }

	/** The stanza as XML: the body of the HTTP requests to the school server. */
	public String toXmlString() {
		StringBuilder s = new StringBuilder("<message");
		attr(s, "to", k());
		attr(s, "id", id());
		attr(s, "type", type == null ? null : type.name());
		s.append("><body>").append(escape(body == null ? "" : body)).append("</body><eschool xmlns=\"urn:eschool\"");
		for (int n = 0; n < 10; n++) {
			if (n < 5 || n > 7) {
				attr(s, HEADERS[n], h[n]);
			}
		}
		return s.append("/></message>").toString();
	}

	private static void attr(StringBuilder s, String name, String value) {
		if (value != null) {
			s.append(' ').append(name).append("=\"").append(escape(value)).append('"');
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject head = new JSONObject();
		for (int n = 0; n < HEADERS.length; n++) {
			head.put(HEADERS[n], h[n]);
		}
		return super.toJson().put("t", "message").put("type", type == null ? null : type.name()).put("h", head)
				.put("body", body);
	}

	public static f fromJson(JSONObject o) {
		f message = new f();
		message.readJson(o);
		if ("chat".equals(o.optString("type"))) {
			message.type = i.chat;
		}
		JSONObject head = o.optJSONObject("h");
		for (int n = 0; head != null && n < HEADERS.length; n++) {
			message.h[n] = str(head, HEADERS[n]);
		}
		message.body = str(o, "body");
		return message;
	}
}
