/*
 * Payload for sending an announcement to a group. The constructor tags it with the "chat" type and
 * the "sendGroupMessage" operation. It adds a title and the chosen contacts to the chat fields
 * inherited from ChatData.
 */
package com.ralvotec.data;

import com.ralvotec.datainfo.ChatData;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送公告
 */
public class NoticeData extends ChatData{
	
	private static final long serialVersionUID = 1604424758455335390L;

	public final static String BIZ_TYPE = "chat";
	public final static String BIZ_OPERATER = "sendGroupMessage";
	
	public String noticeTitle;//公告标题
	
	private List<ContactViewData> selectDatas;// 选中的联系人
	
	public NoticeData(){
		setBizOperate(BIZ_OPERATER);
		// Starts with an empty list, so getSelectDatas returns null only after
		// setSelectDatas(null).
		selectDatas = new ArrayList<ContactViewData>();
		setBizType(BIZ_TYPE);
    }

	public List<ContactViewData> getSelectDatas() {
		return selectDatas;
	}

	public void setSelectDatas(List<ContactViewData> selectDatas) {
		this.selectDatas = selectDatas;
	}
}
