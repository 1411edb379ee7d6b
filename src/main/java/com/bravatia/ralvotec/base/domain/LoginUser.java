/*
 * Login user bean that extends User with a school id and a list of UserClass entries, plus a
 * factory that turns a parsed JSON map into a LoginUser.
 */
package com.bravatia.ralvotec.base.domain;

import com.bravatia.ralvotec.base.json.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginUser extends User {
	private static final long serialVersionUID = 7194622870275413056L;
	private String schoolId;
	private List<UserClass> userClass;

	@SuppressWarnings("unchecked")
	public static LoginUser fromJson(Map<String, Object> map) {
		// Maps the keys "schools" and "classInfos" to School and UserClass and passes this with
		// the map to JsonUtils.toBean; the result is cast, so a result of another type throws
		// ClassCastException.
		final Map<String, Class<?>> classTypes = new HashMap<String, Class<?>>();
		classTypes.put("schools", School.class);
		classTypes.put("classInfos", UserClass.class);
		final LoginUser toBean = (LoginUser) JsonUtils.toBean(map, LoginUser.class, classTypes);
		return toBean;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public List<UserClass> getUserClass() {
		return userClass;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setUserClass(List<UserClass> userClass) {
		this.userClass = userClass;
	}
}
