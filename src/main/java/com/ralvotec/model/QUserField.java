/*
 * Serializable bean for one user property value: the user uid, an int property id, the value as a
 * String, a friend int and a Date update time, with accessors and a toString.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

public class QUserField implements Serializable {

    private static final long serialVersionUID = -6752618685081725643L;

    private String uid;

    private int propertyid;

    /**
     * Held as a String for any property id; no conversion happens here.
     */
    private String property_value;

    /**
     * Explicitly 0, the same as the int default.
     */
    private int friend = 0;

    /**
     * The getter and setter share the caller's Date object, not a copy.
     */
    private Date updatetime;

    public int getFriend() {
	return friend;
    }

    public String getProperty_value() {
	return property_value;
    }

    public int getPropertyid() {
	return propertyid;
    }

    public String getUid() {
	return uid;
    }

    public Date getUpdatetime() {
	return updatetime;
    }

    public void setFriend(int friend) {
	this.friend = friend;
    }

    public void setProperty_value(String property_value) {
	this.property_value = property_value;
    }

    public void setPropertyid(int propertyid) {
	this.propertyid = propertyid;
    }

    public void setUid(String uid) {
	this.uid = uid;
    }

    public void setUpdatetime(Date updatetime) {
	this.updatetime = updatetime;
    }

    @Override
    public String toString() {
	return "QUserField [uid=" + uid + ", propertyid=" + propertyid + ", propery_value=" + property_value + ", friend=" + friend
		+ ", updatetime=" + updatetime + "]";
    }

}
