/*
 * Fixes ApiResult's type parameter to a list of TeacherUser as a concrete, serializable result
 * class.
 */
package com.ralvotec.service;

import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.user.TeacherUser;

import java.util.List;

/**
 * 教师用户查询结果
 *
 */
public class TeacherUserListResult extends ApiResult<List<TeacherUser>> {

	private static final long serialVersionUID = -7971916375538624012L;
}
