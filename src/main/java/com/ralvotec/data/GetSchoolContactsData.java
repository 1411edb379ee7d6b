/*
 * School-wide contacts request. The constructor sets only the operation name and leaves bizType
 * null; schoolID stays null until setSchoolID is called.
 */
package com.ralvotec.data;

/***
 * 获取全校的通信录联系人数据,这个数据主要给那些拥有全校权限的管理员用的。 比如校长
 */
public class GetSchoolContactsData extends BaseData {
	private static final long serialVersionUID = -2152970642162750216L;
	public static final String BIZ_OPERATER = "getSchoolContactsInfo";
	public static final String HTTP_SERVICE_TYPE = "/contacts/listSchoolTeacherContacts";

	private String schoolID;

	public GetSchoolContactsData() {
		setBizOperate(BIZ_OPERATER);
	}

	public String getSchoolID() {
		return schoolID;
	}

	public void setSchoolID(String schoolID) {
		this.schoolID = schoolID;
	}

}
