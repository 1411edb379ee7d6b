/*
 * Starts a JDK HttpServer on a free loopback port whose /echo handler answers with the request
 * method, the Content-type header and the body, so each assertion reads exactly what HttpSender
 * sent. A second test checks SeqUtils' three-digit counter and its padded random numbers.
 */
package com.bravatia.ralvotec.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** HttpSender against a local JDK HttpServer that answers with what it received; SeqUtils. */
public class HttpSenderTest {

    @Test
    public void getsAndPostsFormAndJsonAndReturnsTheAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The body is read fully before answering, and the answer's length is declared up front so
        // the response is sent with a fixed length.
        server.createContext("/echo", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-type")
                    + " " + body.toString("UTF-8")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
            // Values are form-encoded as UTF-8 with the space as "+", the null value is left out
            // and 2 is written as text; the echo has no newline, so the trailing one comes from
            // how HttpSender reads the answer.
            assertEquals("POST application/x-www-form-urlencoded name=%E6%9D%8E+%E9%9B%B7&name=2\n",
                    new HttpSender(url).put("name", "李 雷", null, 2).post());
            assertEquals("POST application/json {\"id\":7}\n", new HttpSender(url).postJson("{\"id\":7}"));
            // A GET sends no Content-type, which getFirst reports as null, and an empty body.
            assertEquals("GET null \n", new HttpSender(url).get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void sequenceCountsInThreeDigits() {
        // The value is parsed rather than compared as text because it is zero-padded.
        int first = Integer.parseInt(SeqUtils.nextVal());
        String second = SeqUtils.nextVal();
        assertEquals(3, second.length());
        // The counter wraps from 999 back to 1: after 998 comes 999, after 999 comes "001".
        assertEquals(first % 999 + 1, Integer.parseInt(second));
        String random = SeqUtils.generateRandomNumber(4, 10);
        // The result is padded to four digits and its value stays below 10, leaving three leading
        // zeros.
        assertTrue(random, random.matches("000[0-9]"));
    }
}
