/*
 * Concrete ApiResult with a Boolean payload, returned by saveUserFields.
 */
package com.ralvotec.service;

import com.ralvotec.core.api.model.ApiResult;

public class FieldResult extends ApiResult<Boolean>{

	private static final long serialVersionUID = -7971916375538624012L;

}
