/*
 * Request data for a forgot-password operation: the constructor stamps the business type and
 * operation, then keeps the account it was given.
 */
package com.ralvotec.data;

/**
 * 找回密码
 */
public class GetPasswordData extends BaseData {
	private static final long serialVersionUID = 1L;
	public static final String BIZ_TYPE = "user";
	public static final String BIZ_OPERATER = "forgetPassword";

	private String userAccount;

	public GetPasswordData(String userAccount) {
		setBizOperate(BIZ_OPERATER);
		setBizType(BIZ_TYPE);
		this.userAccount = userAccount;
	}

	public String getUserAccount() {
		return userAccount;
	}
}
