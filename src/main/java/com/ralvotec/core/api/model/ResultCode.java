/*
 * Enumerates result codes, each pairing a numeric code string with a Chinese description;
 * ApiResult copies both into a result and compares against SUCCESS to decide success.
 */
package com.ralvotec.core.api.model;

public enum ResultCode {

	/** 成功、未知错误 */
	SUCCESS("0", "成功"), UNKOWN_ERROR("1", "未知错误"),

	/** 系统错误 */
	ERR_RUNTIME_INVALIDE_DATA("100000", "数据不完整"), ERR_RUNTIME_NOT_INIT(
			"100001", "没有进行初始化"),

	/** 请求 */
	ERR_REQUEST_HAS_NOT_DATA("100100", "没有请求数据、或数据不完整"), ERR_REQUEST_DATA_VALID_ERROR(
			"100101", "请求数据验证不通过"),

	/** 响应 */
	ERR_RESPONSE_HAS_NOT_DATA("100200", "没有响应数据"),

	/** 用户相关 */
	ERR_USER_HAS_NOT_FOUND("110000", "获取不到用户数据"), ERR_USER_SPACE_INIT("110001",
			"初始化用户空间失败"),

	/** 班级相关 */
	ERR_CLASS_NOT_EXIST_DATA("111001", "班级不存在"),

	/** 数据库层错误 */
	ERR_CANNOT_SAVE_DATA("120000", "无法保存数据"), ERR_CANNOT_UPDATE_DATA("120001",
			"无法更新数据"), ERR_CANNOT_DELETE_DATA("120002", "无法删除数据"), ERR_CANNOT_QUERY_DATA(
			"120003", "无法查询到数据"),

	/** 资源的赞 */
	ERR_THE_RESOURCE_ALREADY_HAVE_GOOD("200000", "已经赞过该资源，每个资源只能赞一次");

	/**
	 * Codes are grouped by range: "0" and "1" general, 1000xx system, 1001xx request, 1002xx
	 * response, 110xxx user, 111xxx class, 120xxx database, 200xxx resource likes.
	 */
	private String code = null;
	private String desc = null;

	private ResultCode(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public final String getCode() {
		return code;
	}

	public final String getDesc() {
		return desc;
	}

	/**
	 * Enum constants are singletons, so a change made here is seen by every ApiResult built from
	 * this constant afterwards.
	 */
	public final void setCode(String code) {
		this.code = code;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}


}
