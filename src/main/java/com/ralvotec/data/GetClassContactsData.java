/*
 * Request for the contacts of a set of classes. The constructor sets only the operation name and
 * an empty class-ID list and leaves bizType null; HTTP_SERVICE_TYPE holds the HTTP path string for
 * this request.
 */
package com.ralvotec.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过用户ID 获取 班级通信录联系人数据
 */
public class GetClassContactsData extends BaseData {
	private static final long serialVersionUID = -6647659153395133620L;
	public static final String BIZ_OPERATER = "getClassContactsInfo";
	public static final String HTTP_SERVICE_TYPE = "/contacts/listClassContacts";

	private List<String> classIDArray;

	public GetClassContactsData() {
		setBizOperate(BIZ_OPERATER);
		classIDArray = new ArrayList<String>();

	}

	public List<String> getClassIDArray() {
		return classIDArray;
	}

	public void setClassIDArray(List<String> classIDArray) {
		this.classIDArray = classIDArray;
	}

}
