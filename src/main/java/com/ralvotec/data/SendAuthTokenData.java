/*
 * Request asking the SMS service to send an authorization code for the given user account. It is
 * tagged with the "SmsService" type and the "sendAuthToken" operation.
 */
package com.ralvotec.data;

/**
 * 授权码获取
 */
public class SendAuthTokenData extends BaseData {

    public final static String BIZ_TYPE = "SmsService";
    public final static String BIZ_OPERATER = "sendAuthToken";
 
    private static final long serialVersionUID = 1L;
 
    // 用户帐号
    private String userAccount;

    
    public SendAuthTokenData(){
    	  setBizOperate(BIZ_OPERATER);
    	  setBizType(BIZ_TYPE);
    }

	public String getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

}
