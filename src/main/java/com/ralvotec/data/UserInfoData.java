/*
 * Profile record of biz type "user", operate "updateUser" and service type "user", holding the
 * user's own fields along with a child, a class and a school. The constructor sets those keys and
 * empties most string fields to "", so their getters return "" rather than null until set.
 * cBirthday and terminalType are not reset and start as null, and loginStatus starts at 0. The
 * icon and nickname accessors depend on userType: for a parent (UserType.patriarch, code 2) they
 * read the child's fields instead. For that reason setUserType has to run before setUserIcon.
 */
package com.ralvotec.data;

import com.ralvotec.data.UserRole.UserType;

import java.io.Serializable;

/**
 * 用户信息类
 */
public class UserInfoData extends BaseData implements Serializable {

	private static final long serialVersionUID = 2290139216409066099L;

	public static final String BIZ_TYPE = "user";
	public static final String BIZ_OPERATER = "updateUser";

	public static final String SERVICE_TYPE = "user";

	private String userID;
	private String motto;
	private String userAccount;
	private String cBirthday;
	private String userNick;
	private String userPassword;
	/**
	 * Compared against UserType codes, not UserRole codes. A value of 2 selects the parent
	 * branches in the icon and nickname accessors.
	 */
	private long userType;
	private String userIcon;// 用户头像
	private String userMobile;
	private String cName;
	private String cIcon;// 孩子头像
	private String classId;
	private String schoolId;
	private String terminalType;
	private String className;
	private String cId;
	private int loginStatus;
	private String schoolName;
	private String parentNick;
	
	
	public String getParentNick() {
		return parentNick;
	}

	public void setParentNick(String parentNick) {
		this.parentNick = parentNick;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public UserInfoData() {
		super();
		setBizType(BIZ_TYPE);
		setBizOperate(BIZ_OPERATER);
		setServicetype(SERVICE_TYPE);
		userID = "";
		motto = "";
		userAccount = "";
		userNick = "";
		userPassword = "";
		// 0 matches no UserType code, so until setUserType runs the icon and nickname accessors
		// use the user's own fields.
		userType = 0L;
		userIcon = "";
		userMobile = "";
		cName = "";
		cIcon = "";
		classId = "";
		schoolId = "";
		className = "";
		this.cId = "";
		schoolName="";
		parentNick="";
	}

	public String getClassId() {
		return classId;
	}

	public String getClassName() {
		return className;
	}

	public int getLoginStatus() {
		return loginStatus;
	}

	public String getMotto() {
		return motto;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public String getTerminalType() {
		return terminalType;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public String getUserID() {
		return userID;
	}

	/**
	 * 如果是家长用户，头像是孩子的头像
	 */
	public String getUserIcon() {
		// For userType 2 this returns cIcon, which setUserIcon also writes for such users, so a
		// set followed by a get gives back the same value. For any other type, for example 1, it
		// returns userIcon.
		if(getUserType()==UserType.patriarch.getCode()){
			return getcIcon();
		}else{
			return userIcon;
		}
	}

	public String getUserMobile() {
		return userMobile;
	}

	/**
	 * 如果是家长用户，昵称是孩子的姓名
	 */
	public String getUserNick() {
		// setUserNick always writes userNick, so for a parent a value set through setUserNick is
		// not what this getter returns. setcName is what changes the result in that case.
		if(getUserType()==UserType.patriarch.getCode()){
			return getcName();
		}else{
			return userNick;
		}
	}

	public String getUserPassword() {
		return userPassword;
	}

	public long getUserType() {
		return userType;
	}

	public String getcBirthday() {
		return cBirthday;
	}

	public String getcIcon() {
		return cIcon;
	}

	public String getcId() {
		return cId;
	}

	public String getcName() {
		return cName;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setLoginStatus(int loginStatus) {
		this.loginStatus = loginStatus;
	}

	public void setMotto(String motto) {
		this.motto = motto;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	/**
	 * 如果是家长用户，头像是孩子的头像,将数据写入cIcon中
	 * @param userIcon
	 */
	public void setUserIcon(String userIcon) {
		// Routes on the userType at the moment of the call. If setUserType(2) comes afterwards,
		// the icon stays in userIcon, and getUserIcon then returns cIcon instead.
		if(getUserType()==UserType.patriarch.getCode()){
			this.cIcon = userIcon;
		}else{
			this.userIcon = userIcon;
		}
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public void setUserNick(String userNick) {
		this.userNick = userNick;
		
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public void setUserType(long userType) {
		this.userType = userType;
	}

	public void setcBirthday(String cBirthday) {
		this.cBirthday = cBirthday;
	}

	public void setcIcon(String cIcon) {
		this.cIcon = cIcon;
	}

	public void setcId(String cId) {
		this.cId = cId;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

}
