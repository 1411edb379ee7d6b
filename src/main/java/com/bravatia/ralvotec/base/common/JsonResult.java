/*
 * Response envelope holding a success flag, a code, a message, a data map and a head map. Static
 * factories build success or failure results, put and setHead fill the maps, and toMap turns the
 * object into the map returned to clients. When head carries version "2.0", toMap serializes data
 * to a JSON string and adds an MD5 crc of it to head; otherwise data goes out as a map and head is
 * left out.
 */
package com.bravatia.ralvotec.base.common;

import com.bravatia.ralvotec.base.json.JsonUtils;
import com.bravatia.ralvotec.base.utils.DigestUtils;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @描述: 接口返回
 */
public class JsonResult {
	private static final Logger log = LoggerFactory.getLogger(JsonResult.class);
	private boolean success = true;

	private Map<String, Object> head = new HashMap<String, Object>();

	private Map<String, Object> data = new HashMap<String, Object>();

	private String message;

	private String code;

	private JsonResult() {
	}

	private JsonResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	/**
	 * Takes message before code, whereas the four-argument constructor takes code before message.
	 */
	private JsonResult(boolean success, String message, String code) {
		this.success = success;
		this.message = message;
		this.code = code;
	}

	private JsonResult(boolean success, String code, String message, Map<String, Object> data) {
		this.code = code;
		this.data = data;
		this.message = message;
		this.success = success;
	}

	/**
	 * On failure the data map is discarded and the code comes from the message through
	 * fail(message); on success the code is the success code and the given map replaces the
	 * default empty data map.
	 */
	public static JsonResult buildJsonResult(boolean success, Map<String, Object> data, String message) {
		if(!success){
			return fail(message);
		}
		return new JsonResult(success, Code.success.getCode(), message, data);
	}

	public static JsonResult fail(String message) {
		// The code is looked up from the message text by Code.getCodeByDesc.
		return new JsonResult(false, message, Code.getCodeByDesc(message));
	}

	public static JsonResult fail(String code, String message) {
		return new JsonResult(false, message, code);
	}

	public static JsonResult success() {
		return new JsonResult(true, Code.success.getDesc(), Code.success.getCode());
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return the data
	 */
	public Map<String, Object> getData() {
		return data;
	}

	public Map<String, Object> getHead() {
		return head;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the success
	 */
	public boolean isSuccess() {
		return success;
	}

	public JsonResult put(String key, Object value) {
		this.data.put(key, value);
		return this;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public JsonResult setHead(String key, Object value) {
		this.head.put(key, value);
		return this;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @param success
	 *            the success to set
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String toJson() {
		return JsonUtils.toJson(this);
	}

	/**
	 * 转为返回的Map；version为2.0时data以json字符串返回，并在head中附带crc校验
	 */
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("success", this.success);
		map.put("code", this.code);
		map.put("message", this.message);

		// 设置响应报文头
		String version = String.valueOf(this.getHead().get("version") == null ? "1.0" : this.getHead().get("version"));
		if ("2.0".equals(version)) {
			String jsonData = JsonUtils.toJson(data);
			try {
				// toMap writes into this.head, so calling it again recomputes and overwrites crc.
				setHead("version", version);
				// The checksum is MD5 over the JSON data followed by a fixed suffix; if MD5 is
				// unavailable the crc entry is not written, while version already is.
				setHead("crc", DigestUtils.md5(jsonData + "CRC_MD5_KEY_PLACEHOLDER"));
			} catch (NoSuchAlgorithmException e) {
				// crc 无法计算时不写入
			}
			map.put("head", this.head);
			map.put("data", jsonData);
		} else {
			map.put("data", this.data);
		}

		return map;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}

}
