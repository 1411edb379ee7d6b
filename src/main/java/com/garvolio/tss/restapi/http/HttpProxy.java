/*
 * Sends HTTP requests through HttpURLConnection and returns the replies as ResponseObject values
 * or strings. Each request method removes "date" from the caller's parameter map and sends it as
 * the Date header. getFrom joins the remaining entries into a key=value form string, which goes
 * onto the URL or into the body. Methods that open a connection store it in the shared
 * httpconnection field, so overlapping calls on one instance overwrite it. getMethod, headMethod,
 * postMethod and putMethod wrap IOExceptions in ServerException, the two InputStream uploads
 * rethrow them unchecked, and the callback upload declares them.
 */
package com.garvolio.tss.restapi.http;

import com.garvolio.tss.restapi.ResponseObject;
import com.garvolio.tss.restapi.callback.CallBack;
import com.garvolio.tss.restapi.exception.HttpRequestException;
import com.garvolio.tss.restapi.exception.ServerException;
import com.garvolio.tss.restapi.io.HttpInputStream;
import com.garvolio.tss.restapi.utils.IOUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

public class HttpProxy {
	/**
	 * Connection of the latest request. Each request method overwrites it, and close() disconnects
	 * whatever it holds at that moment.
	 */
	private HttpURLConnection httpconnection;

	/**
	 * Joins entries as key=value pairs separated by "&", in the map's iteration order, using each
	 * value's toString as is. For example {a=1, b=x} gives a=1&b=x, and an empty map gives an
	 * empty string. A null value throws NullPointerException.
	 */
	private String getFrom(Map<String, Object> fromdata) {
		StringBuffer url = new StringBuffer();
		Iterator<String> iterator = fromdata.keySet().iterator();
		int size = fromdata.size();
		while (iterator.hasNext()) {
			String key = iterator.next();
			url.append(String.format("%s=%s", key, fromdata.get(key).toString()));
			// size counts down, so "&" follows every pair except the last.
			if (--size > 0) {
				url.append("&");
			}
		}
		return url.toString();
	}

	public void close() {
		if (httpconnection != null) {
			httpconnection.disconnect();
		}
	}

	/**
	 * The form string is appended directly after url with no separator.
	 */
	public ResponseObject getMethod(String url, String auth,
			Map<String, Object> params) {

		InputStream in = null;
		// stream handed over to the response; it stays open
		InputStream kept = null;

		// params must hold "date"; if it is missing, toString throws NullPointerException. The
		// removal also changes the caller's map.
		String date = params.remove("date").toString();
		URL getfileurl;
		try {
			String fromdata = getFrom(params);
			// The URL text is turned into bytes with the platform charset, and those bytes are
			// read back as ISO-8859-1 before parsing.
			getfileurl = new URL(new String((url + fromdata).getBytes(),
					"ISO8859-1"));
		} catch (Exception e) {
			throw new HttpRequestException(e, String.format("非法的URL:%s", url));
		}
		try {
			httpconnection = (HttpURLConnection) getfileurl.openConnection();
			httpconnection.setRequestProperty("Content-type",
					"text/xml; charset=UTF-8");
			httpconnection.setRequestProperty("CharacterEncoding", "UTF-8");
			httpconnection.setRequestProperty("Accept", "text/html");
			httpconnection.setRequestProperty("Authorization", auth);
			httpconnection.setRequestProperty("Content-Length", "0");
			httpconnection.setRequestProperty("Date", date);
			httpconnection.setRequestMethod("GET");
			httpconnection.setDoOutput(true);
			httpconnection.setDoInput(true);
			httpconnection.setUseCaches(false);
			httpconnection.connect();
			int code = httpconnection.getResponseCode();
			ResponseObject response = new ResponseObject(code,
					httpconnection.getContentType());
			// A non-200 reply still produces a ResponseObject, with its body taken from the error
			// stream.
			if (code == 200) {
				in = httpconnection.getInputStream();
			} else {
				in = httpconnection.getErrorStream();
			}

			// A binary reply is handed over as a live HttpInputStream, and kept records it. Any
			// other content type is read fully into a string here.
			if (httpconnection.getContentType() != null
					&& httpconnection.getContentType().startsWith(
					"application/octet-stream")) {
				kept = in;
				response.setContent(new HttpInputStream(in));
			} else {
				response.setContent(IOUtil.copyAsString(in));
			}
			return response;
		} catch (IOException e) {
			throw new ServerException(e, "网络访问异常");
		} finally {
			// kept stays null unless a binary body was handed over, and instanceof is false for
			// null. So text replies close the stream and disconnect here, while binary replies
			// leave the stream and connection open for whoever reads the content.
			if (!(kept instanceof InputStream)) {
				IOUtil.close(in);
				close();
			}
		}

	}

