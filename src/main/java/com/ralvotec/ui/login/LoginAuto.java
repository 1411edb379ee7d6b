/*
 * Logs in without input: it takes the account and passwd extras, logs out the current session and
 * starts LoadingActivity so that it cannot be cancelled. On success it saves the account and
 * routes the same way as Login: a what's-new screen for a userId not seen before, otherwise
 * ESchoolClient on page 1, updating the stored version when it changed. It then sets RESULT_OK and
 * finishes; a failed login or no network finishes without a result.
 */
package com.ralvotec.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.account.AccountStore;
import com.ralvotec.account.AccountInfo;
import com.ralvotec.data.UserAccountData;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.ui.Whatsnew_p;
import com.ralvotec.ui.Whatsnew_t;
import com.ralvotec.ui.wxclient.ESchoolClient;

import java.util.Map;

public class LoginAuto extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Either extra may be missing, in which case the field is null.
		account = getIntent().getStringExtra("account");
		password = getIntent().getStringExtra("passwd");
		
        if (!ESchoolApplication.isNetworkConnected()) {
            final String noNetworkInfo = getResources().getString(R.string.network_not_connected);
            Toast.makeText(getApplicationContext(), noNetworkInfo, Toast.LENGTH_SHORT).show();
            finish();
        }
        else{
        	// The current session is logged out before LoadingActivity starts with the new
        	// credentials.
        	ESchoolApplication.logout();

            //启动进度对话框
            Intent intent = new Intent(LoginAuto.this, LoadingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("CAN_CANCEL_KEY", false);
            bundle.putSerializable("USER", account);
            bundle.putSerializable("PASSWORD", password);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
	}
	
	/**
	 * These fields are set when the object is built, so they are null until onCreate assigns them.
	 */
	private String account = null;
	
	private String password = null;

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	switch (requestCode) {
	case 1:
		if (resultCode == RESULT_OK) {
			//保存帐号
			AccountInfo accountInfo = new AccountInfo();
			accountInfo.account = account;
			accountInfo.password = password;
			accountInfo.nickName = ESchoolApplication.getUserInfo().userNick;
			accountInfo.iconUrl = ESchoolApplication.getUserInfo().userIcon;
			accountInfo.userId = ESchoolApplication.getUserInfo().userId;
			
			AccountStore.saveAccount(this, accountInfo);
			
			
	        Map<String, UserAccountData> accounts = ESchoolApplication.cacheManager.getUserAccounts();
	        String newVersion = ESchoolApplication.getInstance().getAppVersionName();
			UserAccountData accountData = accounts.get(ESchoolApplication.getUserInfo().userId);
			// The same three-way routing as in Login.onActivityResult: a missing record gets a
			// what's-new screen and a new record, a version mismatch gets ESchoolClient and an
			// updated record, and a matching version gets only ESchoolClient.
			if (accountData == null){
                Intent intent;
                if (ESchoolApplication.getUserType() == UserType.patriarch.getCode()){
                    intent = new Intent(LoginAuto.this, Whatsnew_p.class);
                }
                else{
                    intent = new Intent(LoginAuto.this, Whatsnew_t.class);
                }
                Bundle bundleInner = new Bundle();
                bundleInner.putInt("TYPE", 0);
                intent.putExtras(bundleInner);
                startActivity(intent);
                ESchoolApplication.markWelcomeLoaded();

				accountData = new UserAccountData();
				accountData.setUserID(ESchoolApplication.getUserInfo().userId);
				accountData.setUserAccount(ESchoolApplication.getUserInfo().userMobile);
				accountData.setGuidePageGone(1);
				accountData.setVersions(newVersion);
				ESchoolApplication.cacheManager.saveUserAccount(accountData);
				
			}  else if(!newVersion.equals(accountData.getVersions()))//版本更新了
            {
				Intent myscholIntent = new Intent(LoginAuto.this, ESchoolClient.class);
	            Bundle bundleInner = new Bundle();
	            bundleInner.putInt("ui_maineschool_page_index", 1);
	            myscholIntent.putExtras(bundleInner);
	            startActivity(myscholIntent);
            
				accountData.setGuidePageGone(1);
				accountData.setVersions(newVersion);
				ESchoolApplication.cacheManager.saveUserAccount(accountData);
            } else{
            	Intent myscholIntent = new Intent(LoginAuto.this, ESchoolClient.class);
                Bundle bundleInner = new Bundle();
                bundleInner.putInt("ui_maineschool_page_index", 1);
                myscholIntent.putExtras(bundleInner);
                startActivity(myscholIntent);
            }
			
			// RESULT_OK goes back to the caller only on success; the else branch finishes without
			// setResult, so the caller receives the Android default RESULT_CANCELED.
			setResult(RESULT_OK);
			finish();
		}
		else {
			finish();
		}

		break;
	}
}

}
