/*
 * Concrete ApiResult with an Integer payload, returned by saveGoodWithCount.
 */
package com.ralvotec.service;

import com.ralvotec.core.api.model.ApiResult;

public class ApiResponse extends ApiResult<Integer>{

	private static final long serialVersionUID = -7971916375538624012L;

}
