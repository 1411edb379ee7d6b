/*
 * Holds a school record: ids, name, address, description, status, type, contact and size data, and
 * audit times and users. It also holds lists of classes, roles and photo strings that only setters
 * fill. The 19-argument constructor fills the core columns. It leaves logo, motto,
 * classRoomSwitch, masterMobile, prePath and the three lists null. formatDiscription turns the
 * stored description into text ready for HTML; every other method stores or returns a field as it
 * is.
 */
package com.bravatia.ralvotec.base.domain;

import com.bravatia.ralvotec.base.utils.StringUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class School implements Serializable {
    /**
     * The fixed id keeps serialized forms tied to this constant rather than to a hash of the class
     * shape.
     */
    private static final long serialVersionUID = 7162164328999957540L;
    /**
     * Holds the caller's list itself, not a copy, so changes made through either reference are
     * seen by both.
     */
    private List<UserClass> classInfos;
    /** 班级互动开关 */
    private String classRoomSwitch;
    private String logo;
    /** 校长手机 */
    private String masterMobile;
    /** 学校口号或标语 */
    private String motto;
    private String prePath;
    private List<Role> roles;
    private List<String> schoolPhotos;
    /** 学校Id */
    private String schoolId;
    /** 区域表Id */
    private Integer areaId;
    /** 校长Id */
    private String masterId;
    /** 学校名称 */
    private String schoolName;
    /** 详细地址 */
    private String address;
    /** 学校介绍 */
    private String description;
    /** 学校状态 */
    private Integer status;
    /** 更新时间 */
    private Date lastUpdateTime;
    /** 更新用户Id */
    private String lastUpdateUser;
    private Date createTime;
    /** 学校类型 */
    private String type;
    /** 办学性质 */
    private String runningModel;
    /** 学校的首页 */
    private String homepage;
    /** 学校的邮编 */
    private Integer zipCode;
    /** 校园占地面积 */
    private Integer areaCover;
    /** 建筑面积 */
    private Integer builtupArea;
    /** 学校办公室联系电话 */
    private String phoneNo;
    /** 代理商ID */
    private String agentId;
    private String masterName;

    /**
     * Leaves every field null, so code that creates the object first and then calls setters can
     * build it.
     */
    public School() {

    }

    /**
     * The argument order is not the field order: masterName is passed eighth, right after status,
     * although it is assigned last. The several String and Integer parameters in a row are easy to
     * swap, and the compiler will not catch that. Every value is stored without checks.
     */
    public School(final String schoolId, final Integer areaId, final String masterId, final String schoolName, final String address, final String description,
            final Integer status, final String masterName, final Date lastUpdateTime, final String lastUpdateUser, final Date createTime, final String type,
            final String runningModel, final String homepage, final Integer zipCode, final Integer areaCover, final Integer builtupArea, final String phoneNo,
            final String agentId) {
        this.schoolId = schoolId;
        this.areaId = areaId;
        this.masterId = masterId;
        this.schoolName = schoolName;
        this.address = address;
        this.description = description;
        this.status = status;
        this.lastUpdateTime = lastUpdateTime;
        this.lastUpdateUser = lastUpdateUser;
        this.createTime = createTime;
        this.type = type;
        this.runningModel = runningModel;
        this.homepage = homepage;
        this.zipCode = zipCode;
        this.areaCover = areaCover;
        this.builtupArea = builtupArea;
        this.phoneNo = phoneNo;
        this.agentId = agentId;
        this.masterName = masterName;
    }

    /**
     * Prepares description for HTML display. Each "\r\n" becomes <br/> and each space becomes
     * &nbsp;. A lone "\n" or "\r" is left as is. Both patterns hold no regex metacharacters, so
     * replaceAll matches them literally. Example: "a b\r\nc" becomes "a&nbsp;b<br/>c". An empty
     * description, as judged by StringUtils.isEmpty, gives "".
     */
    public String formatDiscription() {
        // "\r\n" is replaced before spaces are. Neither replacement puts a space or line break
        // into the output, so the order does not change the result. Any other character, including
        // < and &, passes through untouched.
        return StringUtils.isEmpty(this.description) ? "" : this.description.replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;");
    }

    public String getAddress() {
        return this.address;
    }

    public String getAgentId() {
        return this.agentId;
    }

    public Integer getAreaCover() {
        return this.areaCover;
    }

    public Integer getAreaId() {
        return this.areaId;
    }

    public Integer getBuiltupArea() {
        return this.builtupArea;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * school's list.
     */
    public List<UserClass> getClassInfos() {
        return this.classInfos;
    }

    public String getClassRoomSwitch() {
        return this.classRoomSwitch;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public String getDescription() {
        return this.description;
    }

    public String getHomepage() {
        return this.homepage;
    }

    public Date getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public String getLastUpdateUser() {
        return this.lastUpdateUser;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getMasterId() {
        return this.masterId;
    }

    public String getMasterMobile() {
        return this.masterMobile;
    }

    public String getMasterName() {
        return this.masterName;
    }

    public String getMotto() {
        return this.motto;
    }

    public String getPhoneNo() {
        return this.phoneNo;
    }

    public String getPrePath() {
        return this.prePath;
    }

    /**
     * Null unless setRoles was called, since no constructor fills it.
     */
    public List<Role> getRoles() {
        return this.roles;
    }

    public String getRunningModel() {
        return this.runningModel;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    /**
     * Null unless setSchoolPhotos was called; the strings are returned exactly as they were
     * stored.
     */
    public List<String> getSchoolPhotos() {
        return this.schoolPhotos;
    }

    /**
     * Null until set; this class gives the status values no meaning and does not check them.
     */
    public Integer getStatus() {
        return this.status;
    }

    public String getType() {
        return this.type;
    }

    public Integer getZipCode() {
        return this.zipCode;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setAgentId(final String agentId) {
        this.agentId = agentId;
    }

    public void setAreaCover(final Integer areaCover) {
        this.areaCover = areaCover;
    }

    public void setAreaId(final Integer areaId) {
        this.areaId = areaId;
    }

    public void setBuiltupArea(final Integer builtupArea) {
        this.builtupArea = builtupArea;
    }

    public void setClassInfos(final List<UserClass> classInfos) {
        this.classInfos = classInfos;
    }

    public void setClassRoomSwitch(final String classRoomSwitch) {
        this.classRoomSwitch = classRoomSwitch;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    /**
     * formatDiscription reads this value on every call, so a new description takes effect on the
     * next call.
     */
    public void setDescription(final String description) {
        this.description = description;
    }

    public void setHomepage(final String homepage) {
        this.homepage = homepage;
    }

    public void setLastUpdateTime(final Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLastUpdateUser(final String lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
    }

    public void setLogo(final String logo) {
        this.logo = logo;
    }

    public void setMasterId(final String masterId) {
        this.masterId = masterId;
    }

    public void setMasterMobile(final String masterMobile) {
        this.masterMobile = masterMobile;
    }

    public void setMasterName(final String masterName) {
        this.masterName = masterName;
    }

    public void setMotto(final String motto) {
        this.motto = motto;
    }

    public void setPhoneNo(final String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPrePath(final String prePath) {
        this.prePath = prePath;
    }

    /**
     * Keeps the caller's list reference; no copy is made and null is accepted.
     */
    public void setRoles(final List<Role> roles) {
        this.roles = roles;
    }

    public void setRunningModel(final String runningModel) {
        this.runningModel = runningModel;
    }

    public void setSchoolId(final String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(final String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolPhotos(final List<String> schoolPhotos) {
        this.schoolPhotos = schoolPhotos;
    }

    /**
     * Accepts any Integer, null included.
     */
    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setZipCode(final Integer zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public String toString() {
        // Lists every field by reflection. The lists are printed through their elements' own
        // toString, so large class or role lists make long output.
        return ReflectionToStringBuilder.toString(this);
    }
}
