/*
 * Subclasses QUserBlog without adding fields and gives it a fixed serialVersionUID.
 */
package com.ralvotec.service;

import com.ralvotec.model.QUserBlog;

/**
 * 空间日志数据项.
 *
 */
public class UserBlogItem extends QUserBlog {

	private static final long serialVersionUID = -7971916375538624012L;

}
