/*
 * Holds overall report totals: all parents, resources, students and teachers, class and school
 * counts, and total, active and mobile users. It also carries the time the report refers to. Every
 * value is a boxed Integer or a Date and stays null until its setter runs; the class only stores
 * them.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class ReportTotal implements Serializable {

    /**
     * The fixed id keeps serialized forms tied to this constant rather than to a hash of the class
     * shape.
     */
    private static final long serialVersionUID = -2918075768338574234L;
    private Integer all_parent;
    private Integer all_resource;
    private Integer all_student;
    private Integer all_teacher;
    private Integer class_num;
    /**
     * Date is mutable and the setter keeps the caller's object. A later change the caller makes to
     * that Date shows here too.
     */
    private Date report_time;
    private Integer school_num;
    private Integer total_active_user;
    private Integer total_mobile_user;
    private Integer total_user;

    /**
     * Null when never set; unboxing the result into an int throws NullPointerException.
     */
    public Integer getAll_parent() {
        return this.all_parent;
    }

    public Integer getAll_resource() {
        return this.all_resource;
    }

    public Integer getAll_student() {
        return this.all_student;
    }

    public Integer getAll_teacher() {
        return this.all_teacher;
    }

    public Integer getClass_num() {
        return this.class_num;
    }

    public Date getReport_time() {
        return this.report_time;
    }

    public Integer getSchool_num() {
        return this.school_num;
    }

    public Integer getTotal_active_user() {
        return this.total_active_user;
    }

    public Integer getTotal_mobile_user() {
        return this.total_mobile_user;
    }

    public Integer getTotal_user() {
        return this.total_user;
    }

    /**
     * Accepts any value, including null or negatives; no total is checked against the channel
     * counters.
     */
    public void setAll_parent(final Integer all_parent) {
        this.all_parent = all_parent;
    }

    public void setAll_resource(final Integer all_resource) {
        this.all_resource = all_resource;
    }

    public void setAll_student(final Integer all_student) {
        this.all_student = all_student;
    }

    public void setAll_teacher(final Integer all_teacher) {
        this.all_teacher = all_teacher;
    }

    public void setClass_num(final Integer class_num) {
        this.class_num = class_num;
    }

    public void setReport_time(final Date report_time) {
        this.report_time = report_time;
    }

    public void setSchool_num(final Integer school_num) {
        this.school_num = school_num;
    }

    public void setTotal_active_user(final Integer total_active_user) {
        this.total_active_user = total_active_user;
    }

    public void setTotal_mobile_user(final Integer total_mobile_user) {
        this.total_mobile_user = total_mobile_user;
    }

    public void setTotal_user(final Integer total_user) {
        this.total_user = total_user;
    }

    @Override
    public String toString() {
        // Lists every field by reflection, including the report time.
        return ReflectionToStringBuilder.toString(this);
    }
}
