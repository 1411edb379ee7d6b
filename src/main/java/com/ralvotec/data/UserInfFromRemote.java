/*
 * Request of biz type "user" and operate "getUserById". The constructor leaves userId null, so the
 * caller sets it before sending.
 */
package com.ralvotec.data;

public class UserInfFromRemote extends BaseData {
    public static final String BIZ_TYPE = "user";
    public static final String BIZ_OPERATER = "getUserById";
    private static final long serialVersionUID = 1L;

    public String userId;

    public UserInfFromRemote() {
        setBizOperate(BIZ_OPERATER);
        setBizType(BIZ_TYPE);
    }
}
