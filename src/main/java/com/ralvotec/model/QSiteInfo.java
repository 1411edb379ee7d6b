/*
 * A Serializable bean for site information. It holds a long siteid, site_ fields for name, two
 * logos, description and keywords, and a group of corp_ string fields. Setters store values as
 * given with no trimming or validation, and getters return them unchanged. Unlike the other model
 * beans here it does not override toString, so logging an instance prints only Object's class name
 * and hash code.
 */
package com.ralvotec.model;

import java.io.Serializable;

/**
 * description:网站信息
 */
public class QSiteInfo implements Serializable{

	/**
	 * A fixed version id that must stay the same for previously serialized instances to read back.
	 */
	private static final long serialVersionUID = -1769385455339746075L;
	/**
	 * siteid is a long, so ids beyond the int range are held without overflow.
	 */
	private long siteid;
	private String site_name;
	private String site_logo1;
	private String site_logo2;
	private String site_desc;
	private String site_keyword;
	private String corp_l_cn_name;
	private String corp_s_cn_name;
	private String corp_en_name;
	private String corp_address;
	private String corp_zipcode;
	private String corp_telephone;
	private String corp_icp;
	private String corp_record_no;
	private String corp_rights;
	
	public String getCorp_address() {
		return corp_address;
	}
	public String getCorp_en_name() {
		return corp_en_name;
	}
	public String getCorp_icp() {
		return corp_icp;
	}
	public String getCorp_l_cn_name() {
		return corp_l_cn_name;
	}
	public String getCorp_record_no() {
		return corp_record_no;
	}
	public String getCorp_rights() {
		return corp_rights;
	}
	public String getCorp_s_cn_name() {
		return corp_s_cn_name;
	}
	public String getCorp_telephone() {
		return corp_telephone;
	}
	public String getCorp_zipcode() {
		return corp_zipcode;
	}

	public String getSite_desc() {
		return site_desc;
	}
	public String getSite_keyword() {
		return site_keyword;
	}
	public String getSite_logo1() {
		return site_logo1;
	}
	public String getSite_logo2() {
		return site_logo2;
	}
	public String getSite_name() {
		return site_name;
	}
	public long getSiteid() {
		return siteid;
	}
	/**
	 * The corp_ setters follow the same alphabetical order as the corp_ getters above.
	 */
	public void setCorp_address(String corp_address) {
		this.corp_address = corp_address;
	}
	public void setCorp_en_name(String corp_en_name) {
		this.corp_en_name = corp_en_name;
	}
	public void setCorp_icp(String corp_icp) {
		this.corp_icp = corp_icp;
	}
	public void setCorp_l_cn_name(String corp_l_cn_name) {
		this.corp_l_cn_name = corp_l_cn_name;
	}
	public void setCorp_record_no(String corp_record_no) {
		this.corp_record_no = corp_record_no;
	}
	public void setCorp_rights(String corp_rights) {
		this.corp_rights = corp_rights;
	}
	public void setCorp_s_cn_name(String corp_s_cn_name) {
		this.corp_s_cn_name = corp_s_cn_name;
	}
	public void setCorp_telephone(String corp_telephone) {
		this.corp_telephone = corp_telephone;
	}
	public void setCorp_zipcode(String corp_zipcode) {
		this.corp_zipcode = corp_zipcode;
	}

	public void setSite_desc(String site_desc) {
		this.site_desc = site_desc;
	}
	public void setSite_keyword(String site_keyword) {
		this.site_keyword = site_keyword;
	}
	public void setSite_logo1(String site_logo1) {
		this.site_logo1 = site_logo1;
	}
	public void setSite_logo2(String site_logo2) {
		this.site_logo2 = site_logo2;
	}
	public void setSite_name(String site_name) {
		this.site_name = site_name;
	}
	/**
	 * Any long is accepted, including zero or negative values; nothing here checks uniqueness.
	 */
	public void setSiteid(long siteid) {
		this.siteid = siteid;
	}
	

}
