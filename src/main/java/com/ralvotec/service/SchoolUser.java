/*
 * Subclasses User without adding fields and gives it a fixed serialVersionUID.
 */
package com.ralvotec.service;

import com.bravatia.ralvotec.base.domain.User;

/**
 * 学校用户.
 * 
 */
public class SchoolUser extends User {

	private static final long serialVersionUID = -7971916375538624012L;

}
