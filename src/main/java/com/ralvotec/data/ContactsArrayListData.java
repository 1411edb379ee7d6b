/*
 * Carries a class address book: user records, their class relations and each student's parents.
 * All three lists begin as empty ArrayLists, contactDatas through its initializer and the others
 * in the constructor, so callers can add to them at once. addParentData builds a ParentData from
 * four strings and appends it to parentList, and the nested ParentData maps one parent to a
 * database row.
 */
package com.ralvotec.data;

import android.content.ContentValues;

import com.ralvotec.datainfo.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */
public class ContactsArrayListData extends BaseData {
	private static final long serialVersionUID = 7268498472867205253L;
	private List<ClassRelationalData> userRelationals;
	/**
	 * Initialized at declaration rather than in the constructor; the setter can replace it with
	 * another list or with null.
	 */
	private List<UserInfo> contactDatas = new ArrayList<UserInfo>();
	private List<ParentData> parentList;

	public ContactsArrayListData() {
		setUserRelationals(new ArrayList<ClassRelationalData>());
		parentList = new ArrayList<ParentData>();
	}

	/**
	 * Appends without a duplicate check, so two calls with the same parentID store two entries.
	 * The studentID argument ends up in ParentData.userID.
	 */
	public void addParentData(String parentID, String parentName,
			String studentID, String parentMobile) {
		ParentData mParentData = new ParentData(parentID, parentName,
				studentID, parentMobile);
		parentList.add(mParentData);
	}

	public List<UserInfo> getContactDatas() {
		return contactDatas;
	}

	public List<ParentData> getParentList() {
		return parentList;
	}

	public List<ClassRelationalData> getUserRelationals() {
		return userRelationals;
	}

	public void setContactDatas(List<UserInfo> contactDatas) {
		this.contactDatas = contactDatas;
	}

	public void setParentList(List<ParentData> parentList) {
		this.parentList = parentList;
	}

	public void setUserRelationals(List<ClassRelationalData> userRelationals) {
		this.userRelationals = userRelationals;
	}

	/**
	 * 学生的家长数据
	 */
	public static class ParentData implements Serializable {
		private static final long serialVersionUID = 2576032730081827529L;
		private String parentId;
		private String parentName;
		private String userID;
		private String parentMobile;

		/**
		 * The third argument is stored as userID; addParentData passes the student's ID there.
		 */
		public ParentData(String parentId, String parentName, String userID,
				String parentMobile) {
			this.parentId = parentId;
			this.parentName = parentName;
			this.userID = userID;
			this.parentMobile = parentMobile;
		}

		public String getParentId() {
			return parentId;
		}

		public String getParentMobile() {
			return parentMobile;
		}

		public String getParentName() {
			return parentName;
		}

		public String getUserID() {
			return userID;
		}

		/**
		 * Reads only the passed data, not this. It maps parentId to parent_id, parentName to
		 * parent_name, userID to user_id and parentMobile to parent_mobile; for example, data
		 * built from ("p1", "Name", "s1", "m") yields user_id=s1.
		 */
		public ContentValues makeParentlValues(ParentData data) {
			ContentValues userValue = new ContentValues();
			userValue.put("parent_id", data.getParentId());
			userValue.put("parent_name", data.getParentName());
			userValue.put("user_id", data.getUserID());
			userValue.put("parent_mobile", data.getParentMobile());
			return userValue;
		}

		public void setParentId(String parentId) {
			this.parentId = parentId;
		}

		public void setParentMobile(String parentMobile) {
			this.parentMobile = parentMobile;
		}

		public void setParentName(String parentName) {
			this.parentName = parentName;
		}

		public void setUserID(String userID) {
			this.userID = userID;
		}
	}
}
