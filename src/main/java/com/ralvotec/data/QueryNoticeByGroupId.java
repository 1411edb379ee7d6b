/*
 * Request to the message service for the announcement sent to one message group. It is tagged with
 * the "MessageService" type and the "queryNoticeByGroupId" operation, and groupId identifies the
 * group.
 */
package com.ralvotec.data;

/***
 * 根据分群发送消息id获取分群发送通知
 */
public class QueryNoticeByGroupId extends BaseData{
	
	
	public final static String BIZ_TYPE = "MessageService";
	public final static String BIZ_OPERATER = "queryNoticeByGroupId";
	
	private static final long serialVersionUID = 1L;
	//消息分组id
	private String groupId;
	
	public QueryNoticeByGroupId(){
		super.setBizOperate(BIZ_OPERATER);
		super.setBizType(BIZ_TYPE);
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}


	
	
}
