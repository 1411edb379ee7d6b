package com.ralvotec.ui.wxclient.main.pulldown;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.UserRole$UserType;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.model.QUserFeed;
import com.ralvotec.ui.ContactDetail;

/**
 * Builds the contact-detail intent for the author of the feed at the given position. It runs off
 * the main thread, and onPostExecute starts the activity.
 */
public class MainPullDownAdapter$PersonalSpaceAsync extends AsyncTask<Integer, Void, String>
{
	
	final MainPullDownAdapter adapter;
  
   public  MainPullDownAdapter$PersonalSpaceAsync(MainPullDownAdapter adapter)  {
		this.adapter = adapter;
   }

  @Override
  protected String doInBackground(Integer... positions)
  {
    // The first run loads class and address data once, for the first class in mClassDatas. Later
    // taps reuse that data.
    if (adapter.isFirst)
    {
    	 adapter.loadData();
    	adapter. loadDataAddress(((ClassInfo)adapter.mClassDatas.get(0)).classId);
     adapter.isFirst = false;
    }
    String uid = ((QUserFeed)adapter.userFeedList.get(positions[0])).getUid();
    ESchoolApplication.pendingAction = ((QUserFeed)adapter.userFeedList.get(positions[0])).getUserIcon();
    // For the user's own feed, the bundle gets the getUserInfo copy and the classID of the first
    // address entry.
    if (uid.equals(ESchoolApplication.getUserInfo().userId))
    {
      UserInfo ownInfo = adapter.getUserInfo();
      adapter.intent = new Intent(adapter.context, ContactDetail.class);
      Bundle ownBundle = new Bundle();
      ownBundle.putString("bundle_key_ui_address_classid", ((ContactViewData)adapter.mAddressDatas.get(0)).classID);
      ownBundle.putString("bundle_key_personal_space_uid", uid);
      ownBundle.putSerializable("contactData", ownInfo);
      adapter.intent.putExtras(ownBundle);
    }
    else
    {
      // For others, the contact comes from getIndexSelected, which falls back to index 0 when uid
      // is not in the contacts. For a parent uid, targetId becomes curChildId; otherwise it
      // becomes curSchoolId.
      int selected = adapter.getIndexSelected(uid);
      UserInfo contactInfo = ESchoolApplication.cacheManager.getUserStore().findUser(((ContactViewData)adapter.mAddressDatas.get(selected)).userID);
      if (uid.startsWith(String.valueOf(UserRole$UserType.patriarch.getCode())))
        contactInfo.curChildId = ((ContactViewData)adapter.mAddressDatas.get(selected)).targetId;
      else
        contactInfo.curSchoolId = ((ContactViewData)adapter.mAddressDatas.get(selected)).targetId;
      ESchoolApplication.tempUserInfo = contactInfo;
      adapter.intent = new Intent(adapter.context, ContactDetail.class);
      Bundle contactBundle = new Bundle();
      contactBundle.putString("bundle_key_ui_address_classid", ((ContactViewData)adapter.mAddressDatas.get(selected)).classID);
      Log.d(MainPullDownAdapter.TAG, "--uid main->>" + uid);
      contactBundle.putString("bundle_key_personal_space_uid", uid);
      contactBundle.putSerializable("contactData", contactInfo);
      adapter.intent.putExtras(contactBundle);
    }
    return null;
  }

  @Override
  protected void onPostExecute(String result)
  {
    super.onPostExecute(result);
    adapter.dialog.dismiss();
    adapter.context.startActivity(adapter.intent);
  }
}
