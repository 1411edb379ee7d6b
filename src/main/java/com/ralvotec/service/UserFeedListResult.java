/*
 * Fixes ApiResult's type parameter to a list of QUserFeed as a concrete, serializable result
 * class.
 */
package com.ralvotec.service;

import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QUserFeed;

import java.util.List;

/**
 * 发现空间内容查询结果
 *
 */
public class UserFeedListResult extends ApiResult<List<QUserFeed>> {

	private static final long serialVersionUID = -7971916375538624012L;
}
