/*
 * Holds one school chosen in the front end for a group send: its id, name, selection flag and
 * index key.
 */
package com.ralvotec.data;

import java.io.Serializable;

/**
 * 发送学校所有根据年级信息获取的班级相关联系人信息，用于接收前端发送过来的对象 点击群发利用
 */
public class SendSchoolInfo extends BaseData implements Serializable {

	private static final long serialVersionUID = 3972786803749507765L;

	// 学校Id
	public String schoolId;
	// 学校名称
	public String schoolName;
	// #是否已经被选中
	public boolean isSelect;
	// indexKey
	public String indexKey;

}