	public ResponseObject headMethod(String url, String auth,
			Map<String, Object> params) {
		InputStream in = null;
		String date = params.remove("date").toString();
		URL getfileurl;
		try {
			String fromdata = getFrom(params);
			// Unlike getMethod, an "&" separates url from the form string, and the text is not
			// re-read as ISO-8859-1.
			getfileurl = new URL(url + "&" + fromdata);
		} catch (Exception e) {
			throw new HttpRequestException(e, String.format("非法的URL:%s", url));
		}

		try {
			httpconnection = (HttpURLConnection) getfileurl.openConnection();
			httpconnection.setRequestProperty("Content-type",
					"text/xml; charset=UTF-8");
			httpconnection.setRequestProperty("Authorization", auth);
			httpconnection.setRequestProperty("Content-Length", "0");
			httpconnection.setRequestProperty("Date", date);
			httpconnection.setRequestMethod("GET");
			httpconnection.setDoOutput(true);
			httpconnection.setDoInput(true);
			httpconnection.setUseCaches(false);
			httpconnection.connect();
			int code = httpconnection.getResponseCode();
			ResponseObject response = new ResponseObject(code,
					httpconnection.getContentType());
			if (code == 200) {
				in = httpconnection.getInputStream();
			} else {
				in = httpconnection.getErrorStream();
			}
			response.setContent(IOUtil.copyAsString(in));
			return response;
		} catch (IOException e) {
			throw new ServerException(e, "网络访问异常");
		} finally {
			IOUtil.close(in, null);
			// The reply is always read as text, so the stream and connection are released on every
			// path.
			close();
		}
	}

	/**
	 * Streams the caller's InputStream as a PUT body and returns the reply text with its status
	 * code.
	 */
	public ResponseObject multiPostMethod(String url, String auth,
			Map<String, Object> params, InputStream in) {
		String date = params.remove("date").toString();
		String formdata = getFrom(params);
		URL getfileurl = null;
		try {
			getfileurl = new URL(url + formdata);
		} catch (MalformedURLException e) {
			throw new HttpRequestException(e, String.format("非法的URL:%s", url));
		}
		try {
			httpconnection = (HttpURLConnection) getfileurl.openConnection();
			httpconnection.setRequestProperty("Authorization", auth);
			httpconnection.setRequestProperty("Date", date);
			httpconnection.setRequestProperty("Content-Length",
					"" + in.available());
			httpconnection.setRequestProperty("Content-Type",
					"application/octet-stream");
			httpconnection.setRequestProperty("Accept", "text/html");
			// Chunked streaming mode sends the body in 4 KB chunks as it is written, instead of
			// buffering it all first.
			httpconnection.setChunkedStreamingMode(4 * 1024);
			httpconnection.setRequestMethod("PUT");
			httpconnection.setDoOutput(true);
			httpconnection.setUseCaches(false);
			httpconnection.connect();
			OutputStream out = httpconnection.getOutputStream();
			byte[] buffer = new byte[4 * 1024];
			int readed = -1;
			try {
				// Copies until end of stream. in and out are passed to IOUtil.close even when a
				// write fails, so the caller's stream is used up here.
				while ((readed = in.read(buffer)) != -1) {
					out.write(buffer, 0, readed);
				}
				out.flush();
			} catch (IOException e) {
				throw e;
			} finally {
				IOUtil.close(in, out);
			}

			// The status is read only after the body has been fully written and flushed.
			int code = httpconnection.getResponseCode();
			ResponseObject responseObject = new ResponseObject(code,
					httpconnection.getContentType());
			if (code == 200) {
				responseObject.setContent(IOUtil.copyAsString(httpconnection
						.getInputStream()));
			} else {
				responseObject.setContent(IOUtil.copyAsString(httpconnection
						.getErrorStream()));
			}

			return responseObject;
		} catch (IOException e) {
			// Callers get the raw IOException unchecked, not a ServerException. The connection is
			// disconnected here.
			close();
			throw sneakyThrow(e);
		}
	}

