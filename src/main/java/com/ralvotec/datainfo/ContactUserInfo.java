/*
 * Contact record that carries a user's profile fields along with linked parents and students;
 * classUserType is held here as a String, whereas ClassInfo stores it as an int.
 */
package com.ralvotec.datainfo;

import com.ralvotec.data.BaseData;

import java.util.ArrayList;

public class ContactUserInfo extends BaseData {
	private static final long serialVersionUID = -4161950307857614964L;
	public String userAccount;
	public String userId;
	public String userNick;
	public String userMobile;
	public int userType;
	public String birthday;
	public String introduction;
	public ArrayList<Parent> parents;
	public ArrayList<Student> students;
	public String classUserType;
	public String personalSignature;
}
