/*
 * Holds a user's profile, account, login and family-link data as a serializable bean, and adds a
 * few derived views on top of the plain fields. The static helper builds users from a list of maps
 * through JsonUtils, telling it which classes to create for the students and schools elements.
 * age() works out the age from birthday and the current date and neither reads nor updates the
 * stored age field. birthdayStr() renders birthday as a yyyy-MM-dd string, and getSchools never
 * returns null, while the other list getters return whatever was last set.
 */
package com.bravatia.ralvotec.base.domain;

import com.bravatia.ralvotec.base.common.TerminalType;
import com.bravatia.ralvotec.base.json.JsonUtils;
import com.bravatia.ralvotec.base.utils.DateFormatUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

/**
 * @filename User.java
 * @description 用户基本信息
 */
public class User implements Serializable {
	private List<Role> roles;
	/**
	 * Null until setSchools is called; getSchools hides that null from callers.
	 */
	private List<School> schools;
	
	/**
	 * @Fields serialVersionUID :序列化ID
	 */
	private static final long serialVersionUID = 1L;
	private String userId;
	private String userNick;
	private String userAccount;

	/**
	 * Left out of toString, so printing or logging a User does not show it.
	 */
	private String userPassword;
	private Integer userType;
	private String chief;
	private String relation;
	private String userIcon;
	private String personalSignature;
	private Integer sex;
	private Date birthday;
	/**
	 * Holds only what setAge stored; age() does not read or update this field, so the two can
	 * disagree.
	 */
	private Integer age;
	private String nation;
	private String email;
	private String userMobile;
	private String firstIndex;
	private String classUserType;
	private List<ParentDetail> parents;
	private List<StudentDetail> students;
	private String introduction;

	private Integer status;
	private Date regTime;
	private Date lastUpdateTime;

	private Date loginTime;
	private Integer loginStatus;
	private Date logoutTime;
	private String modifyAccountFlag;

	/**
	 * Every new User starts with the sms terminal code, through either constructor, until
	 * setUserTerminal replaces it.
	 */
	private String userTerminal = TerminalType.sms.getCode();

	public User() {
		super();
	}

	/**
	 * Sets only id and type; every other field stays null except userTerminal, which keeps its
	 * default.
	 */
	public User(String userId, Integer userType) {
		super();
		this.userId = userId;
		this.userType = userType;
	}

	/**
	 * @Title usersJsontoListUser
	 * @Description 将Map列表转换为User列表
	 * @param list
	 * @return
	 */
	public static List<User> usersJsontoListUser(List<Map<String, Object>> list) {
		// Maps a property name to the element class for that list, so JsonUtils knows what to
		// build for students and schools entries; parents and roles are not registered here.
		Map<String, Class> map = new HashMap<String, Class>();
		map.put("students", StudentDetail.class);
		map.put("schools", School.class);
		// Each map in the input list yields one User.
		return JsonUtils.toBeans(list, User.class, map);
	}
	

	/**
	 * @Title age
	 * @Description 计算用户的年龄
	 * @return
	 */
	public int age() {
		// Full years since the birthday. A null birthday gives 0, and a birthday in the future
		// gives a negative value.
		int years = 0;
		// Both dates are formatted with the same pattern, so characters 0-3 are always the year
		// and the text from index 5 on is MM-dd, which the steps below rely on.
		SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
		String currentTime = sim.format(new Date());
		String currentyears = currentTime.substring(0, 4);
		if (birthday != null) {
			String time = sim.format(birthday);
			String years1 = time.substring(0, 4);
			// Example: a birth year 10 below this year gives 10 here, and the check below lowers
			// it to 9 if today's MM-dd still sorts before the birthday's MM-dd.
			years = Integer.parseInt(currentyears)
					- Integer.parseInt(years1);
			// one year less until this year's birthday ("MM-dd" compares as text)
			if (currentTime.substring(5).compareTo(time.substring(5)) < 0) {
				years--;
			}
		}
		return years;
	}
	/**
	 * @Title birthdayStr
	 * @Description 格式化出生日期
	 * @return
	 */
	public String birthdayStr() {
		// A null birthday gives the empty string, never null, so callers can print the result
		// directly.
		return this.birthday==null?"":DateFormatUtils.format(this.birthday, "yyyy-MM-dd");
	} 
	
	
	public List<Role> getRoles() {
		return roles;
	}

	public void setRoles(List<Role> roles) {
		this.roles = roles;
	}
	/*
	 *  schools为null时返回空列表
	 */
	public List<School> getSchools() {
		// The empty list is a new object each call and is not stored in the field, so adding to it
		// leaves schools null and the addition is lost.
		return schools==null?new ArrayList<School>():schools;
	}
	
	public void setSchools(List<School> schools) {
		this.schools = schools;
	}
	
	public Integer getAge() {
		return age;
	}

	public Date getBirthday() {
		return birthday;
	}

	public String getChief() {
		return chief;
	}

	public String getClassUserType() {
		return classUserType;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstIndex() {
		return firstIndex;
	}

	public String getIntroduction() {
		return introduction;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public Integer getLoginStatus() {
		return loginStatus;
	}

	public Date getLoginTime() {
		return loginTime;
	}

	public Date getLogoutTime() {
		return logoutTime;
	}

	public String getModifyAccountFlag() {
		return modifyAccountFlag;
	}

	public String getNation() {
		return nation;
	}

	public List<ParentDetail> getParents() {
		return parents;
	}

	public String getPersonalSignature() {
		return personalSignature;
	}

	public Date getRegTime() {
		return regTime;
	}

	public String getRelation() {
		return relation;
	}
	public Integer getSex() {
		return sex;
	}

	public Integer getStatus() {
		return status;
	}

	public List<StudentDetail> getStudents() {
		return students;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserMobile() {
		return this.userMobile;
	}

	public String getUserNick() {
		return userNick;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public String getUserTerminal() {
		return userTerminal;
	}

	public Integer getUserType() {
		return userType;
	}

	/** 赋值属性 */
	public void setAge(Integer age) {
		this.age = age;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public void setChief(String chief) {
		this.chief = chief;
	}

	public void setClassUserType(String classUserType) {
		this.classUserType = classUserType;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFirstIndex(String firstIndex) {
		this.firstIndex = firstIndex;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public void setLoginStatus(Integer loginStatus) {
		this.loginStatus = loginStatus;
	}

	public void setLoginTime(Date loginTime) {
		this.loginTime = loginTime;
	}

	public void setLogoutTime(Date logoutTime) {
		this.logoutTime = logoutTime;
	}

	public void setModifyAccountFlag(String modifyAccountFlag) {
		this.modifyAccountFlag = modifyAccountFlag;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public void setParents(List<ParentDetail> parents) {
		this.parents = parents;
	}

	public void setPersonalSignature(String personalSignature) {
		this.personalSignature = personalSignature;
	}

	public void setRegTime(Date regTime) {
		this.regTime = regTime;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setStudents(List<StudentDetail> students) {
		this.students = students;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	public void setUserId(String userId) {
		this.userId = userId;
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
	public void setUserTerminal(String userTerminal) {
		this.userTerminal = userTerminal;
	}
	public void setUserType(Integer userType) {
		this.userType = userType;
	}
	@Override
	public String toString() {
		// Prints every field except userPassword by reflection, so new fields show up here
		// automatically.
		return new ReflectionToStringBuilder(this).setExcludeFieldNames(new String[] { "userPassword" }).toString();
	}
}