	/**
	 * Uploads a body produced by a CallBack and returns the reply text, or null when the status is
	 * not 200.
	 */
	public String multiPostMethod(String urls, String auth,
			Map<String, Object> params, CallBack call) throws IOException {

		// Besides "date", params must hold "length" and "Content-Range". They become headers and,
		// being removed, stay out of the query string.
		String date = params.remove("date").toString();
		String length = params.remove("length").toString();
		String range = params.remove("Content-Range").toString();
		String formdata = getFrom(params);
		URL getfileurl = null;
		try {
			getfileurl = new URL(urls + formdata);
		} catch (MalformedURLException e) {
			throw new HttpRequestException(e, String.format("非法的URL:%s", urls));
		}
		httpconnection = (HttpURLConnection) getfileurl.openConnection();
		httpconnection.setRequestProperty("Authorization", auth);
		httpconnection.setRequestProperty("Date", date);
		httpconnection.setRequestProperty("Content-Length", length);
		httpconnection.setRequestProperty("Content-Range", range);
		httpconnection.setRequestMethod("PUT");
		httpconnection.setDoOutput(true);
		httpconnection.setUseCaches(false);
		httpconnection.connect();
		String remark = null;
		try {
			// The callback writes the body to the connection's output stream, for example an
			// OutCallBack copying one byte range of a source stream.
			call.doRequest(httpconnection.getOutputStream());
			int code = httpconnection.getResponseCode();
			byte[] buffer = new byte[256];
			// The body is read only on 200. Any other code returns null. IOExceptions escape as
			// checked exceptions, and close() still runs.
			if (code == 200) {
				ByteArrayOutputStream bufferout = new ByteArrayOutputStream();
				InputStream incode = httpconnection.getInputStream();
				// Collects the reply in 256-byte pieces and decodes it as UTF-8 only once
				// complete, so a multi-byte character split across two reads still decodes
				// correctly.
				while (true) {
					int readed = incode.read(buffer);
					if (readed <= 0)
						break;
					bufferout.write(buffer, 0, readed);
				}
				incode.close();
				bufferout.flush();
				byte[] codes = bufferout.toByteArray();
				remark = new String(codes, "UTF-8");
			}
		} finally {
			close();
		}
		return remark;
	}

	/**
	 * Same flow as the InputStream multiPostMethod: it streams in as a chunked PUT and returns the
	 * reply text with its status code.
	 */
	public ResponseObject multiPutMethod(String urls, String auth,
			Map<String, Object> params, InputStream in) {
		String date = params.remove("date").toString();
		String formdata = getFrom(params);
		URL getfileurl = null;
		try {
			getfileurl = new URL(urls + formdata);
		} catch (MalformedURLException e) {
			throw new HttpRequestException(e, String.format("非法的URL:%s", urls));
		}
		try {
			httpconnection = (HttpURLConnection) getfileurl.openConnection();
			httpconnection.setRequestProperty("Authorization", auth);
			httpconnection.setRequestProperty("Date", date);
			httpconnection.setRequestProperty("Content-Length",
					"" + in.available());
			httpconnection.setRequestProperty("Content-Type",
					"application/octet-stream");
			httpconnection.setRequestProperty("Accept", "text/html");
			httpconnection.setChunkedStreamingMode(4 * 1024);
			httpconnection.setRequestMethod("PUT");
			httpconnection.setDoOutput(true);
			httpconnection.setUseCaches(false);
			httpconnection.connect();
			OutputStream out = httpconnection.getOutputStream();
			byte[] buffer = new byte[4 * 1024];
			int readed = -1;
			try {
				while ((readed = in.read(buffer)) != -1) {
					out.write(buffer, 0, readed);
				}
				out.flush();
			} catch (IOException e) {
				throw e;
			} finally {
				IOUtil.close(in, out);
			}
			// The status is read only after the body has been written, flushed and handed to
			// IOUtil.close.
			int code = httpconnection.getResponseCode();
			ResponseObject responseObject = new ResponseObject(code,
					httpconnection.getContentType());

			if (code == 200) {
				responseObject.setContent(IOUtil.copyAsString(httpconnection
						.getInputStream()));
				InputStream resin = httpconnection.getInputStream();
			} else {
				responseObject.setContent(IOUtil.copyAsString(httpconnection
						.getErrorStream()));
			}

			return responseObject;
		} catch (IOException e) {
			// The raw IOException passes on unchecked, and the connection is disconnected.
			close();
			throw sneakyThrow(e);
		}
	}

