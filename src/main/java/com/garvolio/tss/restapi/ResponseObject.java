/*
 * Holds one HTTP reply as a status code, content type and untyped content, with accessors that
 * cast or parse the content by content type; isResult treats only status 200 as success.
 */
package com.garvolio.tss.restapi;

import java.io.InputStream;

import org.json.JSONObject;

public class ResponseObject {
	
	private Object content;
	
	private int httpCode;
	
	private String contentType;
	
	public ResponseObject(int httpCode){
		this.httpCode = httpCode;
	}
	
	public ResponseObject(int httpCode,String contentType){
		this.httpCode = httpCode;
		this.contentType = contentType;
	}
	
	public Object getContent() {
		return content;
	}

	public String getContentType() {
		return contentType;
	}

	public int getHttpCode() {
		return httpCode;
	}
	
	/**
	 * Prefix match: a type with parameters after application/octet-stream still returns the
	 * stream, but isStream needs the exact string.
	 */
	public InputStream getInputStream(){
		return (contentType.startsWith("application/octet-stream"))? (InputStream) content : null;
	}
	
	public JSONObject getJsonObject() throws org.json.JSONException {
		return (contentType.equals(""))? new JSONObject(content.toString()) : null;
	}
	
	public boolean isResult(){
		return httpCode == 200;
	}
	
	public boolean isStream(){
		return contentType.equals("application/octet-stream");
	}

	public void setContent(Object content) {
		this.content = content;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setHttpCode(int httpCode) {
		this.httpCode = httpCode;
	}

}
