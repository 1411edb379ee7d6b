/*
 * Describes one serializable search hit for a resource: an ID and a type string, title and note,
 * five attachment fields, a publish time and a list of QUserTags. The two public constants give
 * string values for resourceType, and toString prints every field including the tag list.
 */
package com.ralvotec.model.search;

import com.ralvotec.model.QUserTags;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 资源搜索结果
 *         
 */
public class ResourceSearchResult implements Serializable {
	private static final long serialVersionUID = 324440369811463810L;

	/**
	 * Plain string constants; compare with equals, since setResourceType accepts any string and an
	 * equal string built elsewhere need not be the same instance.
	 */
	public static final String RESOURCE_TYPE_SHARE = "share";
	public static final String RESOURCE_TYPE_BLOG = "blog";
	
	private String resourceId;
	
	private String resourceType;
	
	private String resourceTitle;
	
	private String resourceNote;
	
	/**
	 * All five attachment fields are independent strings, attchFlag included, so no combination
	 * among them is enforced.
	 */
	private String attchFlag; 
	private String attchName; 
	private String attchUrl; 
	private String attchType; 
	private String attchExtName;
	
	/**
	 * A mutable Date stored and returned as the same object, so changing the returned value
	 * changes this result.
	 */
	private Date pubTime;
	
	/**
	 * The list reference is kept as given and stays null when no tags were set.
	 */
	private List<QUserTags> resourceTags;

	public String getAttchExtName() {
		return attchExtName;
	}

	public String getAttchFlag() {
		return attchFlag;
	}

	public String getAttchName() {
		return attchName;
	}

	public String getAttchType() {
		return attchType;
	}

	public String getAttchUrl() {
		return attchUrl;
	}

	public Date getPubTime() {
		return pubTime;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getResourceNote() {
		return resourceNote;
	}

	public List<QUserTags> getResourceTags() {
		return resourceTags;
	}

	public String getResourceTitle() {
		return resourceTitle;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setAttchExtName(String attchExtName) {
		this.attchExtName = attchExtName;
	}

	public void setAttchFlag(String attchFlag) {
		this.attchFlag = attchFlag;
	}

	public void setAttchName(String attchName) {
		this.attchName = attchName;
	}

	public void setAttchType(String attchType) {
		this.attchType = attchType;
	}

	public void setAttchUrl(String attchUrl) {
		this.attchUrl = attchUrl;
	}

	public void setPubTime(Date pubTime) {
		this.pubTime = pubTime;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public void setResourceNote(String resourceNote) {
		this.resourceNote = resourceNote;
	}

	public void setResourceTags(List<QUserTags> resourceTags) {
		this.resourceTags = resourceTags;
	}

	public void setResourceTitle(String resourceTitle) {
		this.resourceTitle = resourceTitle;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	@Override
	public String toString() {
		return "ResourceSearchResult [resourceId=" + resourceId
				+ ", resourceType=" + resourceType + ", resourceTitle="
				+ resourceTitle + ", resourceNote=" + resourceNote
				+ ", attchFlag=" + attchFlag + ", attchName=" + attchName
				+ ", attchUrl=" + attchUrl + ", attchType=" + attchType
				+ ", attchExtName=" + attchExtName + ", pubTime=" + pubTime
				+ ", resourceTags=" + resourceTags + "]";
	}
	

	
}
