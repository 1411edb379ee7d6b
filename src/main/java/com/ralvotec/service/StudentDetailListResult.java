/*
 * Fixes ApiResult's type parameter to a list of StudentDetail as a concrete, serializable result
 * class.
 */
package com.ralvotec.service;

import com.ralvotec.core.api.model.ApiResult;
import com.bravatia.ralvotec.base.domain.StudentDetail;

import java.util.List;

/**
 * 学生检索简单列表查询结果
 *
 */
public class StudentDetailListResult extends ApiResult<List<StudentDetail>> {

	private static final long serialVersionUID = -7971916375538624012L;

}
