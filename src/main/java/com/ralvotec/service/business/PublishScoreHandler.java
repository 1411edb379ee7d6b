/*
 * Handles a published score. It stores the growth record in the cache, then either raises a system
 * notification (app in the background and shouldNotify true) or signals the foreground app. It
 * always finishes by broadcasting the record under the "addAssessment" action.
 */
package com.ralvotec.service.business;

import android.content.Intent;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.GrowthProcessData;

public final class PublishScoreHandler extends BaseBusinessTask
{
  final BusinessWorkerManager mWorkerManager;
	
  public PublishScoreHandler(final BusinessWorkerManager manager) {
	  super("publishScore");
	  mWorkerManager = manager;
  }
  
  @Override
  public final void handle(final BaseData obj) {
    final GrowthProcessData growthProcessData = (GrowthProcessData)obj;
    // The record is inserted before any notification or broadcast, so receivers that read the
    // store find it already present.
    ESchoolApplication.cacheManager.getGrowthProcessStore().insertGrowthRecord(growthProcessData);
    //判断当前系统处于后台还是前台
    if(ESchoolApplication.getInstance().isClientInBackground()){
    	if(BusinessWorkerManager.shouldNotify())
    		BusinessWorkerManager.showNotification("E校通消息",growthProcessData.getContent(),1);
    }else{
    	ESchoolApplication.getInstance().notifyNewMessage();
    }
    
    final Intent intent = new Intent("addAssessment");
    intent.putExtra("bundle_key_request_data",growthProcessData);
    mWorkerManager.application.sendBroadcast(intent);
  }
}
