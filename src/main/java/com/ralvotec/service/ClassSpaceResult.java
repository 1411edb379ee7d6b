/*
 * Concrete ApiResult carrying a QClassSpace, so getClassSpace can name its payload type.
 */
package com.ralvotec.service;

import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QClassSpace;

public class ClassSpaceResult extends ApiResult<QClassSpace>{

	private static final long serialVersionUID = -7971916375538624012L;

}
