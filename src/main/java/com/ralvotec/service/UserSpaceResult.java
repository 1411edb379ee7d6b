/*
 * Fixes ApiResult's type parameter to QUserSpace as a concrete, serializable result class.
 */
package com.ralvotec.service;

import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QUserSpace;

/**
 * 空间首页获取结果
 *
 */
public class UserSpaceResult extends ApiResult<QUserSpace> {

	private static final long serialVersionUID = -7971916375538624012L;
}
