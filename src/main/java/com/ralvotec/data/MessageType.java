/*
 * Lists the message categories the client handles, each with a numeric source-number prefix and a
 * Chinese label. valueOf(int) maps an incoming prefix back to a category.
 */
package com.ralvotec.data;

/**
 * 消息管理类型
 */
public enum MessageType {
	
	ptp(2, "点对点消息"),
	notice(1, "通知"),
	noticeResponse(11, "通知回复"),
	eduToHome(12, "家校通知"),
	eduToHomeResponse(121, "家校通知回复"),
	officeMsg(13, "办公通知"),
	officeResponse(131, "办公通知回复"),
	groupChat(3, "群聊"),
	
	activation(4,"激活码"),
	systemPush(5, "系统推送信息"),
	sysMessage(8,"系统化默认消息"),
	schoolNotice(8,"学校公告"),
	infantInformation(9,"育儿宝典"),
	updateUser(10,"更新自己资料"),
	
	activateAccount(14,"激活E校通"),
	getPassword(15,"获取密码"),
	listDevelopment(16,"获取历史成长记录"),
	
	sendHomeWork(50, "发送作业"),
	
	unknow(100, "未知类型");//最后一个，未知类型
	
	//来源号段
	private int sourceNumberPrefix;
	
	private String desc;
	
	private MessageType(int sourceNumberPrefix,String desc){
		this.sourceNumberPrefix = sourceNumberPrefix;
		this.desc = desc;
	}
	/**
	 * Checks only eight prefixes, in this order: 2, 3, 12, 13, 11, 121, 131 and 9. Any other
	 * value, including 1, 5, 8 and 50, returns unknow. For example, 121 gives eduToHomeResponse
	 * and 14 gives unknow. This int overload sits beside the built-in valueOf(String), which looks
	 * a constant up by its name.
	 */
	public static MessageType valueOf(int sourceNumberPrefix){
		if(sourceNumberPrefix == ptp.getSourceNumberPrefix()){
			return ptp;
		}else if(sourceNumberPrefix == groupChat.getSourceNumberPrefix()){
			return groupChat;
		}else if(sourceNumberPrefix == eduToHome.getSourceNumberPrefix()){
			return eduToHome;
		}else if(sourceNumberPrefix == officeMsg.getSourceNumberPrefix()){
			return officeMsg;
		}else if(sourceNumberPrefix == noticeResponse.getSourceNumberPrefix()){
		    return noticeResponse;
		}else if(sourceNumberPrefix == eduToHomeResponse.getSourceNumberPrefix()){
		    return eduToHomeResponse;
		}else if(sourceNumberPrefix == officeResponse.getSourceNumberPrefix()){
		    return officeResponse;
		}else if(sourceNumberPrefix == infantInformation.getSourceNumberPrefix()){
			return infantInformation;
		}
		else{
			return unknow;
		}
	}
	public final int getSourceNumberPrefix() {
		return sourceNumberPrefix;
	}
	/**
	 * Changing a prefix here mutates the shared constant, which also changes what valueOf(int)
	 * matches.
	 */
	public final void setSourceNumberPrefix(int sourceNumberPrefix) {
		this.sourceNumberPrefix = sourceNumberPrefix;
	}
	public final String getDesc() {
		return desc;
	}
	public final void setDesc(String desc) {
		this.desc = desc;
	}
}
