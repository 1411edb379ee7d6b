/*
 * Carries the metadata of a teaching video: identity and source, several dates, descriptive text
 * (title, grade, semester, course, knowledge points, intro), coordinates, classification codes,
 * media location fields, rating values, a play count and a list of image strings. It only holds
 * values, with one getter and one setter per field and no other logic. It does not override
 * toString, so printing an instance shows Object's default class-and-hash form.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TeachVideo implements Serializable {
	private String id;
	private String source;
	/**
	 * The java.util.Date fields are mutable and stored by reference, so changing a Date after
	 * passing it to a setter also changes the value this object holds.
	 */
	private Date exdate;
	private Date lessondate;
	private String keyword;
	private Date rddate;
	private String title;//-----------视频标题
	private Date update;//---------------更新时间
	private String school;//----------学校
	private String teacher;//---------老师
	private String grade;//-----------年级
	private String semester;//-------学期
	private String course;//----------学科
	private String spart;//-----------学科部分
	private String problems;//--------知识点（教学目标）
	private String suitable;//--------学生理解层次
	/**
	 * Longitude and latitude are kept as Strings, so any numeric parsing or range check has to
	 * happen outside this class.
	 */
	private String lng;
	private String lat;
	private String intro;//----------简介
	private String url;
	private String maintype;
	private String subtype;
	
	private String status;
	private String doctype;
	private String reslevel;
	private String photo;
	/**
	 * score and score_times are boxed Integers that stay null until set. Nothing in this class
	 * keeps the two consistent with each other.
	 */
	private Integer score;
	/**
	 * The underscore in the name carries into the accessors getScore_times and setScore_times, so
	 * bean property lookups must use the name score_times.
	 */
	private Integer score_times;
	private Integer times;//播放次数
	/**
	 * The setter keeps the caller's list reference and the getter returns it, so edits made
	 * through either one are shared with this object.
	 */
	private List<String> orgIntroImages;//---------图片列表
	private String charge;
	private Integer filesize;
	private String path;
	public String getCharge() {
		return charge;
	}
	public String getCourse() {
		return course;
	}
	public String getDoctype() {
		return doctype;
	}
	public Date getExdate() {
		return exdate;
	}
	public Integer getFilesize() {
		return filesize;
	}
	public String getGrade() {
		return grade;
	}
	public String getId() {
		return id;
	}
	public String getIntro() {
		return intro;
	}
	public String getKeyword() {
		return keyword;
	}
	public String getLat() {
		return lat;
	}
	public Date getLessondate() {
		return lessondate;
	}
	public String getLng() {
		return lng;
	}
	public String getMaintype() {
		return maintype;
	}
	public List<String> getOrgIntroImages() {
		return orgIntroImages;
	}
	public String getPath() {
		return path;
	}
	public String getPhoto() {
		return photo;
	}
	public String getProblems() {
		return problems;
	}
	public Date getRddate() {
		return rddate;
	}
	public String getReslevel() {
		return reslevel;
	}
	public String getSchool() {
		return school;
	}
	public Integer getScore() {
		return score;
	}
	public Integer getScore_times() {
		return score_times;
	}
	public String getSemester() {
		return semester;
	}
	public String getSource() {
		return source;
	}
	public String getSpart() {
		return spart;
	}
	public String getStatus() {
		return status;
	}
	public String getSubtype() {
		return subtype;
	}
	public String getSuitable() {
		return suitable;
	}
	public String getTeacher() {
		return teacher;
	}
	public Integer getTimes() {
		return times;
	}
	public String getTitle() {
		return title;
	}
	public Date getUpdate() {
		return update;
	}
	public String getUrl() {
		return url;
	}
	public void setCharge(String charge) {
		this.charge = charge;
	}
	public void setCourse(String course) {
		this.course = course;
	}
	public void setDoctype(String doctype) {
		this.doctype = doctype;
	}
	public void setExdate(Date exdate) {
		this.exdate = exdate;
	}
	public void setFilesize(Integer filesize) {
		this.filesize = filesize;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLessondate(Date lessondate) {
		this.lessondate = lessondate;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public void setMaintype(String maintype) {
		this.maintype = maintype;
	}
	public void setOrgIntroImages(List<String> orgIntroImages) {
		this.orgIntroImages = orgIntroImages;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setProblems(String problems) {
		this.problems = problems;
	}
	public void setRddate(Date rddate) {
		this.rddate = rddate;
	}
	public void setReslevel(String reslevel) {
		this.reslevel = reslevel;
	}
	public void setSchool(String school) {
		this.school = school;
	}
	public void setScore(Integer score) {
		this.score = score;
	}
	public void setScore_times(Integer score_times) {
		this.score_times = score_times;
	}
	public void setSemester(String semester) {
		this.semester = semester;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setSpart(String spart) {
		this.spart = spart;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setSubtype(String subtype) {
		this.subtype = subtype;
	}
	public void setSuitable(String suitable) {
		this.suitable = suitable;
	}
	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}
	public void setTimes(Integer times) {
		this.times = times;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUpdate(Date update) {
		this.update = update;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