	public void optionsMethod(Map<String, String> headers,
			Map<String, Object> params) {

	}

	public void trace(Map<String, String> headers, Map<String, Object> params) {

	}

	/**
	 * Sends the form string as a POST body and returns the reply.
	 */
	public ResponseObject postMethod(String url, String auth,
			Map<String, Object> fromdata) {
		OutputStream osw = null;
		InputStream is = null;
		URL postfileurl;
		try {
			postfileurl = new URL(url);
		} catch (MalformedURLException e) {
			throw new HttpRequestException(e, String.format("非法的URL:%s", url));
		}
		try {
			httpconnection = (HttpURLConnection) postfileurl.openConnection();
			httpconnection.setRequestProperty("Accept", "text/html");
			httpconnection.setRequestProperty("Authorization", auth);
			httpconnection.setRequestProperty("Content-Length", "0");
			// date is removed before getFrom runs, so it travels only in the Date header and not
			// in the form body.
			String date = fromdata.remove("date").toString();
			httpconnection.setRequestProperty("Date", date);
			httpconnection.setRequestMethod("POST");
			httpconnection.setDoOutput(true);
			httpconnection.setDoInput(true);
			httpconnection.setUseCaches(false);
			httpconnection.connect();
			String formData = getFrom(fromdata);
			osw = httpconnection.getOutputStream();
			// The body is encoded with the platform default charset. For {a=1, b=2}, it is a=1&b=2
			// in map iteration order.
			osw.write(formData.getBytes());
			osw.flush();
			int code = httpconnection.getResponseCode();
			ResponseObject response = new ResponseObject(code,
					httpconnection.getContentType());
			if (code == 200) {
				is = httpconnection.getInputStream();
			} else {
				is = httpconnection.getErrorStream();
			}
			response.setContent(IOUtil.copyAsString(is));

			return response;
		} catch (IOException e) {
			throw new ServerException(e, "网络访问异常");
		} finally {
			IOUtil.close(is, osw);
			close();
		}
	}

	public ResponseObject putMethod(String url, String auth,
			Map<String, Object> fromdata) {

		OutputStream osw = null;
		InputStream is = null;
		// date is removed before the URL is parsed, so even a malformed URL leaves the caller's
		// map without it.
		String date = fromdata.remove("date").toString();
		URL putfileurl;
		try {
			putfileurl = new URL(url);
		} catch (MalformedURLException e) {
			throw new HttpRequestException(e, String.format("非法的URL:%s", url));
		}
		try {
			httpconnection = (HttpURLConnection) putfileurl.openConnection();
			// The form string goes in the body, labelled as URL-encoded form data, and the status
			// decides whether the input or the error stream is read.
			httpconnection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");

			httpconnection.setRequestProperty("Authorization", auth);
			httpconnection.setRequestProperty("Accept", "text/html");
			httpconnection.setRequestProperty("Date", date);
			httpconnection.setRequestMethod("PUT");
			httpconnection.setDoOutput(true);
			httpconnection.connect();
			String formData = getFrom(fromdata);
			osw = httpconnection.getOutputStream();
			osw.write(formData.getBytes());
			osw.flush();
			int code = httpconnection.getResponseCode();
			ResponseObject response = new ResponseObject(code,
					httpconnection.getContentType());
			if (code == 200) {
				is = httpconnection.getInputStream();
			} else {
				is = httpconnection.getErrorStream();
			}
			response.setContent(IOUtil.copyAsString(is));
			return response;
		} catch (IOException e) {
			throw new ServerException(e, "网络访问异常");
		} finally {
			IOUtil.close(is, osw);
			close();
		}

	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		// At each call site T is inferred as RuntimeException, so callers need no throws clause.
		// The cast is erased at run time, so the original checked exception is thrown unchanged.
		// The RuntimeException return type only lets callers write "throw sneakyThrow(e)", so the
		// compiler sees that branch end.
		throw (T) thrown;
	}

}
