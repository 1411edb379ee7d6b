/*
 * Both overrides are read from system properties on every call, so setting them at runtime takes
 * effect on the next request.
 */
package com.ralvotec.base;

import java.io.IOException;
import java.net.URI;

import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.client.support.HttpRequestWrapper;

/**
 * 服务器地址: 系统属性 eschool.http (http://host:port) 替换 URL 的 scheme://host[:port],
 * eschool.xmpp (host:port) 替换 XMPP 主机和端口; 未设置时沿用代码中的地址
 */
public final class ServerSetting {

	public static String url(String url) {
		String base = System.getProperty("eschool.http");
		if (base == null || url == null || !url.startsWith("http")) {
			return url;
		}
		int path = url.indexOf('/', url.indexOf("//") + 2);
		return base + (path < 0 ? "" : url.substring(path));
	}

	public static String host(String host) {
		String xmpp = System.getProperty("eschool.xmpp");
		// Split on the last colon: "x.y:5222" gives host "x.y" and port "5222", so the value needs
		// a colon.
		return xmpp == null ? host : xmpp.substring(0, xmpp.lastIndexOf(':'));
	}

	public static String port(String port) {
		String xmpp = System.getProperty("eschool.xmpp");
		return xmpp == null ? port : xmpp.substring(xmpp.lastIndexOf(':') + 1);
	}

	/** RestTemplate 的每个请求都经过 url() */
	public static final ClientHttpRequestInterceptor REST = new ClientHttpRequestInterceptor() {
		@Override
		public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution)
				throws IOException {
			// Only getURI is overridden, so method, headers and body pass through unchanged.
			final URI uri = URI.create(url(request.getURI().toString()));
			return execution.execute(new HttpRequestWrapper(request) {
				@Override
				public URI getURI() {
					return uri;
				}
			}, body);
		}
	};
}
