/*
 * Holds one pushed courseware record: the resource's descriptive fields, the user and phone it was
 * sent to, when it was output, why it was chosen, and whether it was read. Every String setter
 * except setUserId and setChooseReason trims its input and keeps null as null, so those fields
 * never carry leading or trailing whitespace. Numeric, date and coordinate setters store their
 * values as given. Unlike the other beans here, the class does not implement Serializable, and
 * toString prints every field by reflection.
 */
package com.bravatia.ralvotec.base.domain;

import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

/**
 * @filename UserCommend.java
 * @description 课件推送
 */
public class UserCommend {
	private Long id;
	/**
	 * Stored trimmed by its setter, unlike userId.
	 */
	private String userPhone;
	private String userId;
	private Integer resProvince;
	private Integer resSchool;
	private String resGrade;
	private String resSemester;
	private String resType;
	private String resDoctype;
	private String resCourse;
	private String resTitle;
	private String resIntro;
	private String resPhoto;
	private Long resHits;
	private Long resScore;
	private String resOrigin;
	private String resTeacher;
	private String resReslevel;
	private String resCharge;
	private Float resPrice;
	private String resUrl;
	private String resPath;
	private Date resCreatDate;
	private Date outputTime;
	private String chooseReason;
	/**
	 * Latitude and longitude are kept as separate nullable Doubles, so either can be set without
	 * the other.
	 */
	private Double pxschoolLatitude;
	private Double pxschoolLongitude;
	/**
	 * A String flag rather than a boolean, stored trimmed.
	 */
	private String isRead;
	private Long chooseId;

	public Long getChooseId() {
		return chooseId;
	}
	public String getChooseReason() {
		return chooseReason;
	}
	public Long getId() {
		return id;
	}
	public String getIsRead() {
		return isRead;
	}
	public Date getOutputTime() {
		return outputTime;
	}
	public Double getPxschoolLatitude() {
		return pxschoolLatitude;
	}
	public Double getPxschoolLongitude() {
		return pxschoolLongitude;
	}
	public String getResCharge() {
		return resCharge;
	}
	public String getResCourse() {
		return resCourse;
	}
	public Date getResCreatDate() {
		return resCreatDate;
	}
	public String getResDoctype() {
		return resDoctype;
	}
	public String getResGrade() {
		return resGrade;
	}
	public Long getResHits() {
		return resHits;
	}
	public String getResIntro() {
		return resIntro;
	}
	public String getResOrigin() {
		return resOrigin;
	}
	public String getResPath() {
		return resPath;
	}
	public String getResPhoto() {
		return resPhoto;
	}
	public Float getResPrice() {
		return resPrice;
	}
	public Integer getResProvince() {
		return resProvince;
	}
	public String getResReslevel() {
		return resReslevel;
	}

	public Integer getResSchool() {
		return resSchool;
	}
	public Long getResScore() {
		return resScore;
	}
	public String getResSemester() {
		return resSemester;
	}
	public String getResTeacher() {
		return resTeacher;
	}
	public String getResTitle() {
		return resTitle;
	}
	public String getResType() {
		return resType;
	}
	public String getResUrl() {
		return resUrl;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public void setChooseId(Long chooseId) {
		this.chooseId = chooseId;
	}
	/**
	 * Stored as given, untrimmed, unlike the other text fields of this class.
	 */
	public void setChooseReason(String chooseReason) {
		this.chooseReason = chooseReason;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setIsRead(String isRead) {
		// Trimming turns " x " into "x", and an all-blank string becomes empty rather than null.
		this.isRead = isRead == null ? null : isRead.trim();
	}
	public void setOutputTime(Date outputTime) {
		this.outputTime = outputTime;
	}
	public void setPxschoolLatitude(Double pxschoolLatitude) {
		this.pxschoolLatitude = pxschoolLatitude;
	}
	public void setPxschoolLongitude(Double pxschoolLongitude) {
		this.pxschoolLongitude = pxschoolLongitude;
	}
	public void setResCharge(String resCharge) {
		// Same trim rule as the other text setters: a null input stays null and anything else
		// loses surrounding whitespace.
		this.resCharge = resCharge == null ? null : resCharge.trim();
	}
	public void setResCourse(String resCourse) {
		this.resCourse = resCourse == null ? null : resCourse.trim();
	}
	public void setResCreatDate(Date resCreatDate) {
		this.resCreatDate = resCreatDate;
	}

	public void setResDoctype(String resDoctype) {
		this.resDoctype = resDoctype == null ? null : resDoctype.trim();
	}

	public void setResGrade(String resGrade) {
		this.resGrade = resGrade == null ? null : resGrade.trim();
	}
	public void setResHits(Long resHits) {
		this.resHits = resHits;
	}
	public void setResIntro(String resIntro) {
		this.resIntro = resIntro == null ? null : resIntro.trim();
	}
	public void setResOrigin(String resOrigin) {
		this.resOrigin = resOrigin == null ? null : resOrigin.trim();
	}
	public void setResPath(String resPath) {
		this.resPath = resPath == null ? null : resPath.trim();
	}
	public void setResPhoto(String resPhoto) {
		this.resPhoto = resPhoto == null ? null : resPhoto.trim();
	}
	/**
	 * The price is stored as a nullable Float exactly as passed, with no rounding.
	 */
	public void setResPrice(Float resPrice) {
		this.resPrice = resPrice;
	}

	public void setResProvince(Integer resProvince) {
		this.resProvince = resProvince;
	}
	public void setResReslevel(String resReslevel) {
		this.resReslevel = resReslevel == null ? null : resReslevel.trim();
	}
	public void setResSchool(Integer resSchool) {
		this.resSchool = resSchool;
	}
	public void setResScore(Long resScore) {
		this.resScore = resScore;
	}
	public void setResSemester(String resSemester) {
		this.resSemester = resSemester == null ? null : resSemester.trim();
	}
	public void setResTeacher(String resTeacher) {
		this.resTeacher = resTeacher == null ? null : resTeacher.trim();
	}
	public void setResTitle(String resTitle) {
		this.resTitle = resTitle == null ? null : resTitle.trim();
	}
	public void setResType(String resType) {
		this.resType = resType == null ? null : resType.trim();
	}
	public void setResUrl(String resUrl) {
		this.resUrl = resUrl == null ? null : resUrl.trim();
	}
	/**
	 * Stored untrimmed, so an id with surrounding spaces is kept as it is.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserPhone(String userPhone) {
		// Trimmed, so a phone number padded with spaces is stored without them.
		this.userPhone = userPhone == null ? null : userPhone.trim();
	}
	@Override
	public String toString() {
		// Lists all fields by reflection, userPhone and userId included, so a new field appears
		// here with no change.
		return ReflectionToStringBuilder.toString(this);
	}
}
