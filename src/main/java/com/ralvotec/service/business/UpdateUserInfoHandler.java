/*
 * Applies a user-info update from another user to the cached contact. Only the terminal column is
 * written, taken from the update or set to the unknown terminal code when absent. Updates that are
 * null, concern the current user, or carry status 1 are ignored.
 */
package com.ralvotec.service.business;

import android.content.ContentValues;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.TerminalType;
import com.ralvotec.data.UpdateUserData;

public final class UpdateUserInfoHandler extends BaseBusinessTask
{
  final BusinessWorkerManager mWorkerManager;
	
  public UpdateUserInfoHandler(final BusinessWorkerManager manager) {
	  super("updateUserInfo");
	  mWorkerManager = manager;
  }

  @Override
  public final void handle(final BaseData baseData){
    final UpdateUserData updateUserData = (UpdateUserData)baseData;    
    // The null check comes first, so the user fields are read only on a non-null update.
    if(updateUserData == null || updateUserData.user.userId.equals(ESchoolApplication.getCurrentUser().userId) || updateUserData.user.status == 1) {
      return;
    }
    ContentValues contentValues = new ContentValues();
    if(updateUserData.user.userTerminal != null) {
    	contentValues.put("user_terminal", updateUserData.user.userTerminal);
    }else {
    	contentValues.put("user_terminal", TerminalType.unknow.getCode());
    }
    
    final String userId = updateUserData.user.userId;
    ESchoolApplication.cacheManager.getContactDao().updateContact(userId, contentValues);
  }
}
