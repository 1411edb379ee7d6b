/*
 * Each check tests whether the user id starts with the string form of a Constants user type; a
 * null id throws.
 */
package com.bravatia.ralvotec.base.common;

/**
 * 按用户 id 判断角色：id 的首位是用户类型
 */
public class BizUtil {

    public static boolean isTeacher(String userId) {
        return userId.startsWith(String.valueOf(Constants.USER_TYPE_TEACHER));
    }

    public static boolean isParent(String userId) {
        return userId.startsWith(String.valueOf(Constants.USER_TYPE_PARENT));
    }
}
