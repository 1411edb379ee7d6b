/*
 * Request to reset a user's password, tagged with the "user" type and the "resetPassword"
 * operation. It carries the account, an authorization code and the new password.
 */
package com.ralvotec.data;

import com.ralvotec.util.CryptoUtil;

public class ResetPasswordData extends BaseData {

    public final static String BIZ_TYPE = "user";
    public final static String BIZ_OPERATER = "resetPassword";

    private static final long serialVersionUID = 1L;

    // 用户帐号
    private String userAccount;
    // 授权码
    private String authToken;
    // 登录密码
    private String newPassword;


    public ResetPasswordData() {
        setBizOperate(BIZ_OPERATER);
        setBizType(BIZ_TYPE);
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setNewPassword(String newPassword) {
        // Stores what CryptoUtil.encrypt returns, not the argument. getNewPassword therefore
        // yields the encrypted form, and passing that value back in would encrypt it a second
        // time.
        this.newPassword = CryptoUtil.encrypt(newPassword);
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

}
