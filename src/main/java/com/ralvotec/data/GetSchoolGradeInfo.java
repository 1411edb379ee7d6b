/*
 * Grade list request for one school. The constructor sets only the operation name, so bizType and
 * schoolID stay null until they are set.
 */
package com.ralvotec.data;

/**
 * 获取当前学校的信息
 */
public class GetSchoolGradeInfo extends BaseData {
	private static final long serialVersionUID = 5324267886843249837L;
	public static final String BIZ_OPERATER = "getSchoolGradeInfo";
	public static final String HTTP_SERVICE_TYPE = "/class/listGrade";
	private String schoolID;

	public GetSchoolGradeInfo() {
		setBizOperate(BIZ_OPERATER);
	}

	public String getSchoolID() {
		return schoolID;
	}

	public void setSchoolID(String schoolID) {
		this.schoolID = schoolID;
	}

}
