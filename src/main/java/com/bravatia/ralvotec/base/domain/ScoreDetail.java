/*
 * Holds one score line: id, score id, course name, user id and name, and the score as text.
 * setScores stores any text as given. getScores rounds the text to one decimal place on each read,
 * but only when it looks like a decimal number; otherwise the text is returned as stored.
 */
package com.bravatia.ralvotec.base.domain;

import com.bravatia.ralvotec.base.utils.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreDetail implements Serializable {

	private static final long serialVersionUID = -7697923136780504344L;
	
	private static final Logger log = LoggerFactory
	        .getLogger(ScoreDetail.class);

	private String courseName;
	private Integer id;
	private Integer scoreId;
	private String scores;
	private String userId;
	private String userName;

	/**
	 * Accepts an optional sign, any digits, a dot and at least one digit. "-3.25" and ".5" pass;
	 * "90", "5." and "A" fail. With both anchors, find acts as a whole-string test. Text that
	 * StringUtils.isEmpty judges empty gives false without reaching the regex.
	 */
	private boolean isFloat(String scores2) {

		if (StringUtils.isEmpty(scores2)) {

			return false;
		} else {

			String eL = "^([+-]?)\\d*\\.\\d+$";
			Pattern p = Pattern.compile(eL);
			Matcher m = p.matcher(scores2);
			return m.find();
		}
	}

	public String getCourseName() {
		return this.courseName;
	}

	public Integer getId() {
		return this.id;
	}

	public Integer getScoreId() {
		return this.scoreId;
	}

	public String getScores() {

		// "88.45" is read exactly as decimal text, rounds HALF_UP to 88.5 and returns "88.5". "90"
		// fails isFloat and comes back unchanged. The float is turned back into text by
		// Float.toString, so "12345678.9" comes out as "1.2345679E7".
		if (isFloat(scores)) {
			try {
				BigDecimal b = new BigDecimal(scores);
				float f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
				return f1 + "";
			} catch (Exception e) {
				log.error("转换成绩异常,scores:{}",scores,e);
				return scores;
			}

		} else {
			return scores;
		}

	}

	public String getUserId() {
		return this.userId;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setCourseName(final String courseName) {
		this.courseName = courseName;
	}

	public void setId(final Integer id) {
		this.id = id;
	}

	public void setScoreId(final Integer scoreId) {
		this.scoreId = scoreId;
	}

	/**
	 * Stores the text as given; rounding happens only when getScores reads it.
	 */
	public void setScores(final String scores) {
		this.scores = scores;
	}

	public void setUserId(final String userId) {
		this.userId = userId;
	}

	public void setUserName(final String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}

}
