/*
 * Concrete ApiResult holding a list of QSpaceLeaveMsg, returned by getLeaveMessages.
 */
package com.ralvotec.service;

import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QSpaceLeaveMsg;

import java.util.List;

public class LeaveMsgListResult extends ApiResult<List<QSpaceLeaveMsg>>{

	private static final long serialVersionUID = -7971916375538624012L;

}
