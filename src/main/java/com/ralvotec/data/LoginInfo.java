/*
 * Login request carrying the account, password and device details, with public fields for the user
 * info, class relations, class infos, contacts and courses. The constructor sets the user business
 * type and getNewLoginInfo operation, the same pair GetNewLoginInfo declares.
 */
package com.ralvotec.data;

import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.UserInfo;

import java.io.Serializable;
import java.util.List;

public class LoginInfo extends BaseData implements Serializable {
	private static final long serialVersionUID = -1980967114085162315L;
	public final static String HTTP_SERVICE_TYPE = "/user/login";
	public final static String BIZ_OPERATER = "getNewLoginInfo";
	public final static String BIZ_TYPE = "user";
	private String userAccount;
	private String userPassword;
	/**
	 * These public fields have no initializer, so they stay null until assigned; check for null
	 * before iterating the lists.
	 */
	public UserInfoData userInfoData;
	public List<ClassRelationalData> userRelationals;
	public List<ClassInfo> classInfos;
	public List<UserInfo> contactDatas;
	public List<Course> courses;  
 
	/**
	 * The device and app details are never set by the constructor and stay null until their
	 * setters are called.
	 */
	private String phoneBrandModel;
	private String osVersion;
	private String appVersion;

	public LoginInfo() {
		setBizOperate(BIZ_OPERATER);
		setBizType(BIZ_TYPE);
 
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getPhoneBrandModel() {
		return phoneBrandModel;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setPhoneBrandModel(String phoneBrandModel) {
		this.phoneBrandModel = phoneBrandModel;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

}
