package com.ralvotec.html5.components;

public interface NativeJavascriptInterface {
	
	public static final String MODULE_NAME = "ESchoolModule";
	
	/**
	 * 修改密码
	 * @param newPassword
	 */
	void doChangePassword(String newPassword);
	
	/**
	 * 关闭应用
	 */
	void doBackApp();
	
	/**
	 * 播放视频
	 * @param videoUrl
	 */
	void doStartVideo(String videoUrl);
	
	/**
	 * 会话
	 * @param sessionID
	 */
	void doChat(String sessionID);
	
	/**
	 * 拨打电话
	 */
	void doCall(String phone);

}
