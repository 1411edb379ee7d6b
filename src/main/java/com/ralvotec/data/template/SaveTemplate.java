/*
 * Request object that sends a single MessageTemplate for a user; the constructor tags it with the
 * template service type and update operation.
 */
package com.ralvotec.data.template;

import com.ralvotec.data.BaseData;

public class SaveTemplate extends BaseData {

	private static final long serialVersionUID = 1L;

	public static final String BIZ_TYPE = "TemplateService";
	public static final String BIZ_OPERATER = "updateUserTemplate";
	public String userId;
	public MessageTemplate  template;   //单个模板

	public SaveTemplate() {
		this.setBizOperate(BIZ_OPERATER);
		this.setBizType(BIZ_TYPE);
	}
}
