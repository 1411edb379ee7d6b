/*
 * Extends User with student data: class and school identity, student number, lodging status,
 * family contacts, join time, and per-student assessment and attendance lists. Two static
 * factories build instances from maps through JsonUtils. Each passes JsonUtils a map from property
 * name to class. fromJson converts a list of maps and registers assessmentList, attendanceList and
 * parents. toStudentDetailJson converts a single map and registers only parents. toString reflects
 * over the fields of this class and its superclasses but leaves out userPassword.
 */
package com.bravatia.ralvotec.base.domain;

import com.bravatia.ralvotec.base.json.JsonUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class StudentDetail extends User implements Serializable{

    private static final long serialVersionUID = 1L;

    private Integer studentId;
    private String classId;
    private String studentNo;
    private Integer lodgingStatus;
    private String nativePlace;
    private String motherName;
    private String fatherName;
    private String familyPhone;
    private String familyAdd;
    private Date joinTime;
    private String className;
    private List<Assessment> assessmentList;
    private List<Attendance> attendanceList;
    private String schoolId;
    private String schoolName;

    /**
     * Builds a new class map on every call, so callers share no state. No field named parents is
     * declared in this class, so that entry applies to whatever property of that name the
     * converter finds on StudentDetail.
     */
    public static List<StudentDetail> fromJson(List<Map<String, Object>> list){
        Map<String, Class> classMap = new HashMap<>();
        classMap.put("assessmentList", Assessment.class);
        classMap.put("attendanceList", Attendance.class);
        classMap.put("parents", ParentDetail.class);
        return JsonUtils.toBeans(list, StudentDetail.class, classMap);
    }

    /**
     * Unlike fromJson, this map registers only parents, so it gives no element class for
     * assessmentList or attendanceList. The result of JsonUtils.toBean is cast, and a
     * ClassCastException follows if the returned object is not a StudentDetail.
     */
    public static StudentDetail toStudentDetailJson(Map<String, Object> map){
        Map<String, Class> classMap = new HashMap<>();
        classMap.put("parents", ParentDetail.class);
        return (StudentDetail) JsonUtils.toBean(map, StudentDetail.class, classMap);
    }

    public List<Assessment> getAssessmentList() {
        return assessmentList;
    }

    public List<Attendance> getAttendanceList() {
        return attendanceList;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getFamilyAdd() {
        return familyAdd;
    }

    public String getFamilyPhone() {
        return familyPhone;
    }

    public String getFatherName() {
        return fatherName;
    }

    public Date getJoinTime() {
        return joinTime;
    }

    public Integer getLodgingStatus() {
        return lodgingStatus;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setAssessmentList(List<Assessment> assessmentList) {
        this.assessmentList = assessmentList;
    }

    public void setAttendanceList(List<Attendance> attendanceList) {
        this.attendanceList = attendanceList;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setFamilyAdd(String familyAdd) {
        this.familyAdd = familyAdd;
    }

    public void setFamilyPhone(String familyPhone) {
        this.familyPhone = familyPhone;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setJoinTime(Date joinTime) {
        this.joinTime = joinTime;
    }

    public void setLodgingStatus(Integer lodgingStatus) {
        this.lodgingStatus = lodgingStatus;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    @Override
    public String toString(){
        // Fields are gathered by reflection across this class and its superclasses, so a
        // userPassword field inherited from User is also skipped. Static and transient fields are
        // left out as in the plain reflective form.
        return ReflectionToStringBuilder.toStringExclude(this, "userPassword");
    }
}
