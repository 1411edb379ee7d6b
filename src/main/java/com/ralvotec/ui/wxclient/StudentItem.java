/*
 * Plain holder for one student row: name, avatar URL and id, plus the owning ProfileParent.
 */
package com.ralvotec.ui.wxclient;

final class StudentItem {
    public String name;
    public String imageUrl;
    public String studentId;
	final ProfileParent parent;
    
	StudentItem(ProfileParent profileParent) {
		this.parent = profileParent;
	}
}
