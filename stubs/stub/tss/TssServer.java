/*
 * Stand-in for the TSS object-store server that com.garvolio.tss.restapi (TssOpenApi, TssImageOpenApi) talks to,
 * answering the calls as that client speaks them: a JDK HttpServer on 127.0.0.1 (a free port), context /rest, the
 * last path segment naming the call. Files and folders are kept in memory per bucket; the image calls (scale,
 * rotate, crop, convert, compression, watermark, watertext) do the work with ImageIO/Java2D and answer the image as
 * application/octet-stream. Booleans are answered as text, metadata as JSON, errors as JSON {"code","message"} with
 * the HTTP status. Authorization is checked for its shape only ("TSS <bucket>:..." and a Date header).
 * rename carries only the path, so it reports whether that folder exists and changes nothing.
 */
package stub.tss;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

/**
 * Each request goes through handle, which merges the query parameters with a POST form body (body
 * values win on equal keys), checks the Authorization and Date headers, creates the bucket's map
 * with its root folder on first use, and normalizes the target path (taken from file for exist,
 * from path otherwise). It then runs call while holding that bucket's map as a lock, so calls on
 * one bucket run one at a time. call answers exist, mkdir, rename and upload first, answers 404
 * for any other call on a missing path, and sends every unknown call to image. image decodes the
 * stored bytes, builds a new image through draw, and encodes it with write, which paints
 * transparency onto white for any format but png. Any Fail thrown along the way, and any
 * RuntimeException as status 500, comes back to handle and is answered by error.
 */
public class TssServer {
	/** One stored file or folder (data == null). */
	static class Node {
		final byte[] data;
		final long createtime;
		final long modfiytime;

		Node(byte[] data, long createtime) {
			this.data = data;
			this.createtime = createtime;
			this.modfiytime = System.currentTimeMillis();
		}
	}

	/** Thrown by a call to answer an error status. */
	static class Fail extends Exception {
		final int status;

		Fail(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	private final HttpServer server;
	/** bucket -> path ("/a/b.txt") -> node; the root "/" always exists. */
	private final Map<String, Map<String, Node>> buckets = new ConcurrentHashMap<>();

	private TssServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/rest", this::handle);
		server.start();
	}

	public static TssServer start() throws IOException {
		return new TssServer();
	}

