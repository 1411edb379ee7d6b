/*
 * Carries a school detail query and its result: the school id, a numeric school type and a list of
 * URLs. The constants name the "SchoolService" type, the "querySchoolDetail" operation and an HTTP
 * path.
 */
package com.ralvotec.data;

import java.util.ArrayList;

/**
 * 获取学校 详细信息
 */
public class SchoolInfoData extends BaseData{
	private static final long serialVersionUID = 1L;
	public static final String BIZ_TYPE="SchoolService";
	public static final String BIZ_OPERATER = "querySchoolDetail";
	
	public static final String HTTP_SERVICE_TYPE = "/route/operate";
	//学校类型
	private  int schoolType;
	//学校id
	private String schoolId;
	
	private ArrayList<String> urlList;
	

	public String getSchoolId() {
		return schoolId;
	}

	/**
	 * schoolType defaults to 0 until set, and 0 matches none of the SchoolType codes.
	 */
	public int getSchoolType() {
		return schoolType;
	}

	/**
	 * urlList stays null until setUrlList is called.
	 */
	public ArrayList<String> getUrlList() {
		return urlList;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setSchoolType(int schoolType) {
		this.schoolType = schoolType;
	}

	public void setUrlList(ArrayList<String> urlList) {
		this.urlList = urlList;
	}
}
