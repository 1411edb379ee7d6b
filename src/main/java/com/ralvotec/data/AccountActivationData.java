/*
 * Request payload for activating an account. The constructor stamps the inherited routing fields
 * with this class's business type and operation and stores the given account; the sender is set
 * separately.
 */
package com.ralvotec.data;

/**
 * 账号激活
 */
public class AccountActivationData extends BaseData {
	private static final long serialVersionUID = 2370264360368583017L;
	public static final String BIZ_TYPE = "OrderService";
	public static final String BIZ_OPERATER = "requestOrder";

	/**
	 * The constructor does not set it, so it stays null until setSender is called.
	 */
	private String sender;
	public String userAccount;

	public AccountActivationData(String useraccount) {
		setBizOperate(BIZ_OPERATER);
		setBizType(BIZ_TYPE);
		this.userAccount = useraccount;
	}

	public String getSender() {
		return sender;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

}
