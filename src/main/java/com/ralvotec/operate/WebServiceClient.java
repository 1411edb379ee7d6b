/*
 * Posts JSON requests built by MessageBuilder to a service URL and turns each reply into a
 * BaseData through MessageParser. Each instance owns a client from getHttpClient, a target URL and
 * the last request and response. asyncCallService runs on a shared pool and reports through
 * WebServiceCallBack, while the two sync methods block and return the response. setRequestData
 * must come before asyncCallService, whose task reads that field when it runs.
 */
package com.ralvotec.operate;

import android.util.Log;

import com.ralvotec.base.ServerSetting;
import com.ralvotec.data.BaseData;
import com.ralvotec.util.StreamUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class WebServiceClient {

	static final String TAG = WebServiceClient.class.getSimpleName();

	/**
	 * One int carries both kinds of result: the HTTP status when an exchange completes,
	 * HTTP_TIMEOUT for any IOException, and HTTP_UNKNOW_ERROR for any other exception.
	 */
	public static interface WebServiceCallBack {
		static final int HTTP_TIMEOUT = 9000;
		static final int HTTP_UNKNOW_ERROR = 9001;

		public void callback(int returnCode, BaseData BaseData);
	}

	/**
	 * The pool is static, so at most three asynchronous calls from all instances run at once;
	 * further tasks wait in its queue.
	 */
	private static final int DEFAULT_THREAD_POOL_SIZE = 3;
	private static ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors
			.newFixedThreadPool(DEFAULT_THREAD_POOL_SIZE);
	/**
	 * Creates a new client on each call. Its thread-safe connection manager lets one client serve
	 * overlapping requests, and the plain and TLS schemes are registered on their default ports.
	 */
	public static synchronized HttpClient getHttpClient() {
		HttpParams params = new BasicHttpParams();

		// Default connection and socket timeout of 15 seconds.
		HttpConnectionParams.setConnectionTimeout(params, 15 * 1000);
		HttpConnectionParams.setSoTimeout(params, 15 * 1000);

		HttpClientParams.setRedirecting(params, true);
		HttpProtocolParams.setUserAgent(params, "Mozilla/5.0 (Windows; U; Windows NT 6.1; zh-CN; rv:1.9.2.14) Gecko/20110218 Firefox/3.6.14");
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpClientParams.setCookiePolicy(params, CookiePolicy.BROWSER_COMPATIBILITY);
		HttpProtocolParams.setUseExpectContinue(params, false);//DO NOT use "Expect: 100-continue" handshake

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http",
				PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https",
				SSLSocketFactory.getSocketFactory(), 443));

		ClientConnectionManager manager = new ThreadSafeClientConnManager(
				params, schemeRegistry);

		return new DefaultHttpClient(manager, params);

	}

	HttpClient httpClient = null;

	/**
	 * Default endpoint, passed through ServerSetting.url; setServiceUrl and setWebServiceType
	 * replace it.
	 */
	String serviceUrl = ServerSetting.url("http://service.example/im-service");

	BaseData requestData = null;
	BaseData responseData = null;

	public WebServiceClient() {
		// Reapplies the 15 second timeouts and turns on TCP_NODELAY so small JSON requests are not
		// held back by Nagle buffering.
		httpClient = getHttpClient();
		HttpParams params = httpClient.getParams();
	    HttpConnectionParams.setConnectionTimeout(params, 15000);
	    HttpConnectionParams.setSoTimeout(params, 15000);
	    HttpConnectionParams.setTcpNoDelay(params, true);
	}

	public void asyncCallService(final WebServiceCallBack callback) {
		executor.execute(new Runnable() {
			public void run() {
				// -1 stays only when the request fails before a response arrives, and in that case
				// a catch block reports its own code instead.
				int httpStatus = -1;
				InputStream response = null;
				try {
					HttpPost httpPost = new HttpPost(serviceUrl);
					httpPost.setHeader("Content-type", "application/json");
					
					String msg = MessageBuilder.buildStringMessage("2.0", requestData);
					StringEntity entity = new StringEntity(msg,"UTF-8");
					httpPost.setEntity(entity);

					HttpResponse httpResponse = httpClient.execute(httpPost);
					httpStatus = httpResponse.getStatusLine().getStatusCode();
					if (httpStatus == HttpStatus.SC_OK) {
						HttpEntity entityResp = httpResponse.getEntity();
						response = entityResp.getContent();
						String responseString = StreamUtil.readFileToString(response);
						if (responseString != null) {
							responseData = MessageParser
									.parseResponseMessageWithString(
											responseString, requestData);
						}
					} else if (httpResponse.getEntity() != null) {
						// On a non-200 reply the body is consumed so the pooled connection is
						// released for reuse.
						httpResponse.getEntity().consumeContent();
					}
					// The callback runs on the pool thread, not the caller's, and gets response
					// data only for status 200; a 404 yields callback(404, null).
					if (callback != null) {
						callback.callback(httpStatus,
								httpStatus == HttpStatus.SC_OK ? responseData : null);
					}
				} catch (IOException e) {
					Log.e(TAG, "call web service io error.", e);
					if (callback != null) {
						callback.callback(WebServiceCallBack.HTTP_TIMEOUT,
								null);
					}
				} catch (Exception e) {
					Log.e(TAG, "call web service error.", e);
					if (callback != null) {
						callback.callback(WebServiceCallBack.HTTP_UNKNOW_ERROR,
								null);
					}
				}finally{
					// The response stream is closed on every path, including after the callback
					// returns.
					StreamUtil.close(response);
				}
			}
		});
	}

	public BaseData getRequestData() {
		return requestData;
	}

	
	public BaseData getResponseData() {
		return responseData;
	}
	
	public String getServiceUrl() {return serviceUrl;}

	public void setRequestData(BaseData baseData) {
		this.requestData = baseData;
	}
	
	public void setResponseData(BaseData responseData) {
		this.responseData = responseData;
	}

	public void setServiceUrl(String serviceUrl) {this.serviceUrl = ServerSetting.url(serviceUrl);}

	public void setWebServiceType(String type) {
		// The type string is appended directly to the default endpoint, so it must carry any
		// separator it needs.
		serviceUrl = ServerSetting.url("http://service.example/im-service"+ type);
	}
	
	/**
	 * Blocks the calling thread for up to the 15 second timeouts. Every failure path returns a
	 * BaseData with error code "error" and a description holding the HTTP status or the exception
	 * text. The result is also kept in responseData.
	 */
	public BaseData syncCallService(BaseData data) {
		Log.d(TAG,"--syncCallService-");
		int httpStatus = -1;
		InputStream response = null;
		try {
			HttpPost httpPost = new HttpPost(serviceUrl);
			httpPost.setHeader("Content-type", "application/json");
			
			String msg = MessageBuilder.buildStringMessage("2.0", data);
			StringEntity entity = new StringEntity(msg,"UTF-8");
			httpPost.setEntity(entity);

			HttpResponse httpResponse = httpClient.execute(httpPost);

			httpStatus = httpResponse.getStatusLine().getStatusCode();
			if (httpStatus == HttpStatus.SC_OK) {
				HttpEntity entityResp = httpResponse.getEntity();
				response = entityResp.getContent();
				String responseString = StreamUtil.readFileToString(response);
				if (responseString != null) {
					responseData = MessageParser
							.parseResponseMessageWithString(responseString,
									data);
				}
			} else {
				HttpEntity errorEntity = httpResponse.getEntity();
				if (errorEntity != null) {
					errorEntity.consumeContent();
				}
				// A non-200 status such as 500 gives an error description ending in 500.
				responseData = new BaseData();
				responseData.setErrorDesc("登录失败，状态码: "+httpStatus);
				responseData.setErrorCode("error");
			}

		} catch (IOException e) {
			Log.e(TAG, "call web service io error.", e);
			responseData = new BaseData();
			responseData.setErrorDesc("登录异常: "+e.toString());
			responseData.setErrorCode("error");
		} catch (Exception e) {
			Log.e(TAG, "call web service error.", e);
			responseData = new BaseData();
			responseData.setErrorDesc("登录异常: "+e.toString());
			responseData.setErrorCode("error");
		} finally {
			StreamUtil.close(response);
		}
		return responseData;
	}
	
	/**
	 * Attaches a credentials provider to this instance's client before posting, so later calls on
	 * the same instance carry it too. Unlike syncCallService, a non-200 status builds no error
	 * object, and the method returns whatever responseData already held.
	 */
	public BaseData syncCallServiceByDigestAuth(BaseData data) {
		int httpStatus = -1;
		InputStream response = null;
		try {
			// A malformed serviceUrl throws MalformedURLException, an IOException, and so ends in
			// the error response below.
			URL url = new URL(serviceUrl);
			
			UsernamePasswordCredentials upc = new UsernamePasswordCredentials(
					 "foo", "bar");
			String host = url.getHost();
			// getPort returns -1 when the URL has no explicit port, which AuthScope treats as any
			// port.
			int port = url.getPort();
			  AuthScope as = new AuthScope(host, port, "<mydomain>");
			   BasicCredentialsProvider bcp = new BasicCredentialsProvider();
			   bcp.setCredentials(as, upc);
			   ((AbstractHttpClient) httpClient).setCredentialsProvider(bcp);

			HttpPost httpPost = new HttpPost(serviceUrl);
			httpPost.setHeader("Content-type", "application/json");
			
			String msg = MessageBuilder.buildStringMessage("2.0", data);
			StringEntity entity = new StringEntity(msg,"UTF-8");
			httpPost.setEntity(entity);

			HttpResponse httpResponse = httpClient.execute(httpPost);

			httpStatus = httpResponse.getStatusLine().getStatusCode();
			if (httpStatus == HttpStatus.SC_OK) {
				HttpEntity entityResp = httpResponse.getEntity();
				response = entityResp.getContent();
				String responseString = StreamUtil.readFileToString(response);
				if (responseString != null) {
					responseData = MessageParser
							.parseResponseMessageWithString(responseString,
									data);
				}
			}
		} catch (IOException e) {
			Log.e(TAG, "call web service io error.", e);
			responseData = new BaseData();
			responseData.setErrorDesc("登录异常: "+e.toString());
			responseData.setErrorCode("error");
		} catch (Exception e) {
			Log.e(TAG, "call web service error.", e);
			responseData = new BaseData();
			responseData.setErrorDesc("登录异常: "+e.toString());
			responseData.setErrorCode("error");
		} finally {
			StreamUtil.close(response);
		}
		return responseData;
	}
}
