/*
 * Parses one information-card message from JSON into a detail URL, title, picture and summary.
 * parseInfantInformationJSon reads the top-level src as the URL, then assigns each element of the
 * elements array to a field according to its regionId.
 */
package com.ralvotec.data;

import com.ralvotec.content.ChatContentUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 少儿资讯消息
 */
public class InfantInformationData {
	private String msgUrl;// 详情地址
	private String msgContent;// 简介
	private String msgTtile;// 标题
	private String msgPic;// 图片

	public InfantInformationData() {

	}

	public static InfantInformationData parseInfantInformationJSon(String json) {
		// An empty string returns null at once. json must not be null, since length() is called on
		// it.
		if (json.length() <= 0) {
			return null;
		}
		InfantInformationData mInfantInformationData = null;
		JSONObject jsonObject = ChatContentUtil.parseContent(json);
		// The object is created before the loop, so a missing elements array still returns it with
		// only msgUrl set.
		mInfantInformationData = new InfantInformationData();
		mInfantInformationData.setMsgUrl(jsonObject.optString("src", ""));
		JSONArray infantArray = jsonObject.optJSONArray("elements");
		if (infantArray != null) {
			for (int i = 0; i < infantArray.length(); i++) {
				JSONObject jsonItem;
				try {
					jsonItem = infantArray.getJSONObject(i);
				} catch (JSONException e) {
					return null;
				}

				String regionid = jsonItem.optString("regionId", "");
				// top fills the title, middle the picture and bottom the summary, each from the
				// item's src. Other regionIds are skipped, and a repeated region overwrites the
				// earlier value; for example, two top items with src A then B leave the title as
				// B.
				if (regionid.equals("top")) {
					mInfantInformationData.setMsgTtile(jsonItem.optString(
							"src", ""));
				} else if (regionid.equals("middle")) {
					mInfantInformationData.setMsgPic(jsonItem
							.optString("src", ""));
				} else if (regionid.equals("bottom")) {
					mInfantInformationData.setMsgContent(jsonItem.optString(
							"src", ""));
				}

			}
		}

		return mInfantInformationData;
	}

	public String getMsgContent() {
		return msgContent;
	}

	public String getMsgPic() {
		return msgPic;
	}

	public String getMsgTtile() {
		return msgTtile;
	}

	public String getMsgUrl() {
		return msgUrl;
	}

	public JSONObject infantInformationDataToJson() {
		return null;

	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public void setMsgPic(String msgPic) {
		this.msgPic = msgPic;
	}

	public void setMsgTtile(String msgTtile) {
		this.msgTtile = msgTtile;
	}

	public void setMsgUrl(String msgUrl) {
		this.msgUrl = msgUrl;
	}

}
