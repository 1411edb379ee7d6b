/*
 * Carries one set of report counters as boxed Integers. They count new users, new active and
 * mobile users, new parents, students, teachers and resources. They also hold totals for groups,
 * home notices, office notices, messages and p2p items. The underscores in the field names carry
 * into the accessor names, for example getNew_active_user. The class only stores values; nothing
 * sums or checks them.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class ReportChannel implements Serializable {

    /**
     * The fixed id keeps serialized forms tied to this constant rather than to a hash of the class
     * shape.
     */
    private static final long serialVersionUID = -4126973012594796321L;
    /**
     * These fields have package access, so classes in this package can read or write them
     * directly, bypassing the accessors.
     */
    Integer new_active_user;
    Integer new_mobile_user;
    Integer new_parent;
    Integer new_resource;
    Integer new_student;
    Integer new_teacher;
    Integer new_user;
    Integer total_group;
    Integer total_home_notice;
    Integer total_message;
    Integer total_office_notice;
    Integer total_p2p;

    /**
     * Returns null when the counter was never set. Assigning the result to an int unboxes it and
     * then throws NullPointerException.
     */
    public Integer getNew_active_user() {
        return this.new_active_user;
    }

    public Integer getNew_mobile_user() {
        return this.new_mobile_user;
    }

    public Integer getNew_parent() {
        return this.new_parent;
    }

    public Integer getNew_resource() {
        return this.new_resource;
    }

    public Integer getNew_student() {
        return this.new_student;
    }

    public Integer getNew_teacher() {
        return this.new_teacher;
    }

    public Integer getNew_user() {
        return this.new_user;
    }

    public Integer getTotal_group() {
        return this.total_group;
    }

    public Integer getTotal_home_notice() {
        return this.total_home_notice;
    }

    public Integer getTotal_message() {
        return this.total_message;
    }

    public Integer getTotal_office_notice() {
        return this.total_office_notice;
    }

    public Integer getTotal_p2p() {
        return this.total_p2p;
    }

    /**
     * Stores the value as given; null, zero and negative counts are all accepted.
     */
    public void setNew_active_user(final Integer new_active_user) {
        this.new_active_user = new_active_user;
    }

    public void setNew_mobile_user(final Integer new_mobile_user) {
        this.new_mobile_user = new_mobile_user;
    }

    public void setNew_parent(final Integer new_parent) {
        this.new_parent = new_parent;
    }

    public void setNew_resource(final Integer new_resource) {
        this.new_resource = new_resource;
    }

    public void setNew_student(final Integer new_student) {
        this.new_student = new_student;
    }

    public void setNew_teacher(final Integer new_teacher) {
        this.new_teacher = new_teacher;
    }

    public void setNew_user(final Integer new_user) {
        this.new_user = new_user;
    }

    public void setTotal_group(final Integer total_group) {
        this.total_group = total_group;
    }

    public void setTotal_home_notice(final Integer total_home_notice) {
        this.total_home_notice = total_home_notice;
    }

    public void setTotal_message(final Integer total_message) {
        this.total_message = total_message;
    }

    public void setTotal_office_notice(final Integer total_office_notice) {
        this.total_office_notice = total_office_notice;
    }

    public void setTotal_p2p(final Integer total_p2p) {
        this.total_p2p = total_p2p;
    }

    @Override
    public String toString() {
        // Null counters appear as <null> in the reflective output.
        return ReflectionToStringBuilder.toString(this);
    }

}
