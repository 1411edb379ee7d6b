/*
 * Fixes ApiResult's type parameter to QSpaceLeaveMsg as a concrete, serializable result class.
 */
package com.ralvotec.service;

import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QSpaceLeaveMsg;

/**
 * 空间留言获取结果
 *
 */
public class SpaceLeaveMsgResult extends ApiResult<QSpaceLeaveMsg> {

	private static final long serialVersionUID = -7971916375538624012L;
}
