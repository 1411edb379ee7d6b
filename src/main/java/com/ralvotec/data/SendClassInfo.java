/*
 * Holds one class chosen in the front end for a group send: its id, its name and the contacts to
 * send to. The contact list starts empty.
 */
package com.ralvotec.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 发送班级 信息，用于接收前端发送过来的对象 点击群发利用
 */
public class SendClassInfo extends BaseData implements Serializable {

	private static final long serialVersionUID = 1L;
	// 班级Id
	public String classId;
	// 班级名称
	public String className;
	// 发送学生列表
	public ArrayList<ContactViewData> sendContactList = new ArrayList<ContactViewData>();

}
