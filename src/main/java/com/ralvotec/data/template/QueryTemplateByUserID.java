/*
 * Request and response object for listing a user's message templates; the constructor tags it with
 * the template service type and query operation, and the reply fills the templates list.
 */
package com.ralvotec.data.template;

import com.ralvotec.data.BaseData;

import java.util.List;

public class QueryTemplateByUserID extends BaseData {
	private static final long serialVersionUID = -7906139014063773274L;

	public static final String BIZ_TYPE = "TemplateService";
	public static final String BIZ_OPERATER = "queryTemplateByUserId";
	/**
	 * Resolves to "/TemplateService/queryTemplateByUserId".
	 */
	public static final String HTTP_SERVICE_TYPE = "/" + BIZ_TYPE + "/"
			+ BIZ_OPERATER;
	public String userId;
	public int type = 4;//模板编码4
	public int pageSize = 10;
	public List<MessageTemplate> templates;

	public QueryTemplateByUserID() {
		this.setBizOperate(BIZ_OPERATER);
		this.setBizType(BIZ_TYPE);
	}
}
