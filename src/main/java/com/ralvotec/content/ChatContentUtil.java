/*
 * Builders start from put, which sets contentType and a non-null src, then add the keys for their
 * kind. Readers go through parseContent, which never returns null, so callers can use optString
 * directly.
 */
package com.ralvotec.content;

import com.ralvotec.data.chat.ContentType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息内容JSON：{"contentType":"text|img|voice|mix|video","src":文字或地址, ...}；
 * 图片另有"w"、"h"，语音另有"length"，图文的"src"为文字、"url"为图片地址。
 */
public final class ChatContentUtil {

	public static String buildContent(String text, ContentType type) {
		return put(type, text).toString();
	}

	public static String buildImageContent(String url) {
		return put(ContentType.image, url).toString();
	}

	public static String buildImageContent(String url, int width, int height) {
		JSONObject json = put(ContentType.image, url);
		try {
			// Width and height are stored as strings, e.g. "640", not numbers.
			json.put("w", String.valueOf(width));
			json.put("h", String.valueOf(height));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json.toString();
	}

	public static String buildVoiceContent(String url, String length) {
		JSONObject json = put(ContentType.voice, url);
		try {
			json.put("length", length);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json.toString();
	}

	public static String buildMixContent(String text, String url) {
		JSONObject json = put(ContentType.mix, text);
		try {
			json.put("url", url);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json.toString();
	}

	/**
	 * 解析内容JSON；不是JSON时当作纯文本内容
	 */
	public static JSONObject parseContent(String content) {
		if (content != null) {
			try {
				// Non-JSON text such as "hi" falls through to a text object with src "hi"; null
				// gives src "".
				return new JSONObject(content);
			} catch (JSONException e) {
			}
		}
		return put(ContentType.text, content);
	}

	public static MixContent parseMixContent(String content) {
		JSONObject json = parseContent(content);
		MixContent mix = new MixContent();
		mix.text = json.optString("src", "");
		// A missing url stays null while missing text becomes "".
		mix.url = json.optString("url", null);
		return mix;
	}

	/**
	 * 内容中的文字或地址（"src"）
	 */
	public static String getContentText(String content) {
		return parseContent(content).optString("src", "");
	}

	private static JSONObject put(ContentType type, String src) {
		try {
			JSONObject json = new JSONObject();
			// Shared by every builder and by parseContent's fallback, so all content JSON made
			// here carries these two keys.
			json.put("contentType", type.getStrCode());
			json.put("src", (src != null) ? src : "");
			return json;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
