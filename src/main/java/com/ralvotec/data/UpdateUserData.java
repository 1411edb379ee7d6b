/*
 * Request of biz type "user" and operate "updateUserInfo" for editing one user's profile. The
 * constructor seeds user with only the given id. Callers fill in the other fields, and getUser
 * turns them into a JSON body.
 */
package com.ralvotec.data;

import com.ralvotec.datainfo.UserInfo;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新用户信息
 */
public class UpdateUserData extends BaseData implements Serializable {
	
	private static final long serialVersionUID = -6323435122182813185L;
	
	public static final String BIZ_TYPE = "user";
    public final static String BIZ_OPERATER="updateUserInfo";
	
    private UserInfo contactInf;
    public UserInfo user;
    
    public UpdateUserData(String userId) {
		super();
        setBizOperate(BIZ_OPERATER);
        setBizType(BIZ_TYPE);
        
        user=new UserInfo();
        user.userId=userId;
	}

	/**
	 * Puts in only the non-null fields among seven, so a field left null is left out rather than
	 * sent as null. For example, with only userId and userNick set, the result has just those two
	 * keys. If user is null, an empty object is returned.
	 */
	public JSONObject getUser() {
        JSONObject userJO = new JSONObject();
        if (user == null)
            return userJO;
        try {
            if (user.userId != null)
                userJO.put("userId", user.userId);
          
            if (user.userIcon != null)
            	userJO.put("userIcon", user.userIcon);
            if (user.userNick != null)
                userJO.put("userNick", user.userNick);
            if (user.birthday != null)
            	userJO.put("birthday", user.birthday);
            if (user.personalSignature != null)
                userJO.put("personalSignature", user.personalSignature);
            if (user.userMobile != null)
                userJO.put("userMobile", user.userMobile);
            if (user.userAccount != null)
                userJO.put("userAccount", user.userAccount);
     
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the partly filled object is still
            // returned.
            e.printStackTrace();
        }
        return userJO;
    }
}
