/*
 * Parent profile nested in a contact; getContact copies eight fields into a new UserInfo, mapping
 * introduction to introduce and leaving the remaining fields unset.
 */
package com.ralvotec.datainfo;

public class Parent {
	public String userAccount;
	public String userId;
	public String userNick;
	public String userMobile;
	public int userType;
	public String birthday;
	public String introduction;
	public String personalSignature;

	public UserInfo getContact() {
		UserInfo contact = new UserInfo();
		contact.userId = this.userId;
		contact.userAccount = this.userAccount;
		contact.userNick = this.userNick;
		contact.userMobile = this.userMobile;
		contact.userType = this.userType;
		contact.birthday = this.birthday;
		contact.introduce = this.introduction;
		contact.personalSignature = this.personalSignature;
		return contact;
	}
}
