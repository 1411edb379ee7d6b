/*
 * Sends one HTTP request over a single HttpURLConnection opened for a URL and returns the response
 * body as text. Callers first collect form parameters or a raw body through the put overloads,
 * then call get, post, postJson or sendObject. Each of these sets the method and request
 * properties on the shared connection, writes a body when there is one, and hands off to
 * readResponse, which stores the text in lastResponseContent. The connection is disconnected after
 * the exchange, so an instance carries one request.
 */
package com.bravatia.ralvotec.base.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpSender {
    private static final Logger log = LoggerFactory.getLogger(HttpSender.class);
    /**
     * Opened once in the constructor; every send method configures and uses this same connection.
     */
    private final HttpURLConnection connection;
    private String postString;
    private String url;
    /**
     * Holds the body of the last response, or of the error stream when the request failed; stays
     * empty until a response has been read.
     */
    private String lastResponseContent = "";

    /**
     * Each key maps to its values in the order they were added, so one key can be sent several
     * times.
     */
    private Map<String, List<String>> parameters = new HashMap<>();

    @SuppressWarnings("deprecation")
    public HttpSender(String url) throws IOException {
        this.url = url;
        connection = (HttpURLConnection) new URL(url).openConnection();
    }

    /**
     * Decodes as UTF-8 line by line and appends "\n" after each line, so "a\r\nb" becomes "a\nb\n"
     * and an empty body gives "". Closes both the reader and the stream.
     */
    private String read(InputStream inputStream) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
        StringBuilder response = new StringBuilder();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line).append("\n");
            }
        } catch (IOException e) {
            throw new Exception(e);
        } finally {
            CloseableUtils.close(reader, inputStream);
        }
        return response.toString();
    }

    /**
     * getInputStream throws IOException for error statuses such as 404. The error body is saved
     * into lastResponseContent before rethrowing, so it can still be read through
     * getLastResponseContent.
     */
    private void readResponse(HttpURLConnection connection) throws Exception {
        InputStream inputStream = null;
        try {
            inputStream = connection.getInputStream();
            lastResponseContent = read(inputStream);
        } catch (IOException e) {
            if (connection.getErrorStream() != null) {
                lastResponseContent = read(connection.getErrorStream());
            }

            throw new Exception("请求 " + url + " 失败: " + e.getMessage(), e);
        } finally {
            connection.disconnect();
            CloseableUtils.close(inputStream);
        }
    }

    private void sendSinglePartRequest() throws Exception {
        OutputStream stream = null;
        try {
            // A GET carries no body: opening the output stream would turn it into a POST.
            boolean hasBody = !"GET".equals(connection.getRequestMethod());
            connection.setDoOutput(hasBody);
            connection.setDoInput(true);
            connection.addRequestProperty("Cookie", "");
            // Both timeouts are 30 seconds; a timeout surfaces as an IOException and is rethrown
            // with the URL in the message.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (hasBody) {
                stream = connection.getOutputStream();
                writeParams(stream);
            }
            readResponse(connection);
        } catch (IOException e) {
            throw new Exception("连接 " + url + " 失败: " + e.getMessage(), e);
        } finally {
            connection.disconnect();
            CloseableUtils.close(stream);
        }
    }

    @SuppressWarnings("deprecation")
    private void writeParams(OutputStream stream) throws Exception {
        String parameter = "";
        for (String key : parameters.keySet()) {
            List<String> strings = parameters.get(key);
            for (String s : strings) {
                if (s != null) {
                    parameter += key + "=" + StringUtils.urlEncode(s) + "&";
                }
            }
        }
        // Drops the trailing "&" left by the loop.
        parameter = StringUtils.removeEnd(parameter, "&");
        if (parameter != null && log.isDebugEnabled()) {
            log.debug("参数：{}", parameter);
        }
        if (postString != null && log.isDebugEnabled()) {
            log.debug("post 参数：{}", postString);
        }
        OutputStreamWriter writer = new OutputStreamWriter(stream, "UTF-8");
        try {
            writer.write(parameter);
            if (postString != null) {
                writer.write(postString);
            }
            writer.flush();
        } catch (IOException e) {
            throw new Exception(e);
        } finally {
            CloseableUtils.close(writer);
        }

    }

    /**
     * Nothing is written for GET, so collected parameters and postString are not sent.
     */
    public String get() throws Exception {
        connection.setRequestMethod("GET");
        sendSinglePartRequest();
        return getLastResponseContent();
    }

    String getLastResponseContent() {
        return lastResponseContent;
    }

    public String getUrl() {
        return url;
    }

    public String post() throws Exception {
        connection.setRequestMethod("POST");
        connection.setUseCaches(false);

        sendSinglePartRequest();
        return getLastResponseContent();
    }

    /**
     * Stores json as the raw body and marks it as JSON before the POST.
     */
    public String postJson(String json) throws Exception {
        put(json);
        connection.setRequestProperty("Content-type", "application/json");
        return post();
    }

    /**
     * A later call replaces the earlier body.
     */
    public HttpSender put(String jsonBody) {
        this.postString = jsonBody;
        return this;
    }

    /**
     * A null array is ignored and null elements are skipped; other values are stored via
     * String.valueOf. Repeated calls with the same key append to its list.
     */
    public HttpSender put(String key, Object... values) {
        if (values == null) {
            return this;
        }
        List<String> strings = parameters.get(key);
        if (strings == null) {
            strings = new ArrayList<>();
            parameters.put(key, strings);
        }
        for (Object value : values) {
            if (value != null) {
                strings.add(String.valueOf(value));
            }
        }
        return this;
    }

    /**
     * 发送序列化的对象实体，返回响应内容
     *
     * @param object 要传入的可序列化类
     * @return 响应内容
     */
    public Object sendObject(Object object) throws Exception {
        // Writes the object with Java serialization. The method is not set here; opening the
        // output stream makes HttpURLConnection send a POST. The response comes back as text, like
        // the other send methods.
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(connection.getOutputStream());
            out.writeObject(object);
            out.flush();
            readResponse(connection);
        } finally {
            CloseableUtils.close(out);
            connection.disconnect();
        }
        return getLastResponseContent();
    }

}