	/** The base url to hand to TssOpenApi: http://127.0.0.1:PORT/rest */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/rest";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String uri = ex.getRequestURI().getPath();
			String op = uri.substring(uri.lastIndexOf('/') + 1);
			byte[] body = ex.getRequestBody().readAllBytes();
			Map<String, String> p = form(ex.getRequestURI().getRawQuery());
			if ("POST".equals(ex.getRequestMethod())) {
				p.putAll(form(new String(body, StandardCharsets.UTF_8)));
			}
			String bucket = p.get("bucket");
			String auth = ex.getRequestHeaders().getFirst("Authorization");
			if (bucket == null || auth == null || !auth.startsWith("TSS " + bucket + ":")
					|| ex.getRequestHeaders().getFirst("Date") == null) {
				throw new Fail(401, "signature required");
			}
			Map<String, Node> files = buckets.computeIfAbsent(bucket, b -> {
				Map<String, Node> m = new ConcurrentHashMap<>();
				m.put("/", new Node(null, System.currentTimeMillis()));
				return m;
			});
			String path = norm("exist".equals(op) ? p.get("file") : p.get("path"));
			synchronized (files) {
				call(ex, op, files, path, p, body);
			}
		} catch (Fail f) {
			error(ex, f.status, f.getMessage());
		} catch (RuntimeException e) {
			error(ex, 500, e.toString());
		} finally {
			ex.close();
		}
	}

	private void call(HttpExchange ex, String op, Map<String, Node> files, String path, Map<String, String> p,
			byte[] body) throws IOException, Fail {
		Node node = files.get(path);
		switch (op) {
		case "exist":
			text(ex, String.valueOf(node != null));
			return;
		case "mkdir":
			if (node != null && node.data != null) {
				throw new Fail(409, "a file has this path: " + path);
			}
			text(ex, String.valueOf(node == null && mkdirs(files, path)));
			return;
		case "rename":
			text(ex, String.valueOf(node != null && node.data == null));
			return;
		case "upload":
			String parent = parent(path);
			if (node != null && node.data == null || path.equals("/")) {
				throw new Fail(409, "a folder has this path: " + path);
			}
			if (!files.containsKey(parent) && !(Boolean.parseBoolean(p.get("mkdir")) && mkdirs(files, parent))) {
				throw new Fail(404, "no such folder: " + parent);
			}
			if (files.get(parent).data != null) {
				throw new Fail(409, "not a folder: " + parent);
			}
			Node stored = new Node(body, node == null ? System.currentTimeMillis() : node.createtime);
			files.put(path, stored);
			JsonObject result = new JsonObject();
			result.addProperty("path", path);
			result.addProperty("size", body.length);
			result.addProperty("md5", md5(body));
			result.addProperty("uuid", UUID.randomUUID().toString());
			result.addProperty("createtime", stored.createtime);
			result.addProperty("modfiytime", stored.modfiytime);
			send(ex, 200, "application/json", result.toString().getBytes(StandardCharsets.UTF_8));
			return;
		}
		if (node == null) {
			throw new Fail(404, "no such file or folder: " + path);
		}
		switch (op) {
		case "getFileInfo":
			send(ex, 200, "application/json", info(path, node).toString().getBytes(StandardCharsets.UTF_8));
			return;
		case "readDir":
			if (node.data != null) {
				throw new Fail(400, "not a folder: " + path);
			}
			JsonArray list = new JsonArray();
			for (Map.Entry<String, Node> e : new TreeMap<>(files).entrySet()) {
				if (!e.getKey().equals(path) && parent(e.getKey()).equals(path)) {
					list.add(info(e.getKey(), e.getValue()));
				}
			}
			send(ex, 200, "application/json", list.toString().getBytes(StandardCharsets.UTF_8));
			return;
		case "readFile":
			send(ex, 200, "application/octet-stream", file(node, path));
			return;
		case "deleteFile":
			file(node, path);
			text(ex, String.valueOf(files.remove(path) != null));
			return;
		case "rmDir":
			if (node.data != null || path.equals("/")) {
				throw new Fail(400, "not a removable folder: " + path);
			}
			for (String key : files.keySet()) {
				if (!key.equals(path) && parent(key).equals(path)) {
					throw new Fail(409, "folder not empty: " + path);
				}
			}
			text(ex, String.valueOf(files.remove(path) != null));
			return;
		default:
			image(ex, op, files, file(node, path), p);
		}
	}

	/** The image calls: the stored image is changed and answered as a stream, the stored file stays. */
	private void image(HttpExchange ex, String op, Map<String, Node> files, byte[] data, Map<String, String> p)
			throws IOException, Fail {
		String format = formatOf(data);
		BufferedImage src = format == null ? null : ImageIO.read(new ByteArrayInputStream(data));
		if (src == null) {
			throw new Fail(415, "not an image");
		}
		int w = src.getWidth();
		int h = src.getHeight();
		BufferedImage out;
		switch (op) {
		case "compression":
			out = src;
			break;
		case "convert":
			out = src;
			format = p.get("format") == null ? format : p.get("format").toLowerCase();
			break;
		case "scale":
			int sw = num(p, "width", 0);
			int sh = num(p, "height", 0);
			if (sw <= 0 && sh <= 0) {
				throw new Fail(400, "width or height required");
			}
			sw = sw > 0 ? sw : Math.max(1, w * sh / h);
			sh = sh > 0 ? sh : Math.max(1, h * sw / w);
			out = draw(src, sw, sh, AffineTransform.getScaleInstance((double) sw / w, (double) sh / h));
			break;
		case "rotate":
			double rad = Math.toRadians(Double.parseDouble(p.getOrDefault("degree", "0")));
			int rw = (int) Math.round(Math.abs(w * Math.cos(rad)) + Math.abs(h * Math.sin(rad)));
			int rh = (int) Math.round(Math.abs(w * Math.sin(rad)) + Math.abs(h * Math.cos(rad)));
			AffineTransform t = AffineTransform.getTranslateInstance(rw / 2.0, rh / 2.0);
			t.rotate(rad);
			t.translate(-w / 2.0, -h / 2.0);
			out = draw(src, rw, rh, t);
			break;
		case "crop":
			int x = num(p, "x", 0);
			int y = num(p, "y", 0);
			int x1 = num(p, "x1", w);
			int y1 = num(p, "y1", h);
			if (x < 0 || y < 0 || x1 > w || y1 > h || x1 <= x || y1 <= y) {
				throw new Fail(400, "crop outside the image");
			}
			out = draw(src.getSubimage(x, y, x1 - x, y1 - y), x1 - x, y1 - y, new AffineTransform());
			break;
		case "watermark":
		case "watertext":
			out = draw(src, w, h, new AffineTransform());
			Graphics2D g = out.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
					Math.max(0, Math.min(100, num(p, "dissolve", 100))) / 100f));
			String gravity = p.getOrDefault("gravity", "SOUTHEAST");
			if (op.equals("watermark")) {
				Node mark = files.get(norm(p.get("waterImagePath")));
				BufferedImage m = mark == null || mark.data == null ? null : ImageIO.read(new ByteArrayInputStream(mark.data));
				if (m == null) {
					throw new Fail(404, "no watermark image: " + p.get("waterImagePath"));
				}
				g.drawImage(m, place(gravity, true, w, m.getWidth(), num(p, "x", 0)),
						place(gravity, false, h, m.getHeight(), num(p, "y", 0)), null);
			} else {
				String text = p.getOrDefault("text", "");
				g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, h / 8)));
				g.setColor(Color.WHITE);
				FontMetrics fm = g.getFontMetrics();
				g.drawString(text, place(gravity, true, w, fm.stringWidth(text), num(p, "x", 0)),
						place(gravity, false, h, fm.getAscent() + fm.getDescent(), num(p, "y", 0)) + fm.getAscent());
			}
			g.dispose();
			break;
		default:
			throw new Fail(404, "no such call: " + op);
		}
		byte[] bytes = write(out, format, quality(p.get("quality")));
		if (p.get("filename") != null) {
			ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + p.get("filename") + "\"");
		}
		send(ex, 200, "application/octet-stream", bytes);
	}

	private static BufferedImage draw(BufferedImage src, int w, int h, AffineTransform t) {
		BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = out.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(src, t, null);
		g.dispose();
		return out;
	}

	/** Left (horizontal) or top edge of an inner box of size inner placed by gravity, offset inwards. */
	private static int place(String gravity, boolean horizontal, int outer, int inner, int offset) {
		boolean far = horizontal ? gravity.endsWith("EAST") : gravity.startsWith("SOUTH");
		boolean near = horizontal ? gravity.endsWith("WEST") : gravity.startsWith("NORTH");
		return far ? outer - inner - offset : near ? offset : (outer - inner) / 2 + offset;
	}

	private static byte[] write(BufferedImage image, String format, float quality) throws IOException, Fail {
		Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(format);
		if (!writers.hasNext()) {
			throw new Fail(400, "unknown format: " + format);
		}
		if (!format.equals("png") && image.getColorModel().hasAlpha()) {
			BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = rgb.createGraphics();
			g.drawImage(image, 0, 0, Color.WHITE, null);
			g.dispose();
			image = rgb;
		}
		ImageWriter writer = writers.next();
		ImageWriteParam param = writer.getDefaultWriteParam();
		if (quality > 0 && param.canWriteCompressed()) {
			param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
			if (param.getCompressionType() == null) {
				param.setCompressionType(param.getCompressionTypes()[0]);
			}
			param.setCompressionQuality(quality);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ImageOutputStream ios = ImageIO.createImageOutputStream(bytes)) {
			writer.setOutput(ios);
			writer.write(null, new IIOImage(image, null, null), param);
		} finally {
			writer.dispose();
		}
		return bytes.toByteArray();
	}

	/** The image format name of the data ("png", "jpeg", ...), or null. */
	private static String formatOf(byte[] data) throws IOException {
		try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data))) {
			Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
			return readers.hasNext() ? readers.next().getFormatName().toLowerCase() : null;
		}
	}

	/** Quality as 0..1; a value above 1 is read as a percentage; none or 0 keeps the writer's default. */
	private static float quality(String value) {
		float q = value == null ? 0 : Float.parseFloat(value);
		return q > 1 ? Math.min(1f, q / 100) : q;
	}

	private static int num(Map<String, String> p, String key, int fallback) {
		String v = p.get(key);
		return v == null ? fallback : (int) Double.parseDouble(v);
	}

	private static boolean mkdirs(Map<String, Node> files, String path) {
		Node node = files.get(path);
		if (node != null) {
			return node.data == null;
		}
		if (!mkdirs(files, parent(path))) {
			return false;
		}
		files.put(path, new Node(null, System.currentTimeMillis()));
		return true;
	}

	private static byte[] file(Node node, String path) throws Fail {
		if (node.data == null) {
			throw new Fail(400, "not a file: " + path);
		}
		return node.data;
	}

	private static JsonObject info(String path, Node node) {
		JsonObject o = new JsonObject();
		o.addProperty("type", node.data == null ? "folder" : "file");
		o.addProperty("name", path.substring(path.lastIndexOf('/') + 1));
		o.addProperty("path", path);
		o.addProperty("size", node.data == null ? 0 : node.data.length);
		if (node.data != null) {
			o.addProperty("md5", md5(node.data));
		}
		o.addProperty("createtime", node.createtime);
		o.addProperty("modfiytime", node.modfiytime);
		return o;
	}

	private static String norm(String path) throws Fail {
		if (path == null || path.trim().isEmpty()) {
			throw new Fail(400, "path required");
		}
		path = (path.startsWith("/") ? "" : "/") + path;
		while (path.length() > 1 && path.endsWith("/")) {
			path = path.substring(0, path.length() - 1);
		}
		if (path.contains("//") || path.contains("/../") || path.endsWith("/..")) {
			throw new Fail(400, "bad path: " + path);
		}
		return path;
	}

	private static String parent(String path) {
		int i = path.lastIndexOf('/');
		return i <= 0 ? "/" : path.substring(0, i);
	}

	private static String md5(byte[] data) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				sb.append(String.format("%02x", b & 0xFF));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Form-style decoding ("+" is a space) of a query or a form body. */
	private static Map<String, String> form(String raw) {
		Map<String, String> map = new HashMap<>();
		if (raw != null && !raw.isEmpty()) {
			for (String pair : raw.split("&")) {
				int i = pair.indexOf('=');
				String key = i < 0 ? pair : pair.substring(0, i);
				map.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
						i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		return map;
	}

	private static void error(HttpExchange ex, int status, String message) throws IOException {
		JsonObject error = new JsonObject();
		error.addProperty("code", String.valueOf(status));
		error.addProperty("message", message);
		send(ex, status, "application/json", error.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void text(HttpExchange ex, String text) throws IOException {
		send(ex, 200, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
