package com.ralvotec.ui.wxclient.main.pulldown;

import com.ralvotec.service.ApiResponse;
import com.ralvotec.service.UserGoodItem;

/**
 * Result of a praise request. ug holds what saveGood returned; num is filled by the fallback call
 * only when ug is null.
 */
class MainPullDownAdapter$ApiResultGood
{
  public UserGoodItem ug;
  public ApiResponse num;
  final MainPullDownAdapter adapter;
  
  MainPullDownAdapter$ApiResultGood(MainPullDownAdapter adapter)
  {
	  this.adapter = adapter;
  }
 
}
