/*
 * One saved login; id is the key AccountStore assigns, and AccountStore never writes selected to
 * storage.
 */
package com.ralvotec.account;

import java.io.Serializable;

/**
 * 本机保存的登录账号
 */
public final class AccountInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String id;
	public String userId;
	public String account;
	/** 加密后的密码 */
	public String password;
	public String nickName;
	public String iconUrl;
	public boolean selected;
}
