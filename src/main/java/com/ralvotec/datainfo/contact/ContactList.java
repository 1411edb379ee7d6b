/*
 * A BaseData subclass whose only state is a public list of UserInfo contacts, which stays null
 * until a caller assigns it.
 */
package com.ralvotec.datainfo.contact;

import com.ralvotec.data.BaseData;
import com.ralvotec.datainfo.UserInfo;

import java.util.ArrayList;

public class ContactList extends BaseData {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	public ArrayList<UserInfo> contacts;

}
