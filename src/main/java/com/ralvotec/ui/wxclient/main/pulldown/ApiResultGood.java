/*
 * Carries GoodAsync's background results to onPostExecute: ug from saveGood, or num from
 * saveGoodWithCount when ug is null.
 */
package com.ralvotec.ui.wxclient.main.pulldown;

import com.ralvotec.service.ApiResponse;
import com.ralvotec.service.UserGoodItem;

/**
 * 点赞apiResults
 */
class ApiResultGood
{
    public UserGoodItem ug;
    public ApiResponse num;
    final PersonalSpacePullDownAdapter adapter;

	ApiResultGood(PersonalSpacePullDownAdapter adapter)
	{
		this.adapter = adapter;
	}
}
