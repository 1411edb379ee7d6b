/*
 * Homework a teacher publishes, carrying a class ID, title and content on top of ChatData. The
 * constructor sets the message business type and addHomeWorks operation.
 */
package com.ralvotec.data;

import com.ralvotec.datainfo.ChatData;

/**
 * 老师发布作业
 */
public class HomeWorkData extends ChatData {
	private static final long serialVersionUID = -5166519373249027143L;
	public static final String BIZ_TYPE = "message";  
	public static final String BIZ_OPERATER = "addHomeWorks";
	public String classId;
	public String content;
	public String title;

	public HomeWorkData() {  
		setBizOperate(BIZ_OPERATER);
		setBizType(BIZ_TYPE);
	}

}
