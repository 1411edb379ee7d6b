/*
 * Serializable dictionary row naming a property: an int property id, a String key and name, and an
 * int link_ref, with accessors and a toString.
 */
package com.ralvotec.model;

import java.io.Serializable;

public class QUserFieldDict implements Serializable {

    private static final long serialVersionUID = 1138339591812343854L;

    private int link_ref;

    /**
     * Same int type as QUserField.propertyid, but the names differ by an underscore, so name-based
     * property mapping sees property_id here and propertyid there.
     */
    private int property_id;

    private String property_key;

    private String property_name;

    public int getLink_ref() {
	return link_ref;
    }

    public int getProperty_id() {
	return property_id;
    }

    public String getProperty_key() {
	return property_key;
    }

    public String getProperty_name() {
	return property_name;
    }

    public void setLink_ref(int link_ref) {
	this.link_ref = link_ref;
    }

    public void setProperty_id(int property_id) {
	this.property_id = property_id;
    }

    public void setProperty_key(String property_key) {
	this.property_key = property_key;
    }

    public void setProperty_name(String property_name) {
	this.property_name = property_name;
    }

    @Override
    public String toString() {
	// Lists link_ref last, not in declaration order.
	return "QUserFieldDict [property_id=" + property_id + ", property_key=" + property_key + ", property_name=" + property_name
		+ ", link_ref=" + link_ref + "]";
    }

}
